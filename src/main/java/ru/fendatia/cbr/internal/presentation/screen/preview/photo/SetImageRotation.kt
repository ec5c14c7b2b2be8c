/*
 * Returns a copy of a photo state with only the image rotation replaced by the constructor value.
 */
package ru.fendatia.cbr.internal.presentation.screen.preview.photo

import ru.fendatia.cbr.internal.presentation.screen.preview.photo.CBRPreviewPhotoDocumentViewModel.PhotoState

private class SetImageRotation(private val rotation: Int) : suspend (PhotoState) -> PhotoState {

    override suspend fun invoke(state: PhotoState): PhotoState {
        // The rotation is stored as given, with no range check or normalisation.
        return state.copy(
            imageRotation = rotation,
        )
    }
}
