/*
 * Runs the real MainActivity and DetailActivity against ad settings that configure puts in
 * CacheSource.currentApp, with images served by serveImages. It checks banners, native ads in the
 * Latest grid, interstitial timing, rewarded unlocking, subscription and which network is chosen.
 * startMain waits for the view model's isAdReady before returning. The small helpers find
 * HomeFragment's list and DoublesFragment's pager, so each check reads what the screen holds.
 * Several tests call configure and startMain twice, building a second MainActivity under new
 * settings within the same test.
 */
package com.dorlevan.baseapp.common.ads

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.dorlevan.base.library.recyclerview.RVModel
import com.dorlevan.baseapp.AppRule
import com.dorlevan.baseapp.common.ads.admob.AdmobHelper
import com.dorlevan.baseapp.common.constant.Config
import com.dorlevan.baseapp.data.CacheSource
import com.dorlevan.baseapp.data.model.AdAdmob
import com.dorlevan.baseapp.data.model.AdMopub
import com.dorlevan.baseapp.data.model.App
import com.dorlevan.baseapp.data.model.Image
import com.dorlevan.baseapp.idleUntil
import com.dorlevan.baseapp.serve
import com.dorlevan.baseapp.ui.detail.DetailActivity
import com.dorlevan.baseapp.ui.main.MainActivity
import com.dorlevan.baseapp.ui.main.fragment.doubles.DoublesFragment
import com.dorlevan.baseapp.ui.main.fragment.doubles.DoublesRVA
import com.dorlevan.baseapp.ui.main.fragment.home.HomeFragment
import com.google.android.gms.ads.AdView
import com.mopub.mobileads.MoPubView
import net.nextlevelmobileapps.marshmello_wallpapers.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The app's ad code (AdHelpers, the AdMob and MoPub classes) over the ad stand-ins, as
 * MainActivity, the Latest grid, DetailActivity and DoublesFragment use it. Every test sets the
 * same ad counts (interstitial 2 then every 3, native ads after the 4th and every 3rd image), so
 * Config's lazies read the same values whichever test runs first (a first count above the frequency,
 * as a server may send). The app's name keeps the bundled seed images out of its lists.
 */
@RunWith(RobolectricTestRunner::class)
class AdsTest {
    /**
     * AppRule clears currentApp, AD_ENABLED and the AdHelpers counters before each test, so the
     * interstitial count starts anew.
     */
    @get:Rule
    val app = AppRule()

    /** Configures the current app's ads; a null status leaves that network unconfigured. */
    private fun configure(admob: Int?, mopub: Int? = null, tabs: List<String> = listOf("LATEST")) {
        // A status given here becomes the last argument of that network's settings. With admob -1
        // and mopub 0, the tests expect MoPub's banner and ads.
        CacheSource.currentApp = App(
            ads = App.AdNetworks(
                admob = admob?.let { App.Admob("ca-app-pub-1~2", "a-banner", "a-inter", "a-native", "a-rewarded", it) },
                mopub = mopub?.let { App.Mopub("m-banner", "m-inter", "m-native", "m-rewarded", it) },
                interstitial_first = 2, interstitial_frequency = 3, native_first = 4, native_frequency = 3
            ),
            appKey = "mm", appName = "AdsApp", tabs = tabs, doubleEnabled = true, shuffleEnabled = false
        )
        Config.BASE_URL = "file:///nowhere/"
    }

    /** Serves one image of the app per status, named img0.jpg, img1.jpg, ... */
    private fun serveImages(vararg statuses: Int) = serve(
        """{"images/v1/items": {""" + statuses.withIndex().joinToString(",") { (i, s) ->
            """"i$i": {"appKey": "mm", "name": "img$i.jpg", "status": $s, "tags": ["AdsApp"], "timeStamp": "2021-01-01T00:00:${10 + i}Z"}"""
        } + "}}"
    )

    private fun startMain(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The banner and ad checks in each test run only after the view model reports isAdReady as
        // true.
        assertTrue(idleUntil { main.viewModel.isAdReady.value == true })
        return main
    }

