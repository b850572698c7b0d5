/*
 * Asks the consent SDK whether the user is in the EEA or at an unknown location. If so, it records
 * whether ads must be non-personalized, and shows the consent form when no choice is known yet.
 * checkConsentStatus starts the flow. showConsentForm builds the form, loads it, and shows it once
 * loading finishes. The only result kept is isNonPersonalized.
 */
package com.dorlevan.baseapp.common.ads

import android.app.Activity
import com.google.ads.consent.ConsentForm
import com.google.ads.consent.ConsentFormListener
import com.google.ads.consent.ConsentInfoUpdateListener
import com.google.ads.consent.ConsentInformation
import com.google.ads.consent.ConsentStatus
import com.dorlevan.baseapp.app.MyApp
import com.dorlevan.baseapp.common.constant.Config
import com.dorlevan.baseapp.data.CacheSource
import java.net.URL
import timber.log.Timber

class Consent {
    /**
     * Starts false. It changes only for EEA-or-unknown users or when the form closes with a
     * non-personalized choice.
     */
    var isNonPersonalized = false

    fun checkConsentStatus(act: Activity) {
        val consentInformation = ConsentInformation.getInstance(MyApp.context)
        // The publisher id comes from the cached app config. With no cached app, the array holds a
        // single null.
        consentInformation.requestConsentInfoUpdate(
            arrayOf(CacheSource.currentApp?.admobPublisherId()),
            object : ConsentInfoUpdateListener {
                override fun onConsentInfoUpdated(consentStatus: ConsentStatus) {
                    try {
                        val consentInformation = ConsentInformation.getInstance(MyApp.context)
                        if (consentInformation.isRequestLocationInEeaOrUnknown) {
                            if (consentStatus == ConsentStatus.UNKNOWN) {
                                showConsentForm(act)
                            } else if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
                                isNonPersonalized = true
                            } else if (consentStatus == ConsentStatus.PERSONALIZED) {
                                isNonPersonalized = false
                            }
                        }
                    } catch (e: Exception) {
                        Timber.w(e)
                    }
                }

                override fun onFailedToUpdateConsentInfo(errorDescription: String) {
                }
            })
    }

    fun showConsentForm(act: Activity) {
        var privacyUrl: URL? = null
        try {
            // A malformed URL is logged, and null is then passed to the form builder.
            privacyUrl = URL(Config.PRIVACY_POLICY_URL)
        } catch (e: Exception) {
            Timber.w(e)
        }

        // Declared before assignment so the listener can refer to its own form. show is only
        // reached after load is called below.
        var form: ConsentForm? = null
        form = ConsentForm.Builder(act, privacyUrl)
            .withListener(object : ConsentFormListener() {
                override fun onConsentFormLoaded() {
                    try {
                        // The activity may already be finishing when loading completes; in that
                        // case the form is not shown.
                        if (!act.isFinishing) {
                            form?.show()
                        }
                    } catch (e: Exception) {
                        Timber.w(e)
                    }
                }

                override fun onConsentFormOpened() {
                }

                override fun onConsentFormClosed(
                    consentStatus: ConsentStatus?,
                    userPrefersAdFree: Boolean?
                ) {
                    // A personalized choice leaves the flag untouched here, so it is never reset
                    // to false from the form.
                    if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
                        isNonPersonalized = true
                    }
                }

                override fun onConsentFormError(errorDescription: String?) {
                }
            })
            .withPersonalizedAdsOption()
            .withNonPersonalizedAdsOption()
            .build()
        form!!.load()
    }
}
