/*
 * Observes the disabled-account reducer for the given lifecycle owner and passes its state to the
 * view. Progress changes toggle the progress indicator, and each result is formatted into a
 * localized message.
 */
package com.zalmefen.authImpl.authentication.pages.disabledAccount.presentation

import activityNavigation.ItemTexts
import androidx.lifecycle.LifecycleOwner
import app.resources.ResourceProvider
import com.zalmefen.presentation.updater.UpdateReason2
import presentation.observer.ReducerObserver
import disabledAccount.presentation.DisabledAccountReducer

class DisabledAccountPresenter(
    reducer: DisabledAccountReducer,
    lifecycleOwner: LifecycleOwner,
    private val view: DisabledAccountView,
    private val resourcesManager: ResourceProvider
) : ReducerObserver<DisabledAccountReducer.Result>(reducer, lifecycleOwner) {
    override fun onProgressChanged(show: Boolean) {
        view.setProgressVisible(show)
    }

    override fun onResultUpdated(result: DisabledAccountReducer.Result, updateReason: UpdateReason2) {
        // The resource is formatted with userName and then lastActivity as its arguments, in that
        // order; updateReason is not used.
        val message = resourcesManager.getString(
            ItemTexts.DISABLED_ACCOUNT_MESSAGE,
            result.userName,
            result.lastActivity
        )
        view.showMessage(message)
    }
}
