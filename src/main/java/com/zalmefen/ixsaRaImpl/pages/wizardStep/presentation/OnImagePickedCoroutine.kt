/*
 * Uploads a picked image and reacts to each upload event in turn. The scheduler returns a
 * cancellable stream of UploadResult events for this upload. Every event is logged and followed by
 * renderState. Success and error also cancel the stream, which ends the loop, and an error is
 * shown to the user before the rerender.
 */
package com.zalmefen.ixsaRaImpl.pages.wizardStep.presentation

import android.net.Uri

import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.UploadImageScheduler.UploadResult

import java.util.UUID

private class OnImagePickedCoroutine(
    private val controller: IxsaRaStepController,
    private val uri: Uri,
    private val tag: String,
    private val name: String,
) {
    suspend operator fun invoke() {
        // A new random UUID on each call means picking the same uri twice gives two distinct image
        // ids.
        val result = controller.uploadImageScheduler.upload(
            uri = uri,
            imageId = UUID.randomUUID(),
            tag = tag,
            photoName = name
        )
        // Cancelled and started events leave the loop running, so it ends only on success, error
        // or when the stream completes.
        for (event in result) {
            when (event) {
                UploadResult.CancelledResult -> {
                    controller.logMessage("loading rejected")
                    controller.renderState()
                }
                UploadResult.StartedResult -> {
                    controller.logMessage("loading started")
                    controller.renderState()
                }
                is UploadResult.SuccessResult -> {
                    controller.logMessage("loading success")
                    controller.renderState()
                    // Stop listening once the upload has finished
                    result.cancel()
                }
                is UploadResult.ErrorResult -> {
                    controller.logMessage("loading error")
                    controller.showUploadError(event.error)
                    controller.renderState()
                    result.cancel()
                }
            }
        }
    }
}
