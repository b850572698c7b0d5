/*
 * Picks among the configured ad networks and sends each banner, interstitial, rewarded or native
 * request to the first network with that format available. setup builds the ordered network list
 * from the cached app config and must run first. Until it does, the list is null and the other
 * methods do nothing. Each request method also gives up when Config.AD_ENABLED is not true; for
 * banners it hides the container.
 */
package com.dorlevan.baseapp.common.ads

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.dorlevan.base.library.recyclerview.RVModel
import com.dorlevan.baseapp.common.ads.admob.AdmobHelper
import com.dorlevan.baseapp.common.ads.mopub.MopubHelper
import com.dorlevan.baseapp.common.constant.Config
import com.dorlevan.baseapp.data.CacheSource
import java.util.Timer
import java.util.TimerTask

object AdHelpers {

    private var networkList: ArrayList<IAdNetworks>? = null
    var interstitialCounter = 1
    var isFirstInterstitialOpened: Boolean = false

    fun setup(activity: Activity, block: () -> Unit) {
        val list = ArrayList<Pair<Int, IAdNetworks>>()
        // For example, admob status 2 and mopub status 1 give the order Mopub, then Admob. With no
        // cached app, both statuses are -1 and the list ends up empty.
        list.add((CacheSource.currentApp?.ads?.admob?.status ?: -1) to AdmobHelper)
        list.add((CacheSource.currentApp?.ads?.mopub?.status ?: -1) to MopubHelper)
        // Networks with status -1 are disabled; the rest are ordered by status
        networkList = list
            .filter { it.first != -1 }
            .sortedBy { it.first }
            .map { it.second } as ArrayList

        networkList?.forEach { it.setup(activity) }

        // Polls every second on the Timer's own background thread, not the main thread. Once every
        // network reports ready, it cancels itself and runs block on that thread. An empty list
        // counts as all ready, so block runs on the first tick.
        Timer().schedule(object : TimerTask() {
            override fun run() {
                networkList?.all { it.isReady() }.takeIf { it == true }?.also {
                    cancel()
                    block()
                }
            }
        }, 0, 1000)
    }

    fun bannerAddTo(viewGroup: ViewGroup) {
        if (Config.AD_ENABLED != true) {
            viewGroup.visibility = View.GONE
            return
        } else {
            viewGroup.visibility = View.VISIBLE
        }
        networkList
            ?.firstOrNull { it.banner()?.isAvailable() == true }
            ?.banner()
            ?.addTo(viewGroup)
    }

    fun interstitialShow() {
        if (Config.AD_ENABLED != true) return
        networkList
            ?.firstOrNull { it.interstitial()?.isAvailable() == true }
            ?.interstitial()
            ?.show()
    }

    fun interstitialShowNow() {
        if (Config.AD_ENABLED != true) return
        networkList
            ?.firstOrNull { it.interstitial()?.isAvailable() == true }
            ?.interstitial()
            ?.showNow()
    }

    fun rewardedShow(success: () -> Unit) {
        if (Config.AD_ENABLED != true) return
        networkList
            ?.firstOrNull { it.rewarded()?.isAvailable() == true }
            ?.rewarded()
            ?.showAd(success)
    }

    fun loadNativeList(
        list: List<RVModel>?,
        cache: Boolean = false,
        shuffle: Boolean = false,
        items: (List<RVModel>?) -> Unit
    ) {
        // When ads are off or no native network is available, items still gets the caller's list,
        // shuffled if asked, so content shows without ads.
        if (Config.AD_ENABLED == true && networkList?.firstOrNull { it.native()?.isAvailable() == true } != null) {
            networkList
                ?.firstOrNull { it.native()?.isAvailable() == true }
                ?.native()
                ?.loadList(list, cache, shuffle, items)
        } else {
            items(if (shuffle) (list?.shuffled()) else list)
        }
    }

    /**
     * One shared instance, so its isNonPersonalized flag is the same for every caller.
     */
    private val consent = Consent()

    fun consent(): Consent {
        return consent
    }
}

/**
 * Takes the calling object first, so any class can call adLog(this, ...).
 */
fun adLog(from: Any, log: String) {
    log.contains("REWARDED")
}
