/*
 * Observes the sign-up reducer, tied to the given lifecycle owner, and mirrors it onto the view.
 * The Boolean state drives the progress indicator, and a Success result pushes the email and name
 * error texts.
 */
package com.zalmefen.authImpl.authentication.pages.signUp.emailSignUp.presentation

import androidx.lifecycle.LifecycleOwner
import com.zalmefen.authImpl.authentication.pages.signUp.emailSignUp.interactors.EmailSignUpReducer
import com.zalmefen.authImpl.authentication.pages.signUp.emailSignUp.interactors.EmailSignUpReducer.EmailSignUpState
import com.zalmefen.presentation.updater.UpdateReason2
import presentation.observer.ReducerObserver

class EmailSignUpPresenter(
    reducer: EmailSignUpReducer,
    lifecycleOwner: LifecycleOwner,
    private val view: EmailSignUpView,
) : ReducerObserver<EmailSignUpState>(reducer, lifecycleOwner) {

    override fun onStateUpdated(state: Boolean, updateReason: UpdateReason2) {
        // The Boolean state is passed straight to the view as progress visibility.
        view.setProgressVisible(state)
    }

    override fun onResultUpdated(result: EmailSignUpState, updateReason: UpdateReason2) {
        // Results other than Success leave the view untouched.
        when (result) {
            is EmailSignUpState.Success -> showResult(result)
            else -> Unit
        }
    }

    private fun showResult(success: EmailSignUpState.Success) {
        with(view) {
            // Both errors are set on every Success, nulls included, so the view always gets each
            // field's current value.
            showEmailError(success.emailError)
            showNameError(success.nameError)
        }
    }
}
