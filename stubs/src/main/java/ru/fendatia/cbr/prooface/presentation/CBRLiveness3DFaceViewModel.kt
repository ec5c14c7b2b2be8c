// Stand-in for the fendatia CBR SDK's face check view model (ru.fendatia.cbr.prooface.presentation.CBRLiveness3DFaceViewModel; missing from the vendored SDK): its view state (the hint shown over the camera, the check's result), its strings by key and the status a result's texts are keyed by.
package ru.fendatia.cbr.prooface.presentation

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import ru.fendatia.cbr.prooface.network.Liveness3dFaceRepository.LivenessData

class CBRLiveness3DFaceViewModel(private val strings: Map<String, String>) : ViewModel() {

    sealed class ViewState {
        data object Initial : ViewState()
        data class HintState(val visible: Boolean, val text: String) : ViewState()
        data class ResultState(val data: LivenessData, val actionBtnText: String, val title: String, val text: String) : ViewState()
    }

    val state = MutableStateFlow<ViewState>(ViewState.Initial)

    fun getString(key: String): String = strings[key].orEmpty()

    fun resultStatus(data: LivenessData): String = data.status.lowercase()
}
