/*
 * One network's interstitial; AdHelpers checks isAvailable before calling show or showNow.
 */
package com.dorlevan.baseapp.common.ads

import android.app.Activity

interface IAdInterstitial {
    fun setup(activity: Activity)
    fun isAvailable(): Boolean
    fun show(): Boolean
    fun showNow()
}
