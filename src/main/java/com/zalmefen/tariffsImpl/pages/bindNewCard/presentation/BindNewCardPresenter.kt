/*
 * Observes validation results for the lifecycle owner and forwards them to BindNewCardView,
 * mapping progress changes and per-field error flags onto the view.
 */
package com.zalmefen.tariffsImpl.pages.bindNewCard.presentation

import androidx.lifecycle.LifecycleOwner
import com.zalmefen.tariffsImpl.pages.bindNewCard.interactor.BindCardValidationReducer
import presentation.observer.ReducerObserver

class BindNewCardPresenter(
    reducer: BindCardValidationReducer,
    lifecycleOwner: LifecycleOwner,
    private val view: BindNewCardView
) : ReducerObserver<BindCardValidationReducer.Result>(reducer, lifecycleOwner) {
    override fun onProgressChanged(isProgress: Boolean) {
        view.showProgress(isProgress)
    }
    /**
     * All three error flags are pushed on each call, and isFirstUpdate is ignored.
     */
    override fun onFirstResult(result: BindCardValidationReducer.Result, isFirstUpdate: Boolean) {
        view.showNumberError(result.numberHasError)
        view.showDateError(result.dateHasError)
        view.showCvvError(result.cvvHasError)
    }
}
