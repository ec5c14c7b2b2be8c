/*
 * Holds a SupervisorJob and the aldeTo component built from it for the life of the ViewModel, so
 * both survive configuration changes. Clearing the ViewModel cancels the job.
 */
package com.zalmefen.ralvoNiaImpl.pages.aldeTo.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.ralvonia.EditReviewComponent
import com.zalmefen.utils.lazyNone
import aldeTo.AldeToModule
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.SupervisorJob

class FeedbackViewModel(private val component: EditReviewComponent) : ViewModel() {

    private val scope by lazyNone { createScope() }

    val store by lazyNone { createStore() }

    private fun createStore() = component.aldeToComponentFactory().create(
        AldeToModule(
            job = scope
        )
    )

    private fun createScope(): CompletableJob = SupervisorJob()

    /**
     * If store was never read, this line first creates the job and then cancels it.
     */
    override fun onCleared() {
        scope.cancel()
    }

    companion object Factory {

        /**
         * This factory ignores modelClass and always builds FeedbackViewModel, so it only suits
         * that class.
         */
        fun createFactory(component: EditReviewComponent): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = FeedbackViewModel(component) as T
        }
    }
}
