/*
 * Observes an initial-state reducer for the lifecycle owner's lifetime and passes its progress
 * flag and a formatted description text to the view.
 */
package com.zalmefen.authImpl.webSmsAuth.pages.disabledAccount.presentation

import androidx.lifecycle.LifecycleOwner
import app.reducer2.InitialStateReducer
import app.resources.ResourceProvider
import activityNavigation.ItemTexts
import com.zalmefen.authImpl.webSmsAuth.pages.disabledAccount.navigation.WebAuthDisabledAccountRequest
import com.zalmefen.presentation.updater.UpdateReason2
import presentation.observer.ReducerObserver

class WebAuthDisabledAccountPresenter(
    reducer: InitialStateReducer,
    lifecycleOwner: LifecycleOwner,
    private val view: WebAuthDisabledAccountView,
    private val resourcesManager: ResourceProvider,
    private val request: WebAuthDisabledAccountRequest
) : ReducerObserver<InitialStateReducer.InitialState>(reducer, lifecycleOwner) {

    override fun onProgressChanged(isProgress: Boolean) {
        view.setProgressVisible(isProgress)
    }

    override fun onResultUpdated(result: InitialStateReducer.InitialState, updateReason: UpdateReason2) {
        // The result and update reason are ignored, so every update sets the same text, formatted
        // from the request's user name then last activity as the string's two arguments, in that
        // order.
        view.setDescription(
             resourcesManager.getString(
                ItemTexts.DESCRIPTION,
                request.userName,
                request.lastActivity
             )
        )
    }
}
