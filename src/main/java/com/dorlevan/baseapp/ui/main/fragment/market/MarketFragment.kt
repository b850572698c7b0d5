/*
 * Shows the recommended-apps list. The fragment binds a one-column grid to an injected ItemRVA
 * adapter, and loadData starts the state view with MarketFragmentViewModel as its load listener,
 * which fills the view.
 */
package com.dorlevan.baseapp.ui.main.fragment.market

import android.os.Bundle

import com.dorlevan.base.annotation.SetLayout
import com.dorlevan.base.base.BaseFragment
import com.dorlevan.base.library.recyclerview.setVerticalGridLayoutManager
import com.dorlevan.baseapp.databinding.LayoutListBinding
import com.dorlevan.baseapp.ui.main.ItemRVA

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

import net.nextlevelmobileapps.marshmello_wallpapers.R

@SetLayout(R.layout.layout_list)
class MarketFragment : BaseFragment() {

    /**
     * Assigned in onActivityCreated; reading it earlier throws
     * UninitializedPropertyAccessException, so loadData works only after that call.
     */
    lateinit var binding: LayoutListBinding
    val viewModel: MarketFragmentViewModel by viewModel()
    val adapter: ItemRVA by inject()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding = getBinding()

        // A span count of 1 lays the grid out as a single vertical list.
        binding.recyclerview.setVerticalGridLayoutManager(1)
        binding.recyclerview.adapter = adapter
    }

    override fun loadData() {
        binding.stateview.start(viewModel)
    }

    companion object {
        fun newInstance(): MarketFragment = MarketFragment::class.java.newInstance().apply {
            val bundle = Bundle()
            // Arguments are only attached when something was put into the bundle
            if (!bundle.isEmpty) arguments = bundle
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
