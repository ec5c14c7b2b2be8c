/*
 * Decodes an image from a content Uri at a reduced size, then turns it upright using its EXIF
 * orientation tag. A first pass reads only the image bounds. calculateInSampleSize turns those
 * bounds into a power-of-two divisor against a 2000-pixel target. A second pass decodes the pixels
 * at that divisor. The EXIF tag read through openExifInterface then decides whether a rotated copy
 * replaces the decoded bitmap.
 */
package com.zalmefen.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import androidx.exifinterface.media.ExifInterface

object BitmapLoader {
    private const val MAX_PHOTO_SIZE = 2000

    /**
     * Doubles the divisor while both halved sides, divided by it, still exceed the request. For
     * example, 9000x8000 against 2000 yields 2: at divisor 2, 4500/2 = 2250 exceeds 2000 but
     * 4000/2 = 2000 does not, so the decode is 4500x4000. A 5000x4000 image stays at 1.
     */
    private fun calculateInSampleSize(
        options: BitmapFactory.Options,
        reqWidth: Int,
        reqHeight: Int
    ): Int {
        val height: Int = options.outHeight
        val width: Int = options.outWidth
        var inSampleSize = 1

        // An image already within both limits keeps a divisor of 1.
        if (height > reqHeight || width > reqWidth) {
            val halfHeight: Int = height / 2
            val halfWidth: Int = width / 2
            while (halfHeight / inSampleSize > reqHeight && halfWidth / inSampleSize > reqWidth) {
                inSampleSize *= 2
            }
        }
        return inSampleSize
    }

    fun loadOrientedBitmap(resource: Uri, context: Context): Bitmap? {
        val options = BitmapFactory.Options()
        // A bounds-only decode fills outWidth and outHeight without allocating pixels.
        options.inJustDecodeBounds = true
        try {
            context.contentResolver.openInputStream(resource)?.use { BitmapFactory.decodeStream(it, null, options) }
        }
        catch (e: Exception) {
            // A failure to open or read the source returns null before the pixel decode is tried.
            return null
        }
        options.inSampleSize = calculateInSampleSize(options, MAX_PHOTO_SIZE, MAX_PHOTO_SIZE)

        options.inJustDecodeBounds = false
        // A new stream is opened because use closed the first one after the bounds pass.
        val bitmap: Bitmap? = context.contentResolver.openInputStream(resource)?.use { BitmapFactory.decodeStream(it, null, options) }
        val exif: ExifInterface? = resource.openExifInterface(context)
        // When EXIF is unavailable the result is the unrotated bitmap, and it is null when
        // decoding failed.
        return exif?.let { exifInterface ->
            bitmap?.let {
                // EXIF orientation values: 6 = rotate 90, 3 = rotate 180, 8 = rotate 270
                val orientation = exifInterface.getAttributeInt("Orientation", 0)
                val rotationAngle: Float = when (orientation) {
                    6 -> 90f
                    3 -> 180f
                    8 -> 270f
                    else -> 0f
                }

                if (rotationAngle == 0f) {
                    return it
                }

                val matrix = Matrix()
                matrix.setRotate(rotationAngle)
                // The rotated copy has its own pixels, so the source bitmap is recycled and only
                // the copy is returned.
                val rotatedBitmap = Bitmap.createBitmap(it, 0, 0, it.width, it.height, matrix, true)
                if (!it.isRecycled) {
                    it.recycle()
                }
                return rotatedBitmap
            }
        } ?: bitmap
    }
}
