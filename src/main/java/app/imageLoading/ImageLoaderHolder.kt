/*
 * Provides the app's image loader and a few helpers for drawables, placeholder-backed loads and
 * rounded category icons built from server URLs.
 */
package app.imageLoading

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.zalmefen.data.utils.ServerUrlResolver
import androidx.appcompat.content.res.AppCompatResources

object ImageLoaderHolder {
    fun loadDrawableFromResource(context: Context, resId: Int): Drawable {
        // Bounds are set to the intrinsic size so the drawable can be drawn or placed in text
        // without further setup.
        return requireNotNull(AppCompatResources.getDrawable(context, resId)).let {
            val bounds = Rect(0, 0, it.intrinsicWidth, it.intrinsicHeight)
            it.apply { setBounds(bounds) }
        }
    }

    fun getImageLoader(): ImageLoader2 {
        // Returns a new GlideImageLoader on every call; no instance is shared.
        return GlideImageLoader()
    }

    fun loadImageOrPlaceholder(imageView: ImageView, url: String?) {
        when {
            // Null or empty URLs show the placeholder at once, but a blank URL such as " " goes to
            // load, which logs and leaves the view unchanged.
            url.isNullOrEmpty() -> imageView.setImageResource(R.drawable.image_placeholder)
            else -> getImageLoader().load(imageView, url, R.drawable.image_placeholder)
        }
    }

    fun loadCategoryIcon(imageView: ImageView, categoryId: Long) {
        getImageLoader().loadCategoryIcon(
            imageView = imageView,
            categoryIconUrl = ServerUrlResolver.categoryIconRoundedUrl(id = categoryId),
            fallbackIconUrl = ServerUrlResolver.defaultRoundedIconUrl(),
            fallbackIconRes = R.drawable.category_icon_fallback
        )
    }
}
