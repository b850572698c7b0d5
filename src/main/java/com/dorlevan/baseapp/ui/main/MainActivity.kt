/*
 * Runs the main tabbed screen. It builds tabs and their fragments from the cached app config,
 * places banner ads, opens pushed images, asks for a rating, and reacts to subscription changes.
 * onCreate wires the view model and the ad setup. Ad readiness and subscription state flow back
 * through view model values that onCreate observes to attach the banner. CacheSource holds the
 * launch counter and the tab config, and Config.AD_ENABLED carries the ad state shared with the
 * billing base class.
 */
package com.dorlevan.baseapp.ui.main

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.widget.Button
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment
import com.dorlevan.base.annotation.SetLayout
import com.dorlevan.base.extensions.addTabLayout
import com.dorlevan.base.extensions.getUrlWithUTMParams
import com.dorlevan.base.extensions.observe
import com.dorlevan.base.extensions.toast
import com.dorlevan.base.util.BaseUtils
import com.dorlevan.baseapp.app.MyApp
import com.dorlevan.baseapp.common.ads.AdHelpers
import com.dorlevan.baseapp.common.analytics.AnalyticsHelper
import com.dorlevan.baseapp.common.constant.Config
import com.dorlevan.baseapp.common.helper.RxPush
import com.dorlevan.baseapp.data.CacheSource
import com.dorlevan.baseapp.data.model.Image
import com.dorlevan.baseapp.data.model.TabType
import com.dorlevan.baseapp.databinding.LayoutRatingDialogBinding
import com.dorlevan.baseapp.databinding.MainActivityBinding
import com.dorlevan.baseapp.ui.BaseInAppBillingActivity
import com.dorlevan.baseapp.ui.detail.DetailActivity
import com.dorlevan.baseapp.ui.main.fragment.categories.CategoriesFragment
import com.dorlevan.baseapp.ui.main.fragment.collections.CollectionsFragment
import com.dorlevan.baseapp.ui.main.fragment.doubles.DoublesFragment
import com.dorlevan.baseapp.ui.main.fragment.favorites.FavoritesFragment
import com.dorlevan.baseapp.ui.main.fragment.home.HomeFragment
import com.dorlevan.baseapp.ui.main.fragment.market.MarketFragment
import net.nextlevelmobileapps.marshmello_wallpapers.BuildConfig
import net.nextlevelmobileapps.marshmello_wallpapers.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

@SetLayout(R.layout.main_activity)
class MainActivity : BaseInAppBillingActivity() {

    lateinit var binding: MainActivityBinding

    val viewModel by viewModel<MainViewModel>()

    /**
     * Stays true until the first onResume. That first resume skips re-adding the banner, since
     * onCreate's observers handle it, and every later resume re-adds it.
     */
    var isActivityInit: Boolean = true

