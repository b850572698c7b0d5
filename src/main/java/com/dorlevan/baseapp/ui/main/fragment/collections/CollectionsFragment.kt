/*
 * Shows collections in a vertical grid with a fast scroller, using an injected ItemRVA adapter and
 * a Koin-provided CollectionsFragmentViewModel. onActivityCreated assigns the lateinit binding and
 * sets up the grid, adapter and scroller. loadData then passes the view model, an OnLoadListener,
 * to the layout's state view. Because loadData reads the binding, it depends on onActivityCreated
 * having run first.
 */
package com.dorlevan.baseapp.ui.main.fragment.collections

import android.os.Bundle

import com.dorlevan.base.annotation.SetLayout
import com.dorlevan.base.base.BaseFragment
import com.dorlevan.base.extensions.setVisible
import com.dorlevan.base.library.recyclerview.setVerticalGridLayoutManager
import com.dorlevan.baseapp.databinding.LayoutListBinding
import com.dorlevan.baseapp.ui.main.ItemRVA

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

import net.nextlevelmobileapps.marshmello_wallpapers.R

@SetLayout(R.layout.layout_list)
class CollectionsFragment : BaseFragment() {

    companion object {
        fun newInstance(): CollectionsFragment {
            val fragment = CollectionsFragment()
            val bundle = Bundle()
            if (!bundle.isEmpty) {
                fragment.arguments = bundle
            }
            return fragment
        }
    }

    private val viewModel by viewModel<CollectionsFragmentViewModel>()
    private val adapter: ItemRVA by inject()
    /**
     * Because this is lateinit, reading it before onActivityCreated assigns it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: LayoutListBinding



    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding = getBinding()
        binding.recyclerview.setVerticalGridLayoutManager(2)
        binding.recyclerview.adapter = adapter
        // The fast scroller is tied to the same RecyclerView the adapter fills, and only then made
        // visible.
        binding.fastscroll.setRecyclerView(binding.recyclerview)
        binding.fastscroll.setVisible()
    }

    override fun loadData() {
        binding.stateview.start(viewModel)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
