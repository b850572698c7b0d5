/*
 * Initializes the MoPub SDK once with four mediated networks, then builds the banner,
 * interstitial, rewarded and native ad managers that the getters return. setup picks the ad unit
 * id and passes it to initMopub. The init callback creates and sets up each manager, then sets
 * ready and runs the caller's block. Until that callback runs, every getter returns null and
 * isReady is false.
 */
package com.dorlevan.baseapp.common.ads.mopub

import android.app.Activity
import com.mopub.common.MoPub
import com.mopub.common.SdkConfiguration
import com.mopub.mobileads.AdColonyAdapterConfiguration
import com.mopub.mobileads.ChartboostAdapterConfiguration
import com.mopub.mobileads.GooglePlayServicesAdapterConfiguration
import com.mopub.mobileads.UnityAdsAdapterConfiguration
import com.dorlevan.baseapp.app.MyApp
import com.dorlevan.baseapp.common.ads.IAdBanner
import com.dorlevan.baseapp.common.ads.IAdInterstitial
import com.dorlevan.baseapp.common.ads.IAdNative
import com.dorlevan.baseapp.common.ads.IAdNetworks
import com.dorlevan.baseapp.common.ads.IAdRewarded
import com.dorlevan.baseapp.data.CacheSource
import net.nextlevelmobileapps.marshmello_wallpapers.R

object MopubHelper: IAdNetworks{

   /**
    * These stay null until the init callback in setup assigns them, and a second setup call
    * replaces them with new instances.
    */
   private var adInterstitial:IAdInterstitial? =null
    private var adBanner:IAdBanner? =null
    private var adManagerRewarded:IAdRewarded? =null
    private var adManagerNative:IAdNative? =null

    override fun banner(): IAdBanner? = adBanner

    override fun interstitial(): IAdInterstitial? = adInterstitial

    override fun rewarded(): IAdRewarded? = adManagerRewarded

    override fun native(): IAdNative? = adManagerNative

    private var ready = false
    override fun isReady():Boolean = ready

    /**
     * The block runs only after the SDK is initialized and all four managers are set up, so the
     * getters are non-null inside it.
     */
    override fun setup(activity: Activity, block:()->Unit){
        // test banner id as fallback
        var adUnitId = MyApp.context.getString(R.string.mopub_banner_test)

        // If any step in the cached app config is null, the test id is kept.
        CacheSource.currentApp?.ads?.mopub?.bannerId?.let {
            // app-specific banner id
            adUnitId  = it
        }
        initMopub(activity,adUnitId){
            adBanner = BannerMopub()
            adInterstitial = InterstitialMopub()
            adManagerRewarded = RewardedMopub()
            adManagerNative = NativeMopub()

            // The !! calls cannot fail here because the four fields were assigned just above in
            // the same callback.
            adBanner!!.setup()
            adInterstitial!!.setup(activity)
            adManagerRewarded!!.setup()
            adManagerNative!!.setup()

            ready = true
            block()
        }
    }

    /**
     * If the SDK is already initialized, the block runs at once on the calling thread; otherwise
     * it runs from the initialization listener once the SDK finishes.
     */
    fun initMopub(activity:Activity,adUnitId:String, block:()->Unit) {
        // mopub is initialized
        if(MoPub.isSdkInitialized()) block()
        else {
            // The banner id also serves as the SDK configuration's ad unit id, and each mediated
            // adapter is registered with an empty option map.
            MoPub.initializeSdk(activity, SdkConfiguration.Builder(adUnitId)
                .withMediatedNetworkConfiguration(
                    GooglePlayServicesAdapterConfiguration::class.java.name,
                    HashMap()
                )
                .withMediatedNetworkConfiguration(
                    ChartboostAdapterConfiguration::class.java.name,
                    HashMap()
                )
                .withMediatedNetworkConfiguration(
                    AdColonyAdapterConfiguration::class.java.name,
                    HashMap()
                )
                .withMediatedNetworkConfiguration(
                    UnityAdsAdapterConfiguration::class.java.name,
                    HashMap()
                )
                .build(), { block() })
        }
    }
}
