/*
 * Watches the feedback edit reducer and copies its state into the view. An Empty result changes
 * nothing. A Success result sets the view's error flag and sends it a character-count string built
 * from the text length, not the text itself.
 */
package com.zalmefen.ralvoNiaImpl.pages.feedbackEdit.presentation

import androidx.lifecycle.LifecycleOwner
import com.zalmefen.ralvoNiaImpl.pages.feedbackEdit.interactors.FeedbackEditReducer
import com.zalmefen.presentation.updater.UpdateReason2
import presentation.observer.ReducerObserver
import res.Strings
import app.resources.ResourceProvider

class FeedbackEditPresenter(
    reducer: FeedbackEditReducer,
    lifecycleOwner: LifecycleOwner,
    private val view: FeedbackEditView,
    private val resourcesManager: ResourceProvider
) : ReducerObserver<FeedbackEditReducer.MelteBex>(reducer, lifecycleOwner) {

    override fun onResultUpdated(result: FeedbackEditReducer.MelteBex, updateReason: UpdateReason2) {
        return when (result) {
            is FeedbackEditReducer.MelteBex.Empty -> return
            is FeedbackEditReducer.MelteBex.Success -> {
                view.setHasError(result.entity.hasError)
                // The text length is the format argument of the resource string, so "abc" is
                // passed as 3.
                val chars = resourcesManager.getString(
                    Strings.CHARS_COUNT,
                    result.entity.text.length
                )
                view.setText(chars)
            }
        }
    }
}
