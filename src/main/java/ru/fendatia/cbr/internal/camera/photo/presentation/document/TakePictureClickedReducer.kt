/*
 * Returns a copy of the state with only flipHintVisible set to false, as OnPictureTakenReducer
 * does.
 */
package ru.fendatia.cbr.internal.camera.photo.presentation.document

import ru.fendatia.cbr.internal.camera.state.DocumentPickerState

class TakePictureClickedReducer {

    operator fun invoke(state: DocumentPickerState): DocumentPickerState {
        return state.copy(flipHintVisible = false)
    }
}
