/*
 * Wraps one MoPub banner view for the ad slots. setup points the view at the configured unit id,
 * or at the test unit when none is set, attaches the listener and starts the first load. addTo
 * then moves that same view into whichever container it is given. The listener keeps isHaveError
 * in step with the last load result, and isAvailable reads that flag together with the configured
 * id.
 */
package com.dorlevan.baseapp.common.ads.mopub

import android.os.Handler
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.mopub.mobileads.MoPubErrorCode
import com.mopub.mobileads.MoPubView
import com.dorlevan.base.extensions.setGone
import com.dorlevan.base.extensions.setVisible
import com.dorlevan.baseapp.app.MyApp
import com.dorlevan.baseapp.common.ads.IAdBanner
import com.dorlevan.baseapp.common.ads.adLog
import com.dorlevan.baseapp.data.CacheSource
import net.nextlevelmobileapps.marshmello_wallpapers.R

class BannerMopub : IAdBanner {

    /**
     * Read fresh on each call from the cached app config; null when any link of the chain is
     * missing.
     */
    fun getAdUnitId(): String? {
        return CacheSource.currentApp?.ads?.mopub?.bannerId
    }
    var adView : MoPubView = MoPubView(MyApp.context)
    private val testAdUnitId = MyApp.context.getString(R.string.mopub_banner_test)
    override fun isAvailable(): Boolean {
        return !getAdUnitId().isNullOrEmpty() &&
                !isHaveError
    }

    override fun setup() {
        // With no configured id the test unit still loads, but isAvailable stays false.
        adView.adUnitId = getAdUnitId() ?: testAdUnitId
        adView.bannerAdListener = adListener
        loadAd()
    }

    fun loadAd(){
        adLog(this,"MOPUB BANNER : LOADING")
        adView.loadAd()
    }

    var counter : Int = 0
    var isHaveError : Boolean = false

    override fun addTo(viewGroup: ViewGroup) {
        adLog(this,"MOPUB BANNER : ATTACHED")
        // The container is shown before any load succeeds; on failure the listener hides only the
        // banner inside it.
        viewGroup.visibility = View.VISIBLE
        (adView.parent as? ViewGroup)?.removeAllViews();
        // A view can have only one parent, so the banner is detached from its old container and
        // this one is emptied before adding.
        viewGroup.removeAllViews()
        // Gravity only works through params of the container's own type; other containers keep the
        // params the view already has.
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

    private val adListener = object : MoPubView.BannerAdListener {
        override fun onBannerLoaded(banner: MoPubView) {
            adLog(this,"MOPUB BANNER : LOADED")
            isHaveError = false
            adView.setVisible()
            // Resetting the counter on success gives a later run of failures a fresh set of
            // retries.
            counter = 0
        }

        override fun onBannerFailed(banner: MoPubView, errorCode: MoPubErrorCode) {
            adLog(this,"MOPUB BANNER : FAILED : $errorCode")
            isHaveError = true
            adView.setGone()
            // Retry after a delay, at most 8 times in a row
            if (counter<8){
                counter += 1
                // Handler() uses the looper of the thread running this callback; once counter
                // reaches 8, a further failure posts nothing.
                Handler().postDelayed({ loadAd() }, 30000)
            }
        }
    }
}
