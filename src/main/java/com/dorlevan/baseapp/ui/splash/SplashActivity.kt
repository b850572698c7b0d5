/*
 * Shows the splash screen while the app's remote settings load, then either holds on an update
 * prompt or opens MainActivity. onCreate starts a one-time install-referrer read on a background
 * thread and asks SplashViewModel for the current App. That App is stored in
 * CacheSource.currentApp, which the update popup and startApp then read. When image security is
 * on, a Firebase ID token is fetched first and written to Config.BASE_URL and
 * CacheSource.accessToken before MainActivity starts. The updateAvailable and updateChecked fields
 * carry the update state between the observer and onResume.
 */
package com.dorlevan.baseapp.ui.splash

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.google.firebase.auth.FirebaseAuth
import com.onesignal.OneSignal
import com.dorlevan.base.annotation.SetLayout
import com.dorlevan.base.base.BaseActivity
import com.dorlevan.base.extensions.observe
import com.dorlevan.base.extensions.positiveButton
import com.dorlevan.base.extensions.showDialog
import com.dorlevan.base.util.BaseUtils
import com.dorlevan.baseapp.common.analytics.AnalyticsHelper
import com.dorlevan.baseapp.common.constant.Config
import com.dorlevan.baseapp.data.CacheSource
import com.dorlevan.baseapp.ui.main.MainActivity
import net.nextlevelmobileapps.marshmello_wallpapers.R
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import java.util.concurrent.Executors

@SetLayout(R.layout.splash_activity)
class SplashActivity : BaseActivity() {

    /**
     * Kept so the popup is not stacked twice and can be shown again on resume.
     */
    var alertDialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        checkInstallReferrer()
        viewModel.loadData()
        observe(viewModel.dataSuccess) {
            CacheSource.currentApp = it
            // A null App or a null flag counts as no update.
            updateAvailable = CacheSource.currentApp?.updateAvailable == true
            if (updateAvailable) {
                showUpdatePopup()
                // The reload happens once only. If the second result reports no update, the
                // observer calls startApp and the app continues. If it still reports one,
                // showUpdatePopup returns early because the dialog is already up.
                if (!updateChecked) {
                    updateChecked = true
                    viewModel.loadData()
                }
            } else {
                startApp()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Shows the prompt again when the user comes back, for example from the market. While no
        // dialog has been created yet, the comparison is false and nothing happens.
        if (updateAvailable && alertDialog?.isShowing == false) {
            showUpdatePopup()
        }
    }

    fun showUpdatePopup() {
        if (alertDialog?.isShowing == true) return
        alertDialog = showDialog {
            setTitle("Update Available!")
            setMessage("Check out the latest version of ${getString(R.string.app_name)}")
            positiveButton("Update") {
                // Falls back to this app's own package when the App names no target.
                BaseUtils.social.openMarket(this@SplashActivity, CacheSource.currentApp?.updateToTargetApp ?: "net.nextlevelmobileapps.marshmello_wallpapers")
            }
        }
    }

    fun startApp() {
        if (CacheSource.currentApp?.imageSecurityEnabled == true) {
            // MainActivity starts only inside the token callback, so Config.BASE_URL is already
            // set when it opens.
            getFirebaseToken {
                MainActivity.start(this)
                finish()
            }
        } else {
            MainActivity.start(this)
            finish()
        }
    }
    fun getFirebaseToken(complete: () -> Unit) {
        val firebaseAuth = FirebaseAuth.getInstance()
        // With no signed-in user, signs in anonymously and takes the ID token without forcing a
        // refresh. An existing user gets a forced refresh instead. In both branches complete()
        // runs even when the token is null.
        if (firebaseAuth.currentUser == null) {
            firebaseAuth.signInAnonymously()
                    .continueWithTask { it.result?.user?.getIdToken(false) }
                    .addOnCompleteListener {
                        val token = if (it.isSuccessful) it.result?.token else null
                        // Set before complete() so MainActivity reads the updated URL. The token
                        // is null when sign-in or the token request failed.
                        Config.BASE_URL = Config.getBaseImageUrl(token)
                        CacheSource.accessToken = token
                        complete()
                    }
        } else {
            firebaseAuth.currentUser?.getIdToken(true)?.addOnCompleteListener {
                val token = if (it.isSuccessful) it.result?.token else null
                Config.BASE_URL = Config.getBaseImageUrl(token)
                CacheSource.accessToken = token
                complete()
            }

        }
    }

    fun checkInstallReferrer() {
        try {
            val preferences = getPreferences(Context.MODE_PRIVATE)
            // These preferences are scoped to this activity. The flag is written only after an OK
            // response, so any other response leaves it unset and the referrer is read again on
            // the next launch.
            if (preferences.getBoolean(prefKey, false)) return

            val referrerClient = InstallReferrerClient.newBuilder(this).build()
            // Moves the connection setup off the main thread.
            Executors.newSingleThreadExecutor().apply {
                execute { getInstallReferrerFromClient(referrerClient) }
                // The thread ends once this one task has run.
                shutdown()
            }
        } catch (e: Exception) {
            Timber.w(e)
        }
    }

    fun getInstallReferrerFromClient(referrerClient: InstallReferrerClient) {
        referrerClient.startConnection(object : InstallReferrerStateListener {
            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                when (responseCode) {
                    InstallReferrerClient.InstallReferrerResponse.OK -> {
                        try {
                            val referrers: MutableMap<String, String> = HashMap()
                            val response: ReferrerDetails? = referrerClient.installReferrer
                            // Parses a query-like string: "utm_source=x&utm_medium=y" gives
                            // {utm_source=x, utm_medium=y}. Pieces such as "a=b=c" or "a" are
                            // dropped, a repeated key keeps its last value, and values are not
                            // URL-decoded.
                            response?.installReferrer?.split("&")?.forEach { keyVal ->
                                keyVal.split("=").let {
                                    if (it.size == 2) {
                                        referrers[it[0]] = it[1]
                                    }
                                }
                            }

                            // An empty map sends nothing, but the flag below is still set.
                            if (referrers.isNotEmpty()) {
                                OneSignal.sendTags(JSONObject(referrers))
                                AnalyticsHelper.analytics.sendEvent("install_referrer", referrers)
                            }
                        } catch (e: Exception) {
                            Timber.w(e)
                        }

                        // Written even when parsing threw, because the catch above swallows the
                        // exception.
                        getPreferences(Context.MODE_PRIVATE).edit().apply {
                            putBoolean(prefKey, true)
                        }.apply()

                        referrerClient.endConnection()
                    }
                    else -> {
                        referrerClient.endConnection()
                    }
                }
            }

            // A disconnect is ignored and no reconnect is attempted.
            override fun onInstallReferrerServiceDisconnected() {
            }
        })
    }

    val viewModel: SplashViewModel by viewModel()
    val prefKey = "checkedInstallReferrer"
    var updateAvailable = false
    /**
     * Limits the automatic reload to one while an update is reported.
     */
    var updateChecked = false
}
