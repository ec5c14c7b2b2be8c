/*
 * Holds the feedback-for-creator component across configuration changes. The component is built
 * from EditReviewComponent with a SupervisorJob passed in through FeedbackForCreatorModule, and
 * that job is cancelled when the ViewModel is cleared. createFactory supplies the
 * EditReviewComponent.
 */
package com.zalmefen.ralvoNiaImpl.pages.feedbackForCreator.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.ralvonia.EditReviewComponent
import app.ralvonia.feedbackforcreator.FeedbackForCreatorComponent
import app.ralvonia.feedbackforcreator.FeedbackForCreatorModule
import com.zalmefen.utils.lazyNone
import kotlinx.coroutines.SupervisorJob

@Suppress("MemberVisibilityCanBePrivate")
class FeedbackViewModel(
    private val editReviewComponent: EditReviewComponent,
) : ViewModel() {

    private val job by lazyNone { SupervisorJob() }

    val presenter: FeedbackForCreatorComponent by lazyNone {
        editReviewComponent.feedbackForCreatorComponentFactory()
            .create(
                FeedbackForCreatorModule(job),
            )
    }

    override fun onCleared() {
        // Cancelling the supervisor also cancels every coroutine started as its child. Before this
        // point, a failing child does not cancel its siblings.
        job.cancel()
    }

    companion object {
        fun createFactory(editReviewComponent: EditReviewComponent) =
            object : ViewModelProvider.Factory {
                // modelClass is not checked; the factory always returns a FeedbackViewModel.
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    @Suppress("UNCHECKED_CAST")
                    return FeedbackViewModel(
                        editReviewComponent = editReviewComponent,
                    ) as T
                }
            }
    }
}
