/*
 * Builds the failure screen for a failed OAuth data confirmation, as a suspend reducer that
 * returns a new FailureState and never reads the incoming state.
 */
package ru.fendatia.cbr.internal.presentation.screen.ekyc

import ru.fendatia.cbr.core.data.listener.CBRIconHandler
import ru.fendatia.cbr.internal.core.common.ErrorTextResolver

internal class ConfirmOAuthDataFailure(
    private val viewModel: CBREkycViewModel,
    private val exception: Exception
) : suspend (CBREkycViewModel.EkycViewState) -> CBREkycViewModel.EkycViewState {

    override suspend fun invoke(current: CBREkycViewModel.EkycViewState): CBREkycViewModel.EkycViewState {
        // A missing localization falls back to the literal "Error", while actionText below stays
        // null when its key is absent.
        val title = viewModel.localize("sns_confirmation_result_ekyc_failure_title") ?: "Error"
        val error = ErrorTextResolver.resolve(exception, viewModel.currentStrings())
        val imageName = CBRIconHandler.CBRResultIcons.FAILURE.imageName
        val actionText =
            viewModel.localize("sns_confirmation_result_action_tryAgain")

        return CBREkycViewModel.EkycViewState.FailureState(
            title = title,
            error = error,
            imageName = imageName,
            actionText = actionText,
            true
        )
    }
}
