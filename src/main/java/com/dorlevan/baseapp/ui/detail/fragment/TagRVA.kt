/*
 * Adapter that shows Tag items in a single row layout. Each row binds its tag, and tapping the row
 * opens ImageListActivity for that tag's name.
 */
package com.dorlevan.baseapp.ui.detail.fragment

import android.view.View
import android.view.ViewGroup

import com.dorlevan.base.library.recyclerview.RVAdapter
import com.dorlevan.base.library.recyclerview.RVHolder
import com.dorlevan.base.library.recyclerview.RVListener
import com.dorlevan.base.library.recyclerview.RVModel
import com.dorlevan.baseapp.data.model.Tag
import com.dorlevan.baseapp.databinding.ItemTagBinding
import com.dorlevan.baseapp.ui.imagelist.ImageListActivity

import net.nextlevelmobileapps.marshmello_wallpapers.R

class TagRVA(list: List<RVModel>? = null, listener: RVListener? = null) :
        RVAdapter<RVModel>(list, listener) {

    /**
     * Every view type gets a TagViewHolder, so the list must hold only Tag items or the cast in
     * setDataOnView fails.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RVHolder<RVModel, *> {
        return TagViewHolder(getViewFromLayout(parent, R.layout.item_tag))
    }

    /**
     * Tags with equal names count as the same item; other pairs use the base rule.
     */
    override fun areItemsSame(oldItem: RVModel, newItem: RVModel): Boolean {
        return if (oldItem is Tag && newItem is Tag)
            oldItem.name == newItem.name
        else
            super.areItemsSame(oldItem, newItem)
    }

    inner class TagViewHolder(binding: ItemTagBinding) : RVHolder<RVModel, ItemTagBinding>(binding) {
        override fun setDataOnView(list: List<RVModel>, position: Int, listener: RVListener?) {
            val item = list[position] as Tag
            binding.setModel(item)
            // The lambda captures the item from this bind, so a rebound row opens the tag it now
            // shows.
            binding.root.setOnClickListener { view : View ->
                ImageListActivity.start(view.context,item.name)
            }
        }
    }
}
