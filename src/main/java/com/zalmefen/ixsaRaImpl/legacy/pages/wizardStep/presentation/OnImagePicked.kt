/*
 * Starts an upload of the picked image under a fresh random UUID and reads its event channel. Each
 * event is reported as a text change, followed by a state refresh.
 */
package com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.presentation

import android.net.Uri
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor.UploadImageScheduler
import java.util.UUID

/**
 * Обработка выбора изображения пользователем.
 */
internal suspend fun IxsaRaStepController.onImagePicked(uri: Uri, id: String, title: String) {
    with(uploadImageSchedulerInteractor) {
        val channel = upload(uri, UUID.randomUUID(), id, title)

        // The loop suspends while waiting for events. It ends when Success or Error cancels the
        // channel, or when the channel closes.
        for (event in channel) {
            when (event) {
                UploadImageScheduler.UploadEvent.Rejected -> {
                    notifyTextValueChanged("loading rejected")
                    refreshState()
                }
                UploadImageScheduler.UploadEvent.Started -> {
                    notifyTextValueChanged("loading started")
                    refreshState()
                }
                is UploadImageScheduler.UploadEvent.Success -> {
                    notifyTextValueChanged("loading success")
                    refreshState()
                    channel.cancel()
                }
                is UploadImageScheduler.UploadEvent.Error -> {
                    notifyTextValueChanged("loading error")
                    // Only errors are passed on through dispatchImageResult, and this happens
                    // before the state refresh.
                    dispatchImageResult(event.error)
                    refreshState()
                    channel.cancel()
                }
            }
        }
    }
}
