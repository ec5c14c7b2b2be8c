/*
 * Contract for writing a rotation, in degrees, into an image file's orientation data.
 */
package app.photo.exif

import java.io.File

interface PhotoExifWriter {
    fun writeOrientation(output: File, rotationDegrees: Int)
}
