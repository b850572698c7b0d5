/*
 * Checks cropping and setting a wallpaper end to end. A local HttpServer serves a 90x160 PNG that
 * is red on top and blue below, and CropperActivity is opened with an Image extra. The test picks
 * a screen from the activity's dialog, then checks both cropped.png in cacheDir and the bitmap
 * given to WallpaperManager. The Wallpapers shadow replaces setBitmap and stores each bitmap in a
 * static map keyed by the which value; its static fail switch makes the second activity's set
 * throw so the error path can be checked.
 */
package com.dorlevan.baseapp.ui.cropper

import android.app.WallpaperManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.os.Looper
import com.dorlevan.baseapp.AppRule
import com.dorlevan.baseapp.common.constant.Config
import com.dorlevan.baseapp.data.model.Image
import com.dorlevan.baseapp.idleUntil
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.net.InetSocketAddress
import net.nextlevelmobileapps.marshmello_wallpapers.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(shadows = [CropperTest.Wallpapers::class])
class CropperTest {
    /** Keeps the bitmap set for each screen (Robolectric's own wallpaper shadow needs SDK 36 classes). */
    @Implements(WallpaperManager::class)
    class Wallpapers {
        /**
         * Both values live in a companion object, so they are static and the test reads them
         * without an instance.
         */
        companion object { val set = HashMap<Int, Bitmap>(); var fail = false }

        /**
         * Replaces the four-argument WallpaperManager.setBitmap and returns a nonzero wallpaper
         * id, as a successful set does.
         */
        @Implementation
        protected fun setBitmap(bitmap: Bitmap, visibleCropHint: Rect?, allowBackup: Boolean, which: Int): Int {
            // setBitmap declares IOException, so this drives the app's own failure handling.
            if (fail) throw IOException("wallpaper not writable")
            set[which] = bitmap
            return 1
        }
    }

    @get:Rule val app = AppRule()

    @Test
    fun cropperWritesTheCropAndSetsItAsWallpaperForTheChosenScreen() {
        // A 90x160 image, red above and blue below, served by the test on 127.0.0.1.
        val image = Bitmap.createBitmap(90, 160, Bitmap.Config.ARGB_8888)
        // Rows 0 to 79 are red and rows 80 to 159 are blue.
        Canvas(image).apply {
            drawColor(Color.RED)
            drawRect(0f, 80f, 90f, 160f, Paint().apply { color = Color.BLUE })
        }
        // PNG is lossless, so the quality value 100 has no effect.
        val png = ByteArrayOutputStream().also { image.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        // Port 0 lets the system pick a free port, which is read back below to build BASE_URL.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            // Every path gets the same PNG, sent with its exact length.
            createContext("/") { it.sendResponseHeaders(200, png.size.toLong()); it.responseBody.use { out -> out.write(png) } }
            start()
        }
        try {
            Config.BASE_URL = "http://127.0.0.1:${server.address.port}/"
            val context = RuntimeEnvironment.getApplication()
            val intent = Intent(context, CropperActivity::class.java)
                .putExtra("item_cropper", Image(appKey = "marshmello", name = "m1.png"))
            val cropper = Robolectric.buildActivity(CropperActivity::class.java, intent).setup().get()
            // The fab is enabled once the image has loaded, and clicking earlier could not crop.
            assertTrue(idleUntil { cropper.binding.fab.isEnabled })

            cropper.binding.fab.performClick()
            val choices = cropper.dialog!!.listView
            // Idling lays out the dialog's list, so getChildAt(1) has a child view to click.
            shadowOf(Looper.getMainLooper()).idle()
            choices.performItemClick(choices.getChildAt(1), 1, 1) // Lock screen
            // After a successful set, the activity finishes itself.
            assertTrue(idleUntil { cropper.isFinishing })

            // The part inside the viewport (the view's own ratio here): full width, centred height.
            val view = cropper.binding.cropView
            val crop = BitmapFactory.decodeFile(File(context.cacheDir, "cropped.png").absolutePath)
            assertEquals(90, crop.width)
            // The crop keeps the full width of 90 and takes the view's aspect ratio, so a
            // 1080x1920 view would give 90*1920/1080 = 160, within 2 px.
            assertEquals(90f * view.height / view.width, crop.height.toFloat(), 2f)
            // Centred on the image, the crop's top row falls in the red half and its bottom row in
            // the blue half.
            assertEquals(Color.RED, crop.getPixel(45, 0))
            assertEquals(Color.BLUE, crop.getPixel(45, crop.height - 1))

            assertEquals(setOf(WallpaperManager.FLAG_LOCK), Wallpapers.set.keys)
            // sameAs compares the pixels, so the bitmap set as wallpaper matches the file that was
            // written.
            assertTrue(Wallpapers.set[WallpaperManager.FLAG_LOCK]!!.sameAs(crop))

            // The wallpaper can't be written: the error is shown and the screen stays open.
            Wallpapers.fail = true
            val failing = Robolectric.buildActivity(CropperActivity::class.java, intent).setup().get()
            assertTrue(idleUntil { failing.binding.fab.isEnabled })
            failing.binding.fab.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // Position 0 is the home screen; no child view is needed for this click.
            failing.dialog!!.listView.performItemClick(null, 0, 0)
            assertTrue(idleUntil { ShadowToast.getTextOfLatestToast() == failing.getString(R.string.wallpaper_set_error) })
            assertFalse(failing.isFinishing)
        } finally {
            // Runs even when an assertion fails; 0 means no wait for open exchanges.
            server.stop(0)
        }
    }
}
