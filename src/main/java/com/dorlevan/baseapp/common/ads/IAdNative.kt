/*
 * One network's native ads; loadList hands back its resulting list through the items callback, not
 * a return value.
 */
package com.dorlevan.baseapp.common.ads

import com.dorlevan.base.library.recyclerview.RVModel

interface IAdNative {
    fun setup()
    fun isAvailable(): Boolean
    fun loadList(
        list: List<RVModel>?,
        cache: Boolean,
        shuffle: Boolean,
        items: (List<RVModel>?) -> Unit
    )
}
