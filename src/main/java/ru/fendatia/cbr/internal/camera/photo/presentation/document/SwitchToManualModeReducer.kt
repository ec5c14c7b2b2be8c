/*
 * Returns state with flipHintVisible and flipRequested both true, and SwitchToAutoModeReducer
 * clears both again.
 */
package ru.fendatia.cbr.internal.camera.photo.presentation.document

import ru.fendatia.cbr.internal.camera.state.DocumentPickerState

class SwitchToManualModeReducer {

    operator fun invoke(state: DocumentPickerState): DocumentPickerState {
        return state.copy(flipHintVisible = true, flipRequested = true)
    }
}
