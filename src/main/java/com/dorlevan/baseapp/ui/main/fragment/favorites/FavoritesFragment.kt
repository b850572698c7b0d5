/*
 * Shows the favourite images as a three-column grid. loadData starts the state view with
 * FavoritesFragmentViewModel, which hands over CacheSource.favorites as a single page, and each
 * Favorites event on EventBus later replaces what is shown. Tapping an Image opens DetailActivity
 * for a result, with the whole list and the tapped name. The EventBus registration lasts from
 * onActivityCreated to onDestroyView, the span in which binding and its views are set.
 */
package com.dorlevan.baseapp.ui.main.fragment.favorites

import android.os.Bundle

import com.dorlevan.base.annotation.SetLayout
import com.dorlevan.base.base.BaseFragment
import com.dorlevan.base.library.recyclerview.RVListener
import com.dorlevan.base.library.recyclerview.RVModel
import com.dorlevan.base.library.recyclerview.setVerticalGridLayoutManager
import com.dorlevan.baseapp.common.eventbus.Favorites
import com.dorlevan.baseapp.data.model.Image
import com.dorlevan.baseapp.databinding.LayoutListBinding
import com.dorlevan.baseapp.ui.detail.DetailActivity
import com.dorlevan.baseapp.ui.main.ItemRVA

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

import net.nextlevelmobileapps.marshmello_wallpapers.R

@SetLayout(R.layout.layout_list)
class FavoritesFragment : BaseFragment() {

    companion object {
        fun newInstance(): FavoritesFragment {
            val fragment = FavoritesFragment()
            val bundle = Bundle()
            if (!bundle.isEmpty) {
                fragment.arguments = bundle
            }
            return fragment
        }
    }

    /**
     * Koin supplies both fields; the view model also serves as the state view's load listener in
     * loadData.
     */
    private val viewModel by viewModel<FavoritesFragmentViewModel>()
    private val adapter: ItemRVA by inject()
    private lateinit var binding: LayoutListBinding

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // binding is lateinit, so loadData and updateFavorites would throw if they ran before this
        // line.
        binding = getBinding()
        binding.recyclerview.setVerticalGridLayoutManager(3)
        // Lists from events are applied at once, without diffing.
        adapter.disableDiffUtil()
        binding.recyclerview.adapter = adapter

        adapter.setListener(object : RVListener {
            override fun onListInteraction(items: List<RVModel>, itemIndex: Int) {
                val item = items[itemIndex]
                // A tapped item that is not an Image is ignored.
                if (item is Image) DetailActivity.startForResult(this@FavoritesFragment, items, item.name)
            }
        })
        // Registered while the view exists, since events are drawn into it.
        EventBus.getDefault().register(this)
    }

    override fun loadData() {
        binding.stateview.start(viewModel)
    }

    /**
     * An image favourited or unfavourited on any screen: the tab shows the new favourites list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateFavorites(favorites: Favorites) {
        binding.stateview.onSuccess(favorites.list, true)
    }

    override fun onDestroyView() {
        // Unregistering before the view goes away keeps events from reaching a destroyed binding.
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }
}