    /**
     * single() fails the test unless exactly one such fragment is attached.
     */
    private fun home(main: MainActivity) = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
    private fun latest(main: MainActivity): List<RVModel> = home(main).adapter.getList()
    private fun doubles(main: MainActivity) = main.supportFragmentManager.fragments.filterIsInstance<DoublesFragment>()
        .single().requireView().findViewById<ViewPager2>(R.id.viewpager)
    /**
     * Maps each image's name to its status; ads in the list are dropped.
     */
    private fun images(list: List<RVModel>) = list.filterIsInstance<Image>().associate { it.name to it.status }
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun configuredNetworkIsReadiedAndItsBannerAttached() {
        configure(admob = 0)
        val admobBanner = startMain().binding.banner
        assertTrue(AdmobHelper.isReady())
        assertEquals(View.VISIBLE, admobBanner.visibility)
        // The banner holds the network's view, carrying the configured banner unit.
        assertEquals("a-banner", (admobBanner.getChildAt(0) as AdView).adUnitId)

        configure(admob = -1, mopub = 0)
        val mopubBanner = startMain().binding.banner
        assertEquals(View.VISIBLE, mopubBanner.visibility)
        assertEquals("m-banner", (mopubBanner.getChildAt(0) as MoPubView).adUnitId)
    }

    @Test
    fun adsOffHideTheBannerAndShowNoAd() {
        serveImages(0, 0, 0, 0, 0, 0, 0, 0)
        configure(admob = 0)
        Config.AD_ENABLED = false
        val main = startMain()
        // Waiting for all 8 images and both full-screen ads to load means the missing ads below
        // come from AD_ENABLED being false, not from ads still loading.
        assertTrue(idleUntil { latest(main).size == 8 && AdmobHelper.rewarded()!!.isAvailable() && AdmobHelper.interstitial()!!.isAvailable() })
        idle()
        assertEquals(View.GONE, main.binding.banner.visibility)
        assertEquals(0, main.binding.banner.childCount)
        assertTrue(latest(main).all { it is Image })

        var rewarded = false
        AdHelpers.interstitialShow()
        AdHelpers.interstitialShowNow()
        AdHelpers.rewardedShow { rewarded = true }
        // Still available means no interstitial was shown, since showing one uses it up.
        assertTrue(AdmobHelper.interstitial()!!.isAvailable())
        idle()
        assertFalse(rewarded)
    }

    @Test
    fun nativeAdsJoinTheLatestGridAtFirstAndEveryFrequency() {
        serveImages(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0)
        configure(admob = 0)
        val admob = startMain()
        assertTrue(idleUntil { latest(admob).any { it is AdAdmob } })
        // This is 11 images plus 3 native ads. The first ad sits at index 4 after the first 4
        // images, the next ones after every 3 more images at 8 and 12, and image 13 comes last.
        assertEquals(14, latest(admob).size)
        assertEquals(listOf(4, 8, 12), latest(admob).indices.filter { latest(admob)[it] is AdAdmob })
        // the three ads of one request, the last one included
        assertEquals(3, latest(admob).filterIsInstance<AdAdmob>().map { it.nativeAd }.toSet().size)

        configure(admob = -1, mopub = 0)
        val mopub = startMain()
        assertTrue(idleUntil { latest(mopub).any { it is AdMopub } })
        assertEquals(14, latest(mopub).size)
        assertEquals(listOf(4, 8, 12), latest(mopub).indices.filter { latest(mopub)[it] is AdMopub })
    }

    @Test
    fun interstitialShowsOnTheFirstThenEveryFrequencyCall() {
        configure(admob = 0)
        val main = startMain()
        val interstitial = AdmobHelper.interstitial()!!
        assertTrue(idleUntil { interstitial.isAvailable() })
        // Detail opens on img0 of eight images; by the trace below, opening counts as the first
        // interstitial call.
        DetailActivity.start(main, (0 until 8).map { Image("mm", "img$it.jpg") }, "img0.jpg")
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val detail = Robolectric.buildActivity(DetailActivity::class.java, intent).setup().get()
        // a shown interstitial is used up until the stand-in reloads it on the main looper
        val shown = mutableListOf(!interstitial.isAvailable())
        for (page in 1..7) {
            // Idling first lets the used interstitial reload, so each entry records only the page
            // change just made.
            idle()
            assertTrue(interstitial.isAvailable())
            detail.binding.viewpager.setCurrentItem(page, false)
            shown += !interstitial.isAvailable()
        }
        // With first 2 and frequency 3, calls 2, 5 and 8 show an interstitial. The opening is call
        // 1, and pages 1, 4 and 7 are calls 2, 5 and 8.
        assertEquals(listOf(false, true, false, false, true, false, false, true), shown)
    }

