/*
 * Defines the image-loading contract used across the app, along with two callback base classes.
 * Each callback holds an opaque tag that an implementation can set to keep its request target
 * attached to the callback.
 */
package app.imageLoading

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView

interface ImageLoader2 {

    abstract class DrawableCallback {
        /**
         * Only written through setTag and never read here; it holds a reference to whatever an
         * implementation stores.
         */
        private var tag: Any? = null

        fun setTag(tag: Any?) {
            this.tag = tag
        }

        /**
         * The image can be null, for example when an error or placeholder drawable is absent.
         */
        abstract fun onDrawableLoaded(image: Drawable?)
    }

    abstract class ImageBitmapCallback {
        private var tag: Any? = null

        fun setTag(tag: Any?) {
            this.tag = tag
        }

        /**
         * source is the value passed back by the loader; GlideImageLoader passes the requested
         * URL.
         */
        abstract fun onBitmapLoaded(bitmap: Bitmap, source: Any?)
    }

    fun load(imageView: ImageView, url: String, placeHolder: Int?)
    fun loadWithFallback(imageView: ImageView, url: String, fallback: String)
    fun loadCategoryIcon(imageView: ImageView, categoryIconUrl: String, fallbackIconUrl: String, fallbackIconRes: Int)
    fun loadDrawable(context: Context, url: String, callback: DrawableCallback, placeHolder: Int?)
    fun loadWithAnimation(imageView: ImageView, url: String, withAnimation: Boolean)
    fun loadResource(imageView: ImageView, imageId: Int, placeHolder: Drawable?)
    fun loadBitmap(context: Context, url: String, callback: ImageBitmapCallback)
    fun clear(imageView: ImageView)
    fun loadWithTransform(imageView: ImageView, url: String)
}
