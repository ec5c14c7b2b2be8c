/*
 * Returns state with flipHintVisible and flipRequested both true, the same result
 * SwitchToManualModeReducer gives.
 */
package ru.fendatia.cbr.internal.camera.photo.presentation.document

import ru.fendatia.cbr.internal.camera.state.DocumentPickerState

class RequestDocumentFlipReducer {

    operator fun invoke(state: DocumentPickerState): DocumentPickerState {
        return state.copy(flipHintVisible = true, flipRequested = true)
    }
}
