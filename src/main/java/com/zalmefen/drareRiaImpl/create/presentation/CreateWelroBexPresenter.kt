/*
 * Observes the creation reducer's state and mirrors it onto the view. Progress changes toggle the
 * progress indicator, and a Success state recomputes whether the submit control is shown.
 */
package com.zalmefen.drareRiaImpl.create.presentation

import androidx.lifecycle.LifecycleOwner
import com.zalmefen.drareRiaImpl.create.interactors.CreateWelroBexReducer
import presentation.observer.ReducerObserver

class CreateWelroBexPresenter(
    lifecycleOwner: LifecycleOwner,
    reducer: CreateWelroBexReducer,
    private val view: CreateWelroBexView
) : ReducerObserver<CreateWelroBexReducer.State>(reducer, lifecycleOwner) {

    override fun onProgressChanged(isProgress: Boolean) {
        view.setProgressVisible(isVisible = isProgress)
    }

    override fun onFirstResult(result: CreateWelroBexReducer.State, isFirstUpdate: Boolean) {
        when (result) {
            is CreateWelroBexReducer.State.Success -> updateSubmitButton(result)
            else -> Unit
        }
    }

    private fun updateSubmitButton(result: CreateWelroBexReducer.State.Success) {
        // Shown only when the name and description are both non-empty and no upload is running;
        // for example, name "a" with an empty description hides it.
        val isEnabled = with(result) { templateName.isNotEmpty() && templateDescription.isNotEmpty() && !isUploading }
        view.setSubmitVisible(isVisible = isEnabled)
    }
}
