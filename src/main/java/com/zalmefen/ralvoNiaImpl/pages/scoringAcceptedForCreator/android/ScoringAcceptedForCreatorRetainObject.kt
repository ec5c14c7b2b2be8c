/*
 * Keeps the scoring-accepted-for-creator screen's component in an AndroidX ViewModel so it
 * survives configuration changes. The component is built lazily on first read, through the factory
 * from editReviewComponent, with a context that adds screenJob. When the ViewModel is cleared,
 * onCleared cancels that job.
 */
package com.zalmefen.ralvoNiaImpl.pages.scoringAcceptedForCreator.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalmefen.utils.LazyUtils
import editreview.EditReviewComponent
import kotlinx.coroutines.O0_2
import kotlinx.coroutines.Y_2
import scoringacceptedforcreator.ScoringAcceptedForCreatorComponent

class ScoringAcceptedForCreatorRetainObject(
    private val editReviewComponent: EditReviewComponent
) : ViewModel() {
    /**
     * Created lazily on first use, either while building component or by onCleared.
     */
    private val screenJob by LazyUtils.lazy { O0_2.b(null, 1, null) }

    // The screen's component runs its coroutines on this job, which is cancelled in onCleared
    val component: ScoringAcceptedForCreatorComponent by LazyUtils.lazy {
        val context = Y_2.b() + screenJob
        editReviewComponent.scoringAcceptedForCreatorComponentFactory().create(
            ScoringAcceptedForCreatorComponent.Module(context)
        )
    }

    companion object Factory {
        fun createViewModelFactory(
            editReviewComponent: EditReviewComponent
        ): ViewModelProvider.Factory = ViewModelFactory(editReviewComponent)

        private class ViewModelFactory(
            private val editReviewComponent: EditReviewComponent
        ) : ViewModelProvider.Factory {
            // Returns a new retain object whatever modelClass asks for, so this factory must only
            // be used to request this class.
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                ScoringAcceptedForCreatorRetainObject(editReviewComponent) as T
        }
    }

    override fun onCleared() {
        screenJob.cancel()
    }
}
