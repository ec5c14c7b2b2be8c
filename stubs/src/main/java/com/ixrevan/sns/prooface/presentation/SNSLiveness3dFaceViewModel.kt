// Stand-in for the ixrevan SNS SDK's liveness face screen view model (com.ixrevan.sns.prooface.presentation
// .SNSLiveness3dFaceViewModel; missing from the vendored SDK): what the screen's actions call, the queue of recorded
// segments (segment, state, key) and the camera-settings dialog's handler.
package com.ixrevan.sns.prooface.presentation

import androidx.lifecycle.ViewModel
import com.ixrevan.sns.core.domain.LivenessDomain
import kotlinx.coroutines.flow.MutableSharedFlow

class SNSLiveness3dFaceViewModel(val settingsDialogHandler: SettingsDialogHandler) : ViewModel() {

    /** The recorded segments, each with its state and key, in the order they were queued. */
    val segmentFlow = MutableSharedFlow<Triple<LivenessDomain.Segment, LivenessDomain.State, String>>(extraBufferCapacity = 16)

    /** What the screen does when the user refuses to open the app's settings. */
    fun interface SettingsDialogHandler {
        fun onRefuse()
    }
}
