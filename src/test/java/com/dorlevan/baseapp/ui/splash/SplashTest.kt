/*
 * Robolectric tests that start SplashActivity against an apps document handed to serve.
 * SplashActivity loads the App, stores it and starts MainActivity, whose tabs follow the App's tab
 * list. The tests also check the fallback to the App stored in Room once the data is gone, and the
 * FirebaseAuth sign-in that sets the access token and storage BASE_URL when image security is on.
 * Further tests check the update dialog shown in place of MainActivity and the image delta sync,
 * which keeps Config.IMAGE_TIMESTAMP between runs.
 */
package com.dorlevan.baseapp.ui.splash

import android.content.Intent
import android.widget.TextView
import androidx.lifecycle.Observer
import com.dorlevan.baseapp.AppRule
import com.dorlevan.baseapp.common.constant.Config
import com.dorlevan.baseapp.data.CacheSource
import com.dorlevan.baseapp.data.firebase.ImageUseCase
import com.dorlevan.baseapp.data.model.App
import com.dorlevan.baseapp.data.model.Image
import com.dorlevan.baseapp.idleUntil
import com.dorlevan.baseapp.serve
import com.dorlevan.baseapp.ui.main.MainActivity
import com.google.android.material.tabs.TabLayout
import com.google.firebase.auth.FirebaseAuth
import java.time.Instant
import net.nextlevelmobileapps.marshmello_wallpapers.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SplashTest {

    @get:Rule
    val app = AppRule()

    /**
     * Extra fields are pasted inside the app object, so each one must begin with a comma. The tab
     * order CATEGORY, LATEST, FAVORITE gives the titles Categories, Latest, Favorites.
     */
    private fun appDoc(fields: String) = """{"apps/v1/items": {"marshmello": {"appKey": "marshmello",
        "appName": "Marshmello", "firebaseProjectId": "p1", "tabs": ["CATEGORY", "LATEST", "FAVORITE"]$fields}}}"""

    /** Opens the splash screen and returns the activity it starts, or null if none within the wait. */
    private fun splashStarts(): Intent? {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        var started: Intent? = null
        // nextStartedActivity removes the intent it returns, so the first one found is kept in
        // started; if the wait gives up, started is null.
        idleUntil { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { started = it } != null }
        return started
    }

    private fun tabTitles(intent: Intent?): List<String> {
        assertEquals(MainActivity::class.java.name, intent?.component?.className)
        val tabs = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get().findViewById<TabLayout>(R.id.tabs)
        return (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }
    }

    @Test
    fun splashLoadsAppStoresItAndOpensMainWithItsTabs() {
        serve(appDoc(""))
        assertEquals(listOf("Categories", "Latest", "Favorites"), tabTitles(splashStarts()))
        // Without imageSecurityEnabled no sign-in happens and no token is stored.
        assertNull(CacheSource.accessToken)

        // Server unreachable now: the app stored in Room names the tabs.
        System.clearProperty("firestore.data")
        // With no App in memory either, only the copy stored by the first run can name the tabs.
        CacheSource.currentApp = null
        assertEquals(listOf("Categories", "Latest", "Favorites"), tabTitles(splashStarts()))
    }

    @Test
    fun imageSecuritySignsInAndSetsTokenBeforeMain() {
        serve(appDoc(""", "imageSecurityEnabled": true"""))
        val started = splashStarts()
        val token = FirebaseAuth.getInstance().currentUser!!.getIdToken(false).result.token
        assertNotNull(token)
        assertEquals(token, CacheSource.accessToken)
        // The storage base URL is built from the document's firebaseProjectId, p1, as its bucket
        // p1.appspot.com.
        assertEquals("https://firebasestorage.googleapis.com/v0/b/p1.appspot.com/o/", Config.BASE_URL)
        assertEquals(listOf("Categories", "Latest", "Favorites"), tabTitles(started))
    }

    @Test
    fun updateAvailableShowsUpdateDialogInsteadOfMain() {
        serve(appDoc(""", "updateAvailable": true"""))
        // Only create() runs here, so the observer is attached before start() sets off the load.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).create()
        var loads = 0
        splash.get().viewModel.dataSuccess.observeForever(Observer { loads++ })
        splash.start().resume().visible()
        // The splash reloads once; the second answer, still an update, must not stack a dialog.
        assertTrue(idleUntil { loads == 2 })

        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        // Two loads reported an update, yet only one dialog was shown, and MainActivity was never
        // started.
        assertEquals(1, ShadowDialog.getShownDialogs().size)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals("Check out the latest version of Wallpapers",
                dialog.findViewById<TextView>(android.R.id.message).text.toString())
    }

    @Test
    fun deltaSyncFetchesOnlyDocumentsNewerThanStoredTimestamp() {
        fun image(name: String, tags: String, time: String) =
                """"$name": {"appKey": "marshmello", "name": "$name", "status": 0, "tags": [$tags], "timeStamp": "$time"}"""
        fun sync(): List<Image> {
            var result: List<Image>? = null
            // Collects the first result of the tag query; the wait fails the test if none arrives.
            GlobalContext.get().get<ImageUseCase>().getItemsByTag("Marshmello").subscribe { result = it }
            assertTrue(idleUntil { result != null })
            // Other rows may come from the bundled assets.
            return result!!.filter { it.name in setOf("old", "mid", "new") }
        }
        // The App name, Marshmello, matches the tag every test image carries.
        CacheSource.currentApp = App(appName = "Marshmello")
        // Stored time is 1 June 2020. old (May) is before it and skipped; mid (July) is after it
        // and fetched.
        Config.IMAGE_TIMESTAMP = Instant.parse("2020-06-01T00:00:00Z").toEpochMilli()

        serve("""{"images/v1/items": {${image("old", "\"Marshmello\"", "2020-05-01T00:00:00Z")},
            ${image("mid", "\"Marshmello\"", "2020-07-01T00:00:00Z")}}}""")
        assertEquals(listOf("mid"), sync().map { it.name })

        // The sync stored its time: "mid" changed since, but it is older than that and not fetched again.
        serve("""{"images/v1/items": {${image("old", "\"Marshmello\"", "2020-05-01T00:00:00Z")},
            ${image("mid", "\"Marshmello\", \"Extra\"", "2020-07-01T00:00:00Z")},
            ${image("new", "\"Marshmello\"", "2100-01-01T00:00:00Z")}}}""")
        // This time the stored time comes from the first sync. Only new (2100) is newer, while mid
        // comes back from Room with its first tags, without Extra.
        val second = sync()
        assertEquals(setOf("mid", "new"), second.map { it.name }.toSet())
        assertEquals(listOf("Marshmello"), second.first { it.name == "mid" }.tags)
    }
}
