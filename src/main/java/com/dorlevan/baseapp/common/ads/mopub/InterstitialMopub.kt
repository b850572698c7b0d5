/*
 * Holds one MoPub interstitial and decides when to show it. setup must run before loadAd, show or
 * showNow, because those dereference the ad that setup creates. show counts its calls in the
 * shared AdHelpers.interstitialCounter and displays the ad only once the count reaches the current
 * threshold. The listener retries failed loads after a delay and requests a fresh ad each time one
 * is dismissed.
 */
package com.dorlevan.baseapp.common.ads.mopub

import android.app.Activity
import android.os.Handler
import com.mopub.mobileads.MoPubErrorCode
import com.mopub.mobileads.MoPubInterstitial
import com.dorlevan.baseapp.app.MyApp
import com.dorlevan.baseapp.common.ads.AdHelpers
import com.dorlevan.baseapp.common.ads.IAdInterstitial
import com.dorlevan.baseapp.common.ads.adLog
import com.dorlevan.baseapp.common.constant.Config
import com.dorlevan.baseapp.data.CacheSource
import net.nextlevelmobileapps.marshmello_wallpapers.R

class InterstitialMopub : IAdInterstitial {

    /**
     * Null until setup runs; each setup replaces it with a new interstitial bound to that
     * activity.
     */
    private var interstitialAd : MoPubInterstitial? = null
    private val testAdUnitId = MyApp.context.getString(R.string.mopub_interstitial_test)
    fun getAdUnitId(): String? {
        return CacheSource.currentApp?.ads?.mopub?.interstitialId
    }

    override fun isAvailable(): Boolean {
        // Needs both a configured id and a loaded ad, so the test unit never reports as available.
        return !getAdUnitId().isNullOrEmpty() &&
                interstitialAd?.isReady == true
    }

    /**
     * The unit id is read once here, so a config change applies only at the next setup.
     */
    override fun setup(activity: Activity) {
        interstitialAd = MoPubInterstitial(activity, getAdUnitId() ?: testAdUnitId)
        interstitialAd!!.interstitialAdListener = adListener
        loadAd()
    }

    fun loadAd() {
        adLog(this,"MOPUB INTERSTITIAL : LOADING")
        interstitialAd!!.load()
    }

    var counter= 0
    var isHaveError = false

    override fun show(): Boolean {
        adLog(this,"MOPUB INTERSTITIAL : COUNT = ${AdHelpers.interstitialCounter}")
        // The threshold is INTERSTITIAL_FIRST until one interstitial has been shown, then
        // INTERSTITIAL_FREQUENCY.
        if (AdHelpers.interstitialCounter < if (AdHelpers.isFirstInterstitialOpened) Config.INTERSTITIAL_FREQUENCY else Config.INTERSTITIAL_FIRST){
            // Example with a threshold of 3 and the count at 1 after a show: the first two calls
            // see 1 and 2 and return false, raising the count to 3, and the third call shows the
            // ad.
            AdHelpers.interstitialCounter++
            return false
        }
        showNow()
        return true
    }

    override fun showNow() {
        adLog(this,"MOPUB INTERSTITIAL : SHOW")
        // Setting 1 rather than 0 means that, with a frequency of N, the next display comes on the
        // Nth show call after this one.
        AdHelpers.interstitialCounter =  1
        interstitialAd!!.show()
        if (!AdHelpers.isFirstInterstitialOpened) AdHelpers.isFirstInterstitialOpened = true
        // Clears the run of load retries.
        counter = 0
    }

    private val adListener = object : MoPubInterstitial.InterstitialAdListener {
        override fun onInterstitialLoaded(interstitial: MoPubInterstitial) {
            adLog(this,"MOPUB INTERSTITIAL : LOADED")
            isHaveError = false
        }

        override fun onInterstitialFailed(interstitial: MoPubInterstitial, errorCode: MoPubErrorCode) {
            adLog(this,"MOPUB INTERSTITIAL : FAILED : $errorCode")
            isHaveError = true
            // Retry after a delay, at most 8 times in a row
            if (counter <8){
                counter += 1
                // Same retry scheme as the banner but 15 s apart, posted on the looper of the
                // thread running this callback.
                Handler().postDelayed({ loadAd() }, 15000)
            }
        }

        override fun onInterstitialDismissed(interstitial: MoPubInterstitial) {
            adLog(this,"MOPUB INTERSTITIAL : CLOSED")
            // A new one is requested as soon as this one closes.
            loadAd()
        }
    }
}
