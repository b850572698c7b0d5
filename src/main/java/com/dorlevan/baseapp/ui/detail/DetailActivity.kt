/*
 * Shows a swipeable pager of the images passed in through the launching intent, with actions for
 * the image on screen: download, share, set as wallpaper (directly or through the cropper) and
 * toggling it as a favorite, plus its tags and a grid of suggested images. onCreate reads the list
 * and the chosen name, picks the starting page, and wires a page callback that keeps currentIndex,
 * currentItem, the tag list, the favorite icon and the ad badge in step. Items with REWARDED
 * status send download, set and pager clicks to a rewarded ad first. Favorites and watched items
 * live in CacheSource and are re-applied to the suggested grid when a detail screen opened with
 * request code 1997 returns RESULT_OK.
 */
package com.dorlevan.baseapp.ui.detail

import android.Manifest
import android.app.Activity
import android.app.DownloadManager
import android.app.WallpaperManager
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.StrictMode
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.esafirm.rxdownloader.RxDownloader
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.dorlevan.base.annotation.SetLayout
import com.dorlevan.base.base.BaseActivity
import com.dorlevan.base.extensions.dp2px
import com.dorlevan.base.extensions.getUrlWithUTMParams
import com.dorlevan.base.extensions.observe
import com.dorlevan.base.extensions.setGone
import com.dorlevan.base.extensions.setVisible
import com.dorlevan.base.library.recyclerview.setVerticalGridLayoutManager
import com.dorlevan.base.library.recyclerview.RVListener
import com.dorlevan.base.library.recyclerview.RVModel
import com.dorlevan.baseapp.common.ads.AdHelpers
import com.dorlevan.baseapp.common.analytics.AnalyticsHelper
import com.dorlevan.baseapp.common.constant.Config
import com.dorlevan.baseapp.common.eventbus.Favorites
import com.dorlevan.baseapp.data.CacheSource
import com.dorlevan.baseapp.data.model.AdAdmob
import com.dorlevan.baseapp.data.model.AdMopub
import com.dorlevan.baseapp.data.model.FStatusImage
import com.dorlevan.baseapp.data.model.Image
import com.dorlevan.baseapp.data.model.Tag
import com.dorlevan.baseapp.databinding.DetailActivityBinding
import com.dorlevan.baseapp.ui.cropper.CropperActivity
import com.dorlevan.baseapp.ui.detail.fragment.TagRVA
import com.dorlevan.baseapp.ui.main.ItemRVA
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import kotlin.concurrent.thread
import net.nextlevelmobileapps.marshmello_wallpapers.R
import org.greenrobot.eventbus.EventBus
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

@SetLayout(R.layout.detail_activity)
class DetailActivity : BaseActivity() {

    /**
     * Supplies suggestedImageList, which setSuggestionList observes after asking it to load.
     */
    val viewModel: DetailViewModel by viewModel()

    /**
     * Injected adapter for the suggested grid; its Image items are rewritten in place by
     * updateItems.
     */
    val adapterSuggested: ItemRVA by inject()

    /**
     * Holds the same list as imageList, so an adapter position equals a pager position, which the
     * no-argument adListener relies on.
     */
    val adapterPager = DetailRVA()

    /**
     * Every action reads currentItem at click time, so after a swipe it acts on the visible page.
     */
    var imageList:List<Image>? = null
    var currentIndex = 0
    var currentItem:Image? = null

    lateinit var binding:DetailActivityBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // These extra keys must match the ones the companion start methods write.
        imageList = intent.getParcelableArrayListExtra<Image>("item_detail_list")
        val currentItemName = intent.getStringExtra("current_item")

        // indexOfFirst gives -1 when no name matches and the next line maps that to 0: with five
        // images and an unknown name the pager opens on the first. A missing list also gives 0 and
        // leaves currentItem null.
        currentIndex = imageList?.indexOfFirst { it.name == currentItemName } ?: 0
        if (currentIndex == -1) currentIndex = 0
        currentItem = imageList?.get(currentIndex)

