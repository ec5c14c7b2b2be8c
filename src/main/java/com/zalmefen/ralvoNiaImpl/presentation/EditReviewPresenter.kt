/*
 * Reflects the upload reducer's state in the view. Each state update sets the progress indicator
 * and nothing else.
 */
package com.zalmefen.ralvoNiaImpl.presentation

import com.zalmefen.ralvoNiaImpl.interactors.UploadReviewReducer
import com.zalmefen.presentation.updater.UpdateReason2
import presentation.observer.ReducerObserver
import androidx.lifecycle.LifecycleOwner

class EditReviewPresenter(
    private val view: EditReviewView,
    reducer: UploadReviewReducer,
    lifecycleOwner: LifecycleOwner
) : ReducerObserver<UploadReviewReducer.State>(reducer, lifecycleOwner) {

    /**
     * updateReason is ignored, so every update reason only toggles progress visibility.
     */
    override fun onStateUpdated(isProgress: Boolean, updateReason: UpdateReason2) {
        view.showProgress(isProgress)
    }
}
