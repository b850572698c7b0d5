/*
 * Tests the data layer through the use cases taken from Koin, the Room database, and remote data
 * set with serve. Each Observable is read through get, which subscribes a TestObserver, idles
 * until a value or an error arrives, and returns the first value. State shared across calls lives
 * in CacheSource (favorites, watchedItems, currentApp, resetDB), in Config (AD_ENABLED and the
 * timestamps) and in the database. The tests inspect the database directly with COUNT queries.
 * Clearing the firestore.data system property takes the served data away, and offline() removes
 * the active network.
 */
package com.dorlevan.baseapp.data

import android.net.ConnectivityManager
import com.dorlevan.baseapp.AppRule
import com.dorlevan.baseapp.common.constant.Config
import com.dorlevan.baseapp.data.db.WallpaperDatabase
import com.dorlevan.baseapp.data.firebase.AppUseCase
import com.dorlevan.baseapp.data.firebase.ImageUseCase
import com.dorlevan.baseapp.data.firebase.RecommendedUseCase
import com.dorlevan.baseapp.data.firebase.TagUseCase
import com.dorlevan.baseapp.data.model.App
import com.dorlevan.baseapp.data.model.FStatusImage
import com.dorlevan.baseapp.data.model.Image
import com.dorlevan.baseapp.idleUntil
import com.dorlevan.baseapp.serve
import com.dorlevan.baseapp.ui.splash.SplashActivity
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Date

/** The data layer, through the app's Koin use cases, its Room database and the Firestore stand-in. */
@RunWith(RobolectricTestRunner::class)
class DataLayerTest {
    @get:Rule
    val app = AppRule()

    /**
     * These are getters rather than stored fields, so each use resolves from the Koin context that
     * is current at that moment.
     */
    private val images get() = GlobalContext.get().get<ImageUseCase>()
    private val tags get() = GlobalContext.get().get<TagUseCase>()
    private val apps get() = GlobalContext.get().get<AppUseCase>()
    private val stamps get() = GlobalContext.get().get<CachedTimeStampHashMap>()

    /** The one value [o] emits, idling the main looper where the stand-ins answer. */
    private fun <T> get(o: Observable<T>): T {
        // test() subscribes at once and records emissions; errors are recorded instead of thrown.
        val t = o.test()
        // Fails the test if neither a value nor an error arrives; any error found is then turned
        // into a failure, and only the first value is returned.
        assertTrue(idleUntil { t.valueCount() > 0 || t.errorCount() > 0 })
        t.assertNoErrors()
        return t.values()[0]
    }

    /**
     * Runs block on a Schedulers.io thread and waits for it. The result is wrapped in a list
     * because fromCallable turns a null result into an error, and a missing stamp must come back
     * as null.
     */
    private fun <T> io(block: () -> T): T = get(Observable.fromCallable { listOf(block()) }.subscribeOn(Schedulers.io()))[0]

