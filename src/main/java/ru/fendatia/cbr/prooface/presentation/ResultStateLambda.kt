/*
 * When invoked, turns a successful liveness result into a ResultState on the view model, with
 * localized retry-button, title and text strings.
 */
package ru.fendatia.cbr.prooface.presentation

import kotlinx.coroutines.CoroutineScope
import ru.fendatia.cbr.prooface.network.Liveness3dFaceRepository.LivenessRepositoryResult
import ru.fendatia.cbr.prooface.presentation.CBRLiveness3DFaceViewModel.ViewState

internal class ResultStateLambda(
    private val viewModel: CBRLiveness3DFaceViewModel,
    private val result: LivenessRepositoryResult
): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The result must be Success, because any other subtype makes this cast throw
        // ClassCastException.
        val data = (result as LivenessRepositoryResult.Success).data
        // The title and text keys embed resultStatus(data), so a status s gives the keys
        // sns_facescan_result_s_title and sns_facescan_result_s_text.
        viewModel.state.value = ViewState.ResultState(
            data = data,
            actionBtnText = viewModel.getString("sns_facescan_action_retry"),
            title = viewModel.getString(
                "sns_facescan_result_${viewModel.resultStatus(data)}_title"
            ),
            text = viewModel.getString(
                "sns_facescan_result_${viewModel.resultStatus(data)}_text"
            )
        )
    }
}
