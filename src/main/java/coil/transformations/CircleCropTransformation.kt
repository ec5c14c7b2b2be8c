/*
 * Crops a bitmap to a circle whose diameter is the input's shorter side, centred on the input.
 * transform paints a filled circle onto a square bitmap taken from the pool, then draws the input
 * over it with SRC_IN, so only pixels under the circle remain. Instances have no parameters, so
 * key, equals and hashCode treat them all alike.
 */
package coil.transformations

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import bitmap.pool.BitmapPool
import coil.size.Size
import coil.util.safeConfig
import kotlin.math.min

class CircleCropTransformation : Transformation {

    override fun key(): String = javaClass.name

    override suspend fun transform(pool: BitmapPool, input: Bitmap, size: Size): Bitmap {
        val paint = Paint(Paint.FILTER_BITMAP_FLAG or Paint.ANTI_ALIAS_FLAG)
        val minSize = min(input.width, input.height)
        val r = minSize / 2f
        val output = pool.get(minSize, minSize, input.safeConfig)
        val canvas = Canvas(output)
        canvas.drawCircle(r, r, r, paint)
        // SRC_IN keeps the input only where the circle was drawn
        paint.xfermode = xfermode
        // Centres the input on the square: for a 200x100 input, minSize is 100 and r is 50, so the
        // bitmap is drawn at (-50, 0) and its middle 100 pixels survive.
        canvas.drawBitmap(input, r - input.width / 2f, r - input.height / 2f, paint)
        return output
    }

    override fun equals(other: Any?) = other is CircleCropTransformation

    override fun hashCode() = javaClass.hashCode()

    override fun toString() = "CircleCropTransformation()"

    private companion object {
        private val xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    }
}
