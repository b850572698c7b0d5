/*
 * Shows a three-column grid of images with ad rows and an optional top banner, and keeps it in
 * step with the shared main view model and event-bus favorite updates. The fragment's view model
 * produces the item list, which is copied to the shared model and, once the shared model reports
 * ads ready, rebuilt with native ads and the banner. A subscription change with ads turned off
 * strips the list back to images. The fragment is registered on the event bus from onCreate to
 * onDestroy, and results from the detail screen reset watched items.
 */
package com.dorlevan.baseapp.ui.main.fragment.home

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.dorlevan.base.annotation.SetLayout
import com.dorlevan.base.base.BaseFragment
import com.dorlevan.base.extensions.observe
import com.dorlevan.base.library.recyclerview.RVListener
import com.dorlevan.base.library.recyclerview.RVModel
import com.dorlevan.base.library.recyclerview.setVerticalGridLayoutManager
import com.dorlevan.baseapp.common.ads.AdHelpers
import com.dorlevan.baseapp.common.constant.Config
import com.dorlevan.baseapp.common.eventbus.Favorites
import com.dorlevan.baseapp.data.CacheSource
import com.dorlevan.baseapp.data.model.AdAdmob
import com.dorlevan.baseapp.data.model.AdMopub
import com.dorlevan.baseapp.data.model.DoubleBanner
import com.dorlevan.baseapp.data.model.FStatusImage
import com.dorlevan.baseapp.data.model.Image
import com.dorlevan.baseapp.databinding.LayoutListBinding
import com.dorlevan.baseapp.ui.detail.DetailActivity
import com.dorlevan.baseapp.ui.main.ItemRVA
import com.dorlevan.baseapp.ui.main.MainActivity
import com.dorlevan.baseapp.ui.main.MainViewModel
import net.nextlevelmobileapps.marshmello_wallpapers.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

@SetLayout(R.layout.layout_list)
class HomeFragment : BaseFragment() {
    companion object {
        fun newInstance(): HomeFragment {
            return HomeFragment::class.java.newInstance().apply {
                val bundle = Bundle()
                if (!bundle.isEmpty) arguments = bundle
            }
        }
    }

    private lateinit var binding: LayoutListBinding

    val viewModel: HomeFragmentViewModel by viewModel()
    val mainViewModel by sharedViewModel<MainViewModel>()
    val adapter: ItemRVA by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding = getBinding()
        // Loading rows and plain items take one of the 3 columns, while AdAdmob, DoubleBanner and
        // AdMopub rows span all 3. For example, six images fill two rows, and an ad between them
        // takes a whole row.
        binding.recyclerview.setVerticalGridLayoutManager(3) {
            if (adapter.isLoadingRow(it) || !(adapter.getItem(it) is AdAdmob || adapter.getItem(it) is DoubleBanner || adapter.getItem(
                    it
                ) is AdMopub)
            ) 1 else (3)
        }

        adapter.disableDiffUtil()
        binding.recyclerview.adapter = adapter

        // A tapped Image opens the detail screen for a result, passing the whole list and that
        // image's name. A DoubleBanner tap needs the host to be MainActivity, since the cast
        // throws otherwise.
        adapter.listener = object : RVListener {
            override fun onListInteraction(items: List<RVModel>, itemIndex: Int) {
                when (items[itemIndex]) {
                    is Image -> {
                        DetailActivity.startForResult(
                            this@HomeFragment,
                            items,
                            (items[itemIndex] as? Image)?.name
                        )
                    }
                    is DoubleBanner -> {
                        (activity as MainActivity).moveToDoublePage()
                    }
                }
            }
        }
        // Shuffle işlemi yapılıyor
        if (Config.IS_SHUFFLE_ENABLED) binding.stateview.refresh {
            // The banner is left out here and put back first below, so it is never doubled.
            AdHelpers.loadNativeList(adapter.getList().filter { it !is DoubleBanner }, true, true) { items ->
                val list = items as? ArrayList<RVModel>
                if (Config.appDoubleEnabled()) {
                    val doubleBannerUrl = CacheSource.currentApp?.doubleBannerUrl
                    if (!doubleBannerUrl.isNullOrEmpty() && list != null) {
                        list.add(0, DoubleBanner(doubleBannerUrl))
                    }
                }
                adapter.setList(list)
            }

        }

