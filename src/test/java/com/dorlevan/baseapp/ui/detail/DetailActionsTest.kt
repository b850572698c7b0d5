/*
 * Drives DetailActivity's set-wallpaper, download, share, tag and suggestion actions with image
 * editing turned off. setUp starts a local image server, which also points Config.BASE_URL at
 * itself. It also clears the WallpaperRecorder map and sets CacheSource.currentApp, and tearDown
 * stops the server. detail() builds the activity from the same extras DetailActivity is normally
 * started with. answerPermission replays a permission answer, and the shadow DownloadManager shows
 * what was enqueued. WallpaperRecorder replaces WallpaperManager.setBitmap so the test can see
 * which screens received which bitmap.
 */
package com.dorlevan.baseapp.ui.detail

import android.Manifest
import android.app.Activity
import android.app.DownloadManager
import android.app.WallpaperManager
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.os.AsyncTask
import android.os.Looper
import android.util.Pair as APair
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.dorlevan.baseapp.AppRule
import com.dorlevan.baseapp.common.constant.Config
import com.dorlevan.baseapp.data.CacheSource
import com.dorlevan.baseapp.data.db.dao.ImageDao
import com.dorlevan.baseapp.data.model.App
import com.dorlevan.baseapp.data.model.Image
import com.dorlevan.baseapp.idleUntil
import com.dorlevan.baseapp.ui.imagelist.ImageListActivity
import com.sun.net.httpserver.HttpServer
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.CountDownLatch
import javax.imageio.ImageIO
import kotlin.concurrent.thread
import net.nextlevelmobileapps.marshmello_wallpapers.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config as RConfig
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog

/** DetailActivity's actions with image editing off (Config.IMAGE_EDIT_ENABLED is read once per JVM). */
@RunWith(RobolectricTestRunner::class)
@RConfig(shadows = [WallpaperRecorder::class])
class DetailActionsTest {
    @get:Rule val app = AppRule()
    /**
     * Assigned in setUp before each test and stopped in tearDown.
     */
    private lateinit var server: HttpServer
    private val context get() = RuntimeEnvironment.getApplication()
    /**
     * It is tagged "demo" and "Sky", and its name a.jpg has no lock_, so the server answers its
     * URL with the red 3x5 PNG.
     */
    private val image = Image("t8", "a.jpg", 0, arrayListOf("demo", "Sky"))

    @Before fun setUp() {
        server = imageServer()
        WallpaperRecorder.screens.clear()
        CacheSource.currentApp = App(appKey = "t8", appName = "T8", imageEditEnabled = false)
    }

    @After fun tearDown() = server.stop(0)

    /**
     * Opens the detail screen on name, which defaults to the first image in the list.
     */
    private fun detail(list: List<Image> = listOf(image), name: String = list[0].name): DetailActivity {
        val intent = Intent(context, DetailActivity::class.java) // as DetailActivity.start builds it
            .putParcelableArrayListExtra("item_detail_list", ArrayList(list)).putExtra("current_item", name)
        return Robolectric.buildActivity(DetailActivity::class.java, intent).setup().get()
    }

