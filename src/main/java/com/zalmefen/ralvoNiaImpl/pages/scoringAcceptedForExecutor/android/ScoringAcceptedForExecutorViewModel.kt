/*
 * Keeps the coroutine job and the dependency store for the scoring page, so both survive fragment
 * recreation. Both are built lazily on first access. Building the store also creates the job and
 * gives the store a context made of the main dispatcher plus that job. onCleared cancels the job,
 * which ends coroutines running in that context.
 */
package com.zalmefen.ralvoNiaImpl.pages.scoringAcceptedForExecutor.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalmefen.utils.lazyNone
import app.ralvonia.EditReviewComponent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import app.scoringacceptedforexecutor.ScoringAcceptedForExecutorComponent
import app.scoringacceptedforexecutor.ScoringAcceptedForExecutorComponent.ScoringAcceptedForExecutorDependencies

internal class ScoringAcceptedForExecutorViewModel(
    private val editReviewComponent: EditReviewComponent
) : ViewModel() {

    /**
     * If onCleared runs before the store was ever built, this job is created at that point only to
     * be cancelled.
     */
    private val scopeJob by lazyNone { createScope() }
    private val storeComponent by lazyNone { createStore() }

    /**
     * With SupervisorJob, a failing child coroutine does not cancel its siblings or the scope.
     */
    private fun createScope() = SupervisorJob()

    private fun getScope() = scopeJob
    fun getStore() = storeComponent

    override fun onCleared() {
        getScope().cancel()
    }

    private fun createStore(): ScoringAcceptedForExecutorComponent {
        val dependencies = ScoringAcceptedForExecutorDependencies(
            context = Dispatchers.Main + getScope()
        )
        return editReviewComponent.scoringAcceptedForExecutorComponentFactory().create(dependencies)
    }

    companion object {

        fun createFactory(editReviewComponent: EditReviewComponent): ViewModelProvider.Factory =
            object : ViewModelProvider.Factory {

                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // modelClass is ignored and this type is always returned, so the cast only
                    // holds when the factory is asked for this view model.
                    return ScoringAcceptedForExecutorViewModel(editReviewComponent) as T
                }
            }
    }
}
