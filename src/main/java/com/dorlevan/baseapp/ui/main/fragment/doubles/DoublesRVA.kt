/*
 * Adapter that shows Image models as double-image rows. It binds each row, forwards fab clicks to
 * the listener, and loops an animation on the lock icon. Any other model gets view type -1, which
 * onCreateViewHolder rejects with an exception, so the list must hold only Image items.
 */
package com.dorlevan.baseapp.ui.main.fragment.doubles

import android.view.ViewGroup
import android.view.animation.AnimationUtils
import com.dorlevan.base.library.recyclerview.RVAdapter
import com.dorlevan.base.library.recyclerview.RVHolder
import com.dorlevan.base.library.recyclerview.RVListener
import com.dorlevan.base.library.recyclerview.RVModel
import com.dorlevan.baseapp.app.MyApp
import com.dorlevan.baseapp.common.extensions.doOnEnd
import com.dorlevan.baseapp.data.model.Image
import com.dorlevan.baseapp.databinding.ItemDoubleImageBinding
import net.nextlevelmobileapps.marshmello_wallpapers.R

class DoublesRVA(modelList: List<RVModel>? = null, listener: RVListener? = null) : RVAdapter<RVModel>(modelList, listener) {

    /**
     * The value returned here must match the branches in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when(getItem(position)){
            is Image -> 1
            else -> -1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RVHolder<RVModel, *> {
        return when(viewType){
            1 -> DoubleViewHolder(getViewFromLayout(parent, R.layout.item_double_image))
            else -> throw IllegalArgumentException("Invalid viewType : $viewType")
        }
    }

    inner class DoubleViewHolder(binding: ItemDoubleImageBinding) : RVHolder<RVModel, ItemDoubleImageBinding>(binding){
        override fun setDataOnView(modelList: List<RVModel>, position: Int, listener: RVListener?) {
            // This cast holds only because view type 1 is given to Image items alone.
            val model = modelList.get(position) as Image
            binding.setModel(model)
            // The click reports the list and the position that were captured when the row was
            // bound.
            binding.fab.setOnClickListener {
                listener?.onListInteraction(modelList, position)
            }
            // Start the lock icon's endless slide up -> slide down -> fade in cycle once
            if (binding.ivDoubleLock.animation == null) {
                val animSlideUp = AnimationUtils.loadAnimation(MyApp.context,R.anim.slide_up)
                val animSlideDown = AnimationUtils.loadAnimation(MyApp.context, R.anim.slide_down)
                val animFadeIn = AnimationUtils.loadAnimation(MyApp.context, R.anim.fade_in)

                animSlideUp.doOnEnd {
                    binding.ivDoubleLock.startAnimation(animSlideDown)
                }
                animSlideDown.doOnEnd {
                    binding.ivDoubleLock.startAnimation(animFadeIn)
                }
                animFadeIn.doOnEnd {
                    binding.ivDoubleLock.startAnimation(animSlideUp)
                }
                // Only the first animation is started here. After that, each doOnEnd callback
                // starts the next animation in the cycle.
                binding.ivDoubleLock.startAnimation(animSlideUp)
            }
        }
    }

    companion object
}
