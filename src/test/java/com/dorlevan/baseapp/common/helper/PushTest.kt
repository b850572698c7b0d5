/*
 * Checks what the app does with push payloads and some launch-time side effects, driving real
 * activities under Robolectric and AppRule. The paths covered are a received reset flag, a silent
 * payload, an opened payload that names an image, the install-referrer lookup at splash, and the
 * no-ads button when billing is unavailable. The tests share state through the static CacheSource
 * and Config objects: the app writes there and the assertions read it back. Background work is
 * awaited with idleUntil, or by idling the main looper, before anything is checked.
 */
package com.dorlevan.baseapp.common.helper

import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.os.Bundle
import android.os.Looper
import android.view.View
import com.dorlevan.baseapp.AppRule
import com.dorlevan.baseapp.common.constant.Config
import com.dorlevan.baseapp.data.CacheSource
import com.dorlevan.baseapp.data.db.WallpaperDatabase
import com.dorlevan.baseapp.data.model.Image
import com.dorlevan.baseapp.idleUntil
import com.dorlevan.baseapp.serve
import com.dorlevan.baseapp.ui.detail.DetailActivity
import com.dorlevan.baseapp.ui.main.MainActivity
import com.dorlevan.baseapp.ui.splash.SplashActivity
import com.google.android.finsky.externalreferrer.IGetInstallReferrerService
import com.onesignal.OneSignal
import java.io.File
import net.nextlevelmobileapps.marshmello_wallpapers.R
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PushTest {
    @get:Rule
    val app = AppRule()

    /**
     * The application context; shadowOf(context) records activities started from any activity,
     * which the tests pop with nextStartedActivity.
     */
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Runs before each test because Config.BASE_URL is static and keeps whatever an earlier test
     * set.
     */
    @Before
    fun noImageServer() {
        // Glide's loads fail locally instead of reaching the network.
        Config.BASE_URL = "file:///nonexistent/"
    }

    /**
     * Sums COUNT(*) over all five tables into one number, so 0 means every table is empty, while
     * for example 3 tags plus 4 images gives 7; it reads the raw database through openHelper and
     * skips the DAOs.
     */
    private fun rows(db: WallpaperDatabase) = db.openHelper.readableDatabase.query(
        "SELECT (SELECT COUNT(*) FROM App) + (SELECT COUNT(*) FROM appTimeStamp) + (SELECT COUNT(*) FROM image)" +
            " + (SELECT COUNT(*) FROM recommended) + (SELECT COUNT(*) FROM tag)"
    ).use { it.moveToFirst(); it.getInt(0) }

    @Test
    fun resetNotificationEmptiesDatabaseOnNextSplashLoad() {
        // Taken from the global Koin context, so this is the same database instance the app writes
        // to.
        val db = GlobalContext.get().get<WallpaperDatabase>()
        // The first open seeds tags, then images, from the assets.
        assertTrue(idleUntil { db.openHelper.readableDatabase.query("SELECT * FROM image").use { it.count > 0 } })

        // The reset payload only sets CacheSource.resetDB; the tables are emptied later, during
        // the next SplashActivity load that the test builds below.
        assertTrue(OneSignal.receive(context, JSONObject("""{"reset": true}""")))
        assertEquals(true, CacheSource.resetDB)

        // setup() runs the activity up to resumed; the splash finishing itself is the sign that
        // its load, including the reset, is done.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertTrue(idleUntil { splash.isFinishing })
        assertEquals(0, rows(db))
        // The reset also zeroes both sync timestamps, so the next fetches start from the
        // beginning.
        assertEquals(0L, Config.IMAGE_TIMESTAMP)
        assertEquals(0L, Config.TAG_TIMESTAMP)
        // The flag is cleared, so later loads do not reset again.
        assertEquals(false, CacheSource.resetDB)
    }

    @Test
    fun silentNotificationIsSuppressedAndSetsNothing() {
        // The shadow NotificationManager records every notification posted, giving a count to
        // check.
        val notifications = shadowOf(context.getSystemService(NotificationManager::class.java))
        // receive returns true for the silent payload, posts nothing and leaves resetDB false.
        assertTrue(OneSignal.receive(context, JSONObject("""{"silent": true}""")))
        assertEquals(false, CacheSource.resetDB)
        assertEquals(0, notifications.allNotifications.size)

        // Any other data is shown.
        assertFalse(OneSignal.receive(context, JSONObject("""{"key": "value"}""")))
        // The plain data payload makes receive return false and raises the count from 0 to 1.
        assertEquals(1, notifications.allNotifications.size)
    }

    @Test
    fun openedNotificationOpensDetailOnlyForLoadedImage() {
        // Hands the JSON in stubs/data/firestore.json to the app as its remote data, so the list
        // can come to contain marshmello_02.jpg.
        serve(File("stubs/data/firestore.json").readText())
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        var next: Intent? = null
        // nextStartedActivity removes the intent it returns, so also{} keeps the one the splash
        // started, and the next line builds MainActivity from it with its extras.
        assertTrue(idleUntil { shadowOf(context).nextStartedActivity?.also { next = it } != null })
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        // open can only find an image that the view model has already loaded, so the test waits
        // for marshmello_02.jpg to appear in itemList.
        assertTrue(idleUntil { main.viewModel.itemList.value?.any { it is Image && it.name == "marshmello_02.jpg" } == true })

        OneSignal.open(JSONObject("""{"imageName": "not_loaded.jpg"}"""))
        // Lets any work posted by open run, so the null check below would catch a late start.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(context).nextStartedActivity)

        // The start is checked right after this call with no idling, and the extras carry the
        // chosen name and a list that contains that image.
        OneSignal.open(JSONObject("""{"imageName": "marshmello_02.jpg"}"""))
        val detail = shadowOf(context).nextStartedActivity
        assertEquals(DetailActivity::class.java.name, detail.component?.className)
        assertEquals("marshmello_02.jpg", detail.getStringExtra("current_item"))
        assertTrue(detail.getParcelableArrayListExtra<Image>("item_detail_list")!!.any { it.name == "marshmello_02.jpg" })
    }

    @Test
    fun okReferrerBecomesTagsOnce() {
        // A Play Store that serves the install referrer service.
        val vending = ComponentName("com.android.vending", "com.google.android.finsky.externalreferrer.GetInstallReferrerService")
        // Installs the Play Store package and registers its referrer service with the bind
        // action's intent filter, so a bind for that action resolves to this component.
        shadowOf(context.packageManager).apply {
            // PackageInfo.versionCode is deprecated in favour of longVersionCode.
            @Suppress("DEPRECATION")
            installPackage(PackageInfo().apply { packageName = vending.packageName; versionCode = 80837300 })
            addServiceIfNotPresent(vending)
            addIntentFilterForService(vending, IntentFilter("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE"))
        }
        var calls = 0
        // Binding to that component returns this binder; every call to c is counted and answers
        // with a referrer string of two utm parameters.
        shadowOf(context).setComponentNameAndServiceForBindService(vending, object : IGetInstallReferrerService.Stub() {
            override fun c(args: Bundle?): Bundle {
                calls++
                return Bundle().apply { putString("install_referrer", "utm_source=a&utm_medium=b") }
            }
        })

        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val prefs = splash.getPreferences(Context.MODE_PRIVATE)
        // The splash marks the referrer as handled in its own activity preferences under prefKey,
        // so waiting for true waits for the lookup to finish.
        assertTrue(idleUntil { prefs.getBoolean(splash.prefKey, false) })
        // The referrer string is split into one tag per parameter, so utm_source=a becomes the tag
        // utm_source with the value "a".
        val tags = OneSignal.getSentTags()
        assertEquals("a", tags.getString("utm_source"))
        assertEquals("b", tags.getString("utm_medium"))

        // The next launch does not ask again.
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        // The second splash finds the preference already set, so after idling the service has
        // still been asked only once.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, calls)
    }

    @Test
    fun noAdsWithBillingUnavailableLeavesAdsOn() {
        // Billing is unavailable under Robolectric, so MainActivity shows this exact toast when it
        // is created.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(ShadowToast.showedToast("In-app billing service is unavailable, please upgrade Android Market/Play to version >= 3.9.16"))

        // With no billing processor (bp stays null), the tap starts nothing, ads stay enabled, the
        // subscription stays unset and the button stays visible.
        main.findViewById<View>(R.id.no_ads).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(main.bp)
        assertNull(shadowOf(main).nextStartedActivity)
        assertEquals(true, Config.AD_ENABLED)
        assertNull(main.viewModel.isSubscribed.value)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.no_ads).visibility)
    }
}
