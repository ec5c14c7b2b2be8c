/*
 * Returns state with flipHintVisible and flipRequested both false, which undoes what the
 * flip-request and manual-mode reducers set.
 */
package ru.fendatia.cbr.internal.camera.photo.presentation.document

import ru.fendatia.cbr.internal.camera.state.DocumentPickerState

class SwitchToAutoModeReducer {

    operator fun invoke(state: DocumentPickerState): DocumentPickerState {
        return state.copy(flipHintVisible = false, flipRequested = false)
    }
}
