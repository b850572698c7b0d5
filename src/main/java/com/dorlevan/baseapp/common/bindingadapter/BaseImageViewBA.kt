/*
 * Loads images into ImageViews with Glide. Two methods serve as data-binding attributes and one is
 * for direct calls. Each first skips work when the view's context is a destroyed or finishing
 * Activity. The detail loaders attach a bearer Authorization header when the current app enables
 * image security and an access token is cached. The callback variant paints the image itself and
 * reports success or failure to its caller.
 */
package com.dorlevan.baseapp.common.bindingadapter

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.dorlevan.base.GlideApp
import com.dorlevan.base.extensions.dp2px
import com.dorlevan.baseapp.data.CacheSource

object BaseImageViewBA {

    /**
     * With requireAll = false the binding calls this when any of the three attributes is set,
     * passing null for the missing ones, so a null circleCrop means no crop.
     */
    @JvmStatic
    @BindingAdapter(
        value = ["imageUrl", "placeholder", "circleCrop"],
        requireAll = false
    )
    fun loadImage(
        view: ImageView,
        imageUrl: String?,
        placeholder: Drawable?,
        circleCrop: Boolean?
    ) {
        val context = view.context
        if (!isValidContextForGlide(context)) {
            return
        }

        // No url loads nothing, so the placeholder stays.
        val glideUrl = if (imageUrl.isNullOrEmpty()) null else GlideUrl(imageUrl, LazyHeaders.Builder().build())
        var request = GlideApp
            .with(context)
            .load(glideUrl)

        if (placeholder != null)
            // The same drawable serves as the error image, so a failed load looks like one still
            // pending.
            request = request.placeholder(placeholder).error(placeholder)

        if (circleCrop == true)
            request = request.optionalCircleCrop()

        request.into(view)
    }

    @JvmStatic
    @BindingAdapter(
        value = ["imageUrl", "thumbnailUrl"],
        requireAll = false
    )
    fun loadDetailImage(view: ImageView, imageUrl: String?, thumbnailUrl: String?) {
        val context = view.context
        if (!isValidContextForGlide(context)) {
            return
        }

        // A white spinner, with a 5 dp stroke and a 20 dp radius converted to pixels, stands in
        // until the full image arrives.
        val placeholder = CircularProgressDrawable(context).apply {
            strokeWidth = 5.dp2px
            centerRadius = 20.dp2px
            setColorSchemeColors(Color.WHITE)
            start()
        }

        val glideHeaders = LazyHeaders.Builder()
        // The header is added only when both conditions hold; the token is read at call time and
        // baked into this request's url.
        if (CacheSource.currentApp?.imageSecurityEnabled == true && CacheSource.accessToken != null)
            glideHeaders.addHeader("Authorization", "Bearer ${CacheSource.accessToken}")

        val glideUrl = if (imageUrl.isNullOrEmpty()) null else GlideUrl(imageUrl, glideHeaders.build())
        // The thumbnail request is built without headers, so it loads thumbnailUrl without the
        // Authorization header.
        GlideApp
            .with(context)
            .load(glideUrl)
            .placeholder(placeholder)
            .thumbnail(GlideApp.with(context).load(thumbnailUrl))
            .into(view)
    }

    /**
     * Not a binding adapter: submit() loads with no view target, so Glide does not bind to the
     * view and this code sets the drawable itself.
     */
    @JvmStatic
    fun loadDetailImage(view: ImageView, imageUrl: String?, listener: (Boolean) -> Unit) {
        val context = view.context
        if (!isValidContextForGlide(context)) {
            return
        }

        val glideHeaders = LazyHeaders.Builder()
        if (CacheSource.currentApp?.imageSecurityEnabled == true && CacheSource.accessToken != null)
            glideHeaders.addHeader("Authorization", "Bearer ${CacheSource.accessToken}")

        val glideUrl = if (imageUrl.isNullOrEmpty()) null else GlideUrl(imageUrl, glideHeaders.build())

        GlideApp
            .with(context)
            .asDrawable()
            .load(glideUrl)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    listener(false)
                    // Returning true marks the failure as handled, so Glide runs no default error
                    // handling.
                    return true
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    // submit() reports on a Glide worker thread; views may only change on theirs.
                    view.post {
                        view.setImageDrawable(resource)
                        listener(true)
                    }
                    return true
                }
            })
            .submit()
    }

    /**
     * Glide refuses to start loads for a destroyed Activity; any non-Activity context, such as the
     * application, passes.
     */
    @JvmStatic
    fun isValidContextForGlide(context: Context?): Boolean {
        if (context == null)
            return false

        if (context is Activity) {
            // isDestroyed exists only from API 17, so older devices rely on the isFinishing check
            // below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && context.isDestroyed)
                return false

            if (context.isFinishing)
                return false
        }
        return true
    }
}
