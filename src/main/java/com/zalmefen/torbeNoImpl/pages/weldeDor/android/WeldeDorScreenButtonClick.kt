package com.zalmefen.torbeNoImpl.pages.weldeDor.android

import com.zalmefen.torbeNoImpl.pages.weldeDor.presentation.AlbumEvent
import com.zalmefen.torbeNoImpl.pages.weldeDor.presentation.UiState

internal class WeldeDorScreenButtonClick(
    private val onEvent: (AlbumEvent) -> Unit,
    private val content: UiState.Content,
) : () -> Unit {

    override fun invoke() {
        onEvent(
            when (content.hasSelectedPhotos) {
                true -> AlbumEvent.DeleteSelectedClick
                else -> AlbumEvent.AddPhotosClick
            }
        )
    }
}
