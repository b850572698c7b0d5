package com.dorlevan.base

import android.app.Application
import io.reactivex.plugins.RxJavaPlugins
import timber.log.Timber

open class BaseApp : Application() {

    override fun onCreate() {
        super.onCreate()
        Timber.plant(Timber.DebugTree())
        // Errors that reach no subscriber are logged instead of crashing the app.
        RxJavaPlugins.setErrorHandler(RxErrorLogger)
    }
}
