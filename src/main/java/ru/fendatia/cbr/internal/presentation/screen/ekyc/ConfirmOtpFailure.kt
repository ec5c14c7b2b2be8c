/*
 * Turns a failed OTP confirmation into a resend-code state: the base comes from the view model's
 * current resend-code state rather than the passed-in state, and the error text, resend label and
 * applicant are laid on top.
 */
package ru.fendatia.cbr.internal.presentation.screen.ekyc

import ru.fendatia.cbr.internal.core.common.ErrorTextResolver
import ru.fendatia.cbr.internal.core.data.source.applicant.remote.ApplicantRemoteData

internal class ConfirmOtpFailure(
    private val viewModel: CBREkycViewModel,
    private val exception: Exception,
    private val applicant: ApplicantRemoteData
) : suspend (CBREkycViewModel.EkycViewState) -> CBREkycViewModel.EkycViewState {

    override suspend fun invoke(current: CBREkycViewModel.EkycViewState): CBREkycViewModel.EkycViewState {
        val codeState = viewModel.currentResendCodeState()
        val error = ErrorTextResolver.resolve(exception, viewModel.currentStrings())
        val resendText =
            viewModel.localize("sns_confirmation_code_action_resend")

        // Setting the timer to 0 clears any countdown, so resending is offered at once.
        return codeState.copy(
            resendText = resendText,
            error = error,
            timer = 0L,
            applicant = applicant
        )
    }
}
