/*
 * Tests the base library through real app screens and data. It covers the ImageListActivity state
 * view moving between its loading, content, empty and error layouts, and pagination after a second
 * start. It also covers values kept through BaseUtils.storage surviving a recreated MyApp, and the
 * network check that makes the use cases read Room instead of the server. AppRule resets the
 * shared objects and Koin around each test. serve writes the server data before a screen or use
 * case asks for it, and idleUntil pumps the main looper until the asynchronous answers arrive.
 */
package com.dorlevan.base

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import com.dorlevan.base.util.BaseUtils
import com.dorlevan.base.view.ContentView
import com.dorlevan.baseapp.AppRule
import com.dorlevan.baseapp.app.MyApp
import com.dorlevan.baseapp.common.constant.Config
import com.dorlevan.baseapp.data.CacheSource
import com.dorlevan.baseapp.data.db.dao.ImageDao
import com.dorlevan.baseapp.data.db.dao.TagDao
import com.dorlevan.baseapp.data.firebase.ImageUseCase
import com.dorlevan.baseapp.data.firebase.TagUseCase
import com.dorlevan.baseapp.data.model.Image
import com.dorlevan.baseapp.data.model.Tag
import com.dorlevan.baseapp.idleUntil
import com.dorlevan.baseapp.serve
import com.dorlevan.baseapp.ui.imagelist.ImageListActivity
import io.reactivex.Observable
import java.util.concurrent.atomic.AtomicReference
import net.nextlevelmobileapps.marshmello_wallpapers.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo

/** The base library, tested through the app's own screens, use cases and storage. */
@RunWith(RobolectricTestRunner::class)
class BaseLibraryTest {

    @get:Rule
    val app = AppRule()

    /**
     * Both are getters, read on each use, so nothing is captured when the test instance is built.
     */
    private val context get() = RuntimeEnvironment.getApplication()
    private val koin get() = GlobalContext.get()

    @Test
    fun listScreenGoesFromLoadingToLoadedItemsOrEmpty() {
        serve("""{"images/v1/items": {
            "a": {"appKey": "marshmello", "name": "a.jpg", "tags": ["Music"], "timeStamp": "2020-08-01T10:00:00Z"},
            "b": {"appKey": "marshmello", "name": "b.jpg", "tags": ["Music", "Neon"], "timeStamp": "2020-08-02T10:00:00Z"}}}""")
        // Music matches both served images. Pop matches none, so the empty layout is expected and
        // the adapter stays empty.
        for ((tag, names) in listOf("Music" to setOf("a.jpg", "b.jpg"), "Pop" to emptySet())) {
            val activity = Robolectric.buildActivity(ImageListActivity::class.java,
                Intent(context, ImageListActivity::class.java).putExtra("key_tag", tag)).create().get()
            val stateview = activity.binding.content.stateview
            // Just after create the data has not arrived, so the loading layout is still current.
            assertEquals(R.id.loading, stateview.currentView.id)
            val shown = if (names.isEmpty()) R.id.empty else R.id.content_list
            // The tag is the failure message, naming the case that timed out.
            assertTrue(tag, idleUntil { stateview.currentView.id == shown })
            assertEquals(names, activity.adapter.getList().map { (it as Image).name }.toSet())
        }
    }

