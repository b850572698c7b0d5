/*
 * Adapter for a detail list that mixes Image and AdAdmob items. getItemViewType maps each item's
 * class to a number, onCreateViewHolder turns that number into the matching holder, and each
 * holder binds the item at its position. Image rows send clicks to the RVListener, and ad rows
 * attach a banner.
 */
package com.dorlevan.baseapp.ui.detail

import android.view.ViewGroup

import com.dorlevan.base.library.recyclerview.RVAdapter
import com.dorlevan.base.library.recyclerview.RVHolder
import com.dorlevan.base.library.recyclerview.RVListener
import com.dorlevan.base.library.recyclerview.RVModel
import com.dorlevan.baseapp.common.ads.AdHelpers
import com.dorlevan.baseapp.data.model.AdAdmob
import com.dorlevan.baseapp.data.model.Image
import com.dorlevan.baseapp.databinding.ItemAdAdmobBinding
import com.dorlevan.baseapp.databinding.ItemDetailImageBinding

import net.nextlevelmobileapps.marshmello_wallpapers.R

class DetailRVA(list: List<RVModel>? = null, listener: RVListener? = null) :
        RVAdapter<RVModel>(list, listener) {


    override fun getItemViewType(position: Int): Int {
        // Image gives 1 and AdAdmob gives 0. Any other model gives -1, which onCreateViewHolder
        // rejects by throwing, so only these two classes may appear in the list.
        return when (getItem(position)) {
            is Image -> {
                1
            }
            is AdAdmob -> {
                0
            }
            else -> {
                -1
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RVHolder<RVModel, *> {
        return when (viewType) {
            0 -> AdViewHolder(getViewFromLayout(parent, R.layout.item_ad_admob))

            1 -> ImageViewHolder(getViewFromLayout(parent, R.layout.item_detail_image))
            else -> throw IllegalArgumentException("Invalid viewType : $viewType")
        }
    }


    /**
     * Two Image items count as the same when their names match, whatever their other fields hold;
     * all other pairs fall back to the base rule.
     */
    override fun areItemsSame(oldItem: RVModel, newItem: RVModel): Boolean {
        return if (oldItem is Image && newItem is Image)
            oldItem.name == newItem.name
        else
            super.areItemsSame(oldItem, newItem)
    }

    inner class ImageViewHolder(binding: ItemDetailImageBinding) : RVHolder<RVModel, ItemDetailImageBinding>(binding) {
        override fun setDataOnView(list: List<RVModel>, position: Int, listener: RVListener?) {
            // The cast holds because view type 1 is only given to Image items.
            val model = list[position] as Image
            binding.setItem(model)

            // The listener gets the whole list and this position; with no listener the click does
            // nothing.
            binding.adVideo.setOnClickListener {
                listener?.onListInteraction(list, position)
            }
        }
    }

    inner class AdViewHolder(binding: ItemAdAdmobBinding) : RVHolder<RVModel, ItemAdAdmobBinding>(binding) {
        override fun setDataOnView(list: List<RVModel>, position: Int, listener: RVListener?) {
            val item = list[position] as AdAdmob
            binding.setModel(item)
            // The banner is added each time the row is bound.
            AdHelpers.bannerAddTo(binding.ad)
        }
    }

    companion object {

    }
}
