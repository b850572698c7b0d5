/*
 * Wraps the MoPub rewarded-video SDK behind IAdRewarded. setup registers one shared listener and
 * starts the first load. showAd plays the video and remembers the caller's success callback, and
 * the listener drives the rest: a completed video invokes that callback, a closed video triggers
 * the next load, and a failed load schedules delayed retries. The ad unit id is read from
 * CacheSource on every call, falling back to the test unit from resources.
 */
package com.dorlevan.baseapp.common.ads.mopub

import android.os.Handler
import com.mopub.common.MoPubReward
import com.mopub.mobileads.MoPubErrorCode
import com.mopub.mobileads.MoPubRewardedVideoListener
import com.mopub.mobileads.MoPubRewardedVideos
import com.dorlevan.baseapp.app.MyApp
import com.dorlevan.baseapp.common.ads.IAdRewarded
import com.dorlevan.baseapp.common.ads.adLog
import com.dorlevan.baseapp.data.CacheSource
import net.nextlevelmobileapps.marshmello_wallpapers.R

class RewardedMopub : IAdRewarded {
    private val testAdUnitId = MyApp.context.getString(R.string.mopub_rewarded_video_test)
    private var rewardedAdListener: () -> Unit = {}
    private var isHaveError = false
    private var counter = 0

    fun getAdUnitId(): String? {
        return CacheSource.currentApp?.ads?.mopub?.rewardedId
    }

    override fun isAvailable(): Boolean {
        // True only when a configured ad unit id exists and MoPub has a video ready for it; a
        // video loaded through the test-unit fallback never counts as available.
        return getAdUnitId().isNullOrEmpty().not() && (getAdUnitId()?.let { MoPubRewardedVideos.hasRewardedVideo(it) } ?: false)
    }

    override fun setup() {
        MoPubRewardedVideos.setRewardedVideoListener(mopubListener)
        loadAd()
    }

    fun loadAd() {
        adLog(this, "MOPUB REWARDED : LOADING")
        MoPubRewardedVideos.loadRewardedVideo(getAdUnitId() ?: testAdUnitId)
    }

    override fun showAd(success: () -> Unit) {
        adLog(this, "MOPUB REWARDED : SHOW")
        rewardedAdListener = success
        MoPubRewardedVideos.showRewardedVideo(getAdUnitId() ?: testAdUnitId)
        // Reset after each show so the next load gets a fresh set of retries; a successful load
        // alone does not reset it.
        counter = 0
    }

    private val mopubListener = object : MoPubRewardedVideoListener {
        override fun onRewardedVideoClicked(adUnitId: String) {
        }

        override fun onRewardedVideoLoadSuccess(adUnitId: String) {
            adLog(this, "MOPUB REWARDED : LOADED")
            isHaveError = false
        }

        override fun onRewardedVideoCompleted(adUnitIds: Set<String>, reward: MoPubReward) {
            adLog(this, "MOPUB REWARDED : VIDEO COMPLETED")
            rewardedAdListener()
        }

        override fun onRewardedVideoLoadFailure(adUnitId: String, errorCode: MoPubErrorCode) {
            adLog(this, "MOPUB REWARDED : FAILED")
            isHaveError = true

            // Retry loading a limited number of times, with a delay between attempts
            if (counter >= 8) return
            // Failures at counter 0 through 7 each schedule one reload 15 seconds later, so the
            // ninth failure in a row meets counter 8 and returns above.
            counter++

            Handler().postDelayed(object : Runnable {
                override fun run() {
                    loadAd()
                }
            }, 15000)
        }

        override fun onRewardedVideoClosed(adUnitId: String) {
            adLog(this, "MOPUB REWARDED : CLOSED")
            loadAd()
        }

        override fun onRewardedVideoStarted(adUnitId: String) {
        }

        override fun onRewardedVideoPlaybackError(adUnitId: String, errorCode: MoPubErrorCode) {
        }
    }
}
