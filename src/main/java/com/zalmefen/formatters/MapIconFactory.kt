/*
 * Builds map pin bitmaps. The base pin drawable is drawn into a new bitmap, tinted with a state
 * color, and then given a centered image or a letter. Each result is stored in an LRU cache sized
 * in bytes and keyed by the inputs. Every public create method checks the cache first and draws
 * only on a miss. The helpers each paint onto the same bitmap through a new Canvas, so the call
 * order (draw pin, tint, decorate) decides which layer ends up on top. A cached bitmap is the same
 * instance handed to every caller that asks with the same key.
 */
package com.zalmefen.formatters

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
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.zalmefen.types.TaskStateColor
import com.zalmefen.utils.DensityUtils
import com.zalmefen.utils.DrawableUtils

internal class MapIconFactory(private val context: Context) {

    /**
     * Created lazily, so the ActivityManager lookup and cache sizing happen only on the first icon
     * request.
     */
    private val imageCacheService: BitmapCache by lazy {
        // The size is in bytes, so each entry counts its bitmap's bytes.
        BitmapCache(object : LruCache<String, Bitmap>(calculateCacheSize(context)) {
            override fun sizeOf(key: String, value: Bitmap): Int = value.byteCount
        })
    }

    /**
     * The budget is one seventh of the app's memory class, converted from megabytes to bytes; for
     * example, a memoryClass of 256 gives 268,435,456 / 7 = 38,347,922 bytes.
     */
    private fun calculateCacheSize(context: Context): Int =
        (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).let {
            it.memoryClass.times(1024).times(1024) / 7
        }

    /**
     * Draws the drawable at its intrinsic size into a new ARGB_8888 bitmap; createBitmap throws if
     * the intrinsic width or height is zero or less.
     */
    private fun drawableToBitmap(@DrawableRes drawableId: Int): Bitmap {
        val drawable = ContextCompat.getDrawable(context, drawableId)
        DrawableUtils.validate(drawable)
        val bitmap = Bitmap.createBitmap(
            drawable!!.intrinsicWidth,
            drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )

        val canvas = Canvas(bitmap)
        // The bounds are set to the whole canvas so the drawable fills the bitmap instead of
        // drawing at whatever bounds it had before.
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)

