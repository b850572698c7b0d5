package com.dorlevan.base.extensions

import android.content.res.Resources

/**
 * Converts dp to px with the screen density, e.g. 28.dp2px is 84f at 3x.
 */
val Int.dp2px: Float
    get() = this * Resources.getSystem().displayMetrics.density

/**
 * Converts px to whole dp, e.g. 1080.px2dp is 360 at 3x.
 */
val Int.px2dp: Int
    get() = (this / Resources.getSystem().displayMetrics.density).toInt()
