/*
 * Shows pairs of home-screen and lock-screen wallpapers in a vertical ViewPager2 and applies both
 * images when the user confirms. Once MainViewModel.itemList emits a non-empty list,
 * DoublesFragmentViewModel.getDoubleImages is called, and its doubleImages result fills
 * DoublesRVA. Tapping a page either runs a rewarded ad that unlocks the item or opens a
 * confirmation dialog. On confirmation, both images are downloaded with Glide on a worker thread
 * and set through WallpaperManager. The isSubscribed observer and the ad callback both change item
 * statuses in the adapter's list, so they share that state with the tap handler.
 */
package com.dorlevan.baseapp.ui.main.fragment.doubles

import android.app.WallpaperManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.view.ViewCompat
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.dorlevan.base.annotation.SetLayout
import com.dorlevan.base.base.BaseFragment
import com.dorlevan.base.extensions.dp2px
import com.dorlevan.base.extensions.negativeButton
import com.dorlevan.base.extensions.observe
import com.dorlevan.base.extensions.positiveButton
import com.dorlevan.base.extensions.setGone
import com.dorlevan.base.extensions.setVisible
import com.dorlevan.base.extensions.showDialog
import com.dorlevan.base.library.recyclerview.RVListener
import com.dorlevan.base.library.recyclerview.RVModel
import com.dorlevan.baseapp.common.ads.AdHelpers
import com.dorlevan.baseapp.common.analytics.AnalyticsHelper
import com.dorlevan.baseapp.common.constant.Config
import com.dorlevan.baseapp.data.CacheSource
import com.dorlevan.baseapp.data.model.FStatusImage
import com.dorlevan.baseapp.data.model.Image
import com.dorlevan.baseapp.databinding.DoublesFragmentBinding
import com.dorlevan.baseapp.ui.main.MainViewModel
import net.nextlevelmobileapps.marshmello_wallpapers.R
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File
import kotlin.concurrent.thread

@SetLayout(R.layout.doubles_fragment)
class DoublesFragment : BaseFragment() {
    private lateinit var binding: DoublesFragmentBinding
    val viewModel: DoublesFragmentViewModel by viewModel()
    val mainViewModel: MainViewModel by sharedViewModel()

    companion object {
        fun newInstance(): DoublesFragment {
            val args = Bundle()
            val fragment = DoublesFragment()
            if (!args.isEmpty) {
                fragment.arguments = args
            }
            return fragment
        }
    }

    /**
     * Held as a field so the observers, the ad callback and the tap listener all act on the same
     * adapter and list.
     */
    private val adapterPager = DoublesRVA()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding = getBinding()
        binding.viewpager.orientation = ViewPager2.ORIENTATION_VERTICAL
        binding.viewpager.adapter = adapterPager
        // Keeps up to 50 pages on each side of the current one attached, so the neighbouring pages
        // exist to be drawn peeking in.
        binding.viewpager.offscreenPageLimit = 50

        val pageMarginPx = 0.dp2px
        val pagerWidth = 46.dp2px

        // Pull neighbouring pages towards the current one so they peek in at the edges
        binding.viewpager.setPageTransformer(object : ViewPager2.PageTransformer {
            override fun transformPage(page: View, position: Float) {
                // The offset is position × −(2 × pagerWidth + pageMarginPx). The margin is 0, so a
                // page at position 1 moves back by twice pagerWidth, and a page at position −1
                // moves forward by the same amount.
                val offset: Float = position * -(2 * pagerWidth + pageMarginPx)

                // Only the vertical branch runs with the orientation set above. The horizontal
                // branch flips the sign under a right-to-left layout so that pages still pull
                // toward the centre.
                if (binding.viewpager.orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
                    if (ViewCompat.getLayoutDirection(binding.viewpager) == ViewCompat.LAYOUT_DIRECTION_RTL) {
                        page.translationX = -(offset)
                    } else {
                        page.translationX = (offset)
                    }
                } else {
                    page.translationY = (offset)
                }
            }
        })

        adapterPager.setListener(object : RVListener {
            override fun onListInteraction(itemList: List<RVModel>, position: Int) {
                // Entries that are not Image are ignored.
                val item: Image? = itemList[position] as? Image
                item?.let {
                    // Status 3 marks an item that is unlocked by watching a rewarded ad
                    if (it.status == FStatusImage.DOUBLE_REWARDED) {
                        adListener(item, position)
                    } else {
                        setWallpaper(item)
                    }
                }
            }
        })

