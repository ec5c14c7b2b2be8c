/*
 * Binds SignUpReducer output to SignUpView. The ReducerObserver base is tied to the given
 * lifecycle owner and calls back here on progress changes and on new results. Each callback pushes
 * those values straight into the view.
 */
package com.zalmefen.authImpl.authentication.pages.signUp.signUp.presentation

import androidx.lifecycle.LifecycleOwner
import com.zalmefen.authImpl.authentication.pages.signUp.signUp.interactors.SignUpReducer
import com.zalmefen.presentation.updater.UpdateReason2
import presentation.observer.ReducerObserver

class SignUpPresenter(
    reducer: SignUpReducer,
    lifecycleOwner: LifecycleOwner,
    private val view: SignUpView
) : ReducerObserver<SignUpReducer.Result>(reducer, lifecycleOwner) {

    override fun onStateUpdated(isProgress: Boolean, updateReason: UpdateReason2) {
        view.setProgressVisible(isProgress)
    }

    override fun onResultUpdated(result: SignUpReducer.Result, updateReason: UpdateReason2) {
        view.apply {
            setVkVisible(result.isVkVisible)
            setMailVisible(result.isMailVisible)
            setOkVisible(result.isOkVisible)
            setFacebookVisible(result.isFacebookVisible)
            setTinkoffVisible(result.isTinkoffVisible)
            setPlatformVisible(result.isPlatformVisible)
            // The socials title uses the Result's own hasAnyVisible flag rather than combining the
            // provider flags above, so that flag must stay consistent with them.
            setSocialsTitleVisible(result.hasAnyVisible)
        }
    }
}
