/*
 * Returns a copy of the picker state with flipHintVisible false, while flipRequested stays as it
 * was.
 */
package ru.fendatia.cbr.internal.camera.photo.presentation.document

import ru.fendatia.cbr.internal.camera.state.DocumentPickerState

class OnPictureTakenReducer {

    operator fun invoke(state: DocumentPickerState): DocumentPickerState {
        return state.copy(flipHintVisible = false)
    }
}
