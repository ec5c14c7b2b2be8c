/*
 * Keeps a feedback presenter alive for as long as the Android ViewModel lives, building its pieces
 * lazily in a chain. Reading presenter builds the store, and building the store builds the job.
 * The factory passes the creator component in, because ViewModelProvider cannot supply constructor
 * arguments by itself. onCleared cancels the job, so any work the module started under it stops
 * with the ViewModel.
 */
package com.zalmefen.finishTaskImpl.finishingByCreator.page.feedback.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalmefen.utils.lazyNone
import app.pellerix.di.FinishingByCreatorComponent
import finishing.feedback.FeedbackComponent
import finishing.feedback.FeedbackModule
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.SupervisorJob

class FeedbackViewModel(
    private val component: FinishingByCreatorComponent
) : ViewModel() {

    /**
     * The first read runs createPresenter, which reads store, which reads scope, so all three are
     * built in that order on first use.
     */
    val presenter by lazyNone { createPresenter(this) }
    private val store by lazyNone { createStore(this) }
    /**
     * A SupervisorJob keeps one failed child from cancelling its siblings or the job itself.
     */
    private val scope by lazyNone { createScope() }

    override fun onCleared() {
        // Reading scope here creates the job if nothing has touched it yet, and then cancels it
        // straight away.
        scope.cancel()
    }

    companion object {
        fun createFactory(component: FinishingByCreatorComponent): ViewModelProvider.Factory {
            return FeedbackViewModelFactory(component)
        }

        private fun createStore(viewModel: FeedbackViewModel): FeedbackModule {
            return FeedbackModule(
                viewModel.scope
            )
        }

        private fun createPresenter(viewModel: FeedbackViewModel): FeedbackComponent {
            return viewModel.component.createFeedbackComponent(
                viewModel.store
            )
        }

        private fun createScope(): CompletableJob { return SupervisorJob() }

        private class FeedbackViewModelFactory(
            private val component: FinishingByCreatorComponent
        ) : ViewModelProvider.Factory {
            /**
             * modelClass is ignored, so this always builds a FeedbackViewModel. Because of erasure
             * the cast is not checked here; a wrong class fails where the caller uses the result.
             */
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return FeedbackViewModel(
                    component = component
                ) as T
            }
        }
    }
}