    /**
     * With no active network, the use cases take their offline path.
     */
    private fun offline() = shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java))
        .setActiveNetworkInfo(null)

    /** Waits for the asset seeding that runs when the database is first opened. */
    private fun seeded() = assertTrue(idleUntil {
        get(images.getItemsByTag("Marshmello", true)).size == 4 && get(tags.getCategories()).size == 3
    })

    /**
     * Counts the rows of one table through the raw database, skipping the DAOs.
     */
    private fun rows(table: String): Int = GlobalContext.get().get<WallpaperDatabase>().openHelper.readableDatabase
        .query("SELECT COUNT(*) FROM $table").use { it.moveToFirst(); it.getInt(0) }

    /**
     * The splash finishing itself marks the end of its load, which is where a flagged reset runs.
     */
    private fun splash() {
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertTrue(idleUntil { activity.isFinishing })
    }

    /**
     * A key and its value without outer braces, so tests can join it with other collections inside
     * one {...}.
     */
    private val appJson = """"apps/v1/items": {"marshmello": {"appKey": "marshmello", "appName": "Marshmello",
        "ads": {"admob": {"bannerId": "b1", "status": 1}, "mopub": {"nativeId": "n1", "status": 0}, "native_frequency": 12},
        "tabs": ["LATEST", "CATEGORY"], "firebaseProjectId": "p1"}}"""

    /**
     * Two category tags for marshmello and one collection tag (isCategory 0) under another appKey;
     * Neon also carries a new image.
     */
    private val tagJson = """"tags/v1/items": {
        "pop": {"id": 5, "name": "Pop", "appKey": "marshmello", "appKeys": ["marshmello"], "isCategory": 1, "timeStamp": "2020-08-01T10:00:00Z"},
        "neon": {"id": 2, "name": "Neon", "image": "neon2.jpg", "appKey": "marshmello", "appKeys": ["marshmello"], "isCategory": 1, "timeStamp": "2020-08-01T10:00:00Z"},
        "djs": {"id": 6, "name": "DJs", "appKey": "collection", "appKeys": ["collection"], "isCategory": 0, "timeStamp": "2020-08-01T10:00:00Z"}}"""

    @Test
    fun freshDatabaseIsSeededFromAssets() {
        seeded()
        // getInstance returns the same object that Koin provides.
        assertSame(GlobalContext.get().get<WallpaperDatabase>(), WallpaperDatabase.getInstance(RuntimeEnvironment.getApplication()))
        // The categories come back in the seeded order.
        assertEquals(listOf("Dark", "Neon", "Live"), get(tags.getCategories()).map { it.name })
        assertEquals(listOf("Festival"), get(tags.getCollections()).map { it.name })
        assertEquals(listOf("marshmello_2.jpg", "marshmello_3.jpg"), get(images.getItemsByTag("Festival")).map { it.name }.sorted())
    }

    @Test
    fun itemsByTagStoreNewUpdateChangedAndApplyCachedState() {
        seeded()
        serve("""{"images/v1/items": {
            "a": {"appKey": "marshmello", "name": "marshmello_2.jpg", "status": 1, "tags": ["Marshmello", "Music"], "timeStamp": "2020-08-02T10:00:00Z"},
            "b": {"appKey": "marshmello", "name": "new.jpg", "status": 2, "tags": ["Music"], "timeStamp": "2020-08-03T10:00:00Z"}}}""")
        // Overlays are matched by name: new.jpg is marked favourite, and marshmello_2.jpg is
        // forced to DEFAULT whatever status the server sends.
        CacheSource.favorites = listOf(Image("marshmello", "new.jpg", favorited = true))
        CacheSource.watchedItems = listOf(Image("marshmello", "marshmello_2.jpg", status = FStatusImage.DEFAULT))
        Config.AD_ENABLED = true
        val music = get(images.getItemsByTag("Music")).associateBy { it.name }
        assertEquals(setOf("marshmello_2.jpg", "new.jpg"), music.keys)
        assertEquals(true, music.getValue("new.jpg").favorited)
        assertEquals(FStatusImage.DOUBLE, music.getValue("new.jpg").status)
        assertEquals(FStatusImage.DEFAULT, music.getValue("marshmello_2.jpg").status)
        assertNull(music.getValue("marshmello_2.jpg").favorited)
        // updated in place: new tags, no second row; the stored status is the server's
        val stored = get(images.getItemsByTag("Marshmello", true))
        // Still the 4 seeded images, because marshmello_2.jpg is updated in place rather than
        // added again.
        assertEquals(4, stored.size)
        assertEquals(listOf("Marshmello", "Music"), stored.single { it.name == "marshmello_2.jpg" }.tags)
        CacheSource.watchedItems = listOf()
        assertEquals(FStatusImage.REWARDED, get(images.getItemsByTag("Music", true)).single { it.name == "marshmello_2.jpg" }.status)
        // With ads off, every status comes back as 0, but favourites are still applied.
        Config.AD_ENABLED = false
        val noAds = get(images.getItemsByTag("Music", true))
        assertEquals(listOf(0, 0), noAds.map { it.status })
        assertEquals(true, noAds.single { it.name == "new.jpg" }.favorited)
    }

    @Test
    fun categoriesAndCollectionsReturnOnlyTheirKind() {
        seeded()
        serve("{$tagJson}")
        // The served tags merge with the seeded ones: Neon keeps its place and takes the served
        // image, and Pop is appended after it.
        assertEquals(listOf("Dark", "Neon", "Live", "Pop"), get(tags.getCategories()).map { it.name })
        assertEquals(setOf("Festival", "DJs"), get(tags.getCollections()).map { it.name }.toSet())
        assertEquals("neon2.jpg", get(tags.getCategories()).single { it.name == "Neon" }.image)
    }

    @Test
    fun recommendedAppsAreTheCurrentAppsOnly() {
        serve("""{"recommended/v1/items": {
            "a": {"appKey": "marshmello", "name": "A", "packageName": "com.example.a", "timeStamp": "2020-08-01T10:00:00Z"},
            "b": {"appKey": "other", "name": "B", "packageName": "com.example.b", "timeStamp": "2020-08-01T10:00:00Z"}}}""")
        // Recommended apps are filtered by this appKey, so the entry for "other" is left out.
        CacheSource.currentApp = App(appKey = "marshmello")
        val recommended = GlobalContext.get().get<RecommendedUseCase>()
        assertEquals(listOf("com.example.a"), get(recommended.getRecommendedApps()).map { it.packageName })
    }

    @Test
    fun currentAppIsStoredAndReturnedOffline() {
        serve("{$appJson}")
        val fetched = get(apps.getCurrentApp())
        assertEquals("Marshmello", fetched.appName)
        assertEquals("b1", fetched.ads?.admob?.bannerId)
        assertEquals("n1", fetched.ads?.mopub?.nativeId)
        assertEquals(12, fetched.ads?.native_frequency)
        assertEquals(listOf("LATEST", "CATEGORY"), fetched.tabs)
        // The server now sends a changed name, but with no network the stored copy comes back,
        // equal to the first fetch.
        serve("{${appJson.replace("\"Marshmello\"", "\"Changed\"")}}")
        offline()
        assertEquals(fetched, get(apps.getCurrentApp()))
    }

    @Test
    fun pushFlaggedResetEmptiesEveryTableOnceOnNextSplash() {
        seeded()
        // Together with the seeded images, this fills all five tables: App through getCurrentApp,
        // recommended, and tag through getCategories.
        serve("""{$appJson, $tagJson, "recommended/v1/items": {"a": {"appKey": "marshmello", "packageName": "com.example.a"}}}""")
        CacheSource.currentApp = get(apps.getCurrentApp())
        get(GlobalContext.get().get<RecommendedUseCase>().getRecommendedApps())
        get(tags.getCategories())
        val tables = listOf("App", "image", "tag", "appTimeStamp", "recommended")
        assertTrue(tables.all { rows(it) > 0 })
        CacheSource.resetDB = true
        // Removes the served data, so the splash cannot refill the tables after it empties them.
        System.clearProperty("firestore.data")
        splash()
        assertEquals(listOf(0, 0, 0, 0, 0), tables.map { rows(it) })
        assertEquals(0L, Config.TAG_TIMESTAMP)
        assertEquals(0L, Config.IMAGE_TIMESTAMP)
        assertEquals(false, CacheSource.resetDB)
        // the emptied database syncs again from the start, and the next splash keeps it
        serve("{$appJson, $tagJson}")
        // The seeded Dark and Live are gone because seeding only runs when the database is first
        // created; only the served categories come back.
        assertEquals(listOf("Neon", "Pop"), get(tags.getCategories()).map { it.name })
        splash()
        // resetDB is now false, so this splash keeps 1 App row and 2 tag rows.
        assertEquals(listOf(1, 2), listOf(rows("App"), rows("tag")))
    }

    @Test
    fun tagSyncTimestampAdvancesOnlyAfterSuccessfulFetch() {
        get(images.getItemsByTag("Music"))
        // With no served data the fetch fails, and no stamp is written for tag_Music.
        assertNull(io { stamps["tag_Music"] })
        serve("""{"images/v1/items": {}}""")
        val before = Date()
        get(images.getItemsByTag("Music"))
        val synced = io { stamps["tag_Music"] }
        assertNotNull(synced)
        // The stored stamp is not earlier than the time taken just before the successful fetch.
        assertTrue(!synced!!.before(before))
        // Two failing fetches follow, one with no data and one offline with data, and neither may
        // move the stamp.
        System.clearProperty("firestore.data")
        get(images.getItemsByTag("Music"))
        serve("""{"images/v1/items": {}}""")
        offline()
        get(images.getItemsByTag("Music"))
        assertEquals(synced, io { stamps["tag_Music"] })
    }
}
