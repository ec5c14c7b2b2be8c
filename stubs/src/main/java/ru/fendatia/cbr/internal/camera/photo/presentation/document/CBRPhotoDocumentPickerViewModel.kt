// Stand-in for the fendatia CBR SDK's document picker view model (ru.fendatia.cbr.internal.camera.photo.presentation.document.CBRPhotoDocumentPickerViewModel; missing from the vendored SDK): its view state flow, the capture result, preparing the picker and hiding the flip hint.
package ru.fendatia.cbr.internal.camera.photo.presentation.document

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import ru.fendatia.cbr.internal.camera.state.DocumentPickerState

class CBRPhotoDocumentPickerViewModel : ViewModel() {

    /** What the capture produced (null: nothing taken) and whether the picker ends with it. */
    data class CaptureResult(val result: Any?, val finished: Boolean)

    data class ViewState(
        val results: CaptureResult? = null,
        val error: Throwable? = null,
    )

    val viewState = MutableStateFlow(ViewState())

    val pickerState = MutableStateFlow(DocumentPickerState())

    /** A new capture starts: no result, no error, no flip pending. */
    fun preparePicker() {
        viewState.value = ViewState()
        pickerState.value = DocumentPickerState()
    }

    fun hideFlipHint(programmatically: Boolean) {
        pickerState.value = pickerState.value.copy(flipHintVisible = false)
    }
}
