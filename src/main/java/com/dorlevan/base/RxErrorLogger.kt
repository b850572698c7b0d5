/*
 * Function object that logs any throwable passed to it as a Timber warning.
 */
package com.dorlevan.base

import timber.log.Timber

object RxErrorLogger : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        Timber.w(e)
    }
}
