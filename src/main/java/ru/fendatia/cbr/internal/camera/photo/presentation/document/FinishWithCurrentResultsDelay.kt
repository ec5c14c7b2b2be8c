/*
 * Suspends for two seconds, then replaces the view model's state with a copy that holds
 * CaptureResult(null, false) and no error.
 */
package ru.fendatia.cbr.internal.camera.photo.presentation.document

import kotlinx.coroutines.delay

class FinishWithCurrentResultsDelay(
    private val model: CBRPhotoDocumentPickerViewModel,
) {
    suspend fun run() {
        delay(2000)
        model.viewState.value = model.viewState.value.copy(
            results = CBRPhotoDocumentPickerViewModel.CaptureResult(null, false),
            error = null,
        )
    }
}
