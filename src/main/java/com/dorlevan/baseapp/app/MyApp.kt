/*
 * Sets up process-wide services at app start. It stores the application context in a static field,
 * adds Conscrypt on older API levels, and then sets up Hawk storage, Firestore, OneSignal push,
 * Koin injection and analytics, in that order. When a notification is opened, OneSignal passes its
 * additional data to RxPush so other code can react to it.
 */
package com.dorlevan.baseapp.app

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import androidx.lifecycle.LifecycleObserver
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreSettings
import com.onesignal.OneSignal
import com.orhanobut.hawk.Hawk
import com.dorlevan.base.BaseApp
import com.dorlevan.baseapp.common.analytics.AnalyticsHelper
import com.dorlevan.baseapp.common.helper.RxPush
import java.security.Security
import org.conscrypt.Conscrypt
import org.json.JSONObject
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.logger.Level

class MyApp : BaseApp(), LifecycleObserver {

    companion object {
        /**
         * Assigned first in onCreate. Reading it before that throws, because it is lateinit.
         * Consent reads it through MyApp.context.
         */
        @SuppressLint("StaticFieldLeak")
        lateinit var context: Context
    }

    override fun onCreate() {
        super.onCreate()
        context = this

        if (Build.VERSION.SDK_INT < 21) {
            // Index 1 makes Conscrypt the most preferred security provider, ahead of the platform
            // ones, below API 21.
            Security.insertProviderAt(Conscrypt.newProvider(), 1)
        }

        Hawk.init(this)
            .build()

        // Firestore settings must be applied before any other use of this instance. Disabling
        // persistence means no local disk cache.
        FirebaseFirestore.getInstance().firestoreSettings = FirebaseFirestoreSettings.Builder()
            .setPersistenceEnabled(false)
            .build()

        OneSignal.startInit(this)
            .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
            .unsubscribeWhenNotificationsAreDisabled(true)
            .setNotificationOpenedHandler {
                RxPush.publish(it.notification.payload.additionalData)
            }
            .init()

        val tags = JSONObject()
        tags.put("app_key", "marshmello")
        tags.put("firestore_app_version", "v1")
        OneSignal.sendTags(tags)

        startKoin {
            // Koin 2 times its work at DEBUG/INFO with a kotlin.time class that newer Kotlin changed,
            // so only errors are logged.
            androidLogger(Level.ERROR)
            androidContext(this@MyApp)
            // Koin starts after Hawk, Firestore and OneSignal, so module definitions can use them.
            modules(AppModules.appModules)
        }

        AnalyticsHelper.setup(this)
    }
}
