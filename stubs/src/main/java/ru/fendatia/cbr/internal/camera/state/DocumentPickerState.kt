// Stand-in for the fendatia CBR SDK's document picker state (ru.fendatia.cbr.internal.camera.state.DocumentPickerState; missing from the vendored SDK): the two flip flags its reducers copy.
package ru.fendatia.cbr.internal.camera.state

data class DocumentPickerState(
    val flipHintVisible: Boolean = false,
    val flipRequested: Boolean = false,
)
