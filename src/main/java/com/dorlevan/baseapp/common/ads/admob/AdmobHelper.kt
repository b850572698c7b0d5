/*
 * Holds one shared set of AdMob-backed ad objects behind the IAdNetworks interface. setup must run
 * first. It initializes the SDK with the current app's AdMob id, creates the banner, interstitial,
 * rewarded and native objects and starts each one. It then marks the helper ready and runs the
 * callback. Before that, every getter returns null and isReady is false.
 */
package com.dorlevan.baseapp.common.ads.admob

import android.app.Activity
import com.google.android.gms.ads.MobileAds
import com.dorlevan.baseapp.app.MyApp
import com.dorlevan.baseapp.common.ads.IAdBanner
import com.dorlevan.baseapp.common.ads.IAdInterstitial
import com.dorlevan.baseapp.common.ads.IAdNative
import com.dorlevan.baseapp.common.ads.IAdNetworks
import com.dorlevan.baseapp.common.ads.IAdRewarded
import com.dorlevan.baseapp.data.CacheSource

object AdmobHelper: IAdNetworks {

    var adBanner: IAdBanner? = null
    var adInterstitial: IAdInterstitial? = null
    var adManagerRewarded: IAdRewarded? = null
    var adManagerNative: IAdNative? = null
    @JvmField
    var isReady : Boolean = false

    override fun banner(): IAdBanner? {
        return adBanner
    }

    override fun interstitial(): IAdInterstitial? {
        return adInterstitial
    }

    override fun rewarded(): IAdRewarded? {
        return adManagerRewarded
    }

    override fun native(): IAdNative? {
        return adManagerNative
    }

    override fun isReady(): Boolean {
        return isReady
    }

    override fun setup(activity: Activity, block: () -> Unit) {
        MobileAds.initialize(MyApp.context, CacheSource.currentApp?.admobAppId())
        adBanner = BannerAdmob()
        adInterstitial = InterstitialAdmob()
        adManagerRewarded = RewardedAdmob()
        adManagerNative = NativeAdmob()
        adBanner!!.setup()
        adInterstitial!!.setup(activity)
        adManagerRewarded!!.setup()
        adManagerNative!!.setup()
        isReady = true
        // block runs as soon as the setup calls return, not when an ad has loaded.
        block()
    }
}
