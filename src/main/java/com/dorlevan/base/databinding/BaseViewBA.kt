package com.dorlevan.base.databinding

import android.view.View
import androidx.databinding.BindingAdapter

object BaseViewBA {

    /**
     * Shows the view when visible is true, otherwise removes it from the layout (GONE).
     */
    @JvmStatic
    @BindingAdapter("visible")
    fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
