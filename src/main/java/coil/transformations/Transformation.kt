/*
 * Contract for bitmap transformations: key names the transformation, and transform returns the
 * result bitmap, drawing output bitmaps from the pool.
 */
package coil.transformations

import android.graphics.Bitmap
import bitmap.pool.BitmapPool
import coil.size.Size

interface Transformation {

    fun key(): String

    suspend fun transform(pool: BitmapPool, input: Bitmap, size: Size): Bitmap
}
