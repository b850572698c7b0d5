/*
 * Shows a native ad's headline above its body, in two TextViews stacked in a vertical LinearLayout
 * that is built in code at construction. setNativeAd only copies those two texts, so the same view
 * can be refilled for another ad.
 */
package com.dorlevan.baseapp.common.ads.admob

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.gms.ads.formats.UnifiedNativeAd

/**
 * The native ad view of item_ad_admob: the ad's headline over its body.
 */
class TemplateView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val headline = TextView(context)
    private val body = TextView(context)

    init {
        addView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(headline)
            addView(body)
        })
    }

    fun setNativeAd(nativeAd: UnifiedNativeAd) {
        headline.text = nativeAd.headline
        body.text = nativeAd.body
    }
}
