/*
 * Drives every grid list. It maps each RVModel subtype to a row type and holder, and adds a
 * progress row after the last item while a page loads. getItemCount counts that row when
 * loadingRow is set, and isLoadingRow tells its position apart from item positions, so
 * getItemViewType never reads past mValues. Each holder binds its model and wires its own taps:
 * images and double banners report to the RVListener, tags open an image list, recommended rows
 * call openMarket, and ad rows fill their ad views.
 */
package com.dorlevan.baseapp.ui.main

import android.view.View
import android.view.ViewGroup
import com.dorlevan.base.databinding.ItemPagingProgressBinding
import com.dorlevan.base.library.recyclerview.RVAdapter
import com.dorlevan.base.library.recyclerview.RVHolder
import com.dorlevan.base.library.recyclerview.RVListener
import com.dorlevan.base.library.recyclerview.RVModel
import com.dorlevan.base.util.BaseUtils
import com.dorlevan.baseapp.common.eventbus.Favorites
import com.dorlevan.baseapp.data.CacheSource
import com.dorlevan.baseapp.data.model.AdAdmob
import com.dorlevan.baseapp.data.model.AdMopub
import com.dorlevan.baseapp.data.model.DoubleBanner
import com.dorlevan.baseapp.data.model.Image
import com.dorlevan.baseapp.data.model.Recommended
import com.dorlevan.baseapp.data.model.Tag
import com.dorlevan.baseapp.databinding.ItemAdAdmobBinding
import com.dorlevan.baseapp.databinding.ItemAdMopubBinding
import com.dorlevan.baseapp.databinding.ItemCategoryBinding
import com.dorlevan.baseapp.databinding.ItemDoubleBannerBinding
import com.dorlevan.baseapp.databinding.ItemImageBinding
import com.dorlevan.baseapp.databinding.ItemMarketBinding
import com.dorlevan.baseapp.ui.imagelist.ImageListActivity
import com.like.LikeButton
import com.like.OnLikeListener
import net.nextlevelmobileapps.marshmello_wallpapers.R
import org.greenrobot.eventbus.EventBus
import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

/**
 * The list adapter of every grid: one row type per model, plus a loading row after the last item
 * while a page loads.
 */
class ItemRVA : RVAdapter<RVModel>() {

    /**
     * Set when a like button of this adapter posts a Favorites event, so the screen owning it
     * knows its row is already drawn.
     */
    var isCurrentPage = false

    /**
     * True while the extra progress row sits at index mValues.size.
     */
    private var loadingRow = false

    /**
     * With 20 items and the row shown this gives 21, and position 20 is the row.
     */
    override fun getItemCount() = mValues.size + if (loadingRow) 1 else 0

    override fun displayLoadingRow(display: Boolean) {
        // A repeated call with the same value returns here, so no insert or removal is reported
        // that did not happen.
        if (loadingRow == display) return
        loadingRow = display
        // The row is always one past the last item, so with 20 items it is inserted or removed at
        // 20.
        if (display) notifyItemInserted(mValues.size) else notifyItemRemoved(mValues.size)
    }

    override fun isDisplayLoadingRow() = loadingRow

    /**
     * A null position counts as the loading row, so a false answer means a position of an item.
     */
    @OptIn(ExperimentalContracts::class)
    fun isLoadingRow(position: Int?): Boolean {
        // After a false result, this contract lets callers smart-cast position to a non-null Int.
        contract { returns(false) implies (position != null) }
        // With 20 items and the row shown, 20 is the row and 19 is an item; with the row hidden,
        // any non-null position gives false.
        return position == null || (loadingRow && position == mValues.size)
    }

