/*
 * Declares lookups by resource id for strings, plurals, string arrays, pixel dimensions, drawables
 * and colors, so callers need no Context of their own.
 */
package app.resources

import android.graphics.drawable.Drawable
import androidx.annotation.ArrayRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes

interface ResourceProvider {
    fun getString(@StringRes stringRes: Int, vararg formatArgs: Any): String

    fun getDimensionPixelSize3(@DimenRes dimension: Int): Int

    fun getStringArray2(@ArrayRes arrayRes: Int): Array<out String>

    /**
     * The result may be null, so callers must handle a missing drawable.
     */
    fun getDrawable(@DrawableRes drawableRes: Int): Drawable?

    fun getQuantityString2(@PluralsRes pluralsRes: Int, quantity: Int, vararg formatArgs: Any?): String

    /**
     * Returns a packed ARGB color value, not a resource id.
     */
    @ColorInt
    fun getColor(@ColorRes color: Int): Int
}
