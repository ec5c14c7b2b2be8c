/*
 * Shortcuts that send Context and ImageView loads to a fresh loader from ImageLoaderHolder; the
 * ImageView form defaults to no placeholder.
 */
package app.imageLoading

import android.content.Context
import android.widget.ImageView

fun Context.loadImage(
    url: String,
    placeHolder: Int?,
    callback: ImageLoader2.DrawableCallback
) {
    ImageLoaderHolder.getImageLoader().loadDrawable(
        context = this,
        url = url,
        callback = callback,
        placeHolder = placeHolder
    )
}

fun ImageView.loadImage(url: String, placeHolder: Int? = null) {
    ImageLoaderHolder.getImageLoader().load(this, url, placeHolder)
}