        return bitmap
    }

    private fun tintBitmap(bm: Bitmap, color: Int) {
        val canvas = Canvas(bm)
        // mutate keeps the color filter set below from reaching other drawables loaded from the
        // same resource.
        val paint = ContextCompat.getDrawable(context, R.drawable.map_pin_tint)!!.mutate()
        // With SRC_IN the given color replaces the tint drawable's pixels but keeps their alpha,
        // so only its opaque shape is painted over the pin.
        paint.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
        DrawableUtils.validate(paint)
        paint.setBounds(0, 0, bm.width, bm.height)
        paint.draw(canvas)
    }

    private fun drawIconCentered(
        bm: Bitmap,
        icon: Drawable,
        letterTopPaddingPx: Float
    ) {
        // The image is an 18 dp square, centered horizontally; for example, a 100 px wide pin with
        // 18 dp at 36 px gives left = 50 - 18 = 32.
        val width = DensityUtils.dpToPx(context, 18)
        val height = DensityUtils.dpToPx(context, 18)
        val left = (bm.width / 2f - width / 2f).toInt()
        val top = letterTopPaddingPx.toInt()
        icon.setBounds(
            left,
            top,
            left + width,
            top + height
        )

        val canvas = Canvas(bm)
        icon.draw(canvas)
    }

    private fun drawLetter(
        bm: Bitmap,
        letter: Char,
        letterColor: Int,
        textSize: Float,
        letterTopPaddingPx: Float
    ) {
        val paint = Paint().apply {
            setTextSize(textSize)
            setColor(letterColor)
            isAntiAlias = true
        }

        val bounds = paint.measureText(letter.toString())

        val canvas = Canvas(bm)
        // Centers by the measured text width; a 100 px wide bitmap and 20 px of text give x = 50 -
        // 10 = 40.
        val x = canvas.width / 2 - bounds / 2

        // ascent is negative, so subtracting it moves the baseline down until the top of the glyph
        // sits at letterTopPaddingPx.
        val y = letterTopPaddingPx - paint.ascent()
        canvas.drawText(letter.toString(), x, y, paint)
    }

    fun createSinglePinIcon(
        categoryId: Long,
        mapIcon: Bitmap?,
        @DrawableRes fallbackDrawable: Int? = null,
        stateColor: Int,
        isPressed: Boolean
    ): Bitmap {
        // Category, pressed state, color and image all form the key, so each combination is
        // cached separately.
        val cacheKey = "mapSinglePinIcon:$categoryId:$isPressed:$stateColor:" +
            "${mapIcon?.let { System.identityHashCode(it) }}:$fallbackDrawable"
        // A hit returns the stored Bitmap instance itself, so any caller that draws on it changes
        // it for later callers.
        imageCacheService[cacheKey]?.let { return it }

        val bm = drawableToBitmap(R.drawable.map_pin)
        tintBitmap(bm, stateColor)

        // If neither mapIcon nor fallbackDrawable is given, the tinted pin is returned here,
        // before the put below, and is not stored in the cache.
        val iconBitmap = mapIcon ?: fallbackDrawable?.let { drawableToBitmap(it) }
        ?: return bm
        val letterTopPaddingPx = context.resources.getDimension(R.dimen.map_pin_icon_top_padding)
        val icon = BitmapDrawable(context.resources, iconBitmap)
        drawIconCentered(bm, icon, letterTopPaddingPx)
        imageCacheService.put(cacheKey, bm)
        return bm
    }

    /**
     * Resolves the TaskStateColor's color resource to a color int and delegates with the other
     * arguments unchanged.
     */
    fun createSinglePinIconForState(
        categoryId: Long,
        mapIcon: Bitmap?,
        @DrawableRes fallbackDrawable: Int? = null,
        taskStateColor: TaskStateColor,
        isPressed: Boolean
    ): Bitmap = createSinglePinIcon(
        categoryId = categoryId,
        mapIcon = mapIcon,
        fallbackDrawable = fallbackDrawable,
        stateColor = ContextCompat.getColor(context, taskStateColor.stateColorId),
        isPressed = isPressed
    )

    /**
     * The key holds only the letter and the tint color, because the letter color always comes from
     * the same resource.
     */
    fun createPinIcon(letter: Char, color: Int): Bitmap {
        val cacheKey = "mapPinIcon:$letter:$color"
        imageCacheService[cacheKey]?.let { return it }

        val bm = drawableToBitmap(R.drawable.map_pin)
        tintBitmap(bm, color)

        val textSize = context.resources.getDimension(R.dimen.map_pin_text_size)
        val letterTopPaddingPx = context.resources.getDimension(R.dimen.map_pin_letter_top_padding)
        drawLetter(
            bm,
            letter,
            ContextCompat.getColor(context, R.color.map_pin_letter),
            textSize,
            letterTopPaddingPx
        )
        imageCacheService.put(cacheKey, bm)
        return bm
    }

    /**
     * Wraps the LruCache so that only lookup and insert are exposed.
     */
    private class BitmapCache internal constructor(private val cache: LruCache<String, Bitmap>) {

        operator fun get(cacheKey: String): Bitmap? {
            return cache.get(cacheKey)
        }

        fun put(cacheKey: String, bitmap: Bitmap) {
            cache.put(cacheKey, bitmap)
        }
    }

    fun createSmallPinIcon(taskStateColor: TaskStateColor, isPressed: Boolean): Bitmap {
        // The key uses only the chosen resource id, so states that share a drawable share one
        // entry; these icons are not tinted.
        val res =
            if (isPressed) taskStateColor.smallIconPressed else taskStateColor.smallIcon
        val cacheKey = "mapSmallPin:$res"
        imageCacheService[cacheKey]?.let { return it }

        val drawable = drawableToBitmap(res)
        imageCacheService.put(cacheKey, drawable)
        return drawable
    }
}
