// Stand-in for Glide's engine (com.bumptech.glide): fetches and decodes on a worker thread, delivers on the main thread.
package com.bumptech.glide

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.ImageView
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.request.target.Target
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.WeakHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

/**
 * Runs the image requests built by RequestBuilder: each load is fetched and decoded on one of
 * three daemon worker threads, and its result is posted to the main thread. There a view shows it
 * or a target hears of it, and on failure the error builder is tried next. Unlike Glide, nothing
 * is kept in a memory or disk cache, so every request fetches its source again. Images are also
 * decoded at full size and transformed at their own size, not at the view's or target's size as
 * Glide does.
 */
internal object ImageLoads {
    private const val TAG = "Glide"
    private const val TIMEOUT_MS = 15_000

    private val main = Handler(Looper.getMainLooper())
    private val pool = object : BitmapPool {}
    private val workers: ExecutorService = Executors.newFixedThreadPool(3) { runnable ->
        Thread(runnable, "glide-stand-in").apply { isDaemon = true }
    }
    private val viewLoads = WeakHashMap<ImageView, Future<*>>()

    fun cancel(view: ImageView) {
        synchronized(viewLoads) { viewLoads.remove(view) }?.cancel(true)
    }

    fun <T> intoView(request: RequestBuilder<T>, view: ImageView) {
        cancel(view)
        val placeholder = placeholderOf(request)
        view.setImageDrawable(placeholder)
        lateinit var task: Future<*>
        task = start(request) { result ->
            val current = synchronized(viewLoads) { viewLoads[view] }
            if (current !== task) return@start
            synchronized(viewLoads) { viewLoads.remove(view) }
            when (result) {
                is Result.Loaded -> {
                    view.setImageDrawable(toDrawable(request.context, result.bitmap, result.drawable))
                    if (request.crossFadeMillis > 0) {
                        view.alpha = 0f
                        view.animate().alpha(1f).setDuration(request.crossFadeMillis.toLong()).start()
                    }
                }
                is Result.Failed -> {
                    val fallback = request.errorBuilder
                    if (fallback != null) intoView(fallback, view)
                    else view.setImageDrawable(request.errorId?.let { drawableOf(request.context, it) } ?: placeholder)
                }
            }
        }
        synchronized(viewLoads) { viewLoads[view] = task }
    }

    fun <T> intoTarget(request: RequestBuilder<T>, target: Target<T>) {
        target.onLoadStarted(placeholderOf(request))
        start(request) { result ->
            when (result) {
                is Result.Loaded -> target.onResourceReady(resourceOf(request, result), null)
                is Result.Failed -> {
                    val fallback = request.errorBuilder
                    if (fallback != null) intoTarget(fallback, target)
                    else target.onLoadFailed(request.errorId?.let { drawableOf(request.context, it) })
                }
            }
        }
    }

    private sealed class Result {
        class Loaded(val bitmap: Bitmap?, val drawable: Drawable?) : Result()
        class Failed(val error: Throwable) : Result()
    }

    private fun <T> start(request: RequestBuilder<T>, deliver: (Result) -> Unit): Future<*> =
        workers.submit {
            val result = try {
                load(request)
            } catch (e: InterruptedException) {
                return@submit
            } catch (e: Exception) {
                Log.w(TAG, "load failed: ${request.model}", e)
                Result.Failed(e)
            }
            main.post { deliver(result) }
        }

    private fun <T> load(request: RequestBuilder<T>): Result {
        val context = request.context
        val model = request.model ?: throw IOException("no model")
        val transformation = request.transformation
        if (model is Int) {
            val drawable = drawableOf(context, model) ?: throw IOException("no drawable $model")
            if (transformation == null && request.resourceClass != Bitmap::class.java) return Result.Loaded(null, drawable)
            val bitmap = toBitmap(drawable)
            return Result.Loaded(transformation?.let { it.transform(pool, bitmap, bitmap.width, bitmap.height) } ?: bitmap, null)
        }
        val bytes = fetch(context, model.toString())
        val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size) ?: throw IOException("not an image: $model")
        return Result.Loaded(transformation?.let { it.transform(pool, bitmap, bitmap.width, bitmap.height) } ?: bitmap, null)
    }

    private fun fetch(context: Context, source: String): ByteArray {
        if (source.isBlank()) throw IOException("empty url")
        val uri = Uri.parse(source)
        return when (uri.scheme?.lowercase()) {
            "http", "https" -> {
                val connection = URL(source).openConnection() as HttpURLConnection
                connection.connectTimeout = TIMEOUT_MS
                connection.readTimeout = TIMEOUT_MS
                try {
                    if (connection.responseCode !in 200..299) throw IOException("HTTP ${connection.responseCode} for $source")
                    connection.inputStream.use { it.readBytes() }
                } finally {
                    connection.disconnect()
                }
            }
            ContentResolver.SCHEME_CONTENT, ContentResolver.SCHEME_ANDROID_RESOURCE ->
                context.contentResolver.openInputStream(uri)?.use { it.readBytes() } ?: throw IOException("cannot open $source")
            ContentResolver.SCHEME_FILE -> File(uri.path ?: throw IOException("no path in $source")).readBytes()
            null -> File(source).readBytes()
            else -> throw IOException("unsupported source $source")
        }
    }

    private fun placeholderOf(request: RequestBuilder<*>): Drawable? =
        request.placeholderDrawable ?: request.placeholderId?.let { drawableOf(request.context, it) }

    private fun drawableOf(context: Context, id: Int): Drawable? =
        try {
            context.getDrawable(id)
        } catch (e: Exception) {
            Log.w(TAG, "no drawable $id", e)
            null
        }

    private fun toDrawable(context: Context, bitmap: Bitmap?, drawable: Drawable?): Drawable? =
        drawable ?: bitmap?.let { BitmapDrawable(context.resources, it) }

    @Suppress("UNCHECKED_CAST")
    private fun <T> resourceOf(request: RequestBuilder<T>, result: Result.Loaded): T =
        if (request.resourceClass == Bitmap::class.java) {
            (result.bitmap ?: toBitmap(result.drawable!!)) as T
        } else {
            toDrawable(request.context, result.bitmap, result.drawable) as T
        }

    private fun toBitmap(drawable: Drawable): Bitmap {
        if (drawable is BitmapDrawable && drawable.bitmap != null) return drawable.bitmap
        val width = drawable.intrinsicWidth.takeIf { it > 0 } ?: 1
        val height = drawable.intrinsicHeight.takeIf { it > 0 } ?: 1
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, width, height)
        drawable.draw(canvas)
        return bitmap
    }
}
