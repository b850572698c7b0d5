/*
 * Interleaves native ads into a list of images for a recycler view. loadList is the entry point:
 * when adList already holds ads it merges at once, otherwise it asks loadNativeAds for a batch
 * through AdLoader, appends the result to adList and then merges. Ads loaded once are reused by
 * later calls on the same instance. getListWithAds keeps only Image items, optionally shuffles
 * them, and inserts AdAdmob wrappers at regular positions, reusing ads in turn when there are
 * fewer ads than slots.
 */
package com.dorlevan.baseapp.common.ads.admob

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.formats.NativeAdOptions
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.dorlevan.base.library.recyclerview.RVModel
import com.dorlevan.baseapp.app.MyApp
import com.dorlevan.baseapp.common.ads.IAdNative
import com.dorlevan.baseapp.common.ads.adLog
import com.dorlevan.baseapp.common.constant.Config
import com.dorlevan.baseapp.data.CacheSource
import com.dorlevan.baseapp.data.model.AdAdmob
import com.dorlevan.baseapp.data.model.Image
import net.nextlevelmobileapps.marshmello_wallpapers.R

class NativeAdmob : IAdNative {

    /**
     * Read once at construction; loadList uses it only when the cached config yields a null native
     * id, not an empty one.
     */
    private val testAdUnitId: String = MyApp.context.getString(R.string.admob_native_test)
    /**
     * Nothing here clears this list, so once it holds ads every later loadList skips loading and
     * reuses them.
     */
    private val adList = arrayListOf<UnifiedNativeAd>()

    fun getAdUnitId() =
        CacheSource.currentApp?.ads?.admob?.nativeId

    override fun setup() {
    }

    /**
     * The test id fallback in loadList plays no part here, so a missing config reports
     * unavailable.
     */
    override fun isAvailable(): Boolean {
        val nativeAdUnitId = getAdUnitId()
        return !nativeAdUnitId.isNullOrEmpty()
    }

    override fun loadList(
        list: List<RVModel>?,
        isShuffle: Boolean,
        isCacheLoadedAd: Boolean,
        items: (List<RVModel>?) -> Unit
    ) {
        if (adList.isNotEmpty()) {
            val listWithAds = getListWithAds(list, adList, isShuffle)
            items(listWithAds)
        } else {
            val nativeAdUnitId = getAdUnitId() ?: testAdUnitId
            loadNativeAds(nativeAdUnitId) { ads ->
                if (!ads.isNullOrEmpty()) {
                    adList.addAll(ads)
                }
                adLog(this@NativeAdmob, "ADMOB NATIVE COUNT: ${ads?.size}")
                // Runs after both success and failure, so items is always called; with no ads the
                // caller still gets the images alone.
                val listWithAds = getListWithAds(list, adList, isShuffle)
                items(listWithAds)
            }
        }
    }

    fun getListWithAds(
        list: List<RVModel>?, nativeAds: List<UnifiedNativeAd>?, isShuffle: Boolean
    ): List<RVModel> {
        val returnList = arrayListOf<RVModel>()
        // A null input gives an empty list, not null.
        if (list == null) return returnList
        var filteredList = arrayListOf<RVModel>()
        // Any model that is not an Image is dropped.
        list.mapNotNullTo(filteredList) { it as? Image }
        if (isShuffle) {
            filteredList = ArrayList(filteredList.shuffled())
        }

        // With no ads the filtered, possibly shuffled, images are returned as they are.
        if (nativeAds.isNullOrEmpty()) return filteredList

        returnList.addAll(filteredList)
        var currentPosition = 0
        var adIndex = 0
        // ListIterator.add inserts before the cursor, and the next call to next() moves past the
        // inserted ad, so currentPosition counts only images.
        val listIterator = returnList.listIterator()
        // Inserts an ad after every NATIVE_AD_FREQUENCY items, starting at NATIVE_AD_FIRST, reusing ads cyclically
        while (listIterator.hasNext()) {
            listIterator.next()
            // With NATIVE_AD_FIRST 3 and NATIVE_AD_FREQUENCY 5, ads follow items at positions 2,
            // 7, 12; earlier positions are skipped.
            if (currentPosition + 1 >= Config.NATIVE_AD_FIRST && (currentPosition - Config.NATIVE_AD_FIRST + 1) % Config.NATIVE_AD_FREQUENCY == 0) {
                // adIndex wraps with modulo; with 2 ads, the slots get ads 0, 1, 0, 1 in turn.
                val ad = nativeAds[adIndex++ % nativeAds.size]
                listIterator.add(AdAdmob(ad))
            }
            currentPosition++
        }
        return returnList
    }

    /**
     * Requests up to 3 native ads in one AdLoader call and reports the collected list, or null on
     * failure, through success.
     */
    fun loadNativeAds(
        adUnitId: String, success: (nativeList: List<UnifiedNativeAd>?) -> Unit
    ) {
        val nativeAds = arrayListOf<UnifiedNativeAd>()
        // Declared lateinit because the listener below reads adLoader, which is assigned only
        // after the builder that takes that listener.
        lateinit var adLoader: AdLoader

        val onUnifiedNativeAdLoadedListener = object :
            UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
            override fun onUnifiedNativeAdLoaded(ad: UnifiedNativeAd) {
                // Each ad is buffered; the one that arrives after loading stops hands the buffer to
                // success.
                nativeAds.add(ad)
                if (!adLoader.isLoading) {
                    adLog(this@NativeAdmob, "ADMOB NATIVE : LOADED SIZE = ${nativeAds.size}")
                    success(nativeAds)
                }
            }
        }

        val adListener = object : AdListener() {
            override fun onAdFailedToLoad(errorCode: Int) {
                adLog(this, "ADMOB NATIVE : FAILED")
                // A null result is treated by loadList like an empty batch.
                success(null)
            }
        }

        // Video native ads start muted.
        val videoOptions: VideoOptions =
            VideoOptions.Builder().setStartMuted(true).build()

        val adOptions: NativeAdOptions =
            NativeAdOptions.Builder().setVideoOptions(videoOptions).build()

        adLoader = AdLoader.Builder(MyApp.context, adUnitId)
            .forUnifiedNativeAd(onUnifiedNativeAdLoadedListener)
            .withNativeAdOptions(adOptions)
            .withAdListener(adListener)
            .build()
        adLoader.loadAds(AdRequest.Builder().build(), 3)
    }
}
