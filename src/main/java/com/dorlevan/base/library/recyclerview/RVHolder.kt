package com.dorlevan.base.library.recyclerview

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class RVHolder<T, DB : ViewDataBinding>(val binding: DB) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Binds list[position]; the whole list is passed so a holder can look at its neighbours.
     */
    abstract fun setDataOnView(list: List<T>, position: Int, listener: RVListener?)
}
