// Stand-in for the fendatia CBR SDK's e-KYC view model (ru.fendatia.cbr.internal.presentation.screen.ekyc.CBREkycViewModel; missing from the vendored SDK): its view states and the screen's strings by key.
package ru.fendatia.cbr.internal.presentation.screen.ekyc

import androidx.lifecycle.ViewModel

class CBREkycViewModel(private val strings: Map<String, String>) : ViewModel() {

    sealed class EkycViewState {
        data object ContentState : EkycViewState()
        data class OAuthRequestState(val url: String, val token: String) : EkycViewState()
    }

    fun stringMap(): Map<String, String> = strings
}
