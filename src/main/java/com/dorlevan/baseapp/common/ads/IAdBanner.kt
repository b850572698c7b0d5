/*
 * One network's banner: checked for availability, then added to a container.
 */
package com.dorlevan.baseapp.common.ads

import android.view.ViewGroup

interface IAdBanner {
    fun setup()
    fun isAvailable(): Boolean
    fun addTo(viewGroup: ViewGroup)
}