        // The favorite check runs on the io scheduler and its result is posted to the main thread,
        // so updateDrawable runs after onCreate has assigned binding.
        updateCurrentImage(currentItem)

        binding = getBinding<DetailActivityBinding>().apply {
            setViewModel(this@DetailActivity.viewModel)
        }

        ViewCompat.setNestedScrollingEnabled(binding.recyclerviewTags, false)
        ViewCompat.setNestedScrollingEnabled(binding.recyclerviewSuggested, false)

        binding.imgBack.setOnClickListener {  onBackPressed() }

        binding.tvDownload.setOnClickListener { onDownloadClick() }
        binding.tvShare.setOnClickListener { onShareClick() }
        binding.tvSet.setOnClickListener { openCropperActivity() }

        // The favorite button exists only when CacheSource enables the tab; its click passes
        // currentItem as it is at click time.
        if (CacheSource.isHaveFavoritesTab) {
            binding.tvFavorites.setVisible()
            binding.tvFavorites.setOnClickListener { onFavoritesClick(currentItem) }
        }
        else binding.tvFavorites.setGone()

        // TAGS
        val layoutManager = FlexboxLayoutManager(this)
        // Tag chips flow left to right and wrap onto new rows, aligned to the start.
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.flexWrap = FlexWrap.WRAP
        layoutManager.justifyContent = JustifyContent.FLEX_START
        layoutManager.alignItems = AlignItems.FLEX_START

        val adapterTag = TagRVA()
        // Tags equal to "demo" are dropped: ["rain", "demo", "city"] gives Tag("rain") and
        // Tag("city"). If currentItem or its tags are null the list stays empty.
        var list = mutableListOf<Tag>().apply {
            currentItem?.tags?.filter { it != "demo" }.let { it?.forEach { tag -> this.add(Tag(tag)) } }
        }

        binding.recyclerviewTags.layoutManager = layoutManager
        binding.recyclerviewTags.adapter = adapterTag
        adapterTag.replace(list)


        // PAGER
        adapterPager.setList(imageList)
        // Pager clicks go to adListener, which only acts on Image items by offering the rewarded
        // ad.
        adapterPager.setListener (object : RVListener {
            override fun onListInteraction(itemList: List<RVModel>, position: Int) {
                adListener(itemList, position)
            }
        })


        binding.viewpager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        binding.viewpager.adapter = adapterPager
        // Keeps two pages attached on each side so the neighbours the transformer shifts into view
        // are already drawn.
        binding.viewpager.offscreenPageLimit = 2

        val pageMargin = 28.dp2px
        val pageOffset = 28.dp2px

        binding.viewpager.setPageTransformer(
            ViewPager2.PageTransformer { page, position ->
                val offset = position * -(2 * pageOffset + pageMargin)
                if (binding.viewpager.orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
                    if (ViewCompat.getLayoutDirection(binding.viewpager)
                        == ViewCompat.LAYOUT_DIRECTION_RTL) {
                        page.translationX = -offset
                    } else {
                        page.translationX = offset
                    }
                } else {
                    page.translationY = offset
                }
            }
        )

        // Jumps to the opened image without animation before the page callback below is
        // registered.
        binding.viewpager.setCurrentItem(currentIndex, false)

        binding.viewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Skips a selection of the page already recorded, so a repeat of the starting page
                // does not rerun the ad prompt and the tag rebuild.
                if (currentIndex == position) return

                currentIndex = position
                currentItem = imageList?.get(position)

                // The ad-video badge is shown only while the visible image is still REWARDED.
                binding.icAdVideo.visibility = if (currentItem?.status == FStatusImage.REWARDED) View.VISIBLE else View.GONE

                updateCurrentImage(currentItem)

                // Asks AdHelpers for an interstitial on each real page change; the same request is
                // made once for the starting page below.
                AdHelpers.interstitialShow()