    private fun answerPermission(activity: Activity, granted: Boolean) {
        // Pops the system permission screen, so later nextStartedActivity checks only see
        // activities the app started.
        shadowOf(context).nextStartedActivity // the system's permission screen
        val req = shadowOf(activity).lastRequestedPermission
        val result = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        // Answers every requested permission with the same result, then idles so the activity's
        // follow-up work runs.
        activity.onRequestPermissionsResult(req.requestCode, req.requestedPermissions, IntArray(req.requestedPermissions.size) { result })
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun downloads() = shadowOf(context.getSystemService(DownloadManager::class.java))

    /**
     * The dialog lists home, lock, and both, in that order.
     */
    @Test fun setWallpaperOffersScreensAndSetsTheChosenOne() {
        val activity = detail()
        activity.findViewById<View>(R.id.tv_set).performClick()
        val list = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        val items = (0 until list.adapter.count).map { list.adapter.getItem(it).toString() }
        assertEquals(listOf(R.string.home_screen, R.string.lock_screen, R.string.home_and_lock_screen).map { activity.getString(it) }, items)

        list.performItemClick(null, 1, 1)
        val set = WallpaperRecorder.screens
        assertTrue(idleUntil { set[WallpaperManager.FLAG_LOCK] != null })
        // Only the lock entry is filled, with the red 3x5 image from the server, and no activity
        // is started.
        assertEquals(listOf(3, 5, Color.RED), set[WallpaperManager.FLAG_LOCK]!!.let { listOf(it.width, it.height, it.getPixel(0, 0)) })
        assertNull(set[WallpaperManager.FLAG_SYSTEM])
        assertNull(shadowOf(context).nextStartedActivity)
    }

    @Test fun downloadAsksPermissionAndEnqueuesWithBearerIntoDownloads() {
        CacheSource.accessToken = "tok8"
        val activity = detail()
        activity.findViewById<View>(R.id.tv_download).performClick()
        // Nothing is enqueued until the permission is answered.
        assertTrue(Manifest.permission.WRITE_EXTERNAL_STORAGE in shadowOf(activity).lastRequestedPermission.requestedPermissions)
        assertEquals(0, downloads().requestCount)
        answerPermission(activity, true)

        assertEquals(1, downloads().requestCount)
        val req = shadowOf(downloads().getRequest(0))
        assertEquals(image.imageUrl, req.uri.toString())
        assertTrue(req.requestHeaders.contains(APair("Authorization", "Bearer tok8")))
        // The file lands under Download/<appKey>/<name>, which here is t8/a.jpg.
        assertTrue(req.destination.path, req.destination.path!!.endsWith("/Download/t8/a.jpg"))
    }

    @Test fun downloadRefusedPermissionEnqueuesNothing() {
        val activity = detail()
        activity.findViewById<View>(R.id.tv_download).performClick()
        answerPermission(activity, false)
        assertEquals(0, downloads().requestCount)
    }

    @Test fun shareDownloadsThenOpensChooserWithImageAndStoreLink() {
        val activity = detail()
        activity.findViewById<View>(R.id.tv_share).performClick()
        // Sharing first downloads the image, so no chooser is started until that download
        // completes.
        answerPermission(activity, true)
        assertNull(shadowOf(context).nextStartedActivity)

        val req = downloads().getRequest(0)
        shadowOf(req).setStatus(DownloadManager.STATUS_SUCCESSFUL)
        // Id 0 is the id of the first enqueued request; with its status set to successful, this
        // broadcast lets sharing go on.
        context.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L))
        shadowOf(Looper.getMainLooper()).idle()

