/*
 * Sets one drawable at the left or right of a TextView, loading it through AppCompatResources.
 */
package com.dorlevan.base.util

import android.graphics.drawable.Drawable
import android.os.Build
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources

class ViewUtil {

    fun setDrawableLeftCompat(view: TextView, @DrawableRes drawableRes: Int){
        val drawable: Drawable? = AppCompatResources.getDrawable(view.context, drawableRes)
        view.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
        // On API 17 and up the drawable is also set as the start drawable, so it follows the
        // layout direction. The previous call already gave it intrinsic bounds, which the relative
        // setter uses.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            view.setCompoundDrawablesRelative(drawable, null, null, null)
        }
    }

    fun setDrawableRightCompat(view: TextView, @DrawableRes drawableRes: Int){
        val drawable: Drawable? = AppCompatResources.getDrawable(view.context, drawableRes)
        view.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
        // Sets the end drawable in the same way, with the bounds from the previous call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            view.setCompoundDrawablesRelative(null, null, drawable, null)
        }
    }
}
