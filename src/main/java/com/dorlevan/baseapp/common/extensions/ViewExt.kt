/*
 * Lets a caller react only to an animation finishing, by installing a listener whose start and
 * repeat callbacks do nothing.
 */
package com.dorlevan.baseapp.common.extensions

import android.view.animation.Animation

fun Animation.doOnEnd(block: (Animation?) -> Unit) {
    // Replaces any listener already set on this animation, since an Animation holds a single
    // listener.
    this.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationRepeat(p0: Animation?) {
        }

        override fun onAnimationEnd(p0: Animation?) {
            block(p0)
        }

        override fun onAnimationStart(p0: Animation?) {
        }
    });
}
