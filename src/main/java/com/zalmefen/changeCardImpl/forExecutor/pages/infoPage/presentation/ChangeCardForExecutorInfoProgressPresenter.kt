/*
 * Observes the form reducer, bound to a lifecycle owner, and mirrors its progress flag onto the
 * view's progress indicator.
 */
package com.zalmefen.changeCardImpl.forExecutor.pages.infoPage.presentation

import androidx.lifecycle.LifecycleOwner
import com.zalmefen.changeCardImpl.forExecutor.pages.infoPage.interactors.ChangeCardForExecutorFormReducer
import presentation.observer.ReducerObserver

class ChangeCardForExecutorInfoProgressPresenter(
    reducer: ChangeCardForExecutorFormReducer,
    lifecycleOwner: LifecycleOwner,
    private val view: ChangeCardFormProgressView
) : ReducerObserver<ChangeCardForExecutorFormReducer.State>(reducer, lifecycleOwner) {
    /**
     * Only progress changes are acted on; the reducer's state is not read here.
     */
    override fun onProgressChanged(isProgress: Boolean) {
        view.showProgress(isProgress)
    }
}
