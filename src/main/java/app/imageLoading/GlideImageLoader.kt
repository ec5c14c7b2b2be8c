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
import hb.k_2
import nb.c_2
import ob.d_2

class GlideImageLoader : ImageLoader2 {

    private fun getActivityContext(view: ImageView): Context? {
        val context = view.context
        return context.takeIf { isContextAlive(it) }
    }

    /**
     * Non-Activity contexts count as alive. A finishing or destroyed Activity does not, because
     * Glide refuses requests for destroyed activities.
     */
    private fun isContextAlive(context: Context): Boolean {
        return (context as? Activity)?.let {
            !it.isDestroyed && !it.isFinishing
        } ?: true
    }

    override fun load(imageView: ImageView, url: String, placeHolder: Int?) {
        // A blank URL is logged and skipped instead of starting a request.
        if (url.isBlank()) {
            AppLogger.error(this, "image url must not be empty.")
            return
        }

        // No request is started for a dead activity, and the view is left as it is.
        val context = getActivityContext(imageView) ?: return
        Glide.with(context)
            .load(url)
            .apply { placeHolder?.let { p -> W(p) } }
            .into(imageView)
    }

    override fun loadWithFallback(imageView: ImageView, url: String, fallback: String) {
        if (url.isBlank()) {
            AppLogger.error(this, "image url must not be empty.")
            return
        }

        val context = getActivityContext(imageView) ?: return
        Glide.with(context)
            .load(url)
            .w0(
                Glide.with(context).load(fallback)
            )
            .into(imageView)
    }

    override fun loadCategoryIcon(
        imageView: ImageView,
        categoryIconUrl: String,
        fallbackIconUrl: String,
        fallbackIconRes: Int
    ) {
        // This takes the view rather than its context, so no blank-URL or liveness check runs
        // here.
        Glide.with(imageView).load(categoryIconUrl).w0(
            Glide.with(imageView).load(fallbackIconUrl).h(fallbackIconRes)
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

        val target = object : c_2<Bitmap>() {
            override fun c(resource: Bitmap, transition: d_2<in Bitmap>?) {
                // The bitmap is wrapped with this context's resources so the drawable gets the
                // display density.
                callback.onDrawableLoaded(BitmapDrawable(context.resources, resource))
            }

            override fun g(placeholder: Drawable?) {}
            override fun j(errorDrawable: Drawable?) {
                // A drawable is forwarded only when a placeholder id was given. Callers without
                // one hear only about a successful load.
                if (placeHolder != null) {
                    callback.onDrawableLoaded(errorDrawable)
                }
            }

            override fun f(placeholder: Drawable?) {
                if (placeHolder != null) {
                    callback.onDrawableLoaded(placeholder)
                }
            }
        }

        // Keeps the target referenced from the callback, so it lives as long as the caller holds
        // the callback.
        callback.setTag(target)

        Glide.with(context)
            .e()
            .apply {
                if (placeHolder != null) {
                    W(placeHolder).h(placeHolder)
                }
            }
            .load(url)
            .into(target)
    }

    override fun loadWithAnimation(imageView: ImageView, url: String, withAnimation: Boolean) {
        Glide.with(imageView).load(url).N0(
            k_2.i()
        ).into(imageView)
    }

    override fun loadResource(imageView: ImageView, imageId: Int, placeHolder: Drawable?) {
        val context = getActivityContext(imageView) ?: return
        Glide.with(context)
            .load(imageId)
            .apply { if (placeHolder != null) X(placeHolder) }
            .into(imageView)
    }

    override fun loadBitmap(context: Context, url: String, callback: ImageLoader2.ImageBitmapCallback) {
        // For a dead activity, no request is made and the callback is never invoked.
        if (!isContextAlive(context)) return

        val target = object : c_2<Bitmap>() {
            override fun c(resource: Bitmap, transition: d_2<in Bitmap>?) {
                // The URL is passed back as source so callers can match results to requests.
                callback.onBitmapLoaded(resource, url)
            }

            override fun g(placeholder: Drawable?) {}
        }

        callback.setTag(target)

        Glide.with(context)
            .e()
            .load(url)
            .priority(Priority.HIGH)
            .into(target)
    }

    override fun clear(imageView: ImageView) {
        val context = getActivityContext(imageView) ?: return
        Glide.with(context).clear(imageView)
    }

    override fun loadWithTransform(imageView: ImageView, url: String) {
        // A blank URL is ignored silently here, unlike load, which logs it.
        if (url.isBlank()) return
        val context = getActivityContext(imageView) ?: return

        Glide.with(context).load(url)
            .m0(
                ImageTransformation()
            )
            .let { request ->
                request.into(imageView)
            }
    }
}
