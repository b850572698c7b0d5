package com.dorlevan.base.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ViewAnimator

/**
 * Shows one child at a time, picked by its id, with the in/out animations of ViewAnimator.
 */
open class MultiStateView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : ViewAnimator(context, attributeSet) {

    /**
     * Does nothing when no direct child has the id or that child is already shown.
     */
    fun setDisplayedChildId(id: Int) {
        for (i in 0 until childCount) {
            if (getChildAt(i).id == id) {
                if (displayedChild != i) displayedChild = i
                return
            }
        }
    }
}
