/*
 * Holds an optional MoPub native ad as an RVModel list item.
 */
package com.dorlevan.baseapp.data.model

import com.mopub.nativeads.NativeAd
import com.dorlevan.base.library.recyclerview.RVModel

data class AdMopub(
    var nativeAd: NativeAd? = null
) : RVModel
