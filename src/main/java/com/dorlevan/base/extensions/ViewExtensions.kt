/*
 * Small Android UI helpers that show or hide views and show toasts. They also link a ViewPager
 * with a TabLayout, and build, configure and show an AlertDialog in one call with shorthand button
 * setters.
 */
package com.dorlevan.base.extensions

import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout

fun View.setVisible() {
    this.visibility = View.VISIBLE
}

fun View.setGone() {
    this.visibility = View.GONE
}

fun Context.toast(message: CharSequence, duration: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(this, message, duration).show()
}

/**
 * Links both ways: swiping pages moves the selected tab, and tapping a tab moves the pager.
 */
fun ViewPager.addTabLayout(tabs: TabLayout) {
    this.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabs))
    tabs.addOnTabSelectedListener(TabLayout.ViewPagerOnTabSelectedListener(this))
}

fun Context.showDialog(
    cancelable: Boolean = false,
    canceledOnTouchOutside: Boolean = false,
    builderFunction: (AlertDialog.Builder).() -> Unit
): AlertDialog {
    // The builder lambda runs first; the cancel flags are then applied to the created dialog,
    // which is shown and returned.
    return AlertDialog.Builder(this)
        .apply(builderFunction)
        .create().apply {
            setCancelable(cancelable)
            setCanceledOnTouchOutside(canceledOnTouchOutside)
            show()
        }
}

fun AlertDialog.Builder.positiveButton(text: String, handleClick: (DialogInterface) -> Unit) {
    setPositiveButton(text) { dialog, _ -> handleClick(dialog) }
}

/**
 * The default handler does nothing, so a click only triggers the dialog's own dismissal.
 */
fun AlertDialog.Builder.negativeButton(text: String = "İptal", handleClick: (DialogInterface) -> Unit = {}) {
    setNegativeButton(text) { dialog, _ -> handleClick(dialog) }
}
