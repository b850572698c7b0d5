package com.dorlevan.base.annotation

import androidx.annotation.AnimRes

/**
 * The transition BaseActivity applies when it finishes: enterAnim for the screen coming back,
 * exitAnim for the closing one.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class ExitAnim(@AnimRes val enterAnim: Int, @AnimRes val exitAnim: Int)
