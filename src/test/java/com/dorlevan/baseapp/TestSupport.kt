package com.dorlevan.baseapp

import android.os.Looper
import com.dorlevan.baseapp.common.ads.AdHelpers
import com.dorlevan.baseapp.common.constant.Config
import com.dorlevan.baseapp.data.CacheSource
import com.dorlevan.baseapp.data.db.WallpaperDatabase
import java.io.File
import org.junit.rules.ExternalResource
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf

/**
 * Shared by the Robolectric tests. Robolectric creates MyApp anew for every test, but the app's
 * objects (CacheSource, Config, AdHelpers, the database instance) and Koin's global context live on in the test JVM:
 * [AppRule] puts them back to a fresh install's state and stops Koin after each test.
 */
class AppRule : ExternalResource() {
    override fun before() {
        CacheSource.favorites = null
        CacheSource.watchedItems = null
        CacheSource.rateCount = null
        CacheSource.resetDB = null
        CacheSource.currentApp = null
        CacheSource.accessToken = null
        CacheSource.isHaveFavoritesTab = true
        Config.BASE_URL = null
        Config.AD_ENABLED = null
        Config.IMAGE_TIMESTAMP = null
        Config.TAG_TIMESTAMP = null
        AdHelpers.interstitialCounter = 1
        AdHelpers.isFirstInterstitialOpened = false
    }

    override fun after() {
        System.clearProperty("firestore.data")
        stopKoin()
        // The next test's app has its own files, so it opens its own database.
        WallpaperDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }
}

/** Makes [json] the Firestore stand-in's server data (see README); with no data it is offline. */
fun serve(json: String): File = File.createTempFile("firestore", ".json").apply {
    writeText(json)
    deleteOnExit()
    System.setProperty("firestore.data", absolutePath)
}

/** Runs the main looper (where the stand-ins answer) until [done] holds or [millis] pass. */
fun idleUntil(millis: Long = 10_000, done: () -> Boolean): Boolean {
    val deadline = System.currentTimeMillis() + millis
    while (System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return true
        Thread.sleep(20)
    }
    return done()
}
