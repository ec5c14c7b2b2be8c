/*
 * Wraps a lambda as an ImageLoader2.DrawableCallback, passing each possibly-null drawable straight
 * to it.
 */
package app.imageLoading

import android.graphics.drawable.Drawable

fun toDrawableCallback(
    callback: (Drawable?) -> Unit
): ImageLoader2.DrawableCallback {
    return object : ImageLoader2.DrawableCallback() {
        override fun onDrawableLoaded(image: Drawable?) = callback(image)
    }
}
