// Stand-in for Glide's RequestManager (com.bumptech.glide.RequestManager): starts and clears loads.
package com.bumptech.glide

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView

class RequestManager internal constructor(private val context: Context) {

    fun load(model: String?): RequestBuilder<Drawable> = RequestBuilder(context, Drawable::class.java).load(model)

    fun load(resourceId: Int): RequestBuilder<Drawable> = RequestBuilder(context, Drawable::class.java).load(resourceId)

    fun asBitmap(): RequestBuilder<Bitmap> = RequestBuilder(context, Bitmap::class.java)

    /** Cancels the view's load, if any, and empties the view. */
    fun clear(view: ImageView) {
        ImageLoads.cancel(view)
        view.setImageDrawable(null)
    }
}
