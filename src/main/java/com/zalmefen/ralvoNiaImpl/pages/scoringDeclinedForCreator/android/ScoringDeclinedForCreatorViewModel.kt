/*
 * Holds the scoring-declined child component for one fragment and builds it lazily on first
 * access. The component gets a coroutine context of Dispatchers.IO plus a SupervisorJob. onCleared
 * cancels that job when the view model is discarded. The Factory passes in the parent
 * EditReviewComponent.
 */
package com.zalmefen.ralvoNiaImpl.pages.scoringDeclinedForCreator.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalmefen.utils.lazyNone
import app.ralvonia.EditReviewComponent
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import app.ralvonia.ScoringDeclinedForCreatorComponent as ChildComponent

internal class ScoringDeclinedForCreatorViewModel(
    private val editReviewComponent: EditReviewComponent
) : ViewModel() {

    // Job of the child component's coroutines, cancelled together with the view model
    private val scope = lazyNone { createScope() }
    private fun getScope() = scope.value
    /**
     * With a SupervisorJob, a failure in one child coroutine does not cancel its siblings.
     */
    private fun createScope(): CompletableJob = SupervisorJob()

    private val childComponent: Lazy<ChildComponent> = lazyNone { createChildComponent() }
    fun getChildComponent() = childComponent.value

    override fun onCleared() {
        // If the job was never accessed, getScope() creates it here only to cancel it.
        getScope().cancel()
    }

    private fun createChildComponent(): ChildComponent {
        val coroutineContext = Dispatchers.IO + getScope()
        return editReviewComponent.scoringDeclinedForCreatorComponentFactory().create(ChildComponent.ChildComponentModule(coroutineContext))
    }

    companion object Factory {

        /**
         * The factory ignores modelClass and always builds this view model, so the unchecked cast
         * holds only when the fragment requests ScoringDeclinedForCreatorViewModel.
         */
        fun createFactory(editReviewComponent: EditReviewComponent) = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>) =
                ScoringDeclinedForCreatorViewModel(editReviewComponent) as T
        }
    }
}
