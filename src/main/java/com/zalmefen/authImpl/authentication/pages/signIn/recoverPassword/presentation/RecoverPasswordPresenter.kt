/*
 * Observes the recovery reducer's state, bound to lifecycleOwner, and forwards it to the view.
 * Progress changes toggle the indicator. An Empty state disables submit. A Success state fills the
 * email field only on Init updates and enables submit only when the email has no error.
 */
package com.zalmefen.authImpl.authentication.pages.signIn.recoverPassword.presentation

import androidx.lifecycle.LifecycleOwner
import com.zalmefen.authImpl.authentication.pages.signIn.recoverPassword.interactors.RecoverPasswordReducer
import com.zalmefen.presentation.updater.UpdateReason2
import com.zalmefen.utils.exhaustive
import presentation.observer.ReducerObserver

@Suppress("UseDataClass")
class RecoverPasswordPresenter(
    reducer: RecoverPasswordReducer,
    lifecycleOwner: LifecycleOwner,
    private val view: RecoverPasswordView,
) : ReducerObserver<RecoverPasswordReducer.State>(
    reducer = reducer,
    lifecycleOwner = lifecycleOwner
) {
    override fun onProgressChanged(isProgress: Boolean) {
        view.setProgressVisible(isProgress)
    }

    override fun onResultUpdated(result: RecoverPasswordReducer.State, updateReason: UpdateReason2) {
        // exhaustive makes a new State subtype a compile error here. Empty keeps submit
        // disabled.
        when (result) {
            is RecoverPasswordReducer.State.Empty -> disableSubmit()
            is RecoverPasswordReducer.State.Success -> applyResult(
                result = result,
                updateReason = updateReason
            )
        }.exhaustive
    }


    /*
    Implementation
     */

    private fun disableSubmit() = view.setSubmitEnabled(isEnabled = false)

    private fun applyResult(
        result: RecoverPasswordReducer.State.Success,
        updateReason: UpdateReason2
    ) {
        // Only Init writes the field, so other updates leave the typed text alone. For example, a
        // Success with hasEmailError true after an edit keeps the text and turns submit off.
        if (updateReason is RecoverPasswordUpdateReason.Init) {
            view.showEmail(email = result.email)
        }
        view.setSubmitEnabled(isEnabled = result.hasEmailError.not())
    }
}
