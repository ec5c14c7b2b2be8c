/*
 * Builds Android map pin bitmaps for letters, category icons and small state pins, keeping them in
 * one LRU cache sized in bytes. Each public builder makes a string key from its inputs and returns
 * the cached bitmap on a hit; otherwise it rasterises the pin drawable, tints it, adds a letter or
 * icon and stores the result. Hits return the cached object itself, so drawing into a returned
 * bitmap changes later results.
 */
package formatting

import android.app.ActivityManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.LruCache
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.zalmefen.types.TaskStateColor
import com.zalmefen.utils.dpToPixels
import com.zalmefen.utils.setBoundsToIntrinsic

class MapPinIconFactory(private val context: Context) {

    private val cache by lazy { createCache(this) }
    private val cacheSizeRatio = 7 // We use 1/7 of allowable memory for caching map pin icons

    private fun calculateCacheSize(context: Context): Int {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val memoryClass = am.memoryClass

        // memoryClass is in megabytes, so 256 gives 268435456 / 7 = 38347922 bytes; the product
        // stays within Int while memoryClass is below 2048.
        return memoryClass * 1024 * 1024 / cacheSizeRatio
    }

    /**
     * Rasterises the drawable at its intrinsic size into a new ARGB_8888 bitmap; the !! throws if
     * getDrawable returns null.
     */
    private fun loadDrawable(drawableId: Int): Bitmap {
        val res = ContextCompat.getDrawable(context, drawableId)!!

        res.setBoundsToIntrinsic()
        val bitmap = Bitmap.createBitmap(res.intrinsicWidth, res.intrinsicHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        res.draw(canvas)

        return bitmap
    }

    /**
     * Draws the separate map_pin_tint drawable over the bitmap, and SRC_IN gives every opaque
     * pixel of that overlay the given colour; mutate keeps the filter off other users of the same
     * resource.
     */
    private fun tintBitmap(bitmap: Bitmap, color: Int) {
        val canvas = Canvas(bitmap)
        val defaultDrawable = ContextCompat.getDrawable(context, R.drawable.map_pin_tint)!!.mutate()
        val porterduffColorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
        defaultDrawable.colorFilter = porterduffColorFilter
        defaultDrawable.setBoundsToIntrinsic()
        defaultDrawable.draw(canvas)
    }

    private fun drawIcon(bm: Bitmap, icon: Drawable, letterTopPaddingPx: Float) {
        val widthPx = context.dpToPixels(18)
        val heightPx = context.dpToPixels(18)
        // Centres an 18 dp square horizontally: a 100 px wide bitmap with a 36 px square gives
        // left = 50 - 18 = 32.
        val left  = (bm.width / 2f - widthPx / 2f).toInt()
        val top   = letterTopPaddingPx.toInt()
        icon.setBounds(left, top, left + widthPx, top + heightPx)
        icon.draw(Canvas(bm))
    }

    private fun drawLetter(bm: Bitmap, c: Char, letterColor: Int, textSize: Float, letterTopPaddingPx: Float) {
        val painter = Paint()
        painter.textSize = textSize

        painter.color = letterColor
        painter.isAntiAlias = true

        val text = c.toString()
        val length = painter.measureText(text)
        val canvas = Canvas(bm)
        val x = canvas.width / 2 - length / 2
        // drawText takes a baseline, and ascent is negative, so subtracting it puts the glyph's
        // top near letterTopPaddingPx.
        val y = letterTopPaddingPx - painter.ascent()
        canvas.drawText(text, x, y, painter)
    }

    /**
     * Resolves the colour resource first, then shares cache entries with createLetterPinIcon,
     * whose key holds the resolved colour int.
     */
    fun createLetterIcon(letter: Char, @ColorRes colorRes: Int): Bitmap {
        return createLetterPinIcon(letter, ContextCompat.getColor(context, colorRes))
    }

    fun createMapSinglePinIcon(
        categoryId: Long,
        mapIcon: Bitmap?,
        @DrawableRes fallbackDrawable: Int? = null,
        stateColor: Int,
        isPressed: Boolean
    ): Bitmap {
        // The colour, the icon and the fallback are part of the key, so each combination is
        // cached separately.
        val cacheKey = "mapSinglePinIcon:$categoryId:$isPressed:$stateColor:" +
            "${mapIcon?.let { System.identityHashCode(it) }}:$fallbackDrawable"
        // The icon enters the key by identity hash, so a new Bitmap object with the same pixels
        // gets its own entry.
        val cachedBitmap = cache.get(cacheKey)
        if (cachedBitmap != null) {
            return cachedBitmap
        }

        val pinIcon = loadDrawable(R.drawable.map_pin)
        tintBitmap(pinIcon, stateColor)

        // Uses the bitmap, else the fallback resource; with neither, the tinted pin is returned
        // uncached and is rebuilt on every such call.
        val icon = mapIcon ?: fallbackDrawable?.let(::loadDrawable) ?: return pinIcon

        val letterTopPadding = context.resources.getDimension(R.dimen.map_pin_icon_top_padding)
        drawIcon(pinIcon, BitmapDrawable(context.resources, icon), letterTopPadding)

        cache.put(cacheKey, pinIcon)

        return pinIcon
    }

    fun createMapCategoryPinIcon(
        categoryId: Long,
        mapIcon: Bitmap?,
        @DrawableRes fallbackDrawable: Int? = null,
        taskStateColor: TaskStateColor,
        isPressed: Boolean
    ): Bitmap {
        // colorRes holds a resolved colour int, not a resource id, so these pins share entries
        // with direct single-pin calls that pass that int.
        val colorRes = ContextCompat.getColor(context, taskStateColor.stateColorId)
        return createMapSinglePinIcon(categoryId, mapIcon, fallbackDrawable, colorRes, isPressed)
    }

    fun createLetterPinIcon(letter: Char, color: Int): Bitmap {
        val cacheKey = "mapPinIcon:$letter:$color"
        val cachedBitmap = cache.get(cacheKey)
        if (cachedBitmap != null) {
            return cachedBitmap
        }

        val pinIcon = loadDrawable(R.drawable.map_pin)
        tintBitmap(pinIcon, color)

        val textSize = context.resources.getDimension(R.dimen.map_pin_text_size)
        val letterTopPadding = context.resources.getDimension(R.dimen.map_pin_letter_top_padding)

        // The letter colour always comes from R.color.map_pin_letter; the color argument only
        // tints the pin.
        drawLetter(pinIcon, letter, ContextCompat.getColor(context, R.color.map_pin_letter), textSize, letterTopPadding)

        cache.put(cacheKey, pinIcon)

        return pinIcon
    }

    fun createSmallPinIcon(taskStateColor: TaskStateColor, isPressed: Boolean): Bitmap {
        val pinIconResId = if (isPressed) {
            taskStateColor.smallIconPressed
        } else {
            taskStateColor.smallIcon
        }

        // Small pins are loaded untinted, and the key is only the chosen resource id, so states
        // sharing a drawable share one entry.
        val cacheKey = "mapSmallPin:$pinIconResId"
        val cachedBitmap = cache.get(cacheKey)
        if (cachedBitmap != null) {
            return cachedBitmap
        }

        val pinIcon = loadDrawable(pinIconResId)

        cache.put(cacheKey, pinIcon)
        return pinIcon
    }

    private class BitmapCache(private val cache: LruCache<String, Bitmap>) {

        fun get(cacheKey: String): Bitmap? = cache.get(cacheKey)
        fun put(cacheKey: String, bitmap: Bitmap) {
            cache.put(cacheKey, bitmap)
        }
    }

    private fun createCache(factory: MapPinIconFactory): BitmapCache {
        // The size is in bytes, so each entry counts its bitmap's bytes.
        return BitmapCache(object : LruCache<String, Bitmap>(factory.calculateCacheSize(factory.context)) {
            override fun sizeOf(key: String, value: Bitmap): Int = value.byteCount
        })
    }
}
