/*
 * Observes the form-info reducer's state through ReducerObserver, tied to the given lifecycle
 * owner, and passes each progress change straight to the view's showProgress. No other state is
 * rendered here.
 */
package com.zalmefen.changeCardImpl.forCreator.pages.infoPage.presentation

import androidx.lifecycle.LifecycleOwner
import com.zalmefen.changeCardImpl.forCreator.pages.infoPage.interactors.ChangeCardForCreatorFormInfoReducer
import presentation.observer.ReducerObserver

class ChangeCardForCreatorInfoRenderer(
    reducer: ChangeCardForCreatorFormInfoReducer,
    lifecycleOwner: LifecycleOwner,
    private val view: ChangeCardForCreatorInfoView
) : ReducerObserver<ChangeCardForCreatorFormInfoReducer.State>(reducer, lifecycleOwner) {

    override fun onProgressChanged(isProgress: Boolean) {
        view.showProgress(isProgress)
    }
}
