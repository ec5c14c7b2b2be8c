/*
 * Implements ImageLoader2 on top of Glide, covering ImageView loads, fallback chains, and Bitmap
 * or Drawable delivery to callbacks. Most methods first drop blank URLs and skip the request when
 * the context is a destroyed or finishing Activity. Callback loads wrap the callback in a
 * CustomTarget and store that target on the callback through setTag. Every call builds its request
 * from scratch, and the class holds no state.
 */
package app.imageLoading

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.imageLoading.transformation.ImageTransformation
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.zalmefen.utils.AppLogger
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class GlideImageLoader : ImageLoader2 {

    private fun getActivityContext(view: ImageView): Context? {
        val context = view.context
        return context.takeIf { isContextAlive(it) }
    }

    /**
     * Only an Activity can count as dead; an application or other non-Activity context is treated
     * as alive.
     */
    private fun isContextAlive(context: Context): Boolean {
        return (context as? Activity)?.let {
            !it.isDestroyed && !it.isFinishing
        } ?: true
    }

    override fun load(imageView: ImageView, url: String, placeHolder: Int?) {
        // A blank URL logs and returns without touching the view, so any image it already shows
        // stays.
        if (url.isBlank()) {
            AppLogger.error(this, "image url must not be empty.")
            return
        }

        val context = getActivityContext(imageView) ?: return
        Glide.with(context)
            .load(url)
            .apply { placeHolder?.let { p -> placeholder(p) } }
            .into(imageView)
    }

    /**
     * Glide starts the fallback request only after the primary URL fails.
     */
    override fun loadWithFallback(imageView: ImageView, url: String, fallback: String) {
        if (url.isBlank()) {
            AppLogger.error(this, "image url must not be empty.")
            return
        }

        val context = getActivityContext(imageView) ?: return
        Glide.with(context)
            .load(url)
            .error(
                Glide.with(context).load(fallback)
            )
            .into(imageView)
    }

    /**
     * Tries the category URL, then the fallback URL, then the bundled resource; unlike the other
     * loaders it skips the blank-URL and live-context checks.
     */
    override fun loadCategoryIcon(
        imageView: ImageView,
        categoryIconUrl: String,
        fallbackIconUrl: String,
        fallbackIconRes: Int
    ) {
        Glide.with(imageView).load(categoryIconUrl).error(
            Glide.with(imageView).load(fallbackIconUrl).error(fallbackIconRes)
        ).into(imageView)
    }

    override fun loadDrawable(
        context: Context,
        url: String,
        callback: ImageLoader2.DrawableCallback,
        placeHolder: Int?
    ) {
        if (url.isBlank()) {
            AppLogger.error(this, "image url must not be empty.")
            return
        }

        if (!isContextAlive(context)) return

        val target = object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                callback.onDrawableLoaded(BitmapDrawable(context.resources, resource))
            }

            override fun onLoadCleared(placeholder: Drawable?) {}
            // Failure reaches the callback only when a placeholder was given, and it then carries
            // the error drawable set below; with no placeholder the callback never hears of a
            // failure.
            override fun onLoadFailed(errorDrawable: Drawable?) {
                if (placeHolder != null) {
                    callback.onDrawableLoaded(errorDrawable)
                }
            }

            // With a placeholder, the callback first receives it at start, then later the loaded
            // image or the error drawable.
            override fun onLoadStarted(placeholder: Drawable?) {
                if (placeHolder != null) {
                    callback.onDrawableLoaded(placeholder)
                }
            }
        }

        // The target is kept on the callback, so it stays reachable for as long as the callback
        // does.
        callback.setTag(target)

        Glide.with(context)
            .asBitmap()
            .apply {
                if (placeHolder != null) {
                    // The same resource serves as both the loading placeholder and the error
                    // image.
                    placeholder(placeHolder).error(placeHolder)
                }
            }
            .load(url)
            .into(target)
    }

    /**
     * Has no blank-URL or context check; cross-fade applies only when withAnimation is true.
     */
    override fun loadWithAnimation(imageView: ImageView, url: String, withAnimation: Boolean) {
        Glide.with(imageView).load(url).apply {
            if (withAnimation) transition(DrawableTransitionOptions.withCrossFade())
        }.into(imageView)
    }

    override fun loadResource(imageView: ImageView, imageId: Int, placeHolder: Drawable?) {
        val context = getActivityContext(imageView) ?: return
        Glide.with(context)
            .load(imageId)
            .apply { if (placeHolder != null) placeholder(placeHolder) }
            .into(imageView)
    }

    /**
     * Reports success only; a failed load never calls the callback. The URL comes back as the
     * source argument.
     */
    override fun loadBitmap(context: Context, url: String, callback: ImageLoader2.ImageBitmapCallback) {
        if (!isContextAlive(context)) return

        val target = object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                callback.onBitmapLoaded(resource, url)
            }

            override fun onLoadCleared(placeholder: Drawable?) {}
        }

        callback.setTag(target)

        Glide.with(context)
            .asBitmap()
            .load(url)
            .priority(Priority.HIGH)
            .into(target)
    }

    override fun clear(imageView: ImageView) {
        // If the Activity is already dead, nothing is cleared.
        val context = getActivityContext(imageView) ?: return
        Glide.with(context).clear(imageView)
    }

    override fun loadWithTransform(imageView: ImageView, url: String) {
        // Unlike load, a blank URL returns here without logging.
        if (url.isBlank()) return
        val context = getActivityContext(imageView) ?: return

        Glide.with(context).load(url)
            .transform(
                ImageTransformation()
            )
            .let { request ->
                request.into(imageView)
            }
    }
}
