/*
 * Shows an AdMob banner inside any ViewGroup and keeps retrying failed loads. One AdView is
 * created with the object and reused. setup gives it the unit id, the listener and the size, then
 * starts the first load, and addTo moves the view into a container. On failure the listener hides
 * the view and schedules a reload. On success it shows the view again and clears the failure
 * state.
 */
package com.dorlevan.baseapp.common.ads.admob

import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.dorlevan.base.extensions.px2dp
import com.dorlevan.base.extensions.setGone
import com.dorlevan.base.extensions.setVisible
import com.dorlevan.baseapp.app.MyApp
import com.dorlevan.baseapp.common.ads.AdHelpers
import com.dorlevan.baseapp.common.ads.IAdBanner
import com.dorlevan.baseapp.common.ads.adLog
import com.dorlevan.baseapp.common.constant.Config
import com.dorlevan.baseapp.data.CacheSource
import net.nextlevelmobileapps.marshmello_wallpapers.R

class BannerAdmob(private val adSize: AdSize? = null) :IAdBanner {

    fun getAdUnitId(): String? {
        return CacheSource.currentApp?.ads?.admob?.bannerId
    }
    /**
     * Created at construction, so addTo moves this same view between containers instead of
     * building a new one.
     */
    var adView : AdView = AdView(MyApp.context)
    private val testAdUnitId = MyApp.context.getString(R.string.admob_banner_test)
    /**
     * This is false while no banner id is configured, even though setup then loads the test unit.
     * It is also false after any failure until the next successful load.
     */
    override fun isAvailable(): Boolean {
        return !getAdUnitId().isNullOrEmpty() &&
                !isHaveError
    }

    override fun setup() {
        // Only a null id falls back to the test unit; an empty string is passed through as it is.
        adView.adUnitId = getAdUnitId() ?: testAdUnitId
        adView.adListener = adListener
        // Without an explicit size, an anchored adaptive size is built from the full screen width,
        // passed through px2dp, for the current orientation.
        val adSize = adSize ?: AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
            MyApp.context,
            Resources.getSystem().displayMetrics.widthPixels.px2dp
        )
        adView.adSize = adSize
        loadAd()
    }

    fun loadAd(){
        adLog(this,"ADMOB BANNER : LOADING")
        // The extras are rebuilt on every load, so a change in consent applies to the next retry.
        val extras = Bundle()
        extras.putString("max_ad_content_rating", Config.MAX_AD_CONTENT_RATING)
        // "npa" set to "1" asks for non-personalized ads.
        if(AdHelpers.consent().isNonPersonalized) extras.putString("npa", "1");
        val builder = AdRequest.Builder()
        builder.addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
        adView.loadAd(builder.build())
    }

    /**
     * counter holds the failed loads since the last success. isHaveError stays true from a failure
     * until a load succeeds.
     */
    var counter : Int = 0
    var isHaveError : Boolean = false

    override fun addTo(viewGroup: ViewGroup) {
        adLog(this,"ADMOB BANNER : ATTACHED")
        viewGroup.visibility = View.VISIBLE
        (adView.parent as? ViewGroup)?.removeAllViews();
        viewGroup.removeAllViews()
        // Only FrameLayout and LinearLayout get centered wrap-content params; other containers
        // keep whatever params the view already has.
        if (viewGroup is FrameLayout){
            adView.layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT).also { it.gravity = Gravity.CENTER_HORIZONTAL }
        } else if (viewGroup is LinearLayout){
            adView.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT).also { it.gravity = Gravity.CENTER_HORIZONTAL }
        }
        viewGroup.addView(adView)
    }

    private val adListener = object : AdListener() {
        override fun onAdLoaded() {
            super.onAdLoaded()
            adLog(this,"ADMOB BANNER : LOADED")
            isHaveError = false
            adView.setVisible()
            // Resetting here means the retry limit counts only consecutive failures.
            counter = 0
        }

        override fun onAdFailedToLoad(p0: Int) {
            super.onAdFailedToLoad(p0)
            adLog(this,"ADMOB BANNER : FAILED")
            isHaveError = true
            adView.setGone()
            // Retry after a delay, at most 8 times in a row
            if (counter<8){
                counter += 1
                // Handler() uses the Looper of the thread running this callback; 30000 ms gives 30
                // seconds between attempts.
                Handler().postDelayed(object : Runnable{
                    override fun run() {
                        loadAd()
                    }
                }, 30000)
            }
        }
    }
}
