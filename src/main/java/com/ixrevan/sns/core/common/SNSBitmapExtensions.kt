package com.ixrevan.sns.core.common

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import androidx.exifinterface.media.ExifInterface
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

private fun BitmapFactory.Options.calculateInSampleSize(
    reqWidth: Int, reqHeight: Int
): Int {
    // Raw height and width of image
    val (height: Int, width: Int) = outHeight to outWidth
    // Example: 4000x3000 with 1000x1000 requested stops at 2, decoding 2000x1500, because a factor
    // of 4 would leave a height of 750.
    var inSampleSize = 1

    if (height > reqHeight || width > reqWidth) {

        val halfHeight: Int = height / 2
        val halfWidth: Int = width / 2

        // Calculate the largest inSampleSize value that is a power of 2 and keeps both
        // height and width larger than the requested height and width.
        while (halfHeight / inSampleSize >= reqHeight
            && halfWidth / inSampleSize >= reqWidth
        ) {
            inSampleSize *= 2
        }
    }

    return inSampleSize
}

private fun decodeSampledFile(filePath: String, reqWidth: Int, reqHeight: Int): Bitmap {

    // First decode with inJustDecodeBounds=true to check dimensions
    return BitmapFactory.Options().run {
        // This pass only fills outWidth and outHeight and allocates no pixels, so its return value
        // is ignored.
        inJustDecodeBounds = true
        BitmapFactory.decodeFile(filePath, this)

        // Calculate inSampleSize
        inSampleSize = calculateInSampleSize(reqWidth, reqHeight)

        // Decode bitmap with inSampleSize set
        inJustDecodeBounds = false

        BitmapFactory.decodeFile(filePath, this)
    }
}

@Throws(IOException::class)
suspend fun decodeImage(
    file: File,
    size: Int
): Bitmap {
    return withContext(Dispatchers.IO) {

        val exif = ExifInterface(file)

        // The same size is passed for width and height, so a larger image keeps both sides at
        // least size after sampling.
        var bitmap = decodeSampledFile(file.absolutePath, size, size)

        val rotationInDegrees = exif.rotationDegrees
        val rotationRequired = rotationInDegrees != 0

        if (rotationRequired) {
            val w = bitmap.width
            val h = bitmap.height
            val mtx = Matrix()
            mtx.setRotate(rotationInDegrees.toFloat())
            // The rotated copy takes its size from the matrix, so 90 or 270 degrees swaps width
            // and height.
            bitmap = Bitmap.createBitmap(
                bitmap /* Bitmap source */,
                0 /* int x */,
                0 /* int y */,
                w /* int width */,
                h /* int height */,
                mtx /* Matrix m */,
                true /* boolean filter */
            ).also {
                // The unrotated source is freed once the copy exists.
                bitmap.recycle()
            }
        }

        bitmap
    }
}

suspend fun Bitmap.asJpegInputStream(): ByteArrayInputStream? {
    return withContext(Dispatchers.IO) {
        try {
            val baos = ByteArrayOutputStream()
            // JPEG quality is 75 on the 0 to 100 scale, and a failed compress gives null instead
            // of an empty stream.
            if (!compress(Bitmap.CompressFormat.JPEG, 75, baos))
                return@withContext null
            baos.flush()
            ByteArrayInputStream(baos.toByteArray())
        } catch (e: IOException) {
            null
        }
    }
}
