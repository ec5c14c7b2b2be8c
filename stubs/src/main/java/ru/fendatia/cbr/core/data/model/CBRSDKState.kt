// Stand-in for the fendatia CBR SDK's states (ru.fendatia.cbr.core.data.model.CBRSDKState; missing from the vendored
// SDK): the states the documents flow's launcher tells apart.
package ru.fendatia.cbr.core.data.model

sealed class CBRSDKState {
    data object Initial : CBRSDKState()
    data object Ready : CBRSDKState()
    data object Incomplete : CBRSDKState()
    data object Pending : CBRSDKState()
    data object TemporarilyDeclined : CBRSDKState()
    data object FinallyRejected : CBRSDKState()
    data object Approved : CBRSDKState()
    data object ActionCompleted : CBRSDKState()

    sealed class Failed : CBRSDKState() {
        data object ApplicantNotFound : Failed()
        data object ApplicantMisconfigured : Failed()
        data object InitialLoadingFailed : Failed()
        data object InvalidParameters : Failed()
        data object NetworkError : Failed()
        data object Unauthorized : Failed()
        data object Unknown : Failed()
    }
}