                val list = mutableListOf<Tag>().apply {
                    currentItem?.tags?.filter { it != "demo" }.let { it?.forEach { tag -> this.add(Tag(tag)) } }
                }
                // Rebuilds the tags with the same "demo" filter used for the first page.
                adapterTag.replace(list)
            }
        })

        binding.icAdVideo.visibility = if (currentItem?.status == FStatusImage.REWARDED) View.VISIBLE else View.GONE
        AdHelpers.interstitialShow()

        // SUGGESTED
        binding.recyclerviewSuggested.setVerticalGridLayoutManager(3,{ position: Int? ->
            var spanSize = 1
            if (!adapterSuggested.isLoadingRow(position)) {
                if (adapterSuggested.getItem(position) is AdAdmob || adapterSuggested.getItem(position) is AdMopub) {
                    spanSize = 3
                } else {
                    spanSize = 1
                }
            }
            spanSize
        })

        binding.recyclerviewSuggested.adapter = adapterSuggested
        adapterSuggested.setListener(object : RVListener {
            override fun onListInteraction(itemList: List<RVModel>, position: Int) {
                val item = itemList[position]
                // The suggestion opens a new detail screen over the suggested list, looked up by
                // name.
                if (item is Image) DetailActivity.startForResult(this@DetailActivity, itemList, item.name)
            }
        })
        // Suggestions are loaded once, from the item opened; swiping the pager does not reload
        // them.
        setSuggestionList()

        AnalyticsHelper.analytics.sendEvent("image_viewed") { put("item_name", currentItem?.name) }



        val behavior = BottomSheetBehavior.from(binding.bottomSheet)

        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_COLLAPSED -> println("")
                    BottomSheetBehavior.STATE_EXPANDED -> println("")
                    else -> println("")
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {

            }
        })
    }

    /**
     * Marks the image as favorited when CacheSource.favorites contains an equal Image, then
     * redraws the icon on the main thread. A null favorites list leaves favorited null, which
     * draws the empty icon because only true counts. A null image is ignored.
     */
    fun updateCurrentImage(image: Image?) {
        if (image == null) return
        Observable.just(image)
            .map {
                val favoriteList = CacheSource.favorites
                it.favorited = favoriteList?.contains(it)
                it
            }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { updateDrawable(it?.favorited == true) }
    }


    override fun onResume() {
        super.onResume()
        // Attaches the banner on every resume, including after returning from the cropper or
        // another detail screen.
        AdHelpers.bannerAddTo(binding.bannerUp)
    }

    /**
     * Uses the pager's list and current page; set and download call it when the visible item is
     * still REWARDED.
     */
    fun adListener() {
        this.adListener(adapterPager.getList(), binding.viewpager.currentItem)
    }

    /**
     * When the reward fires, the item is unlocked by setting DEFAULT and appended to
     * CacheSource.watchedItems. That append works only when the stored list is an ArrayList;
     * otherwise the cast gives null and null is stored.
     */
    fun adListener(itemList: List<RVModel>, position: Int) {
        val item = itemList[position]
        if (item is Image) {
            AdHelpers.rewardedShow {
                item.status = FStatusImage.DEFAULT
                CacheSource.watchedItems = (CacheSource.watchedItems as? ArrayList)?.apply { this.add(item) }
                // The status was just set to DEFAULT, so this always hides the badge;
                // notifyItemChanged then rebinds the unlocked page.
                binding.icAdVideo.visibility = if (item.status == FStatusImage.REWARDED) View.VISIBLE else View.GONE
                adapterPager.notifyItemChanged(position)
            }
        }
    }

    /**
     * Syncs the suggested grid with CacheSource in two passes, comparing with Image equality. The
     * first pass sets favorited true for items found in favorites and false for the rest. The
     * second pass sets watched items back to DEFAULT.
     */
    fun updateItems() {
        var isChanged = false

        val favoriteList = CacheSource.favorites

        adapterSuggested.getList().forEach { item ->
            var isExist = false
            favoriteList?.forEach { favoriteItem ->
                if (item is Image && item == favoriteItem) {
                    isExist = true
                    if (item.favorited != true) {
                        item.favorited = true
                        isChanged = true
                    }
                }
            }
            if (!isExist && item is Image) {
                if (item.favorited != false) {
                    item.favorited = false
                    isChanged = true
                }
            }
        }

        val watchedItems = CacheSource.watchedItems

        adapterSuggested.getList().forEach { item ->
            watchedItems?.forEach { watchedItem ->
                if (item is Image && item == watchedItem) {
                    item.status = FStatusImage.DEFAULT
                    // Any match marks a change, even when the item was already DEFAULT.
                    isChanged = true
                }
            }
        }
        // Hands the same list back to the adapter so the changed flags are redrawn.
        if (isChanged) adapterSuggested.setList(adapterSuggested.getList())
    }

    override fun onBackPressed() {
        setResult(Activity.RESULT_OK) // notify parent activity that the contents of row has been changed (image watch)
        super.onBackPressed()
    }

    /**
     * Toggles the favorite flag on the item, adds it to or removes it from CacheSource.favorites,
     * and posts a Favorites event with the new list so subscribers can update. As in adListener, a
     * favorites list that is not an ArrayList makes the cast give null, and null is stored.
     */
    fun onFavoritesClick(item: Image?) {
        if (item == null) return

        val isFavorite = item.favorited == true

        if (isFavorite) {
            item.favorited = false

            val newFavorites = (CacheSource.favorites as? ArrayList)?.apply {
                remove(item)
            }
            CacheSource.favorites = newFavorites

            EventBus.getDefault().post(Favorites(newFavorites, item))

            updateDrawable(false)
            AnalyticsHelper.analytics.sendEvent("image_favorite_removed"){ put("item_name", currentItem?.name) }
        } else {
            item.favorited = true

            val newFavorites = (CacheSource.favorites as? ArrayList)?.apply {
                add(item)
            }
            CacheSource.favorites = newFavorites

            EventBus.getDefault().post(Favorites(newFavorites, item))

            updateDrawable(true)
            AnalyticsHelper.analytics.sendEvent("image_favorite_added"){ put("item_name", currentItem?.name) }
        }
    }

    /**
     * A filled heart means favorited and an outlined heart means not.
     */
    fun updateDrawable(favorited: Boolean) {
        val favoritesImage = if (favorited) R.drawable.ic_favorite_white else R.drawable.ic_favorite_border_white
        binding.tvFavorites.setImageResource(favoritesImage)
    }

    fun setSuggestionList() {

        // The first tag and the image name seed the suggestion query; either falls back to
        // "noValue" when missing.
        val tagName = currentItem?.tags?.getOrNull(0) ?: "noValue"
        val imageName = currentItem?.name ?: "noValue"

        viewModel.loadSuggestedImages(tagName, imageName)
        // Each call registers another observer, so this is only called once, from onCreate.
        observe(viewModel.suggestedImageList) { imageList ->
            AdHelpers.loadNativeList(imageList) {
                adapterSuggested.setList(it)
                adapterSuggested.displayLoadingRow(false)
            }
        }
    }


    /**
     * A REWARDED item goes to the rewarded ad. Otherwise Config.IMAGE_EDIT_ENABLED chooses between
     * the cropper and the wallpaper dialog.
     */
    fun openCropperActivity() {
        if (currentItem?.status != FStatusImage.REWARDED) {
            if (Config.IMAGE_EDIT_ENABLED)
                currentItem?.let { CropperActivity.startForResult(this, it) }
            else
                setWallpaper(currentItem?.imageUrl)
        } else adListener()
    }

    /**
     * The download needs both storage permissions and a non-null URL. A bearer header is added
     * when CacheSource holds an access token. The file goes to the public Downloads folder under
     * the path from getDownloadPath, and the system notification appears on completion.
     */
    fun onDownloadClick() {
        if (currentItem?.status != FStatusImage.REWARDED) {
            RxPermissions(this)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe { granted ->
                    if (granted && currentItem?.imageUrl != null) {
                        Toast.makeText(this, getString(R.string.downloading), Toast.LENGTH_SHORT).show()

                        val request = DownloadManager.Request(Uri.parse(currentItem?.imageUrl))
                        CacheSource.accessToken?.let {
                            request.addRequestHeader("Authorization", "Bearer $it")
                        }

                        val savePath = getDownloadPath()

                        request.setDescription(getString(R.string.downloading))
                        request.setMimeType("image/jpg")
                        request.setDestinationInExternalPublicDir(savePath.first, savePath.second)
                        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)

                        RxDownloader(this).download(request)
                            .subscribe({
                                AnalyticsHelper.analytics.sendEvent("image_downloaded"){ put("item_name", currentItem?.name) }
                            },{ throwable ->
                                Timber.e(throwable)
                            })
                    }
                }
        }
        else adListener()
    }

    /**
     * Downloads the image the same way, but with the notification hidden. The chooser uses the
     * local URI string that RxDownloader returns, plus a text with the app name and a store link.
     * Unlike download, this does not check REWARDED status.
     */
    fun onShareClick() {
        // Installs a VM policy with no detections, so no VM-policy check applies to the URI handed
        // to the receiving app.
        StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())

        RxPermissions(this)
            .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
            .subscribe { granted ->
                if (granted) {
                    Toast.makeText(this, getString(R.string.sharing), Toast.LENGTH_SHORT).show()

                    val request = DownloadManager.Request(Uri.parse(currentItem?.imageUrl))
                    CacheSource.accessToken?.let {
                        request.addRequestHeader("Authorization", "Bearer $it")
                    }

                    val savePath = getDownloadPath()

                    request.setDescription(getString(R.string.downloading))
                    request.setMimeType("image/jpg")
                    request.setDestinationInExternalPublicDir(savePath.first, savePath.second)
                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN)

                    RxDownloader(this).download(request)
                        .subscribe({ result ->
                            val playStoreUrl = getUrlWithUTMParams("https://play.google.com/store/apps/details?id=$packageName",
                                "marshmello", "share_image", currentItem?.name
                            )
                            val share = Intent()
                            share.action = Intent.ACTION_SEND
                            share.putExtra(
                                Intent.EXTRA_TEXT,
                                getString(R.string.app_name) + "\n" + "\n" + "Download Now!" + "\n" + "\n" + playStoreUrl
                            )
                            // The stream is the downloaded local copy, not the remote URL;
                            // FLAG_GRANT_READ_URI_PERMISSION lets the receiver read it.
                            share.putExtra(Intent.EXTRA_STREAM, Uri.parse(result))
                            share.type = "image/jpg"
                            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

                            this.startActivity(Intent.createChooser(share, getString(R.string.send)))
                            AnalyticsHelper.analytics.sendEvent("image_shared"){ put("item_name", currentItem?.name) }
                        },{ throwable ->
                            Timber.e(throwable)
                        })

                }
            }
    }

    /**
     * Android N and later offer home, lock or both, and the dialog position maps to FLAG_SYSTEM,
     * FLAG_LOCK or the no-flag setBitmap. Earlier versions offer only the home screen. A null or
     * empty URL does nothing.
     */
    fun setWallpaper(url: String?) {
        if (url.isNullOrEmpty()) return

        val menuSetWallpaper: Array<String?>
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            menuSetWallpaper = arrayOf(
                getString(R.string.home_screen),
                getString(R.string.lock_screen),
                getString(R.string.home_and_lock_screen)
            )
        } else {
            menuSetWallpaper = arrayOf(getString(R.string.home_screen))
        }

        AlertDialog.Builder(this)
            .setItems(menuSetWallpaper) { _, position ->
                Toast.makeText(this, getString(R.string.wallpaper_set), Toast.LENGTH_LONG).show()

                try {
                    // Glide's submit().get() blocks until the file is ready, so the load and
                    // decode run on a new thread, and Toasts go back through runOnUiThread.
                    thread {
                        try {
                            val futureTarget = Glide.with(this).asFile().load(url).submit()
                            val myBitmap = BitmapFactory.decodeFile(futureTarget.get().absolutePath)
                            val wallpaperManager = WallpaperManager.getInstance(applicationContext)
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                when (position) {
                                    0 -> wallpaperManager?.setBitmap(myBitmap, null, true, WallpaperManager.FLAG_SYSTEM)
                                    1 -> wallpaperManager?.setBitmap(myBitmap, null, true, WallpaperManager.FLAG_LOCK)
                                    else -> wallpaperManager?.setBitmap(myBitmap)
                                }
                            } else {
                                wallpaperManager?.setBitmap(myBitmap)
                            }
                            runOnUiThread {
                                Toast.makeText(this, getString(R.string.wallpaper_set_done), Toast.LENGTH_SHORT).show()
                                AdHelpers.interstitialShowNow()
                                AnalyticsHelper.analytics.sendEvent("image_set_wallpaper"){ put("item_name", currentItem?.name) }
                            }
                        } catch (e: Exception) {
                            runOnUiThread {
                                Toast.makeText(this, getString(R.string.wallpaper_set_error), Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                } catch (e: Exception) {
                    Toast.makeText(this, getString(R.string.wallpaper_set_error), Toast.LENGTH_SHORT).show()
                }
            }
            .create()
            .show()
    }

    /**
     * Returns the public directory plus a relative path. An appKey "abc" and a name "sunset.jpg"
     * give "abc/sunset.jpg" under Downloads; when both are null it is "wallpaper/image.jpg".
     */
    fun getDownloadPath(): Pair<String, String> {
        return Pair(
            Environment.DIRECTORY_DOWNLOADS,
            (currentItem?.appKey ?: "wallpaper") + File.separator+ (currentItem?.name ?: "image.jpg")
        )
    }


    /**
     * A child detail screen always returns RESULT_OK from onBackPressed, so coming back from a
     * suggestion with request code 1997 reapplies favorites and watched items to the grid.
     */
    override fun onActivityResult(requestCode:Int, resultCode:Int, data:Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when(resultCode) {
            Activity.RESULT_OK -> {
                when (requestCode) {
                    1997 -> updateItems()
                }
            }
        }
    }

    companion object {

        /**
         * Keeps only the Image entries, since the intent carries a parcelable Image list. A null
         * list or context starts nothing, and no result comes back to the caller.
         */
        fun start(context: Context?, list: List<RVModel>?, openedItemName: String?) {
            if (list == null) return
            val arrayList = mutableListOf<Image>().apply {
                list.forEach { item -> if (item is Image) this.add(item) }
            }
            context?.let {
                val intent = Intent(it, DetailActivity::class.java).apply {
                    this.putParcelableArrayListExtra("item_detail_list", arrayList as ArrayList<Image>)
                    this.putExtra("current_item", openedItemName)
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    it.startActivity(intent, null)
                } else {
                    it.startActivity(intent)
                }
            }
        }

        /**
         * Uses request code 1997, the one onActivityResult answers with updateItems.
         */
        fun startForResult(activity: Activity?, list: List<RVModel>?, openedItemName: String?) {
            if (list == null) return
            val arrayList = mutableListOf<Image>().apply {
                list.forEach { item -> if (item is Image) this.add(item) }
            }
            activity?.let {
                val intent = Intent(it, DetailActivity::class.java).apply {
                    this.putParcelableArrayListExtra("item_detail_list", arrayList as ArrayList<Image>)
                    this.putExtra("current_item", openedItemName)
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    it.startActivityForResult(intent, 1997, null)
                } else {
                    it.startActivityForResult(intent, 1997)
                }
            }
        }

        /**
         * The result is delivered to the fragment's onActivityResult, not to this activity's; a
         * fragment with no context starts nothing.
         */
        fun startForResult(fragment: Fragment?, list: List<RVModel>?, openedItemName: String?) {
            if (list == null) return
            val arrayList = mutableListOf<Image>().apply {
                list.forEach { item -> if (item is Image) this.add(item) }
            }
            fragment?.context?.let {
                val intent = Intent(it, DetailActivity::class.java).apply {
                    this.putParcelableArrayListExtra("item_detail_list", arrayList as ArrayList<Image>)
                    this.putExtra("current_item", openedItemName)
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    fragment.startActivityForResult(intent, 1997, null)
                } else {
                    fragment.startActivityForResult(intent, 1997)
                }
            }
        }
    }

}