        val chooser = shadowOf(context).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        // The shared stream is the download's destination, and the text carries the store link for
        // this package.
        assertEquals(shadowOf(req).destination.toString(), send.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM).toString())
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.contains("https://play.google.com/store/apps/details?id=${activity.packageName}"))
    }

    @Test fun tagChipOpensImageListForThatTag() {
        val tags = detail().findViewById<RecyclerView>(R.id.recyclerview_tags)
        assertTrue(idleUntil { tags.childCount > 0 })
        // Of the tags "demo" and "Sky", only Sky becomes a chip.
        assertEquals(1, tags.adapter!!.itemCount) // "demo" is never shown
        tags.getChildAt(0).performClick()
        val next = shadowOf(context).nextStartedActivity
        assertEquals(ImageListActivity::class.java.name, next.component!!.className)
        assertEquals("Sky", next.getStringExtra("key_tag"))

        // Paged on to an image without tags while the first image's chips are still being diffed.
        val gate = CountDownLatch(1)
        // Blocks AsyncTask's serial executor, so any work queued on it for the first image's chips
        // waits until the page has changed.
        AsyncTask.SERIAL_EXECUTOR.execute { gate.await() }
        val activity = detail(listOf(image, Image("t8", "b.jpg", 0, arrayListOf("demo"))))
        activity.binding.viewpager.setCurrentItem(1, false)
        gate.countDown()
        val drained = CountDownLatch(1)
        // The serial executor runs tasks in order, so when this one runs, everything queued before
        // it is done; idling then delivers the results.
        AsyncTask.SERIAL_EXECUTOR.execute { drained.countDown() }
        drained.await()
        shadowOf(Looper.getMainLooper()).idle()
        // b.jpg has only "demo", so no chips remain after paging to it.
        assertEquals(0, activity.findViewById<RecyclerView>(R.id.recyclerview_tags).adapter!!.itemCount)
    }

    @Test fun suggestedImagesComeFromTheSameTagAndOpenAnotherDetail() {
        val dao = GlobalContext.get().get<ImageDao>()
        // Runs on its own thread and is joined, because Room rejects database work on the main
        // thread.
        thread {
            dao.upsertImageList(listOf(Image("t8", "s1.jpg", 0, arrayListOf("Sky")), Image("t8", "o1.jpg", 0, arrayListOf("Sea")),
                Image("t8", "a.jpg", 0, arrayListOf("Sky", "Sea"))))
        }.join()
        val activity = detail(listOf(Image("t8", "a.jpg", 0, arrayListOf("Sky", "Sea"))))
        val rv = activity.findViewById<RecyclerView>(R.id.recyclerview_suggested)
        assertTrue(idleUntil { rv.findViewHolderForAdapterPosition(0) != null })
        // Only s1.jpg is suggested: it is tagged Sky like the first tag of a.jpg, while o1.jpg
        // shares only Sea and a.jpg itself is left out.
        assertEquals(listOf("s1.jpg"), activity.adapterSuggested.getList().map { (it as Image).name })

        rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The suggestion opens another DetailActivity for a result, on s1.jpg.
        val next = shadowOf(activity).nextStartedActivityForResult
        assertEquals(DetailActivity::class.java.name, next.intent.component!!.className)
        assertEquals("s1.jpg", next.intent.getStringExtra("current_item"))
    }
}

/** Serves a red 3x5 PNG for every image URL on 127.0.0.1 (a blue 4x6 one for lock images) and points Config.BASE_URL at it. */
internal fun imageServer(): HttpServer {
    // Draws the PNG with javax ImageIO because this runs on the JVM; Android colour ints use the
    // same ARGB layout as TYPE_INT_ARGB.
    fun png(w: Int, h: Int, color: Int) = ByteArrayOutputStream().also {
        ImageIO.write(BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB).apply { for (x in 0 until w) for (y in 0 until h) setRGB(x, y, color) }, "png", it)
    }.toByteArray()
    val red = png(3, 5, Color.RED)
    val blue = png(4, 6, Color.BLUE)
    // The loopback address with port 0 lets the system pick a free port.
    return HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/") { ex ->
            val body = if (ex.requestURI.toString().contains("lock_")) blue else red
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        start()
        // Uses the port the server is bound to, so image URLs built from BASE_URL reach this
        // server.
        Config.BASE_URL = "http://127.0.0.1:${address.port}/"
    }
}

/**
 * Records the bitmap set on each screen (FLAG_SYSTEM / FLAG_LOCK). Robolectric 4.18.1's own
 * ShadowWallpaperManager cannot load with the SDK 35 jar here (it names the API 36 class
 * android.app.wallpaper.WallpaperDescription), so the tests use this one in its place.
 */
@Implements(WallpaperManager::class)
class WallpaperRecorder {
    @Implementation
    fun setBitmap(bitmap: Bitmap, visibleCropHint: Rect?, allowBackup: Boolean, which: Int): Int {
        // which is a bit mask, so a combined value of FLAG_SYSTEM or FLAG_LOCK stores the same
        // bitmap under both keys.
        for (flag in listOf(WallpaperManager.FLAG_SYSTEM, WallpaperManager.FLAG_LOCK)) if (which and flag != 0) screens[flag] = bitmap
        return 1
    }

    companion object {
        /**
         * A concurrent map, because the set may happen on another thread while the test polls the
         * map.
         */
        val screens = java.util.concurrent.ConcurrentHashMap<Int, Bitmap>()
    }
}
