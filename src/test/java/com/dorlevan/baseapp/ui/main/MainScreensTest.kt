/*
 * Robolectric tests that open MainActivity for an App placed in CacheSource.currentApp and fill
 * its pages from the JSON handed to serve. They check the tab titles built from the App's tab
 * list, and what each page shows. They also check which activity or intent a tapped row starts,
 * that a favourite set in DetailActivity reaches the other tabs, and the rate dialog. Every test
 * runs after the @Before step, which zeroes the stored sync times and points Config.BASE_URL at a
 * local HTTP server that answers 404 to every thumbnail request.
 */
package com.dorlevan.baseapp.ui.main

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.dorlevan.baseapp.AppRule
import com.dorlevan.baseapp.common.constant.Config
import com.dorlevan.baseapp.data.CacheSource
import com.dorlevan.baseapp.data.model.App
import com.dorlevan.baseapp.data.model.DoubleBanner
import com.dorlevan.baseapp.data.model.Image
import com.dorlevan.baseapp.data.model.Tag
import com.dorlevan.baseapp.idleUntil
import com.dorlevan.baseapp.serve
import com.dorlevan.baseapp.ui.detail.DetailActivity
import com.dorlevan.baseapp.ui.imagelist.ImageListActivity
import com.hsalf.smilerating.SmileRating
import com.like.LikeButton
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import net.nextlevelmobileapps.marshmello_wallpapers.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MainScreensTest {
    @get:Rule val app = AppRule()

    /**
     * Three marshmello images (m1, m3 tagged Music, m2 tagged DJs), one image of another app that
     * no list may show, two category tags (Music, Neon) and one collection tag (DJs, with a
     * packageName). There is also one recommended app. Neon matches no image.
     */
    private val data = """{
      "images/v1/items": {
        "m1": {"appKey": "marshmello", "name": "m1.jpg", "status": 0, "tags": ["Marshmello", "Music"], "timeStamp": "2020-08-01T10:00:00Z"},
        "m2": {"appKey": "marshmello", "name": "m2.jpg", "status": 0, "tags": ["Marshmello", "DJs"], "timeStamp": "2020-08-02T10:00:00Z"},
        "m3": {"appKey": "marshmello", "name": "m3.jpg", "status": 0, "tags": ["Marshmello", "Music"], "timeStamp": "2020-08-03T10:00:00Z"},
        "o1": {"appKey": "other", "name": "o1.jpg", "status": 0, "tags": ["Other"], "timeStamp": "2020-08-03T10:00:00Z"}
      },
      "tags/v1/items": {
        "music": {"id": 1, "name": "Music", "image": "music.jpg", "appKey": "marshmello", "appKeys": ["marshmello"], "isCategory": 1, "timeStamp": "2020-08-01T10:00:00Z"},
        "neon": {"id": 2, "name": "Neon", "image": "neon.jpg", "appKey": "marshmello", "appKeys": ["marshmello"], "isCategory": 1, "timeStamp": "2020-08-01T10:00:00Z"},
        "djs": {"id": 3, "name": "DJs", "image": "djs.jpg", "appKey": "collection", "appKeys": ["collection"], "isCategory": 0, "packageName": "com.example.djs", "timeStamp": "2020-08-01T10:00:00Z"}
      },
      "recommended/v1/items": {
        "djs": {"appKey": "marshmello", "name": "DJs Wallpapers", "image": "djs.png", "packageName": "com.example.djs", "timeStamp": "2020-08-01T10:00:00Z"}
      }
    }"""

    private lateinit var server: HttpServer

    @Before
    fun imagesFromLocalServer() {
        // As after a reset: no bundled rows in Room, everything comes from the server.
        Config.TAG_TIMESTAMP = 0
        // With both at zero every served document is newer than the stored time, so the delta sync
        // (see SplashTest) fetches all of them.
        Config.IMAGE_TIMESTAMP = 0
        // Thumbnails are fetched from a server of the test's own, which has none.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            // Every path answers 404; a length of -1 sends no body. Port 0 lets the system pick a
            // free port, read back below.
            createContext("/") { it.sendResponseHeaders(404, -1); it.close() }
            start()
        }
        // Thumbnail requests go to this server and get its 404, not a real image.
        Config.BASE_URL = "http://127.0.0.1:${server.address.port}/"
    }

    @After
    fun stopServer() = server.stop(0)

    /**
     * Builds the test App with the given tab names in order; double sets doubleEnabled, which
     * decides whether a DOUBLE tab is kept.
     */
    private fun app(vararg tabs: String, double: Boolean = true) = App(appKey = "marshmello", appName = "Marshmello",
        doubleBannerUrl = "double.jpg", doubleEnabled = double, firebaseProjectId = "p", tabs = tabs.toList())

    /** Opens MainActivity for [app], set as SplashActivity sets the loaded app. */
    private fun launch(app: App): MainActivity {
        CacheSource.currentApp = app
        // setup() takes the activity through create, start, resume and visible, so its tabs and
        // pager exist on return.
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    private fun MainActivity.tabTitles() = (0 until binding.tabs.tabCount).map { binding.tabs.getTabAt(it)!!.text.toString() }

    /** Shows page [index] and returns its list once it has [count] rows laid out. */
    private fun MainActivity.page(index: Int, count: Int): RecyclerView {
        // Idling the main looper after the switch lets the pager create the page's fragment;
        // requireView below throws if its view is not there yet.
        binding.viewPager.currentItem = index
        shadowOf(Looper.getMainLooper()).idle()
        val list = (binding.viewPager.adapter as MainVPA).getItem(index).requireView().findViewById<RecyclerView>(R.id.recyclerview)
        return list.also { rowsOf(it, count) }
    }

    private fun rowsOf(list: RecyclerView, count: Int) {
        // Waits for both the adapter count and the laid-out children, so row() below finds a view
        // holder for each position.
        val ok = idleUntil { list.adapter!!.itemCount == count && list.childCount == count }
        assertTrue("rows " + (list.adapter as ItemRVA).names() + " children " + list.childCount, ok)
    }

    /**
     * findViewHolderForAdapterPosition gives null for a row that is not laid out, and the !! then
     * fails the test.
     */
    private fun RecyclerView.row(position: Int): View = findViewHolderForAdapterPosition(position)!!.itemView

    /**
     * Labels each row by image or tag name, or by class name for other items, such as
     * DoubleBanner.
     */
    private fun ItemRVA.names() = getList().map { (it as? Image)?.name ?: (it as? Tag)?.name ?: it.javaClass.simpleName }

    /**
     * Returns and removes the next intent the activity started, or null if there is none.
     */
    private fun started(main: android.app.Activity): Intent = shadowOf(main).nextStartedActivity

    @Test
    fun tabsFollowTheConfiguredNames() {
        val all = launch(app("LATEST", "CATEGORY", "COLLECTION", "RECOMMENDED", "FAVORITE", "UNKNOWN", "DOUBLE"))
        // Seven names give six tabs: UNKNOWN has no tab, and the pager has one page per tab.
        assertEquals(listOf("Latest", "Categories", "Collections", "Recommended", "Favorites", "Doubles"), all.tabTitles())
        assertEquals(6, all.binding.viewPager.adapter!!.count)
        // The selected tab's title stands out from the tab bar.
        val tabs = all.binding.tabs
        // The colour for the selected state must differ from colorPrimary.
        assertNotEquals(all.getColor(R.color.colorPrimary),
            tabs.tabTextColors!!.getColorForState(intArrayOf(android.R.attr.state_selected), 0))

        // An App without tabs gets Latest and Favorites. A list with no FAVORITE has no Favorites
        // tab, and DOUBLE is dropped while double is false.
        assertEquals(listOf("Latest", "Favorites"), launch(App(appKey = "marshmello")).tabTitles())
        assertTrue(CacheSource.isHaveFavoritesTab)
        assertEquals(listOf("Latest", "Categories"), launch(app("LATEST", "CATEGORY", "DOUBLE", double = false)).tabTitles())
        assertFalse(CacheSource.isHaveFavoritesTab)
    }

    @Test
    fun latestShowsTheAppsImagesAndOpensDetailAtTheTappedOne() {
        serve(data)
        val main = launch(app("LATEST", "FAVORITE", "DOUBLE"))
        // Four rows: the DoubleBanner first, then m1, m2 and m3. The other app's o1 is left out.
        // The order of the images is not fixed, so a set is compared.
        val list = main.page(0, 4)
        val adapter = list.adapter as ItemRVA
        assertTrue(adapter.getItem(0) is DoubleBanner)
        assertEquals(setOf("m1.jpg", "m2.jpg", "m3.jpg"), adapter.names().drop(1).toSet())

        // Row 2 is the second image, since row 0 holds the banner; names()[2] below is the same
        // item.
        list.row(2).performClick()
        val intent = started(main)
        assertEquals(DetailActivity::class.java.name, intent.component!!.className)
        val detail = Robolectric.buildActivity(DetailActivity::class.java, intent).setup().get()
        assertEquals(adapter.names()[2], detail.currentItem!!.name)
        // The detail pager opens at the tapped image's index in the list it was given.
        assertEquals(detail.imageList!!.indexOf(detail.currentItem), detail.binding.viewpager.currentItem)
    }

    @Test
    fun categoriesAndCollectionsOpenTheirTagsImages() {
        serve(data)
        val main = launch(app("LATEST", "CATEGORY", "COLLECTION"))
        // Page 1 holds the isCategory tags Music and Neon, and page 2 the collection tag DJs.
        // Tapping the first tag lists the images carrying it: Music gives m1 and m3, DJs gives m2.
        for ((page, tags, images) in listOf(
            Triple(1, listOf("Music", "Neon"), setOf("m1.jpg", "m3.jpg")),
            Triple(2, listOf("DJs"), setOf("m2.jpg")))) {
            val list = main.page(page, tags.size)
            assertEquals(tags, tags.indices.map { list.row(it).findViewById<TextView>(R.id.tv_title).text.toString() })
            val tapped = tags[0]
            list.row(0).performClick()
            val intent = started(main)
            assertEquals(ImageListActivity::class.java.name, intent.component!!.className)
            val imageList = Robolectric.buildActivity(ImageListActivity::class.java, intent).setup().get()
            assertEquals(tapped, imageList.binding.toolbarTitle.text.toString())
            // Waits, since the image list fills after the activity is set up.
            assertTrue(idleUntil { imageList.adapter.names().toSet() == images })
            // A collection's tag names its app, whose store page the toolbar offers.
            assertEquals(if (tapped == "DJs") View.VISIBLE else View.GONE, imageList.binding.market.visibility)
        }
    }

    @Test
    fun recommendedShowsItsApps() {
        // An app without an image still gets its row.
        serve(data.replace("""djs.png", "packageName": "com.example.djs", "timeStamp": "2020-08-01T10:00:00Z"}""",
            """djs.png", "packageName": "com.example.djs", "timeStamp": "2020-08-01T10:00:00Z"},
        "zz": {"appKey": "marshmello", "name": "No Image", "packageName": "com.example.zz", "timeStamp": "2020-08-01T10:00:00Z"}"""))
        val main = launch(app("LATEST", "RECOMMENDED"))
        val list = main.page(1, 2)
        assertEquals("DJs Wallpapers", list.row(0).findViewById<TextView>(R.id.tv_title).text.toString())
        list.row(0).performClick()
        // A recommended row opens the store URI built from its packageName.
        assertEquals("market://details?id=com.example.djs", started(main).dataString)
    }

    @Test
    fun favouriteInDetailShowsInFavoritesTabAndLatestGrid() {
        serve(data)
        val main = launch(app("LATEST", "FAVORITE"))
        // Without a DOUBLE tab, Latest has only the three images and no banner row.
        val latest = main.page(0, 3)
        val name = (latest.adapter as ItemRVA).names()[1]
        assertFalse(latest.row(1).findViewById<LikeButton>(R.id.like_save).isLiked)
        latest.row(1).performClick()
        val detail = Robolectric.buildActivity(DetailActivity::class.java, started(main)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Marks the tapped image as a favourite from the detail screen.
        detail.binding.tvFavorites.performClick()

        // The Latest row for that image, already on screen, must show as liked without being
        // reloaded.
        assertTrue(idleUntil { latest.row(1).findViewById<LikeButton>(R.id.like_save).isLiked })
        val favorites = main.page(1, 1)
        assertEquals(listOf(name), (favorites.adapter as ItemRVA).names())
    }

    @Test
    fun rateDialogOnTheThirdLaunchTakesOkOnlyAfterARating() {
        // The first two launches show no dialog; the third one below does.
        repeat(2) {
            launch(App(appKey = "marshmello"))
            assertNull(ShadowDialog.getLatestDialog())
        }
        launch(App(appKey = "marshmello"))
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        val ok = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
        // OK stays disabled until a rating is picked; clicking child 3 of SmileRating picks one.
        assertFalse(ok.isEnabled)
        dialog.findViewById<SmileRating>(R.id.smile_rating)!!.getChildAt(3).performClick()
        assertTrue(ok.isEnabled)
    }
}
