/*
 * Writes a clockwise rotation, given in degrees, into a saved image's EXIF orientation tag.
 */
package app.photo.exif

import androidx.exifinterface.media.ExifInterface
import io.fotoapparat.exception.FileSaveException
import java.io.File
import java.io.IOException

object ExifOrientationWriter : PhotoExifWriter {
    @Throws(FileSaveException::class)
    override fun writeOrientation(output: File, rotationDegrees: Int) {
        try {
            val exifInterface = ExifInterface(output.path)
            val tag = toExifOrientation(rotationDegrees).toString()
            exifInterface.setAttribute(ExifInterface.TAG_ORIENTATION, tag)
            exifInterface.saveAttributes()
        } catch (e: IOException) {
            // An IOException from opening or saving the file reaches callers as FileSaveException.
            throw FileSaveException(e)
        }
    }

    /**
     * The rotation is counted the other way round before the lookup. For example, 90 becomes (360
     * - 90) % 360 = 270, which gives 8. Zero, any value that is not a multiple of 90, and
     * negatives such as -90 (giving -90 % 360 = -90) all fall to normal.
     */
    private fun toExifOrientation(degrees: Int): Int = when ((360 - degrees) % 360) {
        90 -> 6
        180 -> 3
        270 -> 8
        else -> ExifInterface.ORIENTATION_NORMAL
    }
}
