/*
 * Holds this screen's dependency component so that it outlives fragment recreation. The component
 * is built lazily from the parent EditReviewComponent with a coroutine context of the main
 * dispatcher plus a SupervisorJob. That job is cancelled when the ViewModel is cleared, so work
 * started in the context stops with it.
 */
package com.zalmefen.ralvoNiaImpl.pages.scoringAcceptedForCreator.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.ralvonia.EditReviewComponent
import com.zalmefen.utils.lazyNone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import app.scoringacceptedforcreator.ScoringAcceptedForCreatorComponent

public class ScoringAcceptedForCreatorViewModel(
    private val editReviewComponent: EditReviewComponent
) : ViewModel() {

    /**
     * A SupervisorJob keeps one failing child coroutine from cancelling its siblings.
     */
    private val job by lazyNone {
        SupervisorJob()
    }

    /**
     * Built once per ViewModel instance, on first access, which happens in the fragment's
     * initViewModel.
     */
    public val presenterComponent: ScoringAcceptedForCreatorComponent by lazyNone {
        val scope = Dispatchers.Main + job
        editReviewComponent.scoringAcceptedForCreatorComponentFactory().create(
            ScoringAcceptedForCreatorComponent.ScoringAcceptedForCreatorDependencies(scope)
        )
    }

    /**
     * Reading the lazy job here creates it if it was never used, and cancelling it stops all
     * coroutines tied to the component's context.
     */
    override fun onCleared() {
        job.cancel()
    }

    public companion object ScoringAcceptedForCreatorViewModelCompanion {
        public fun provideFactory(
            editReviewComponent: EditReviewComponent
        ): ViewModelProvider.Factory = ViewModelFactory2(editReviewComponent)
    }

    /**
     * Ignores modelClass and always returns a ScoringAcceptedForCreatorViewModel, so it suits only
     * requests for that class.
     */
    private class ViewModelFactory2(private val editReviewComponent: EditReviewComponent) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = ScoringAcceptedForCreatorViewModel(
            editReviewComponent
        ) as T
    }
}
