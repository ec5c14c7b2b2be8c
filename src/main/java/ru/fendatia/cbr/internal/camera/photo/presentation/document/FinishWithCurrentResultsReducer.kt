/*
 * Returns a copy of the picker state with flipRequested cleared and every other field unchanged.
 */
package ru.fendatia.cbr.internal.camera.photo.presentation.document

import ru.fendatia.cbr.internal.camera.state.DocumentPickerState

class FinishWithCurrentResultsReducer {

    operator fun invoke(state: DocumentPickerState): DocumentPickerState {
        return state.copy(flipRequested = false)
    }
}
