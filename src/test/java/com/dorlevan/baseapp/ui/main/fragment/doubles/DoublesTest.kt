/*
 * Robolectric tests with the WallpaperRecorder shadow, which fills the screens map with the bitmap
 * set for each WallpaperManager flag. Each test starts with a fresh imageServer and an empty map.
 * CacheSource.currentApp is set to an App with a DOUBLE tab and image editing on. The first test
 * saves an image through ImageDao, opens MainActivity and confirms the DoublesFragment's wallpaper
 * dialog. The second test taps set in DetailActivity and expects CropperActivity to start for a
 * result.
 */
package com.dorlevan.baseapp.ui.main.fragment.doubles

import android.app.WallpaperManager
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.dorlevan.baseapp.AppRule
import com.dorlevan.baseapp.data.CacheSource
import com.dorlevan.baseapp.data.db.dao.ImageDao
import com.dorlevan.baseapp.data.model.App
import com.dorlevan.baseapp.data.model.Image
import com.dorlevan.baseapp.idleUntil
import com.dorlevan.baseapp.ui.cropper.CropperActivity
import com.dorlevan.baseapp.ui.detail.DetailActivity
import com.dorlevan.baseapp.ui.detail.WallpaperRecorder
import com.dorlevan.baseapp.ui.detail.imageServer
import com.dorlevan.baseapp.ui.main.MainActivity
import com.sun.net.httpserver.HttpServer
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * DoublesFragment's wallpaper action, and (since Config.IMAGE_EDIT_ENABLED is read once per JVM)
 * Detail's set action with image editing on, which DetailActionsTest cannot reach.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [WallpaperRecorder::class])
class DoublesTest {
    @get:Rule val app = AppRule()
    private lateinit var server: HttpServer
    private val context get() = RuntimeEnvironment.getApplication()

    @Before fun setUp() {
        server = imageServer()
        // The map persists between tests, so an entry left from an earlier test would end the wait
        // below at once.
        WallpaperRecorder.screens.clear()
        // A DOUBLE tab with doubleEnabled makes MainActivity create the DoublesFragment found
        // below.
        CacheSource.currentApp = App(appKey = "t8", appName = "T8", doubleEnabled = true,
            imageEditEnabled = true, tabs = listOf("LATEST", "DOUBLE"))
    }

    @After fun tearDown() = server.stop(0)

    @Test fun doublesSetsHomeImageOnHomeAndLockImageOnLock() {
        val dao = GlobalContext.get().get<ImageDao>()
        // Writes the row on another thread and joins it, so the image is stored before
        // MainActivity is built.
        thread { dao.upsertImageList(listOf(Image("t8", "d1.jpg", 0, arrayListOf("T8")))) }.join()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // single() fails unless exactly one DoublesFragment was added.
        val doubles = main.supportFragmentManager.fragments.filterIsInstance<DoublesFragment>().single()
        var fab: View? = null
        // The lambda keeps the view it found in fab; isShown is true only when the fab and all its
        // parents are visible.
        assertTrue(idleUntil { fab = doubles.view?.findViewById(R.id.fab); fab?.isShown == true })

        fab!!.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val set = WallpaperRecorder.screens
        // Waits for the lock entry, which the confirmed dialog sets asynchronously.
        assertTrue(idleUntil { set[WallpaperManager.FLAG_LOCK] != null })
        // The two screens get images that differ in size and first pixel, so the system and lock
        // checks tell them apart.
        assertEquals(listOf(3, 5, Color.RED), set[WallpaperManager.FLAG_SYSTEM]!!.let { listOf(it.width, it.height, it.getPixel(0, 0)) })
        assertEquals(listOf(4, 6, Color.BLUE), set[WallpaperManager.FLAG_LOCK]!!.let { listOf(it.width, it.height, it.getPixel(0, 0)) })
    }

    @Test fun detailSetWithEditingOnOpensCropper() {
        val intent = Intent(context, DetailActivity::class.java) // as DetailActivity.start builds it
            .putParcelableArrayListExtra("item_detail_list", arrayListOf(Image("t8", "a.jpg", 0, arrayListOf("Sky"))))
            .putExtra("current_item", "a.jpg")
        val detail = Robolectric.buildActivity(DetailActivity::class.java, intent).setup().get()
        detail.findViewById<View>(R.id.tv_set).performClick()

        val next = shadowOf(detail).nextStartedActivityForResult
        assertEquals(CropperActivity::class.java.name, next.intent.component!!.className)
        // The cropper is started for a result with request code 2019.
        assertEquals(2019, next.requestCode)
        assertEquals("a.jpg", next.intent.getParcelableExtra<Image>("item_cropper")!!.name)
        // With editing on, set goes straight to the cropper and no dialog is shown.
        assertNull(ShadowDialog.getLatestDialog())
    }
}
