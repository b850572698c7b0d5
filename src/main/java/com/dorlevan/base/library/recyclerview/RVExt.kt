/*
 * Installs a grid layout manager on a RecyclerView, with the span of each position taken from a
 * caller lambda; by default it uses two columns and one span per item.
 */
package com.dorlevan.base.library.recyclerview

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.setVerticalGridLayoutManager(spanCount: Int = 2,
    spanSize:(position: Int?)-> Int = { 1 }) {
    val manager = GridLayoutManager(context, spanCount).apply {
        spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return spanSize(position)
            }
        }
    }
    layoutManager = manager
}