        // Each new list from the fragment's view model is first shared with the main view model,
        // then the ad-ready observer is attached again.
        observe(viewModel.itemList) {

            mainViewModel.itemList.postValue(it)

            with(adapter) {

                // The observer of an earlier list goes first, so each list is handled once.
                mainViewModel.isAdReady.removeObservers(this@HomeFragment)
                observe(mainViewModel.isAdReady) {
                    // Only a true value triggers the load; false and null leave the list as it is.
                    if (it == true) AdHelpers.loadNativeList(adapter.getList().filter { it !is DoubleBanner }, items = { items ->
                        val list = items as? ArrayList<RVModel>
                        if (Config.appDoubleEnabled()) {
                            val doubleBannerUrl = CacheSource.currentApp?.doubleBannerUrl
                            if (!doubleBannerUrl.isNullOrEmpty() && list != null) {
                                list.add(0, DoubleBanner(doubleBannerUrl))
                            }
                        }
                        setList(list)
                    })
                }

            }
        }

        // A null subscription state is ignored. Otherwise, when AD_ENABLED is not true (false or
        // null), every image's status is reset and only images are kept. For example, [banner,
        // image, AdAdmob, image] becomes [image, image], and then [banner, image, image] if the
        // banner is enabled and its URL is set.
        observe(mainViewModel.isSubscribed) {
            if (it == null) return@observe
            if (Config.AD_ENABLED != true) {
                with(adapter) {
                    getList().forEach {
                        if (it is Image) {
                            it.status = FStatusImage.DEFAULT
                        }
                    }
                    val list = getList().filterTo(ArrayList<RVModel>()) { it is Image }
                    if (Config.appDoubleEnabled()) {
                        val doubleBannerUrl = CacheSource.currentApp?.doubleBannerUrl
                        if (!doubleBannerUrl.isNullOrEmpty()) {
                            list.add(0, DoubleBanner(doubleBannerUrl))
                        }
                    }
                    setList(list)
                }
            }
        }
    }

    override fun loadData() {
        // binding is set in onActivityCreated, so this must run after it, or the lateinit access
        // throws.
        binding.stateview.start(viewModel)
    }


    /**
     * This runs on the main thread with priority 1. An image matches by name and takes the new
     * favorited flag. If several images share the name, all are updated, but only the last index
     * is notified.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    fun updateFavorites(favorites: Favorites) {
        // While currentPage is set, only the flag is reset and the list is left unchanged
        val changedPosition = if (!adapter.isCurrentPage) {
            val list: List<RVModel> = adapter.getList()
            var position: Int? = null
            list.forEachIndexed { index, rvModel ->
                if (rvModel is Image && rvModel.name == favorites.item.name) {
                    rvModel.favorited = favorites.item.favorited
                    position = index
                }
            }
            position
        } else {
            adapter.isCurrentPage = false
            null
        }
        if (changedPosition != null) adapter.notifyItemChanged(changedPosition)
    }

    // Resets the status of watched items in the list to the default status
    fun updateItems() {
        // Each list item is compared with each watched item by equality. A null watched list
        // changes nothing.
        val list = CacheSource.watchedItems
        var itemChanged = false
        adapter.getList().forEach { model ->
            list?.forEach {
                if (model is Image) {
                    if (model == it) {
                        model.status = FStatusImage.DEFAULT
                        itemChanged = true
                    }
                }
            }
        }
        // The same list is set again only when at least one status was reset.
        if (itemChanged) {
            adapter.setList(adapter.getList())
        }
    }

    override fun onDestroy() {
        // This pairs with the register call in onCreate, so the bus stops delivering events once
        // the fragment is destroyed.
        EventBus.getDefault().unregister(this)
        super.onDestroy()

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored, and only request code 1997 refreshes watched
        // items.
        if (resultCode != Activity.RESULT_OK) {
            return
        }

        when (requestCode) {
            1997 -> {
                updateItems()
            }

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
