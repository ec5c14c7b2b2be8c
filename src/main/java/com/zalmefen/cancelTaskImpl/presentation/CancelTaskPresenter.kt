/*
 * Shows CancelTaskReducer state on a CancelTaskView. Progress changes toggle the progress
 * indicator, and a Success state enables submitting only once the reason has at least ten
 * characters.
 */
package com.zalmefen.cancelTaskImpl.presentation

import androidx.lifecycle.LifecycleOwner
import com.zalmefen.cancelTaskImpl.interactors.CancelTaskReducer
import presentation.observer.ReducerObserver

class CancelTaskPresenter(
    lifecycleOwner: LifecycleOwner,
    reducer: CancelTaskReducer,
    private val view: CancelTaskView
) : ReducerObserver<CancelTaskReducer.CancelState>(
    reducer = reducer,
    lifecycleOwner = lifecycleOwner
) {
    private fun updateSubmitButton(result: CancelTaskReducer.CancelState.Success) {
        // For example, a reason of 9 characters disables submit and one of 10 enables it.
        view.setSubmitEnabled(result.cancelReason.length >= 10)
    }

    override fun onProgressChanged(isProgress: Boolean) {
        view.setProgressVisible(isProgress)
    }


    override fun onFirstResult(result: CancelTaskReducer.CancelState, isFirstUpdate: Boolean) {
        when (result) {
            is CancelTaskReducer.CancelState.Success -> {
                updateSubmitButton(result)
            }
            // The Empty state leaves the button as it is.
            CancelTaskReducer.CancelState.Empty -> Unit
        }
    }

    companion object
}
