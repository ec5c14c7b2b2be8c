/*
 * Base for suspending bitmap transforms whose identity is their cacheKey. Any two instances with
 * equal keys are equal and hash alike, even across different subclasses.
 */
package app.transform

import android.graphics.Bitmap
import app.image.ImageSize

internal abstract class CacheKeyTransformation {

    abstract suspend fun transform(input: Bitmap, size: ImageSize): Bitmap

    abstract val cacheKey: String

    override fun equals(other: Any?) = this === other || other is CacheKeyTransformation && cacheKey == other.cacheKey

    override fun hashCode() = cacheKey.hashCode()

    override fun toString() = "${this::class.simpleName}(cacheKey=$cacheKey)"
}
