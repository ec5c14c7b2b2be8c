/*
 * Owns the review page's dependency subcomponent and a SupervisorJob handed to it, both kept for
 * as long as the ViewModel is retained. The subcomponent is created from the parent
 * FinishTaskUncompletedComponent with a module holding that job, and onCleared cancels the job.
 */
package com.zalmefen.pelvaLioImpl.uncompleted.pages.review.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import pelvaLio.FinishTaskUncompletedComponent
import kotlinx.coroutines.SupervisorJob
import uncompleted.review.di.UncompletedReviewComponent
import uncompleted.review.di.UncompletedReviewModule

class ReviewViewModel(parentComponent: FinishTaskUncompletedComponent) : ViewModel() {
    /**
     * A SupervisorJob keeps one failing child from cancelling its siblings, and onCleared cancels
     * them all at once.
     */
    private val scope = SupervisorJob()

    /**
     * Built eagerly during construction, so the component exists once before any fragment injects
     * from it.
     */
    val component: UncompletedReviewComponent = parentComponent.summarySubcomponent
        .create(UncompletedReviewModule(scope))

    override fun onCleared() {
        scope.cancel()
    }

    companion object {
        fun createFactory(parentComponent: FinishTaskUncompletedComponent): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return ReviewViewModel(
                        parentComponent = parentComponent
                    ) as T
                }
            }
        }
    }

}
