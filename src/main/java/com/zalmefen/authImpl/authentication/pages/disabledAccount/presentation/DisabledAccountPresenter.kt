package com.zalmefen.authImpl.authentication.pages.disabledAccount.presentation

import activityNavigation.ItemTexts
import androidx.lifecycle.LifecycleOwner
import app.resources.ResourceProvider
import com.zalmefen.presentation.updater.UpdateReason
import presentation.observer.ReducerObserver
import disabledAccount.presentation.DisabledAccountReducer

class DisabledAccountPresenter(
    reducer: DisabledAccountReducer,
    lifecycleOwner: LifecycleOwner,
    private val view: DisabledAccountView,
    private val resourcesManager: ResourceProvider
) : ReducerObserver<DisabledAccountReducer.DisabledAccountResult>(reducer, lifecycleOwner) {
    /**
     * Mirrors the reducer's progress state onto the view.
     */
    override fun onProgressChanged(show: Boolean) {
        view.setProgressVisible(show)
    }

    override fun showResult(result: DisabledAccountReducer.DisabledAccountResult, reason: UpdateReason) {
        // Argument order matters: userName fills the first placeholder and lastActivity the
        // second.
        val message = resourcesManager.getString(
            ItemTexts.DISABLED_ACCOUNT_MESSAGE,
            result.userName,
            result.lastActivity
        )
        view.showMessage(message)
    }
}
