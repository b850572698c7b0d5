/*
 * Loads MoPub native ads and mixes them into a list of image items for a recycler view. loadList
 * requests ads only while adList is empty, keeps whatever a load returns, and then passes the
 * merged list from getListWithAds to the caller. getListWithAds keeps only Image items, can
 * shuffle them, and inserts AdMopub wrappers at positions set by Config.NATIVE_AD_FIRST and
 * NATIVE_AD_FREQUENCY. loadNativeAds registers the view renderers and sends one request, whose
 * listener reports one ad or null.
 */
package com.dorlevan.baseapp.common.ads.mopub

import com.mopub.nativeads.GooglePlayServicesAdRenderer
import com.mopub.nativeads.MediaViewBinder
import com.mopub.nativeads.MoPubNative
import com.mopub.nativeads.MoPubStaticNativeAdRenderer
import com.mopub.nativeads.MoPubVideoNativeAdRenderer
import com.mopub.nativeads.NativeAd
import com.mopub.nativeads.NativeErrorCode
import com.mopub.nativeads.ViewBinder
import com.dorlevan.base.library.recyclerview.RVModel
import com.dorlevan.baseapp.app.MyApp
import com.dorlevan.baseapp.common.ads.IAdNative
import com.dorlevan.baseapp.common.ads.adLog
import com.dorlevan.baseapp.common.constant.Config
import com.dorlevan.baseapp.data.CacheSource
import com.dorlevan.baseapp.data.model.AdMopub
import com.dorlevan.baseapp.data.model.Image
import net.nextlevelmobileapps.marshmello_wallpapers.R

class NativeMopub: IAdNative {

    private val testAdUnitId =  MyApp.context.getString(R.string.mopub_native_test)
    /**
     * This is read from CacheSource on every access, so a config change is picked up without
     * rebuilding this object.
     */
    val adUnitId get() = CacheSource.currentApp?.ads?.mopub?.nativeId

    /**
     * Shared across loadList calls: once it holds an ad, later calls reuse it instead of making a
     * new request.
     */
    val adList = ArrayList<NativeAd>()

    override fun setup() {}

    /**
     * This checks only the configured id; loadList itself falls back to the test id when the
     * configured one is null.
     */
    override fun isAvailable(): Boolean {
        return adUnitId.isNullOrEmpty().not()
    }

    override fun loadList(
        list: List<RVModel>?,
        isShuffleEnabled: Boolean,
        isPreLoad: Boolean,
        items: (List<RVModel>?) -> Unit
    ) {
        if(adList.isNotEmpty()) {
            items(getListWithAds(list,adList, isShuffleEnabled))
        }else{
            // A failed load adds nothing, so adList stays empty and the next loadList call
            // requests again; this call still delivers the image list, just without ads.
            loadNativeAds(adUnitId ?: testAdUnitId) { ads ->
                if(!ads.isNullOrEmpty()) {
                    adList.addAll(ads)
                }
                adLog(this,"MOPUB NATIVE COUNT: ${ads?.size}")

                items(getListWithAds(list,adList, isShuffleEnabled))
            }
        }
    }

