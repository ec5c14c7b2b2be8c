/*
 * Composable item renderer keyed by index: invoke reads content.photos[index] and passes that
 * photo, the index and onEvent to WeldeDorPhotoItem, so callers supply only positions.
 */
package com.zalmefen.torbeNoImpl.pages.weldeDor.android

import androidx.compose.runtime.Composable
import com.zalmefen.torbeNoImpl.pages.weldeDor.presentation.AlbumEvent
import com.zalmefen.torbeNoImpl.pages.weldeDor.presentation.UiState

internal class WeldeDorScreenPhotoItem(
    private val content: UiState.Data,
    private val onEvent: (AlbumEvent) -> Unit,
) {

    @Composable
    operator fun invoke(index: Int) {
        val photo = content.photos[index]

        WeldeDorPhotoItem(index, photo, onEvent)
    }
}
