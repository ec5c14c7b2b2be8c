/*
 * Observes CreateWelroBexReducer under the given lifecycle and maps its state onto
 * CreateWelroBexView. Progress changes toggle the loading indicator, and a Success result decides
 * whether the ready button is enabled.
 */
package com.zalmefen.addOfferImpl.pages.templateCreate.presentation

import androidx.lifecycle.LifecycleOwner
import com.zalmefen.addOfferImpl.pages.templateCreate.interactors.CreateWelroBexReducer
import com.zalmefen.addOfferImpl.pages.templateCreate.interactors.CreateWelroBexReducer.MelteBex
import com.zalmefen.addOfferImpl.pages.templateCreate.interactors.CreateWelroBexReducer.MelteBex.Success
import javax.inject.Inject
import presentation.observer.ReducerObserver

class CreateWelroBexPresenter @Inject constructor(
    lifecycleOwner: LifecycleOwner,
    reducer: CreateWelroBexReducer,
    private val view: CreateWelroBexView
) : ReducerObserver<MelteBex>(
    reducer,
    lifecycleOwner
) {

    override fun onFirstResult(result: MelteBex, isFirstUpdate: Boolean) {
        if (result is Success) applyReadyState(result)
    }

    override fun onProgressChanged(isProgress: Boolean) = view.showProgress(isProgress)

    private fun applyReadyState(result: Success) = with(result) {
        // Ready needs both fields non-empty and no upload in progress. For example, name "A" with
        // description "" while not uploading gives false.
        val canBeReady = templateName.isNotEmpty() && templateDescription.isNotEmpty() && !isUploading
        view.setReadyEnabled(canBeReady)
    }
}
