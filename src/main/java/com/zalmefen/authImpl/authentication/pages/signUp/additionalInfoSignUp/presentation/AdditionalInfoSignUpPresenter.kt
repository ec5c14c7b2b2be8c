/*
 * Renders the sign-up reducer's state on the view, using the update reason to decide which fields
 * to touch. Every successful update also recomputes the button's visibility and enabled state.
 */
package com.zalmefen.authImpl.authentication.pages.signUp.additionalInfoSignUp.presentation

import androidx.lifecycle.LifecycleOwner
import com.zalmefen.authImpl.authentication.pages.signUp.additionalInfoSignUp.interactors.AdditionalInfoSignUpReducer
import com.zalmefen.authImpl.authentication.pages.signUp.additionalInfoSignUp.interactors.AdditionalInfoSignUpReducer.SignUpState
import com.zalmefen.authImpl.authentication.pages.signUp.additionalInfoSignUp.navigation.AdditionalInfoSignUpRequest
import com.zalmefen.presentation.updater.UpdateReason2
import com.zalmefen.utils.exhaustive
import presentation.observer.ReducerObserver

class AdditionalInfoSignUpPresenter(
    reducer: AdditionalInfoSignUpReducer,
    lifecycleOwner: LifecycleOwner,
    private val request: AdditionalInfoSignUpRequest,
    private val view: AdditionalInfoView
) : ReducerObserver<SignUpState>(reducer, lifecycleOwner) {

    /**
     * The view's progress indicator follows the observer's progress flag.
     */
    override fun onStateUpdated(isProgress: Boolean, updateReason: UpdateReason2) {
        view.setProgressVisible(isProgress)
    }

    override fun onResultUpdated(result: SignUpState, updateReason: UpdateReason2) {
        when (result) {
            is SignUpState.Success -> applyResult(result, updateReason)
            is SignUpState.Empty -> disableButton()
        }.exhaustive
    }

    private fun disableButton() {
        view.setButtonEnabled(false)
    }

    private fun applyResult(result: SignUpState.Success, reason: UpdateReason2) {
        when {
            reason is AdditionalInfoState.Init -> {
                // Missing values become empty text in the fields.
                view.setEmail(result.email ?: "")
                view.setName(result.name ?: "")
            }
            reason is AdditionalInfoState.CheckErrors -> {
                view.setEmailError(result.isEmailError)
                view.setNameError(result.isNameError)
            }
            reason is AdditionalInfoState.ResetNameErrorState -> {
                view.setNameError(false)
            }
            reason is AdditionalInfoState.ResetEmailErrorState -> {
                view.setEmailError(false)
            }
        }

        // The button is shown only when the request's user has no email: a null or empty email
        // makes it visible, and any non-empty email hides it.
        view.setButtonVisible(request.user.email.isNullOrEmpty())
        // The button is enabled exactly when the current state has no validation errors.
        view.setButtonEnabled(!result.hasValidationErrors)
    }
}
