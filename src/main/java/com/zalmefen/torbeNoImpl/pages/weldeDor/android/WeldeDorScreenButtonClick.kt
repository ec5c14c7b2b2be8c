/*
 * Click handler for the screen's main button: each invoke reads content.hasSelectedPhotos and
 * sends OnDeleteSelectedClick when true, otherwise OnAddPhotosClick, to onEvent.
 */
package com.zalmefen.torbeNoImpl.pages.weldeDor.android

import com.zalmefen.torbeNoImpl.pages.weldeDor.presentation.AlbumEvent
import com.zalmefen.torbeNoImpl.pages.weldeDor.presentation.UiState

internal class WeldeDorScreenButtonClick(
    private val onEvent: (AlbumEvent) -> Unit,
    private val content: UiState.Data,
) : () -> Unit {

    override fun invoke() {
        onEvent(
            when (content.hasSelectedPhotos) {
                true -> AlbumEvent.OnDeleteSelectedClick
                else -> AlbumEvent.OnAddPhotosClick
            }
        )
    }
}
