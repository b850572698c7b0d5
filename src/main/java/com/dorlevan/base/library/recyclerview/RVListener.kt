/*
 * Row tap callback with the shown list and tapped index.
 */
package com.dorlevan.base.library.recyclerview

interface RVListener {
    fun onListInteraction(items: List<RVModel>, index: Int)
}
