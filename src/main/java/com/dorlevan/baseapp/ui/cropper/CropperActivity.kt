/*
 * Lets the user crop an image and set it as the wallpaper. startForResult passes the Image as an
 * extra and opens this screen with request code 2019. onCreate reads the image back, binds it, and
 * waits for the first layout so the crop viewport can match the view's measured aspect ratio
 * before the image loads. The set button stays disabled until loading reports success. Tapping it
 * opens a target chooser, and the chosen option crops to a cache file on a background thread,
 * decodes it and hands the bitmap to WallpaperManager. Back on the UI thread, it then shows an ad,
 * logs an analytics event and finishes.
 */
package com.dorlevan.baseapp.ui.cropper

import android.app.Activity
import android.app.WallpaperManager
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.view.ViewTreeObserver
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.dorlevan.base.annotation.SetLayout
import com.dorlevan.base.base.BaseActivity
import com.dorlevan.base.extensions.setGone
import com.dorlevan.base.extensions.setVisible
import com.dorlevan.baseapp.common.ads.AdHelpers
import com.dorlevan.baseapp.common.analytics.AnalyticsHelper
import com.dorlevan.baseapp.common.bindingadapter.BaseImageViewBA
import com.dorlevan.baseapp.data.model.Image
import com.dorlevan.baseapp.databinding.CropperActivityBinding
import java.io.File
import kotlin.concurrent.thread
import net.nextlevelmobileapps.marshmello_wallpapers.R
import timber.log.Timber

@SetLayout(R.layout.cropper_activity)
class CropperActivity : BaseActivity() {

    companion object {
        fun startForResult(activity: Activity?, image: Image) {
            activity?.apply {
                val intent = Intent(this, CropperActivity::class.java)
                intent.putExtra("item_cropper", image)
                // Both branches use request code 2019. The three-argument form with a null options
                // bundle is called only on Jelly Bean and newer.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    this.startActivityForResult(intent, 2019, null)
                } else {
                    this.startActivityForResult(intent, 2019)
                }

            }
        }
    }

    lateinit var binding: CropperActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is null when the screen is started without the extra, and the loader and the name
        // lookups below then receive null.
        image = intent.getParcelableExtra<Image>("item_cropper")
        binding = getBinding<CropperActivityBinding>()
        binding.setItem(image)
        binding.cropView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {


            override fun onGlobalLayout() {
                // The listener is removed first so the setup runs once, not on every later layout
                // pass.
                binding.cropView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // Width over height as a float: for example, 1080 by 1920 gives 0.5625, where
                // integer division would give 0.
                binding.cropView.setViewportRatio(binding.cropView.measuredWidth / binding.cropView.measuredHeight.toFloat())
                binding.fab.isEnabled = false
                binding.progress.setVisible()

                try {
                    BaseImageViewBA.loadDetailImage(binding.cropView, image?.imageUrl) {
                        // Only a successful load hides the progress and re-enables the button. On
                        // failure both stay as they are, so wallpaper cannot be set.
                        if (it) {
                            runOnUiThread {
                                binding.progress.setGone()
                                binding.fab.isEnabled = true
                            }
                        }
                    }
                } catch (e: Exception) {
                    Timber.w(e)
                }
            }
        })

        binding.fab.setOnClickListener {
            // Taps are ignored while the chooser from an earlier tap is still showing, so two
            // dialogs cannot stack.
            dialog?.let {
                if (it.isShowing)
                    return@setOnClickListener
            }
            setWallpaper()
        }
    }

    var image: Image? = null
    var dialog: AlertDialog? = null

    fun setWallpaper() {

        // API 24 and up offers three targets. Older versions offer only the home screen, so
        // position is always 0 there.
        val items = if (Build.VERSION.SDK_INT >= 24)
            arrayOf(
                getString(R.string.home_screen),
                getString(R.string.lock_screen),
                getString(R.string.home_and_lock_screen)
            )
        else
            arrayOf(getString(R.string.home_screen))
        val builder = AlertDialog.Builder(this)
        // The first toast appears as soon as an option is chosen, before the work on the thread
        // starts.
        builder.setItems(items) { dialogInterface: DialogInterface, position: Int ->
            Toast.makeText(this, getString(R.string.wallpaper_set), Toast.LENGTH_LONG).show()
            thread {
                try {
                    // Takes the text after the last dot, so photo.png gives png. A name without a
                    // dot yields the whole name, and jpg is used only when the image or its name
                    // is null.
                    val extension = image?.name?.substringAfterLast(".")
                        ?: "jpg"

                    // Every run writes to the same cache file, overwriting the previous crop.
                    val file = File(binding.cropView.context.cacheDir, "cropped." + extension)
                    // Any extension other than png, including jpg or an unrecognized one, is
                    // compressed as JPEG.
                    val format = if (extension == "png") Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG
                    val request = binding.cropView.extensions().crop()
                    request.format(format)
                    // get() waits on this background thread for the crop to be written, so the
                    // decode below reads the finished file.
                    request.into(file).get()
                    val myBitmap = BitmapFactory.decodeFile(file.absolutePath)
                    // If decoding returns null, nothing is set and no message or finish follows.
                    myBitmap?.let {
                        val myWallpaperManager = WallpaperManager.getInstance(applicationContext)
                        if (Build.VERSION.SDK_INT >= 24) {
                            // Position 0 sets only the home screen, 1 sets only the lock screen,
                            // and 2 (both) uses the plain call.
                            when (position) {
                                0 -> myWallpaperManager?.setBitmap(myBitmap, null, true, WallpaperManager.FLAG_SYSTEM)
                                1 -> myWallpaperManager?.setBitmap(myBitmap, null, true, WallpaperManager.FLAG_LOCK)
                                else -> myWallpaperManager?.setBitmap(myBitmap)
                            }
                        } else myWallpaperManager?.setBitmap(myBitmap)


                        runOnUiThread {
                            Toast.makeText(this, getString(R.string.wallpaper_set_done), Toast.LENGTH_SHORT).show()
                            AdHelpers.interstitialShowNow()

                            AnalyticsHelper.analytics.sendEvent(
                                "image_set_wallpaper"
                            ) {
                                put("item_name", image?.name)
                            }
                            finish()
                        }
                    }

                } catch (e: Exception) {
                    // Any exception in cropping, decoding or setting the wallpaper ends here with
                    // an error toast on the UI thread, and the screen stays open.
                    runOnUiThread {
                        Toast.makeText(this, getString(R.string.wallpaper_set_error), Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
        // Kept in the field so the click listener can check whether it is still showing.
        dialog = builder.create()
        dialog?.show()
    }
}
