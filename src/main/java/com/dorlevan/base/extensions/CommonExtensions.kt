/*
 * Helpers that read an asset file as text and build a link whose UTM fields are packed into one
 * referrer query parameter.
 */
package com.dorlevan.base.extensions

import android.content.Context
import android.net.Uri
import java.net.URLEncoder
import timber.log.Timber

fun Context.loadJSONFromAssets(fileName: String): String? {
    var json: String? = null
    try {
        // Any failure, such as a missing file, is logged and yields null instead of throwing.
        json = this.applicationContext.assets.open(fileName).bufferedReader().use {
            it.readText()
        }
    } catch (e: Exception) {
        Timber.w(e)
    }
    return json
}

fun getUrlWithUTMParams(
    baseUrl: String,
    source: String,
    medium: String? = null,
    content: String? = null,
    term: String? = null,
    campaign: String? = null
): String {
    val referrerURL = StringBuilder()
    referrerURL.append("utm_source=$source")
    if (medium != null) referrerURL.append("&utm_medium=$medium")
    if (term != null) referrerURL.append("&utm_term=$term")
    if (content != null) referrerURL.append(
        "&utm_content=${
            URLEncoder.encode(
                content,
                "UTF-8"
            ).replace("+", "%20")
        }"
    )
    if (campaign != null) referrerURL.append("&utm_campaign=$campaign")
    // appendQueryParameter encodes the whole referrer string again, so source "app" and content "a
    // b" give referrer=utm_source%3Dapp%26utm_content%3Da%2520b.
    return Uri.parse(baseUrl).buildUpon()
        .appendQueryParameter("referrer", referrerURL.toString())
        .build()
        .toString()
}
