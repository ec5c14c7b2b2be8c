/*
 * Opens EXIF metadata for a Uri: from a content stream on API 24 and above, otherwise from the
 * Uri's path, returning null when that source is unavailable.
 */
package com.zalmefen.utils

import android.content.Context
import android.net.Uri
import android.os.Build
import androidx.exifinterface.media.ExifInterface

fun Uri.openExifInterface(context: Context): ExifInterface? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        val stream = context.contentResolver.openInputStream(this) ?: return null
        // The stream is closed once the ExifInterface constructor has read it.
        stream.use { ExifInterface(it) }
    } else {
        val photoPath = this.path ?: return null
        ExifInterface(photoPath)
    }
}
