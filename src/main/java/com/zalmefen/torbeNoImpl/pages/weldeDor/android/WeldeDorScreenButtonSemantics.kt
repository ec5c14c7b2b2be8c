package com.zalmefen.torbeNoImpl.pages.weldeDor.android

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag
import com.zalmefen.torbeNoImpl.pages.weldeDor.presentation.UiState

internal class WeldeDorScreenButtonSemantics(
    private val content: UiState.Data,
) : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(semantics: SemanticsPropertyReceiver) {
        with(semantics) {
            // Same hasSelectedPhotos switch as WeldeDorScreenButtonClick, so tests can
            // tell delete mode from add mode.
            testTag = when (content.hasSelectedPhotos) {
                true -> "removePhotosButton"
                else -> "addPhotosButton"
            }
        }
    }
}
