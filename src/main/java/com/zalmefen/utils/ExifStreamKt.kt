package com.zalmefen.utils

import android.content.Context
import android.net.Uri
import android.os.Build
import x4.a_2

/**
 * Before API N the URI path is passed as a file path; null when no stream or path exists.
 */
fun Uri.openExifInterface(context: Context): a_2? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        val stream = context.contentResolver.openInputStream(this) ?: return null
        a_2(stream)
    } else {
        val photoPath = this.path ?: return null
        a_2(photoPath)
    }
}
