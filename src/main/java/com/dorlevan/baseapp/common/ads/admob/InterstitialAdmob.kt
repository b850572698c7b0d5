/*
 * Loads and shows AdMob full-screen interstitials and limits how often they appear. setup creates
 * the ad, attaches the listener and starts a load. show counts calls through the shared AdHelpers
 * counter and calls showNow only once a threshold is reached. Closing an ad starts the next load,
 * so a new one can be ready for a later show.
 */
package com.dorlevan.baseapp.common.ads.admob

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.dorlevan.baseapp.app.MyApp
import com.dorlevan.baseapp.common.ads.AdHelpers
import com.dorlevan.baseapp.common.ads.IAdInterstitial
import com.dorlevan.baseapp.common.ads.adLog
import com.dorlevan.baseapp.common.constant.Config
import com.dorlevan.baseapp.data.CacheSource
import net.nextlevelmobileapps.marshmello_wallpapers.R

class InterstitialAdmob : IAdInterstitial {

    private var interstitialAd : InterstitialAd? = null
    private val testAdUnitId = MyApp.context.getString(R.string.admob_interstitial_test)
    fun getAdUnitId(): String? {
        return CacheSource.currentApp?.ads?.admob?.interstitialId
    }

    /**
     * True only when an id is configured and the SDK reports a loaded ad, so the test-unit
     * fallback never counts as available.
     */
    override fun isAvailable(): Boolean {
        return !getAdUnitId().isNullOrEmpty() &&
                interstitialAd?.isLoaded == true
    }

    /**
     * Must run before loadAd, show or showNow, which all dereference interstitialAd with !!.
     */
    override fun setup(activity: Activity) {
        interstitialAd = InterstitialAd(MyApp.context)
        interstitialAd!!.adUnitId = getAdUnitId() ?: testAdUnitId
        interstitialAd!!.adListener = adListener
        loadAd()
    }

    fun loadAd() {
        adLog(this,"ADMOB INTERSTITIAL : LOADING")
        val extras = Bundle()
        extras.putString("max_ad_content_rating", Config.MAX_AD_CONTENT_RATING)
        if(AdHelpers.consent().isNonPersonalized) extras.putString("npa", "1");
        val builder = AdRequest.Builder()
        builder.addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
        interstitialAd!!.loadAd(builder.build())
    }

    var counter= 0
    var isHaveError = false

    override fun show(): Boolean {
        adLog(this,"ADMOB INTERSTITIAL : COUNT = ${AdHelpers.interstitialCounter}")
        // The threshold is INTERSTITIAL_FIRST until the first ad has opened, then
        // INTERSTITIAL_FREQUENCY. For example, with a threshold of 3 and the counter at 1 after a
        // show, two calls return false (the counter becomes 2, then 3) and the third call shows.
        if (AdHelpers.interstitialCounter < if (AdHelpers.isFirstInterstitialOpened) Config.INTERSTITIAL_FREQUENCY else Config.INTERSTITIAL_FIRST){
            AdHelpers.interstitialCounter++
            return false
        }
        showNow()
        return true
    }

    override fun showNow() {
        adLog(this,"ADMOB INTERSTITIAL : SHOW")
        // Restarting at 1 rather than 0 makes the next ad appear on exactly the threshold-th call
        // to show.
        AdHelpers.interstitialCounter =  1
        interstitialAd!!.show()
        if (!AdHelpers.isFirstInterstitialOpened) AdHelpers.isFirstInterstitialOpened = true
        // The retry counter for failed loads is cleared only here, not when a load succeeds.
        counter = 0
    }

    private val adListener =   object : AdListener() {
        override fun onAdLoaded() {
            super.onAdLoaded()
            adLog(this,"ADMOB INTERSTITIAL : LOADED")
            isHaveError = false
        }

        override fun onAdFailedToLoad(p0: Int) {
            super.onAdFailedToLoad(p0)
            adLog(this,"ADMOB INTERSTITIAL : FAILED : $p0")
            isHaveError = true
            // Retry after a delay, at most 8 times in a row
            if (counter <8){
                counter += 1
                Handler().postDelayed(object : Runnable{
                    override fun run() {
                        loadAd()
                    }
                }, 15000)
            }
        }


        override fun onAdClosed() {
            super.onAdClosed()
            adLog(this,"ADMOB INTERSTITIAL : CLOSED")
            // Starts a fresh load right after the ad closes, so the next show has an ad to use.
            loadAd()
        }
    }

}
