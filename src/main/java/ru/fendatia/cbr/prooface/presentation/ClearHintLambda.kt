/*
 * When invoked, hides the on-screen hint by replacing the view model's state with a HintState that
 * is not visible.
 */
package ru.fendatia.cbr.prooface.presentation

import kotlinx.coroutines.CoroutineScope
import ru.fendatia.cbr.prooface.presentation.CBRLiveness3DFaceViewModel.ViewState

internal class ClearHintLambda(private val viewModel: CBRLiveness3DFaceViewModel): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The text stays the face-position string, so only visibility differs from a shown hint.
        viewModel.state.value = ViewState.HintState(
            visible = false,
            text = viewModel.getString("sns_facescan_hint_facePosition")
        )
    }
}
