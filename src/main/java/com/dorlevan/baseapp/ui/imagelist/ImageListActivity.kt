/*
 * Shows a three-column grid of images for one tag, with the tag, an optional package name and a
 * data-source flag passed in as intent extras. The extras are copied into ImageListViewModel
 * before the state view is started with it, so its loading reads them. Ad rows span the full
 * width, while each image takes one cell. Tapping an image opens DetailActivity with the whole
 * list. When that returns OK, favorite and watched state are re-synced from CacheSource into the
 * same item objects.
 */
package com.dorlevan.baseapp.ui.imagelist

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.dorlevan.base.annotation.SetLayout
import com.dorlevan.base.base.BaseActivity
import com.dorlevan.base.extensions.setVisible
import com.dorlevan.base.library.recyclerview.RVListener
import com.dorlevan.base.library.recyclerview.RVModel
import com.dorlevan.base.library.recyclerview.setVerticalGridLayoutManager
import com.dorlevan.base.util.BaseUtils
import com.dorlevan.baseapp.common.analytics.AnalyticsHelper
import com.dorlevan.baseapp.common.ads.AdHelpers
import com.dorlevan.baseapp.common.constant.Config
import com.dorlevan.baseapp.data.CacheSource
import com.dorlevan.baseapp.data.model.AdAdmob
import com.dorlevan.baseapp.data.model.AdMopub
import com.dorlevan.baseapp.data.model.FStatusImage
import com.dorlevan.baseapp.data.model.Image
import com.dorlevan.baseapp.databinding.ImagelistActivityBinding
import com.dorlevan.baseapp.ui.detail.DetailActivity
import com.dorlevan.baseapp.ui.main.ItemRVA
import net.nextlevelmobileapps.marshmello_wallpapers.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

@SetLayout(R.layout.imagelist_activity)
class ImageListActivity : BaseActivity() {

    lateinit var binding: ImagelistActivityBinding
    /**
     * The extras are read lazily on first use, after the activity has its intent. Each lazy value
     * is null if the extra was never put.
     */
    val tagName by lazy { intent.getStringExtra(KEY_TAG) }
    val tagPackageName by lazy { intent.getStringExtra(KEY_PACKAGENAME) }
    val isDataFromDB by lazy { intent.getBooleanExtra(KEY_DBDATA, false) }
    val viewModel: ImageListViewModel by viewModel()

    companion object {
        private const val KEY_TAG = "key_tag"
        private const val KEY_PACKAGENAME = "key_package_name"
        private const val KEY_DBDATA = "key_db_data"
        // Nothing is launched when tagName is null or empty. A null context also does nothing.
        fun start(context: Context?, tagName: String?, tagPackageName: String? = null, isDataFromDB: Boolean = false) {
            if (tagName.isNullOrEmpty()) return
            context?.let {
                val intent = Intent(context, ImageListActivity::class.java)
                intent.putExtra(KEY_TAG, tagName)
                intent.putExtra(KEY_PACKAGENAME, tagPackageName)
                intent.putExtra(KEY_DBDATA, isDataFromDB)
                // The two-argument startActivity with an options bundle exists only from Jelly
                // Bean, so older devices use the one-argument call.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    context.startActivity(intent, null)

                } else {
                    context.startActivity(intent)
                }
            }
        }
    }

    val adapter: ItemRVA by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = getBinding<ImagelistActivityBinding>()
        // These values are set before the state view is started with the view model, so a load
        // triggered by that start uses this tag and source.
        viewModel.isDataFromDB = isDataFromDB
        viewModel.tagName = tagName ?: ""
        // Ad rows span the full width of the grid
        binding.content.recyclerview.setVerticalGridLayoutManager(3) {
            // The returned number is the span out of 3. For example, an AdMopub at position 5
            // returns 3 and fills a row alone, while images return 1 and sit three to a row. The
            // loading row is checked first, and it also gets 1.
            if (!adapter.isLoadingRow(it) && (adapter.getItem(it) is AdAdmob || adapter.getItem(it) is AdMopub)) {
                3
            } else {
                1
            }

        }
        binding.content.recyclerview.adapter = adapter

        binding.content.stateview.start(viewModel)
        binding.toolbarTitle.text = tagName ?: ""
        binding.imgBack.setOnClickListener {
            onBackPressed()
        }
        if (!tagPackageName.isNullOrEmpty()) {
            binding.market.setVisible()
            binding.market.setOnClickListener {
                AnalyticsHelper.analytics.sendEvent("open_market_from_category") {
                    put("package_name", tagPackageName)
                }
                // The non-null assertion holds because this listener is only set inside the
                // non-empty check above.
                BaseUtils.social.openMarketWithUTM(this@ImageListActivity, tagPackageName!!, "marshmello", "collection", tagPackageName)
            }
        }
        adapter.setListener(object : RVListener {
            override fun onListInteraction(items: List<RVModel>, pos: Int) {
                // Only Image taps open the detail screen, and taps on ad rows are ignored.
                if (items[pos] is Image) {
                    val image = items[pos] as? Image
                    DetailActivity.startForResult(this@ImageListActivity, items, image?.name)
                }
            }
        })
        if (Config.IS_SHUFFLE_ENABLED) {
            binding.content.stateview.refresh {
                // On refresh, native ads are reloaded over the adapter's current list with both
                // flags true. This differs from the view model's load, which passes the config
                // flag and false.
                AdHelpers.loadNativeList(adapter.getList(), true, true) {
                    adapter.setList(it)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The banner is added again on every resume, not only on the first one.
        AdHelpers.bannerAddTo(binding.banner)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                // Only request code 1997 with RESULT_OK re-syncs the list, and other codes are
                // ignored.
                1997 -> {
                    updateItems()
                }
            }
        }
    }

    /**
     * Images are mutated in place and matched by equality. An image equal to any favorite becomes
     * favorited=true, and every other image becomes false. A null favorites list therefore clears
     * every image's favorite.
     */
    fun updateItems() {
        val favoriteItems = CacheSource.favorites
        val items = adapter.getList()
        var isFavUpdated = false
        var isWatchedUpdated = false
        for (item in items) {
            var isFavorite = false
            favoriteItems?.forEach { favoriteItem ->
                if (item is Image) {
                    if (item == favoriteItem) {
                        if (item.favorited != true) {
                            item.favorited = true
                            isFavUpdated = true

                        }
                        isFavorite = true

                    }
                }
            }
            if (!isFavorite) {
                if (item is Image) {
                    if (item.favorited != false) {
                        item.favorited = false
                        isFavUpdated = true

                    }

                }
            }
        }

        val watchedItems = CacheSource.watchedItems

        items.forEach { item ->
            watchedItems?.forEach { watchedItem ->
                if (item is Image) {
                    if (item == watchedItem) {
                        isWatchedUpdated = true
                        // Any image equal to a watched item is reset to DEFAULT and marks the list
                        // updated, even if its status was already DEFAULT.
                        item.status = FStatusImage.DEFAULT
                    }
                }
            }
        }
        // The adapter is only re-set when a favorite flag changed or a watched item matched.
        if (isFavUpdated || isWatchedUpdated) {
            adapter.setList(items)
        }
    }
}
