/*
 * Maps a Boolean to a two-state toggle: true gives On, false gives Off.
 */
package app.compose.state

import androidx.compose.ui.state.ToggleableState

fun ToggleableStateMapper(value: Boolean): ToggleableState {
    return if (value) {
        ToggleableState.On
    } else {
        ToggleableState.Off
    }
}