    /**
     * Returns an empty list for a null input and the filtered images alone when there are no ads;
     * non-Image items are always dropped.
     */
    fun getListWithAds(list: List<RVModel>?,nativeAds:List<NativeAd>?, isShuffleEnabled:Boolean):List<RVModel>{
        val returnList = ArrayList<RVModel>()

        if(list==null) return returnList

        val images = ArrayList<RVModel>()
        list.forEach {
            if(it is Image) {
                images.add(it)
            }
        }

        val filteredList = if(isShuffleEnabled) images.shuffled() else images

        // This early return gives back the images list itself, or its shuffled copy.
        if(nativeAds == null || nativeAds.isEmpty()) return filteredList

        returnList.addAll(filteredList)

        // iterator.add inserts after the current image, and next() never returns the inserted ad.
        // So currentPosition counts images only.
        val iterator = returnList.listIterator()
        var adCounter = 0
        var currentPosition = 0

        // With FIRST 2 and FREQUENCY 4, the sum is 3 + position: position 1 gives 4 % 4 == 0, so
        // the first ad follows the 2nd image, and position 5 gives 8 % 4 == 0 for the next. The
        // first clause stops earlier positions from matching through the modulo when FIRST exceeds
        // FREQUENCY.
        while (iterator.hasNext()) {
            iterator.next()

            // An ad follows image index i when (i + 1 - NATIVE_AD_FIRST) is a non-negative multiple of
            // NATIVE_AD_FREQUENCY. With FIRST 3 and FREQUENCY 5, ads follow the 3rd, 8th and 13th
            // images.
            if(currentPosition + 1 >= Config.NATIVE_AD_FIRST && (Config.NATIVE_AD_FREQUENCY - Config.NATIVE_AD_FIRST +1 + currentPosition)%Config.NATIVE_AD_FREQUENCY == 0) {
                // Ads cycle through nativeAds by adCounter; when adList holds one ad, every slot
                // gets that same NativeAd.
                iterator.add(AdMopub(nativeAds[adCounter%nativeAds.size]))
                adCounter++
            }
            currentPosition++
        }
        return returnList
    }

    fun loadNativeAds(adUnitId: String, success: (List<NativeAd>?) -> Unit) {

        // Either outcome reaches success: onNativeLoad passes a one-element list and onNativeFail
        // passes null, and loadList handles both.
        val moPubNative = MoPubNative(MyApp.context,adUnitId, object : MoPubNative.MoPubNativeNetworkListener {

            override fun onNativeLoad(nativeAd: NativeAd) {
                adLog(this,"MOPUB NATIVE : LOADED")
                success(arrayListOf(nativeAd))
            }

            override fun onNativeFail(errorCode: NativeErrorCode) {
                // Called when there is an error.
                adLog(this,"MOPUB NATIVE : FAILED")
                success(null)
            }

        })

        val staticNativeAdRenderer = MoPubStaticNativeAdRenderer(
            ViewBinder.Builder(R.layout.layout_mopub_native_ad_list_item)
                .titleId(R.id.native_title)
                .textId(R.id.native_text)
                .mainImageId(R.id.native_main_image)
                .iconImageId(R.id.native_icon_image)
                .callToActionId(R.id.native_cta)
                .privacyInformationIconImageId(R.id.native_privacy_information_icon_image)
                .sponsoredTextId(R.id.native_sponsored_text_view)
                .build()
        )
      // This uses the same view ids as the static renderer, but binds a media layout in place of a
      // main image.
      val  videoNativeAdRenderer = MoPubVideoNativeAdRenderer(
            MediaViewBinder.Builder(R.layout.layout_mopub_video_ad_list_item)
                .titleId(R.id.native_title)
                .textId(R.id.native_text)
                .mediaLayoutId(R.id.native_media_layout)
                .iconImageId(R.id.native_icon_image)
                .callToActionId(R.id.native_cta)
                .privacyInformationIconImageId(R.id.native_privacy_information_icon_image)
                .sponsoredTextId(R.id.native_sponsored_text_view)
                .build()
        )

        // This renderer reuses the video layout but binds no sponsored-text view.
        moPubNative.registerAdRenderer(GooglePlayServicesAdRenderer(
            MediaViewBinder.Builder(R.layout.layout_mopub_video_ad_list_item)
                .titleId(R.id.native_title)
                .textId(R.id.native_text)
                .mediaLayoutId(R.id.native_media_layout)
                .iconImageId(R.id.native_icon_image)
                .callToActionId(R.id.native_cta)
                .privacyInformationIconImageId(R.id.native_privacy_information_icon_image)
                .build()
        ))

        moPubNative.registerAdRenderer(staticNativeAdRenderer)
        moPubNative.registerAdRenderer(videoNativeAdRenderer)
        // Results come back only through the listener above, not from this call.
        moPubNative.makeRequest()
    }
}
