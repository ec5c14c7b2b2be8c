// Stand-in for Glide's RequestBuilder (com.bumptech.glide.RequestBuilder): what to load, with which placeholder / error / transformation, into what.
package com.bumptech.glide

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.target.Target

/** T is Drawable (into views) or Bitmap (asBitmap). Every setter returns this builder. */
class RequestBuilder<T> internal constructor(
    internal val context: Context,
    internal val resourceClass: Class<T>,
) {
    internal var model: Any? = null
    internal var placeholderId: Int? = null
    internal var placeholderDrawable: Drawable? = null
    internal var errorId: Int? = null
    internal var errorBuilder: RequestBuilder<T>? = null
    internal var priority: Priority = Priority.NORMAL
    internal var crossFadeMillis: Int = 0
    internal var transformation: BitmapTransformation? = null

    /** A URL (http, https, file, content, android.resource) or a file path. */
    fun load(model: String?): RequestBuilder<T> = apply { this.model = model }

    /** A drawable resource id. */
    fun load(resourceId: Int): RequestBuilder<T> = apply { this.model = resourceId }

    fun placeholder(resourceId: Int): RequestBuilder<T> = apply { placeholderId = resourceId }

    fun placeholder(drawable: Drawable?): RequestBuilder<T> = apply { placeholderDrawable = drawable }

    /** Shown when the load fails. */
    fun error(resourceId: Int): RequestBuilder<T> = apply { errorId = resourceId }

    /** Loaded instead when this load fails. */
    fun error(fallback: RequestBuilder<T>?): RequestBuilder<T> = apply { errorBuilder = fallback }

    fun priority(priority: Priority): RequestBuilder<T> = apply { this.priority = priority }

    fun transition(options: DrawableTransitionOptions): RequestBuilder<T> = apply { crossFadeMillis = options.durationMillis }

    fun transform(transformation: BitmapTransformation): RequestBuilder<T> = apply { this.transformation = transformation }

    /** Loads into the view, replacing the view's earlier load. */
    fun into(view: ImageView) {
        ImageLoads.intoView(this, view)
    }

    /** Loads into the target; returns it. */
    fun <Y : Target<T>> into(target: Y): Y {
        ImageLoads.intoTarget(this, target)
        return target
    }
}