    override fun getItemViewType(position: Int): Int {
        if (isLoadingRow(position)) return TYPE_LOADING
        // Any other model type gets -1, which onCreateViewHolder rejects.
        return when (getItem(position)) {
            is Image -> TYPE_IMAGE
            is Tag -> TYPE_TAG
            is Recommended -> TYPE_RECOMMENDED
            is AdAdmob -> TYPE_ADMOB
            is AdMopub -> TYPE_MOPUB
            is DoubleBanner -> TYPE_DOUBLE_BANNER
            else -> -1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RVHolder<RVModel, *> {
        return when (viewType) {
            TYPE_IMAGE -> ImageViewHolder(getViewFromLayout(parent, R.layout.item_image))
            TYPE_TAG -> TagViewHolder(getViewFromLayout(parent, R.layout.item_category))
            TYPE_RECOMMENDED -> RecommendedViewHolder(getViewFromLayout(parent, R.layout.item_market))
            TYPE_ADMOB -> AdmobViewHolder(getViewFromLayout(parent, R.layout.item_ad_admob))
            TYPE_MOPUB -> MopubViewHolder(getViewFromLayout(parent, R.layout.item_ad_mopub))
            TYPE_DOUBLE_BANNER -> DoubleBannerViewHolder(getViewFromLayout(parent, R.layout.item_double_banner))
            // The progress layout comes from the base module's resources, where
            // item_paging_progress is declared.
            TYPE_LOADING -> LoadingViewHolder(getViewFromLayout(parent, com.dorlevan.base.R.layout.item_paging_progress))
            else -> throw IllegalArgumentException("Invalid viewType : $viewType")
        }
    }

    inner class ImageViewHolder(binding: ItemImageBinding) : RVHolder<RVModel, ItemImageBinding>(binding) {
        override fun setDataOnView(list: List<RVModel>, position: Int, listener: RVListener?) {
            // The cast holds because getItemViewType gave this position the image type.
            val item = list[position] as Image
            binding.setModel(item)
            // The tap captures the list and position at bind time, and each rebind replaces it.
            binding.root.setOnClickListener { listener?.onListInteraction(list, position) }
            // Without a favorites tab there is nowhere to see favourites, as in DetailActivity.
            binding.likeSave.visibility = if (CacheSource.isHaveFavoritesTab) View.VISIBLE else View.GONE
            // Replaced on every bind, so a recycled holder only ever updates the image it
            // currently shows.
            binding.likeSave.setOnLikeListener(object : OnLikeListener {
                override fun liked(likeButton: LikeButton) = setFavorited(item, true)
                override fun unLiked(likeButton: LikeButton) = setFavorited(item, false)
            })
        }
    }

    /**
     * Adds the image to or removes it from the cached favourites and tells the other screens.
     */
    fun setFavorited(item: Image, favorited: Boolean) {
        item.favorited = favorited
        // Works on a fresh copy of the cached list, empty when nothing is cached. Removing first
        // means a repeated like leaves one entry: liking an image already in [a, b] still gives
        // two items.
        val favorites = ArrayList(CacheSource.favorites ?: listOf()).apply {
            remove(item)
            if (favorited) add(item)
        }
        CacheSource.favorites = favorites
        // Set before the post, so a subscriber reading it during delivery already sees true.
        isCurrentPage = true
        EventBus.getDefault().post(Favorites(favorites, item))
    }

    inner class TagViewHolder(binding: ItemCategoryBinding) : RVHolder<RVModel, ItemCategoryBinding>(binding) {
        override fun setDataOnView(list: List<RVModel>, position: Int, listener: RVListener?) {
            val item = list[position] as Tag
            binding.setModel(item)
            // Starts the activity from the clicked view's context, so the holder keeps no context.
            binding.root.setOnClickListener { view: View ->
                ImageListActivity.start(view.context, item.name, item.packageName)
            }
        }
    }

    inner class RecommendedViewHolder(binding: ItemMarketBinding) : RVHolder<RVModel, ItemMarketBinding>(binding) {
        override fun setDataOnView(list: List<RVModel>, position: Int, listener: RVListener?) {
            val item = list[position] as Recommended
            binding.setModel(item)
            binding.root.setOnClickListener { view: View ->
                BaseUtils.social.openMarket(view.context, item.packageName)
            }
        }
    }

    inner class AdmobViewHolder(binding: ItemAdAdmobBinding) : RVHolder<RVModel, ItemAdAdmobBinding>(binding) {
        override fun setDataOnView(list: List<RVModel>, position: Int, listener: RVListener?) {
            val item = list[position] as AdAdmob
            binding.setModel(item)
            // TemplateView copies the ad's headline and body; without a loaded ad the call is
            // skipped.
            item.nativeAd?.let { binding.nativeAd.setNativeAd(it) }
        }
    }

    inner class MopubViewHolder(binding: ItemAdMopubBinding) : RVHolder<RVModel, ItemAdMopubBinding>(binding) {
        override fun setDataOnView(list: List<RVModel>, position: Int, listener: RVListener?) {
            val item = list[position] as AdMopub
            binding.setModel(item)
            // Cleared first so that a recycled holder drops its previous ad view; with no native
            // ad the slot stays empty.
            binding.ad.removeAllViews()
            // The ad's renderer (registered in NativeMopub) builds and fills the view.
            item.nativeAd?.let {
                // The view is built inside binding.ad, prepared and rendered before it is added.
                val adView = it.createAdView(binding.ad.context, binding.ad)
                it.prepare(adView)
                it.renderAdView(adView)
                binding.ad.addView(adView)
            }
        }
    }

    inner class DoubleBannerViewHolder(binding: ItemDoubleBannerBinding) : RVHolder<RVModel, ItemDoubleBannerBinding>(binding) {
        override fun setDataOnView(list: List<RVModel>, position: Int, listener: RVListener?) {
            binding.setModel(list[position] as DoubleBanner)
            binding.root.setOnClickListener { listener?.onListInteraction(list, position) }
        }
    }

    inner class LoadingViewHolder(binding: ItemPagingProgressBinding) : RVHolder<RVModel, ItemPagingProgressBinding>(binding) {
        /**
         * The progress row binds no data.
         */
        override fun setDataOnView(list: List<RVModel>, position: Int, listener: RVListener?) {
        }
    }

    /**
     * Row type ids: the seven values are distinct, and the -1 from getItemViewType matches none of
     * them.
     */
    companion object {
        private const val TYPE_IMAGE = 1
        private const val TYPE_TAG = 2
        private const val TYPE_RECOMMENDED = 3
        private const val TYPE_ADMOB = 4
        private const val TYPE_MOPUB = 5
        private const val TYPE_DOUBLE_BANNER = 6
        private const val TYPE_LOADING = 7
    }
}
