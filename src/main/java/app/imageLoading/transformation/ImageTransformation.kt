/*
 * Performs a centre-crop for Glide. It uses one scale factor large enough to cover the target on
 * both sides, shifts the image so the overflow is split evenly, and draws it into a new bitmap of
 * the target size.
 */
package app.imageLoading.transformation

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest
import kotlin.math.max

/**
 * The transformation GlideImageLoader.loadWithTransform applies: scales the image to fill the
 * target's size, keeping its proportions, and crops what overflows around the centre.
 */
class ImageTransformation : BitmapTransformation() {

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The key is only the class name, since the transformation has no parameters, so all
        // instances share one cache key.
        messageDigest.update(javaClass.name.toByteArray(Charsets.UTF_8))
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // When the size already matches, the input comes back unchanged and nothing is allocated.
        if (toTransform.width == outWidth && toTransform.height == outHeight) return toTransform
        // Taking the larger ratio makes both sides cover the target: a 200×100 image into 100×100
        // gives max(0.5, 1.0) = 1.0.
        val scale = max(outWidth.toFloat() / toTransform.width, outHeight.toFloat() / toTransform.height)
        val matrix = Matrix().apply {
            setScale(scale, scale)
            // This splits the overflow evenly: in that example x = (100 − 200 × 1.0) / 2 = −50 and
            // y = 0, so 50 px are cut from each side.
            postTranslate((outWidth - toTransform.width * scale) / 2f, (outHeight - toTransform.height * scale) / 2f)
        }
        // Keeps the source's config, or ARGB_8888 when it is null.
        val result = Bitmap.createBitmap(outWidth, outHeight, toTransform.config ?: Bitmap.Config.ARGB_8888)
        Canvas(result).drawBitmap(toTransform, matrix, Paint(Paint.FILTER_BITMAP_FLAG))
        return result
    }
}
