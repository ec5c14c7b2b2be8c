/*
 * Holds the scoring-declined-for-executor screen Component in a ViewModel so it outlives
 * configuration changes, building it from the given EditReviewComponent on first use. Its
 * coroutine context joins Y_2.b() with a screen-level job, and onCleared cancels that job.
 */
package com.zalmefen.ralvoNiaImpl.pages.scoringDeclinedForExecutor.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalmefen.utils.createLazy
import ralvonia.EditReviewComponent
import kotlinx.coroutines.O0_2
import kotlinx.coroutines.Y_2
import scoringdeclined.Component

class ScoringDeclinedForExecutorRetainObject(
    private val editReviewComponent: EditReviewComponent
) : ViewModel() {

    private val screenJob by createLazy { O0_2.b() }

    val component: Component by createLazy {
        editReviewComponent.scoringDeclinedForExecutorComponentFactory().create(
            Component.Params(
                context = Y_2.b() + screenJob
            )
        )
    }

    companion object {

        fun createFactory(
            editReviewComponent: EditReviewComponent
        ): ViewModelProvider.Factory = ViewModelFactory(editReviewComponent)

        private class ViewModelFactory(
            private val editReviewComponent: EditReviewComponent
        ) : ViewModelProvider.Factory {

            // Returns this class whatever modelClass is asked for, so the factory fits only
            // requests for it.
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return ScoringDeclinedForExecutorRetainObject(editReviewComponent) as T
            }
        }
    }

    override fun onCleared() {
        screenJob.cancel()
    }
}
