/*
 * Sends Firebase Analytics events tagged with a fixed app_key. setup must run first, since it
 * stores the FirebaseAnalytics instance that sendEvent logs through; before that, events are
 * dropped. setup also tags the user with an explicit id or, failing that, the device's ANDROID_ID.
 */
package com.dorlevan.baseapp.common.analytics

import android.content.Context
import android.os.Bundle
import android.provider.Settings
import com.google.firebase.analytics.FirebaseAnalytics
import timber.log.Timber

class AnalyticsManager {
    private var firebaseAnalytics: FirebaseAnalytics? = null

    fun setup(context: Context) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        firebaseAnalytics?.setUserProperty("app_key", "marshmello")

        setUserId(context)
    }

    fun setUserId(context: Context, userId: String? = null) {
        // A caller-given id wins; otherwise ANDROID_ID is read, and any exception is logged and
        // leaves the user id unset.
        val userIdSet = userId ?: try {
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        } catch (e: Exception) {
            Timber.w(e)
            null
        }

        if (userIdSet != null)
            FirebaseAnalytics.getInstance(context).setUserId(userIdSet)
    }

    fun sendEvent(key: String, values: EventValues.() -> Unit) {
        // Example: sendEvent("share") { put("id", "5"); putInt("count", 3) } logs share with
        // id="5", count="3" and app_key.
        val mapValues = EventValues()
        values(mapValues)
        sendEvent(key, mapValues)
    }

    fun sendEvent(key: String, values: Map<String, String?>) {
        val bundle = Bundle()
        for (i in values.entries)
            bundle.putString(i.key, i.value)
        // Overwrites any caller-supplied app_key.
        bundle.putString("app_key", "marshmello")

        firebaseAnalytics?.logEvent(key, bundle)
    }
}

/** What sendEvent's lambda fills: put(..) for text values, putInt(..) for numbers. */
class EventValues : HashMap<String, String?>() {
    fun putInt(key: String, value: Int) = put(key, value.toString())
}
