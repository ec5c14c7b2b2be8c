/*
 * A reducer that gets the resend-code state for the current state, then stores the given timeout
 * as the timer, along with the label the view model formats from that same value.
 */
package ru.fendatia.cbr.internal.presentation.screen.ekyc

internal class ResendCodeTimerUpdate(
    private val viewModel: CBREkycViewModel,
    private val timeout: Long
) : suspend (CBREkycViewModel.EkycViewState) -> CBREkycViewModel.EkycViewState {

    override suspend fun invoke(current: CBREkycViewModel.EkycViewState): CBREkycViewModel.EkycViewState {
        val codeState = viewModel.resendCodeStateFor(current)
        val resendText = viewModel.resendTimerText(timeout)
        return codeState.copy(
            resendText = resendText,
            timer = timeout
        )
    }
}
