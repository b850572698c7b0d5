/*
 * Holds an optional Admob native ad as an RVModel list item.
 */
package com.dorlevan.baseapp.data.model

import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.dorlevan.base.library.recyclerview.RVModel

data class AdAdmob(
    var nativeAd: UnifiedNativeAd? = null
) : RVModel
