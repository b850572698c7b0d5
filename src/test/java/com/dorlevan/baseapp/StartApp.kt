package com.dorlevan.baseapp

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.ViewGroup
import android.widget.ImageView
import com.google.android.material.tabs.TabLayout
import com.dorlevan.baseapp.common.constant.Config
import com.dorlevan.baseapp.ui.main.MainActivity
import com.google.firebase.storage.StorageServer
import java.io.File
import net.nextlevelmobileapps.marshmello_wallpapers.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (README): launches the app from the manifest's launcher activity, lets the real
 * flow run until MainActivity shows its tabs, prints the screens and tab titles it reached and writes
 * a screenshot of each screen under target/screens. With storage.dir set, the images come from the
 * image host stand-in (README). It asserts nothing.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        StorageServer.start()?.let { Config.BASE_URL = it }
        val app = RuntimeEnvironment.getApplication()
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        val deadline = System.currentTimeMillis() + 60_000
        while (intent != null && System.currentTimeMillis() < deadline) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            println("screen: ${type.simpleName}")
            if (activity !is MainActivity) shot(activity, type.simpleName)
            intent = null
            while (intent == null && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                intent = shadowOf(app).nextStartedActivity
                if (intent == null && activity is MainActivity) break
                Thread.sleep(50)
            }
            if (activity is MainActivity) {
                // let the first tab load its list and its tiles' images before the screenshot
                val list = activity.findViewById<ViewGroup>(R.id.recyclerview)
                val tiles = { (0 until list.childCount).map { list.getChildAt(it) }.filter { it.id == R.id.rl_image } }
                idleUntil(10_000) { tiles().run { isNotEmpty() && all { it.findViewById<ImageView>(R.id.iv_picture).drawable != null } } }
                val tabs = activity.findViewById<TabLayout>(R.id.tabs)
                println("tabs: " + (0 until tabs.tabCount).map { tabs.getTabAt(it)?.text })
                shot(activity, type.simpleName)
            }
        }
    }

    private fun shot(activity: Activity, name: String) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screens/$name.png").apply { parentFile!!.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${file.absolutePath}")
    }
}
