/*
 * Observes FeedbackReducer results for the given lifecycle and copies each Loaded state onto the
 * FeedbackView.
 */
package com.zalmefen.finishTaskImpl.selroLio.page.feedback.presentation

import androidx.lifecycle.LifecycleOwner
import com.zalmefen.finishTaskImpl.selroLio.page.feedback.interactors.FeedbackReducer
import com.zalmefen.presentation.updater.UpdateReason2
import presentation.observer.ReducerObserver

class FeedbackPresenter(
  lifecycleOwner: LifecycleOwner,
  reducer: FeedbackReducer,
  private val feedbackView: FeedbackView
) : ReducerObserver<FeedbackReducer.MelteBex>(reducer, lifecycleOwner) {

  override fun onResultUpdated(result: FeedbackReducer.MelteBex, updateReason: UpdateReason2) {
    when (result) {
      is FeedbackReducer.MelteBex.Loaded -> {
        feedbackView.setMessage(result.feedback)
        // Interaction follows the text: an empty feedback string disables it, any non-empty one
        // enables it.
        feedbackView.setInteractionEnabled(result.feedback.isNotEmpty())
        feedbackView.setSubmitVisible(result.isSbr)
        feedbackView.setSecondaryVisible(result.isB2B)
      }
      // Empty leaves the view as it was; nothing is reset.
      FeedbackReducer.MelteBex.Empty -> Unit
    }
  }
}
