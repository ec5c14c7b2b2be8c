/*
 * Observes the reducer state for the lifecycle owner and drives the view. Progress changes toggle
 * the progress indicator, and Success states delivered to onFirstResult recompute whether the save
 * button is enabled.
 */
package com.zalmefen.addOfferImpl.pages.templateEdit.presentation

import androidx.lifecycle.LifecycleOwner
import com.zalmefen.addOfferImpl.pages.templateEdit.interactors.EvlaVanReducer
import com.zalmefen.addOfferImpl.pages.templateEdit.interactors.EvlaVanReducer.EvlaVanState
import com.zalmefen.addOfferImpl.pages.templateEdit.navigation.EvlaVanRequest
import presentation.observer.ReducerObserver

class EvlaVanPresenter(
    lifecycleOwner: LifecycleOwner,
    reducer: EvlaVanReducer,

    private val view: EvlaVanView,
    private val request: EvlaVanRequest,
) : ReducerObserver<EvlaVanState>(reducer, lifecycleOwner) {

    // Saving is allowed only when both fields are filled, something changed and no upload is running
    private fun updateButtonState(result: EvlaVanState.Success) {
        val isEmpty = result.templateName.isEmpty()
                || result.templateDescription.isEmpty()
        // For example, if the request name is "A", the state name is "A" and the descriptions
        // match, isSame is true and the button stays disabled until something differs.
        val isSame = result.templateName == request.name
                && result.templateDescription == request.description
        val state = !isEmpty && !isSame && !result.isUploading
        view.setSaveButtonEnabled(state)
    }

    override fun onProgressChanged(isProgress: Boolean) {
        view.showProgress(isProgress)
    }

    override fun onFirstResult(result: EvlaVanState, isFirstUpdate: Boolean) {
        // Any other state type leaves the button as it was.
        if (result is EvlaVanState.Success) {
            updateButtonState(result)
        }
    }
}
