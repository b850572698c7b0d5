/*
 * One ad network. AdHelpers calls setup, polls isReady, then asks for each format, treating null
 * as not available.
 */
package com.dorlevan.baseapp.common.ads

import android.app.Activity

interface IAdNetworks {
    fun setup(activity: Activity, block: () -> Unit = {})
    fun isReady(): Boolean
    fun banner(): IAdBanner?
    fun interstitial(): IAdInterstitial?
    fun rewarded(): IAdRewarded?
    fun native(): IAdNative?
}
