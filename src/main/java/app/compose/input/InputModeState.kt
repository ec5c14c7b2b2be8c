package app.compose.input

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * Holds the current [InputMode] in snapshot state.
 */
internal class InputModeState(
    initialInputMode: InputMode,
    private val onRequestInputModeChange: (InputMode) -> Boolean
) : InputModeSource {

    /**
     * Snapshot state, so readers of inputMode recompose when it changes.
     */
    private var currentInputMode: InputMode by mutableStateOf(initialInputMode)

    override val inputMode
        get() = currentInputMode

    /**
     * Sets the internal input mode state without making a request.
     */
    fun setInputMode(value: InputMode) {
        // Writes directly and never calls onRequestInputModeChange, so nothing can veto this
        // change.
        currentInputMode = value
    }
}
