// Stand-in for the fendatia CBR SDK's document capture logger (ru.fendatia.cbr.internal.camera.photo.presentation.document.Logger; missing from the vendored SDK): android.util.Log.
package ru.fendatia.cbr.internal.camera.photo.presentation.document

import android.util.Log

object Logger {
    fun log(tag: String, message: String) {
        Log.d(tag, message)
    }
}
