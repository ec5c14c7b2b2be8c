// Stand-in for the fendatia CBR SDK's document capture log (ru.fendatia.cbr.internal.camera.photo.presentation.document.DocumentLog; missing from the vendored SDK): android.util.Log.
package ru.fendatia.cbr.internal.camera.photo.presentation.document

import android.util.Log

object DocumentLog {
    fun log(tag: String, message: String) {
        Log.d(tag, message)
    }
}
