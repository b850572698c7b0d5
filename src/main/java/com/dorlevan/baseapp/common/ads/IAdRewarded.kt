/*
 * One network's rewarded ad; showAd receives the caller's success callback.
 */
package com.dorlevan.baseapp.common.ads

interface IAdRewarded {
    fun setup()
    fun isAvailable(): Boolean
    fun showAd(success: () -> Unit)
}