    @Test
    fun lockedImagesUnlockThroughTheRewardedVideoAndStayUnlocked() {
        // img0 and img2 get status 1, and img1 gets status 3.
        serveImages(1, 3, 1)
        configure(admob = 0, tabs = listOf("LATEST", "DOUBLE"))
        val main = startMain()
        val pager = doubles(main)
        // Both lists must hold all three images, and the rewarded must be loaded, before any tap.
        assertTrue(idleUntil { AdmobHelper.rewarded()!!.isAvailable() && latest(main).size == 3 && pager.adapter!!.itemCount == 3 })

        // Detail: a status 1 image opened from the Latest grid
        val grid = home(main).requireView().findViewById<RecyclerView>(R.id.recyclerview)
        grid.findViewHolderForAdapterPosition(latest(main).indexOfFirst { (it as Image).name == "img0.jpg" })!!.itemView.performClick()
        // The grid starts DetailActivity for a result, so the request is taken from main's shadow
        // and answered below.
        val request = shadowOf(main).nextStartedActivityForResult
        val detail = Robolectric.buildActivity(DetailActivity::class.java, request.intent).setup().get()
        assertEquals(View.VISIBLE, detail.binding.icAdVideo.visibility)
        detail.binding.tvSet.performClick()
        // Tapping set on a locked image plays the rewarded. Once it rewards, the icon hides, the
        // image's status becomes 0 and the image is added to CacheSource.watchedItems.
        assertTrue(idleUntil { detail.binding.icAdVideo.visibility == View.GONE })
        assertEquals(0, detail.currentItem!!.status)
        assertEquals(listOf("img0.jpg"), CacheSource.watchedItems!!.map { it.name })
        // Returning RESULT_OK to main is what updates img0 in the Latest list.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, null)
        assertEquals(0, images(latest(main))["img0.jpg"])

        // Doubles: a status 3 image's button
        assertTrue(idleUntil { AdmobHelper.rewarded()!!.isAvailable() })
        // ViewPager2 lays its pages out in an inner RecyclerView, its first child.
        val pages = pager.getChildAt(0) as RecyclerView
        val position = (pager.adapter as DoublesRVA).getList().indexOfFirst { (it as Image).name == "img1.jpg" }
        pages.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.fab).performClick()
        assertTrue(idleUntil { CacheSource.watchedItems!!.size == 2 })
        // A status 3 image watched from Doubles ends at status 2, and watchedItems keeps the order
        // in which images were watched.
        assertEquals(2, images((pager.adapter as DoublesRVA).getList())["img1.jpg"])
        assertEquals(listOf("img0.jpg", "img1.jpg"), CacheSource.watchedItems!!.map { it.name })

        // shown again: a new MainActivity loads both lists afresh
        val again = startMain()
        val pagerAgain = doubles(again)
        assertTrue(idleUntil { latest(again).size == 3 && pagerAgain.adapter!!.itemCount == 3 })
        assertEquals(mapOf("img0.jpg" to 0, "img1.jpg" to 2, "img2.jpg" to 1), images(latest(again)))
        assertEquals(mapOf("img0.jpg" to 0, "img1.jpg" to 2, "img2.jpg" to 1), images((pagerAgain.adapter as DoublesRVA).getList()))
    }

    @Test
    fun subscriptionTurnsAdsOffAndResetsLockedImages() {
        serveImages(1, 3, 0, 0, 0)
        configure(admob = 0, tabs = listOf("LATEST", "DOUBLE"))
        val main = startMain()
        val pager = doubles(main)
        // With 5 images and the first native ad after the 4th, one ad joins the Latest list here,
        // and the banner holds its view.
        assertTrue(idleUntil { latest(main).any { it is AdAdmob } && pager.adapter!!.itemCount == 5 })
        assertEquals(1, main.binding.banner.childCount)

        main.onChangeSubscribeState(true)
        idle()
        assertEquals(false, Config.AD_ENABLED)
        assertEquals(View.GONE, main.binding.banner.visibility)
        // Back to just the 5 images: the native ad has left the list.
        assertEquals(5, latest(main).size)
        assertTrue(images(latest(main)).values.all { it == 0 })
        // Every status is reset, to 0 in Latest and to 2 in Doubles, whatever was served.
        assertTrue(images((pager.adapter as DoublesRVA).getList()).values.all { it == 2 })
    }

    @Test
    fun theNetworkWithTheLowerStatusGoesFirst() {
        // Swapping the same two statuses picks the other network's banner each time.
        configure(admob = 1, mopub = 0)
        assertTrue(startMain().binding.banner.getChildAt(0) is MoPubView)
        configure(admob = 0, mopub = 1)
        assertTrue(startMain().binding.banner.getChildAt(0) is AdView)
    }
}
