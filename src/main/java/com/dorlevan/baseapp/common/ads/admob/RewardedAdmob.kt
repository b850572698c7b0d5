/*
 * Wraps one rewarded video instance from MobileAds, which setup must create before isAvailable or
 * showAd can do anything. setup registers adListener and starts the first load. Each close starts
 * a new load, and failed loads are retried on a timer while counter allows. showAd stores the
 * caller's callback, which adListener runs only when onRewarded fires, so closing early gives no
 * reward call. Each request carries a content rating cap and, when consent is non-personalized,
 * the npa flag.
 */
package com.dorlevan.baseapp.common.ads.admob

import android.os.Bundle
import android.os.Handler
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.reward.RewardItem
import com.google.android.gms.ads.reward.RewardedVideoAd
import com.google.android.gms.ads.reward.RewardedVideoAdListener
import com.dorlevan.baseapp.app.MyApp
import com.dorlevan.baseapp.common.ads.AdHelpers
import com.dorlevan.baseapp.common.ads.IAdRewarded
import com.dorlevan.baseapp.common.ads.adLog
import com.dorlevan.baseapp.common.constant.Config
import com.dorlevan.baseapp.data.CacheSource
import net.nextlevelmobileapps.marshmello_wallpapers.R

class RewardedAdmob : IAdRewarded {

    private val testAdUnitId: String = MyApp.context.getString(R.string.admob_rewarded_test)

    fun getAdUnitId() = CacheSource.currentApp?.ads?.admob?.rewardedId

    /**
     * Null until setup runs; the calls below use ?. so they do nothing before that.
     */
    private var googleRewardedAd: RewardedVideoAd? = null
    /**
     * Replaced on each showAd and run on reward; the default does nothing.
     */
    private var rewardedAdListener: () -> Unit = {}
    /**
     * Counts failed-load retries; only showAd resets it.
     */
    private var counter = 0
    private var isHaveError = false

    override fun setup() {
        googleRewardedAd = MobileAds.getRewardedVideoAdInstance(MyApp.context)
        googleRewardedAd?.rewardedVideoAdListener = adListener
        loadAd()
    }

    fun loadAd() {
        adLog(this, "ADMOB REWARDED : LOADING")
        val extras = Bundle()
        extras.putString("max_ad_content_rating", Config.MAX_AD_CONTENT_RATING)
        // npa set to 1 asks AdMob for non-personalized ads when stored consent requires it.
        if (AdHelpers.consent().isNonPersonalized) {
            extras.putString("npa", "1")
        }
        val request = AdRequest.Builder().apply {
            addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
        }
        googleRewardedAd?.loadAd(getAdUnitId(), request.build())
    }

    override fun isAvailable(): Boolean {
        // Needs both a non-empty configured id and a loaded ad; a null instance counts as not
        // loaded.
        return !(getAdUnitId().isNullOrEmpty() || googleRewardedAd?.isLoaded != true)
    }

    override fun showAd(success: () -> Unit) {
        adLog(this, "ADMOB REWARDED : SHOW")
        rewardedAdListener = success
        googleRewardedAd?.show()
        counter = 0
    }

    private val adListener = object : RewardedVideoAdListener {
        override fun onRewarded(item: RewardItem?) {
            adLog(this, "ADMOB REWARDED : VIDEO COMPLETED")
            rewardedAdListener()
        }

        override fun onRewardedVideoAdClosed() {
            adLog(this, "ADMOB REWARDED : CLOSED")
            // Reloading after each close keeps an ad ready for the next showAd.
            loadAd()
        }

        override fun onRewardedVideoAdLeftApplication() {
        }

        override fun onRewardedVideoAdLoaded() {
            adLog(this, "ADMOB REWARDED : LOADED")
            isHaveError = false
        }

        override fun onRewardedVideoAdOpened() {
        }

        override fun onRewardedVideoCompleted() {
        }

        override fun onRewardedVideoStarted() {
        }

        // Retries loading up to 8 times, 15 seconds apart
        override fun onRewardedVideoAdFailedToLoad(errorCode: Int) {
            adLog(this, "ADMOB REWARDED : FAILED - CODE = $errorCode")
            isHaveError = true
            // A successful load does not reset counter, so retries used before a show are not
            // restored until showAd runs.
            if (counter >= 8) return
            counter++
            Handler().postDelayed({ loadAd() }, 15000)
        }
    }
}
