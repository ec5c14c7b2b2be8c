// Stand-in for the fendatia CBR SDK's face check view model (ru.fendatia.cbr.prooface.presentation.CBRLiveness3DFaceViewModel; missing from the vendored SDK): its view state (the hint shown over the camera) and its strings by key.
package ru.fendatia.cbr.prooface.presentation

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

class CBRLiveness3DFaceViewModel(private val strings: Map<String, String>) : ViewModel() {

    sealed class ViewState {
        data object Initial : ViewState()
        data class HintState(val visible: Boolean, val text: String) : ViewState()
    }

    val state = MutableStateFlow<ViewState>(ViewState.Initial)

    fun getString(key: String): String = strings[key].orEmpty()
}
