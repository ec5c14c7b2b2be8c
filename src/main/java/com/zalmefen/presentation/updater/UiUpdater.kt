/*
 * Suspending calls that refresh UI data or toggle progress, each naming its reason.
 */
package com.zalmefen.presentation.updater

interface UiUpdater {

    suspend fun updateUi(
        updateReason: UpdateReason
    )

    suspend fun updateProgress(
        isProgress: Boolean,
        updateReason: UpdateReason
    )
}
