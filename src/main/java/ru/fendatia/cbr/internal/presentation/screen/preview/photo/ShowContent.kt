/*
 * Copies a photo state, setting only its showContent flag to the value captured at construction,
 * with every other field carried over unchanged.
 */
package ru.fendatia.cbr.internal.presentation.screen.preview.photo

import ru.fendatia.cbr.internal.presentation.screen.preview.photo.CBRPreviewPhotoDocumentViewModel.PhotoState

private class ShowContent(private val show: Boolean) : suspend (PhotoState) -> PhotoState {

    override suspend fun invoke(state: PhotoState): PhotoState {
        return state.copy(
            showContent = show,
        )
    }
}