    @Test
    fun listScreenStartedAgainPagesOnceAndShowsAFailedLoad() {
        serve("""{"images/v1/items": {"a": {"appKey": "marshmello", "name": "a.jpg", "tags": ["Music"], "timeStamp": "2020-08-01T10:00:00Z"}}}""")
        val activity = Robolectric.buildActivity(ImageListActivity::class.java,
            Intent(context, ImageListActivity::class.java).putExtra("key_tag", "Music")).setup().get()
        val stateview = activity.binding.content.stateview
        assertTrue(idleUntil { stateview.currentView.id == R.id.content_list })

        // Only the second start's listener asks for the next page once the grid has more rows.
        val pages = mutableListOf<Int>()
        // Pagination is reopened so the new listener can be asked for pages beyond 0.
        stateview.setPaginationFinished(false)
        stateview.start(object : ContentView.OnLoadListener {
            override fun onLoad(contentView: ContentView, pageNumber: Int, totalItemCount: Int) { pages += pageNumber }
        })
        stateview.onSuccess(activity.adapter.getList() + Image("marshmello", "b.jpg"))
        assertTrue(idleUntil { pages.size > 1 })
        // The looper is drained once more after the second page, so a repeated request would show
        // up in pages and fail the exact [0, 1] check.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(0, 1), pages)

        // A failed load: the error layout, without items or the loading row.
        stateview.setError(Exception("no network"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.error, stateview.currentView.id)
        // Zero items means the error cleared both the images and the loading row.
        assertEquals(0, activity.adapter.itemCount)
    }

    @Test
    fun storedValuesAreReadBackAfterTheAppIsCreatedAnew() {
        BaseUtils.storage.put("rate_count", 3)
        CacheSource.favorites = listOf(Image("marshmello", "a.jpg"))
        Config.AD_ENABLED = false
        Config.TAG_TIMESTAMP = 42L

        // A new process: the objects' in-memory values are gone and MyApp is created again.
        for ((owner, names) in listOf(CacheSource::class.java to listOf("favorites", "rateCount"),
                Config::class.java to listOf("AD_ENABLED", "TAG_TIMESTAMP"))) {
            // Backing fields of object properties are static, so set(null, null) clears them as a
            // new process would start.
            names.forEach { owner.getDeclaredField(it).apply { isAccessible = true }.set(null, null) }
        }
        stopKoin()
        val newApp = MyApp()
        // attachBaseContext is protected, so it is called reflectively to give the new app the
        // running base context before onCreate, as the system does.
        ContextWrapper::class.java.getDeclaredMethod("attachBaseContext", Context::class.java)
            .apply { isAccessible = true }.invoke(newApp, context.baseContext)
        newApp.onCreate()

        // The first assert reads storage itself; the rest need onCreate to have restored the
        // cleared fields.
        assertEquals(3, BaseUtils.storage.get<Int>("rate_count"))
        assertEquals(3, CacheSource.rateCount)
        assertEquals(listOf("a.jpg"), CacheSource.favorites!!.map { it.name })
        assertEquals(false, Config.AD_ENABLED)
        assertEquals(42L, Config.TAG_TIMESTAMP)
    }

    @Test
    fun networkStateIsReportedAndUseCasesSkipTheServerWhenItIsDown() {
        val manager = context.getSystemService(ConnectivityManager::class.java)!!
        val network = shadowOf(manager)
        // Kept so the online state can be restored later.
        val connected = manager.activeNetworkInfo
        assertTrue(BaseUtils.network.isConnectingToNetwork(context))
        network.setActiveNetworkInfo(null)
        assertFalse(BaseUtils.network.isConnectingToNetwork(context))
        // A network that exists but is DISCONNECTED must also count as offline.
        network.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED))
        assertFalse(BaseUtils.network.isConnectingToNetwork(context))

        serve("""{"tags/v1/items": {"pop": {"id": 5, "name": "Pop", "appKey": "marshmello", "appKeys": ["marshmello"], "isCategory": 1, "timeStamp": "2020-08-01T10:00:00Z"}},
            "images/v1/items": {"b": {"appKey": "marshmello", "name": "b.jpg", "tags": ["Music"], "timeStamp": "2020-08-02T10:00:00Z"}}}""")
        // The DAO writes run on their own thread, joined before going on, since Room rejects
        // queries on the main thread by default.
        Thread {
            koin.get<TagDao>().insertReplace(Tag("Music").apply { id = 1; isCategory = 1; appKey = "marshmello" })
            koin.get<ImageDao>().upsertImageList(listOf(Image("marshmello", "a.jpg", tags = arrayListOf("Music"))))
        }.apply { start(); join() }
        val tags = koin.get<TagUseCase>()
        val images = koin.get<ImageUseCase>()
        // Room also holds the categories seeded from the assets; the served "Pop" is not fetched.
        val categories = { result(tags.getCategories()).map { it.name }.filter { it == "Music" || it == "Pop" } }
        // Offline, only Room's rows come back: the stored Music tag, and a.jpg for the Music tag.
        assertEquals(listOf("Music"), categories())
        assertEquals(listOf("a.jpg"), result(images.getItemsByTag("Music")).map { it.name })

        // Back online, the same calls fetch the served documents.
        network.setActiveNetworkInfo(connected)
        // Online, the served Pop joins the stored Music, and b.jpg joins a.jpg.
        assertEquals(listOf("Music", "Pop"), categories())
        assertEquals(setOf("a.jpg", "b.jpg"), result(images.getItemsByTag("Music")).map { it.name }.toSet())
    }

    /**
     * Subscribes, pumps the looper until a value has arrived and returns it. A source that emits
     * nothing fails the assertion once idleUntil times out. With several emissions, the last one
     * seen is kept.
     */
    private fun <T> result(source: Observable<T>): T {
        val value = AtomicReference<T>()
        source.subscribe { value.set(it) }
        assertTrue(idleUntil { value.get() != null })
        return value.get()
    }
}
