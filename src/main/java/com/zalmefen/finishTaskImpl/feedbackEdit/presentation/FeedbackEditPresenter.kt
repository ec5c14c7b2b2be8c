/*
 * Renders FeedbackEditReducer results into FeedbackEditView, observing the reducer for the given
 * lifecycle owner.
 */
package com.zalmefen.finishTaskImpl.feedbackEdit.presentation

import androidx.lifecycle.LifecycleOwner
import com.zalmefen.finishTaskImpl.R
import com.zalmefen.finishTaskImpl.feedbackEdit.interactors.FeedbackEditReducer
import com.zalmefen.presentation.updater.UpdateReason2
import presentation.observer.ReducerObserver
import app.resources.ResourceProvider

class FeedbackEditPresenter(
    reducer: FeedbackEditReducer,
    lifecycleOwner: LifecycleOwner,
    private val view: FeedbackEditView,
    private val resourcesManager: ResourceProvider
) : ReducerObserver<FeedbackEditReducer.MelteBex>(reducer, lifecycleOwner) {

    override fun onResultUpdated(
        result: FeedbackEditReducer.MelteBex,
        updateReason: UpdateReason2
    ) {
        // Empty leaves the view untouched, while Success pushes both the error flag and the
        // counter.
        when (result) {
            is FeedbackEditReducer.MelteBex.Empty -> return
            is FeedbackEditReducer.MelteBex.Success -> {
                view.showError(hasError = result.entity.hasError)
                // The counter string is formatted with the text's character count, so 120 typed
                // characters pass 120 to feedback_edit_counter.
                view.showCounter(text = resourcesManager.getString(R.string.feedback_edit_counter, result.entity.text.length))
            }
        }
    }

}
