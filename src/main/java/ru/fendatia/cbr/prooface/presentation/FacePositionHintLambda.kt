/*
 * When invoked, publishes the face-position HintState to the view model, with its visibility fixed
 * when the object is constructed.
 */
package ru.fendatia.cbr.prooface.presentation

import kotlinx.coroutines.CoroutineScope
import ru.fendatia.cbr.prooface.presentation.CBRLiveness3DFaceViewModel.ViewState

internal class FacePositionHintLambda(
    private val viewModel: CBRLiveness3DFaceViewModel,
    private val visible: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Each call overwrites the whole state, so any earlier state is replaced rather than
        // merged.
        viewModel.state.value = ViewState.HintState(
            visible = visible,
            text = viewModel.getString("sns_facescan_hint_facePosition")
        )
    }

}
