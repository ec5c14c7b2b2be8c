package ru.fendatia.cbr.internal.presentation.screen.preview.photo

import ru.fendatia.cbr.internal.presentation.screen.preview.photo.CBRPreviewPhotoDocumentViewModel.PhotoState

private class ShowPhotoStateUpdate(private val state: PhotoState) : suspend (PhotoState) -> PhotoState {

    // The incoming state is replaced by the captured one.
    override suspend fun invoke(current: PhotoState): PhotoState {
        // showContent is forced to true whatever the captured state held.
        return state.copy(
            showContent = true,
        )
    }
}