        observe(mainViewModel.isSubscribed) {
            // A null value is skipped. Any non-null value, true or false, goes on to the check
            // below.
            it ?: return@observe
            // With ads disabled, every Image is set to DOUBLE so none waits on a rewarded ad. The
            // whole adapter is then redrawn and the pager scrolls back to the first page.
            if (Config.AD_ENABLED != true) {
                adapterPager.getList().forEach { (it as? Image)?.status = FStatusImage.DOUBLE }
                adapterPager.notifyDataSetChanged()
                binding.viewpager.setCurrentItem(0, true)
            }
        }

        observe(mainViewModel.itemList) {
            if (!it.isNullOrEmpty()) {
                // Double images are requested only after the main list holds data.
                viewModel.getDoubleImages()
            }
        }

        observe(viewModel.doubleImages) { items ->
            binding.loading.setGone()
            // A null result counts as empty and shows the empty view, and the pager stays hidden
            // in that case.
            val list = items ?: mutableListOf()
            if (list.isEmpty()) binding.empty.setVisible()
            else {
                binding.viewpager.setVisible()
                adapterPager.setList(list)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Marks the item unlocked only inside the block given to AdHelpers.rewardedShow. It then
     * records the item in CacheSource.watchedItems and redraws just the page at position.
     */
    fun adListener(item: Image, position: Int) {
        AdHelpers.rewardedShow {
            item.status = FStatusImage.DOUBLE
            // If watchedItems is not an ArrayList, the as? cast gives null and null is stored.
            CacheSource.watchedItems = ((CacheSource.watchedItems) as? ArrayList<Image>)?.apply { add(item) }
            adapterPager.notifyItemChanged(position)
        }
    }

    fun setWallpaper(item: Image) {
        val urlHomescreen: String? = item.imageUrl
        val urlLockscreen: String? = item.lockImageUrl

        // Both URLs are required. If either is null or empty, no dialog is shown and no wallpaper
        // changes.
        if (urlHomescreen.isNullOrEmpty() || urlLockscreen.isNullOrEmpty()) return

        context?.let {
            it.showDialog(true, true) {
                setTitle(getString(R.string.wallpaper_set_double))
                positiveButton(getString(R.string.ok)) {
                    // This toast appears at once, before any download starts.
                    Toast.makeText(this@showDialog.context, getString(R.string.wallpaper_set), Toast.LENGTH_LONG).show()

                    try {

                        // Glide's submit().get() blocks until the file is downloaded, so the
                        // downloads and the WallpaperManager calls run off the main thread.
                        thread {
                            try {
                                val homeFile: File = Glide.with(this@showDialog.context).asFile().load(urlHomescreen).submit().get()
                                val homeBitmap: Bitmap = BitmapFactory.decodeFile(homeFile.absolutePath)

                                val lockFile: File = Glide.with(this@showDialog.context).asFile().load(urlLockscreen).submit().get()
                                val lockBitmap: Bitmap = BitmapFactory.decodeFile(lockFile.absolutePath)

                                val wallpaperManager = WallpaperManager.getInstance(this@showDialog.context)

                                // The home image is set first, then the lock image. A null crop
                                // rectangle uses the whole bitmap, and true allows backup. A
                                // failure at the lock step lands in the catch below after the home
                                // wallpaper is already applied.
                                wallpaperManager?.setBitmap(homeBitmap, null, true, WallpaperManager.FLAG_SYSTEM)
                                wallpaperManager?.setBitmap(lockBitmap, null, true, WallpaperManager.FLAG_LOCK)

                                // UI work is posted back to the main thread. If the fragment is no
                                // longer attached, activity is null, so neither the toast nor the
                                // analytics event is sent.
                                activity?.runOnUiThread {
                                    Toast.makeText(this@showDialog.context, getString(R.string.wallpaper_set_done), Toast.LENGTH_SHORT)
                                        .show()

                                    AnalyticsHelper.analytics.sendEvent("image_set_wallpaper") {
                                        this.put("item_name", item.name)
                                    }
                                }
                            } catch (e: Exception) {
                                activity?.runOnUiThread {
                                    Toast.makeText(this@showDialog.context, getString(R.string.wallpaper_set_error), Toast.LENGTH_SHORT)
                                        .show()
                                }
                            }
                        }

                    } catch (e: Exception) {
                        // This outer catch only sees failures in starting the thread. Download,
                        // decode and wallpaper errors are handled inside the thread.
                        Toast.makeText(this@showDialog.context, getString(R.string.wallpaper_set_error), Toast.LENGTH_SHORT)
                            .show()
                    }

                }
                negativeButton(getString(R.string.cancel))
            }
        }
    }
}
