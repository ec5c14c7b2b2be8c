/*
 * A reducer that gets the resend-code state for the current state from the view model and swaps in
 * the localized resend label, leaving its other fields unchanged.
 */
package ru.fendatia.cbr.internal.presentation.screen.ekyc

internal class ResendCodeAction(
    private val viewModel: CBREkycViewModel
) : suspend (CBREkycViewModel.EkycViewState) -> CBREkycViewModel.EkycViewState {
    override suspend fun invoke(current: CBREkycViewModel.EkycViewState): CBREkycViewModel.EkycViewState {
        val codeState = viewModel.resendCodeStateFor(current)
        val resendText = viewModel.localize("sns_confirmation_code_action_resend")
        return codeState.copy(
            resendText = resendText
        )
    }
}