    companion object {

        /**
         * Does nothing for a null context. From API 16 it uses the overload that takes a null
         * options Bundle.
         */
        fun start(context: Context?) {
            context?.let {
                val intent = Intent(context, MainActivity::class.java)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    context.startActivity(intent, null)
                } else {
                    context.startActivity(intent)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = getBinding<MainActivityBinding>()
        binding.setViewModel(viewModel)
        // Comparing with true makes a null AD_ENABLED count as ads off.
        binding.setAdEnabled(Config.AD_ENABLED == true)
        binding.noAds.setOnClickListener { subscribe() }
        // The push handler works on the list from this emission. filterIsInstanceTo keeps only
        // Image entries, so a push with imageName "a" opens the detail screen only if an Image
        // named "a" is loaded; a missing or empty name is ignored.
        observe(viewModel.itemList) { list ->
            // Open a pushed image in the detail screen when it is part of the loaded list
            RxPush.listen { json ->
                val imageName = json.optString("imageName", "")
                if (!imageName.isNullOrEmpty()) {
                    val images = list?.filterIsInstanceTo(ArrayList<Image>())
                    if (images != null && images.any { it.name == imageName }) {
                        DetailActivity.start(this@MainActivity, images, imageName)
                    }
                }
            }

        }

        val overflowIcon = binding.toolbar.overflowIcon
        if (overflowIcon != null) {
            val wrapDrawable = DrawableCompat.wrap(overflowIcon)
            // Mutating the wrapped drawable keeps the tint from reaching other users of the shared
            // overflow icon.
            DrawableCompat.setTint(wrapDrawable.mutate(), ContextCompat.getColor(this, R.color.colorContent))
            binding.toolbar.overflowIcon = wrapDrawable
        }
        // The setup callback only posts isAdReady; the observer below attaches the banner once the
        // value is true.
        AdHelpers.setup(this) {
            viewModel.isAdReady.postValue(true)
        }
        observe(viewModel.isAdReady) {
            if (it == true) {
                AdHelpers.bannerAddTo(binding.banner)
            }
        }
        AdHelpers.consent().checkConsentStatus(this)

        // Tabs and fragments are appended in the same order, so tab i pairs with fragments[i] in
        // the pager. Unknown tab strings are skipped, and DOUBLE also needs
        // Config.appDoubleEnabled(). For example, config ["LATEST","DOUBLE","FAVORITE"] with
        // doubles disabled yields two tabs, Latest and Favorites.
        val fragments = ArrayList<Fragment>()

        val tabs = CacheSource.currentApp?.tabs
        tabs?.let {
            for (tab in it) {
                if (tab == TabType.LATEST.toString()) {
                    binding.tabs.addTab(binding.tabs.newTab().setText(R.string.latest))
                    fragments.add(HomeFragment.newInstance())
                } else if (tab == TabType.CATEGORY.toString()) {
                    binding.tabs.addTab(binding.tabs.newTab().setText(R.string.categories))
                    fragments.add(CategoriesFragment.newInstance())
                } else if (tab == TabType.COLLECTION.toString()) {
                    binding.tabs.addTab(binding.tabs.newTab().setText(R.string.collections))
                    fragments.add(CollectionsFragment.newInstance())
                } else if (tab == TabType.RECOMMENDED.toString()) {
                    binding.tabs.addTab(binding.tabs.newTab().setText(R.string.recomended))
                    fragments.add(MarketFragment.newInstance())
                } else if (tab == TabType.FAVORITE.toString()) {
                    binding.tabs.addTab(binding.tabs.newTab().setText(R.string.favorites))
                    fragments.add(FavoritesFragment.newInstance())
                } else if (tab == TabType.DOUBLE.toString() && Config.appDoubleEnabled()) {
                    binding.tabs.addTab(binding.tabs.newTab().setText(R.string.doubles))
                    fragments.add(DoublesFragment.newInstance())
                }
            }
        } ?: run {
            // With no tab config at all, the screen falls back to Latest and Favorites.
            binding.tabs.addTab(binding.tabs.newTab().setText(R.string.latest))
            fragments.add(HomeFragment.newInstance())

            binding.tabs.addTab(binding.tabs.newTab().setText(R.string.favorites))
            fragments.add(FavoritesFragment.newInstance())
        }

        if (!BaseUtils.network.isConnectingToNetwork(MyApp.context)) {
            toast("No internet connection!", Toast.LENGTH_LONG)
        }
        // Defaults to true when tabs is null, which matches the fallback that includes Favorites.
        CacheSource.isHaveFavoritesTab = tabs?.contains(TabType.FAVORITE.toString()) ?: true

        val mainVPA = MainVPA(supportFragmentManager, fragments)

        binding.viewPager.adapter = mainVPA
        // A limit equal to the tab count keeps every page alive once created, so switching tabs
        // does not rebuild fragments.
        binding.viewPager.offscreenPageLimit = binding.tabs.tabCount
        binding.viewPager.addTabLayout(binding.tabs)

        // A null rateCount stays null and never triggers the dialog. The counter grows on every
        // onCreate, recreations included, and the dialog shows only when it is exactly 3.
        CacheSource.rateCount = CacheSource.rateCount?.plus(1)
        try {
            // Ask for a rating on the third launch
            if (CacheSource.rateCount == 3) {
                showRateDialog()
            }
        } catch (exception: Exception) {
            Timber.w(exception)
        }

        // Null is ignored. onChangeSubscribeState flips Config.AD_ENABLED right after posting, and
        // postValue delivers later on the main thread, so this handler reads the new ad state.
        observe(viewModel.isSubscribed) { isSubscribed ->
            if (isSubscribed == null) {
                return@observe
            }
            AdHelpers.bannerAddTo(binding.banner)
            binding.setAdEnabled(Config.AD_ENABLED == true)
        }
    }

    fun moveToDoublePage() {
        // Looks up DOUBLE in the raw cached tab list. A null list or a missing entry gives -1, and
        // the pager is left where it is.
        val index = CacheSource.currentApp?.tabs?.indexOf(TabType.DOUBLE.name) ?: -1
        if (index != -1) {
            binding.viewPager.setCurrentItem(index, true)
        }
    }

    /**
     * The dialog cannot be cancelled, and OK stays disabled until a rating is chosen. Every
     * confirmed rating is logged. A rating above 3 opens the store page, so 4 opens it and 3 only
     * shows a thank-you toast.
     */
    fun showRateDialog() {
        val dialogBinding = LayoutRatingDialogBinding.inflate(LayoutInflater.from(this))
        val dialogBuilder = AlertDialog.Builder(this)
        dialogBuilder.setView(dialogBinding.root)
        dialogBuilder.setCancelable(false)
        dialogBuilder.setTitle("Rate this app")
        dialogBuilder.setMessage("if you like this app please rate it.")
        dialogBuilder.setPositiveButton("OK") { _, _ ->
            val level = dialogBinding.smileRating.rating
            AnalyticsHelper.analytics.sendEvent("app_rated") { putInt("rating", level) }
            if (level > 3) {
                BaseUtils.social.openMarket(this@MainActivity, BuildConfig.APPLICATION_ID)
            } else {
                toast("Thank you for feedback!")
            }
        }
        val alertDialog = dialogBuilder.create()
        // Skips showing a window for an activity that is already finishing.
        if (isFinishing) {
            return
        }
        alertDialog.show()
        // AlertDialog creates its buttons only in show(), so disabling OK has to come after it.
        val button: Button = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
        button.isEnabled = false
        // The OK button becomes usable once a rating is picked
        dialogBinding.smileRating.setOnRatingSelectedListener { _, _ ->
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled = true
        }
    }

    override fun onResume() {
        super.onResume()
        if (!isActivityInit) {
            AdHelpers.bannerAddTo(binding.banner)
        } else {
            isActivityInit = false
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.top_menu, menu)
        return true
    }

    /**
     * Rate opens the store with UTM tags. Share sends the app name plus a store URL tagged with
     * UTM params. Both paths still return the superclass result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.rate_app -> {
                BaseUtils.social.openMarketWithUTM(this@MainActivity, BuildConfig.APPLICATION_ID, "marshmello", "rate_app")
            }
            R.id.share_app -> {
                val url = getUrlWithUTMParams("https://play.google.com/store/apps/details?id=${BuildConfig.APPLICATION_ID}", "marshmello", "share_app")
                BaseUtils.social.share(this, getString(R.string.app_name), "${getString(R.string.app_name)}\n\nDownload Now!\n\n$url")
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Posts only when the state really changes, meaning ads were on and the user is now
     * subscribed, or ads were off and the user is not. For example, AD_ENABLED true with
     * subscribed true posts true, then AD_ENABLED becomes false. AD_ENABLED false with subscribed
     * true posts nothing.
     */
    override fun onChangeSubscribeState(subscribed: Boolean) {
        if (Config.AD_ENABLED == subscribed) {
            viewModel.isSubscribed.postValue(subscribed)
        }
        Config.AD_ENABLED = !subscribed
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }
}
