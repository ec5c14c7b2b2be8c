/*
 * Receives web sign-in reducer states through ReducerObserver and turns each Success state into
 * three setter calls on the view. An Empty state changes nothing, so the view keeps whatever it
 * last showed.
 */
package com.zalmefen.authImpl.authentication.pages.signIn.webSignIn.presentation

import androidx.lifecycle.LifecycleOwner
import com.zalmefen.authImpl.authentication.pages.signIn.webSignIn.interactors.WebSignInReducer
import com.zalmefen.authImpl.authentication.pages.signIn.webSignIn.interactors.WebSignInReducer.State
import com.zalmefen.presentation.updater.UpdateReason
import presentation.observer.ReducerObserver

class WebSignInPresenter(
    webSignInReducer: WebSignInReducer,
    lifecycleOwner: LifecycleOwner,
    private val webSignInFragment: WebSignInView
) : ReducerObserver<State>(webSignInReducer, lifecycleOwner) {

    /**
     * The update reason is ignored, so every Success state sets all three view properties again,
     * even if only one changed.
     */
    override fun onResultUpdated(result: State, updateReason: UpdateReason) {
        when (result) {
            is State.Empty -> {}
            is State.Success -> renderLoaded(result)
        }
    }

    /**
     * Sets the refreshing flag, then content visibility, then the support view state; the view
     * receives no other data from the state.
     */
    private fun renderLoaded(state: State.Success) {
        webSignInFragment.setRefreshing(state.isRefreshing)
        webSignInFragment.setContentVisible(state.isWebViewVisible)
        webSignInFragment.setViewState(state.supportViewState)
    }
}
