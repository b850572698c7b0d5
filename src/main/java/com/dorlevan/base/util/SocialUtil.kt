/*
 * Starts system activities to share plain text or to open an app's store page. The store methods
 * try a market: URI first and fall back to the web store URL when no activity handles it. The UTM
 * variant sends both URLs through getUrlWithUTMParams before opening them.
 */
package com.dorlevan.base.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.dorlevan.base.R
import com.dorlevan.base.extensions.getUrlWithUTMParams

class SocialUtil{
    fun share(context: Context, subject: CharSequence, body: CharSequence) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        intent.putExtra(Intent.EXTRA_TEXT, body)
        // The chooser asks the user for a target each time. FLAG_ACTIVITY_NEW_TASK lets a context
        // that is not an Activity start it.
        val shareIntent = Intent.createChooser(intent, context.getString(R.string.share))
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(shareIntent)
    }

    fun openMarket(context: Context, packageName: String) {
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (anfe: ActivityNotFoundException) {
            context.startActivity(Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
        }
    }

    fun openMarketWithUTM(context: Context, packageName: String, source: String,
        medium: String? = null, campaign: String? = null, term: String? = null,
        content: String? = null) {
        try {
            val marketUrl = "market://details?id=$packageName"
            // The same source, medium, campaign, term and content values go into both URLs, so
            // either target gets the same tracking.
            val marketUri = getUrlWithUTMParams(marketUrl, source, medium, campaign, term, content)
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(marketUri)))
        } catch (anfe: ActivityNotFoundException) {
            val marketUrl = "https://play.google.com/store/apps/details?id=$packageName"
            val marketUri = getUrlWithUTMParams(marketUrl, source, medium, campaign, term, content)
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(marketUri)))
        }
    }
}
