/*
 * Mirrors the sign-in reducer onto the view: progress state drives the spinner, and each new
 * result resets the button text and the visibility of every section. Updates arrive through
 * ReducerObserver, tied to the given lifecycle owner.
 */
package com.zalmefen.authImpl.authentication.pages.signIn.signIn.presentation

import activityNavigation.ItemTexts
import androidx.lifecycle.LifecycleOwner
import app.resources.ResourceProvider
import com.zalmefen.authImpl.authentication.pages.signIn.signIn.interactors.SignInReducer
import com.zalmefen.presentation.updater.UpdateReason2
import presentation.observer.ReducerObserver

@Suppress("ComplexMethod")
class SignInPresenter(
    reducer: SignInReducer,
    lifecycleOwner: LifecycleOwner,
    private val view: SignInView,
    private val resourcesManager: ResourceProvider,
) : ReducerObserver<SignInReducer.Result>(reducer, lifecycleOwner) {

    /**
     * Called on every state change; only the progress flag is used, and the update reason is
     * ignored.
     */
    override fun onStateUpdated(
        isProgress: Boolean,
        updateReason: UpdateReason2,
    ) {
        view.setProgressVisible(isProgress)
    }

    /**
     * Re-applies every visibility setter on each result, so the view never keeps a stale flag from
     * an earlier result.
     */
    override fun onResultUpdated(
        result: SignInReducer.Result,
        updateReason: UpdateReason2,
    ) {
        // The text is read from resources on each result rather than cached.
        view.setButtonText(resourcesManager.getString(ItemTexts.dont_have_account))


        view.setEmailVisible(result.isVkVisible())
        view.setSignUpVisible(result.isMailVisible())

        view.setPhoneVisible(result.isOkVisible())
        view.setSocialVisible(result.isFacebookVisible())
        view.setTinkoffVisible(result.isTinkoffVisible())
        view.setPasswordVisible(result.isPlatformVisible())
        view.setFooterVisible(result.isAnyVisible())
    }
}
