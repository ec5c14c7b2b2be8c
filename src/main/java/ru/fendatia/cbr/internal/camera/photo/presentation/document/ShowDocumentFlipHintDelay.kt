/*
 * Logs, suspends three seconds, runs the callback if one was given, and then has the view model
 * hide the flip hint with programmatically = false.
 */
package ru.fendatia.cbr.internal.camera.photo.presentation.document

import kotlinx.coroutines.delay

class ShowDocumentFlipHintDelay(
    private val callback: (() -> Unit)?,
    private val model: CBRPhotoDocumentPickerViewModel,
) {
    suspend fun run() {
        Logger.log("DocCapture", "waiting for doc flip ... ")
        delay(3000)
        callback?.invoke()
        model.hideFlipHint(programmatically = false)
    }
}
