package com.dorlevan.baseapp.common.cropper

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.Executors
import java.util.concurrent.Future

/**
 * Image view with a crop viewport: the largest centered rectangle of the set width:height ratio
 * that fits the view. The image is scaled to cover the view, the area outside the viewport is
 * dimmed, and extensions().crop() writes the part of the image inside the viewport to a file.
 */
class CropView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var viewportRatio = 0f
    private val dimPaint = Paint().apply { color = Color.argb(128, 0, 0, 0) }

    init {
        scaleType = ScaleType.CENTER_CROP
    }

    /** Width divided by height of the viewport; 0 or less uses the whole view. */
    fun setViewportRatio(ratio: Float) {
        viewportRatio = ratio
        invalidate()
    }

    /** The viewport in view coordinates. */
    private fun viewport(): RectF {
        val w = (width - paddingLeft - paddingRight).toFloat()
        val h = (height - paddingTop - paddingBottom).toFloat()
        var vw = w
        var vh = h
        if (viewportRatio > 0f) {
            if (w / h > viewportRatio) vw = h * viewportRatio else vh = w / viewportRatio
        }
        val left = paddingLeft + (w - vw) / 2
        val top = paddingTop + (h - vh) / 2
        return RectF(left, top, left + vw, top + vh)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val v = viewport()
        val w = width.toFloat()
        val h = height.toFloat()
        canvas.drawRect(0f, 0f, w, v.top, dimPaint)
        canvas.drawRect(0f, v.bottom, w, h, dimPaint)
        canvas.drawRect(0f, v.top, v.left, v.bottom, dimPaint)
        canvas.drawRect(v.right, v.top, w, v.bottom, dimPaint)
    }

    fun extensions() = Extensions()

    inner class Extensions {
        fun crop() = CropRequest()
    }

    inner class CropRequest {
        private var format = Bitmap.CompressFormat.JPEG

        fun format(format: Bitmap.CompressFormat): CropRequest {
            this.format = format
            return this
        }

        /** Writes the crop to the file; get() on the result waits until it is written. */
        fun into(file: File): Future<File> = executor.submit<File> {
            FileOutputStream(file).use { cropBitmap().compress(format, 100, it) }
            file
        }
    }

    /** The part of the drawable under the viewport, at the drawable's own resolution. */
    private fun cropBitmap(): Bitmap {
        val drawable = drawable ?: throw IllegalStateException("No image to crop")
        // The image matrix maps drawable coordinates to the view's content area (inside padding).
        val rect = viewport()
        rect.offset(-paddingLeft.toFloat(), -paddingTop.toFloat())
        val inverse = Matrix()
        imageMatrix.invert(inverse)
        inverse.mapRect(rect)
        if (!rect.intersect(0f, 0f, drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat())) {
            throw IllegalStateException("Viewport is outside the image")
        }
        if (drawable is BitmapDrawable) {
            val bitmap = drawable.bitmap
            val scale = bitmap.width / drawable.intrinsicWidth.toFloat()
            val x = Math.round(rect.left * scale).coerceIn(0, bitmap.width - 1)
            val y = Math.round(rect.top * scale).coerceIn(0, bitmap.height - 1)
            val w = Math.round(rect.width() * scale).coerceIn(1, bitmap.width - x)
            val h = Math.round(rect.height() * scale).coerceIn(1, bitmap.height - y)
            return Bitmap.createBitmap(bitmap, x, y, w, h)
        }
        val out = Bitmap.createBitmap(
            maxOf(1, Math.round(rect.width())), maxOf(1, Math.round(rect.height())), Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(out)
        canvas.translate(-rect.left, -rect.top)
        drawable.draw(canvas)
        return out
    }

    companion object {
        private val executor = Executors.newSingleThreadExecutor { Thread(it).apply { isDaemon = true } }
    }
}
