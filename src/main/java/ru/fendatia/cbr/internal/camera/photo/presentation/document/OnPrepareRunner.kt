/*
 * Suspending wrapper that only calls the view model's preparePicker.
 */
package ru.fendatia.cbr.internal.camera.photo.presentation.document

class OnPrepareRunner(
    private val model: CBRPhotoDocumentPickerViewModel,
) {
    suspend fun run() {
        model.preparePicker()
    }
}
