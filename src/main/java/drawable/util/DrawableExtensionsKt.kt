package drawable.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

/**
 * Returns a bitmap of this image.  It will use this drawable's intrinsic width by default, and
 * intrinsic height if nothing is set
 */
fun Drawable.toBitmap(
    width: Int = intrinsicWidth,
    height: Int = intrinsicHeight,
    config: Bitmap.Config? = null
): Bitmap {
    // short-circuit if we are already a bitmap drawable
    if (this is BitmapDrawable) {
        val bitmap = bitmap ?: throw IllegalArgumentException("bitmap is null")
        // A BitmapDrawable is reused only when no config is requested or it already matches;
        // otherwise it is redrawn below.
        if (config == null || bitmap.config == config) {
            if (width == bitmap.width && height == bitmap.height) {
                // This is the drawable's own bitmap, not a new one.
                return bitmap
            }
            return Bitmap.createScaledBitmap(bitmap, width, height, true)
        }
    }

    // draw paints into the current bounds, so they are saved here and restored after drawing.
    val currentBounds = bounds
    val oldLeft = currentBounds.left
    val oldTop = currentBounds.top
    val oldRight = currentBounds.right
    val oldBottom = currentBounds.bottom

    // Sizes of zero or less, such as an intrinsic size of -1, make createBitmap throw.
    val bitmap = Bitmap.createBitmap(width, height, config ?: Bitmap.Config.ARGB_8888)
    setBounds(0, 0, width, height)
    draw(Canvas(bitmap))
    setBounds(oldLeft, oldTop, oldRight, oldBottom)

    return bitmap
}
