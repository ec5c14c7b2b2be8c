/*
 * Owns the single-select page's dependency graph inside a ViewModel so it lasts as long as that
 * ViewModel is kept in its store. createFactory wraps the request in RequestFactory, which passes
 * it to the constructor. Reading component for the first time builds the graph from the core
 * component with the job and request, and onCleared cancels the job.
 */
package com.zalmefen.editTaskImpl.pages.singleSelect.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalmefen.editTaskImpl.pages.singleSelect.navigation.SingleSelectRequest
import coredi.CoreComponent
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.SupervisorJob
import singleselectdi.DaggerSingleSelectComponent
import singleselectdi.SingleSelectComponent
import singleselectdi.SingleSelectDependencies

class SingleSelectRetainObject(
    private val request: SingleSelectRequest
) : ViewModel() {

    // Handed to the page's dependencies and cancelled in onCleared.
    private val job: CompletableJob = SupervisorJob()

    /**
     * Reads after the first return the same graph, so every consumer of this retain object shares
     * one set of bindings.
     */
    val component: SingleSelectComponent by lazy {
        DaggerSingleSelectComponent
            .factory()
            .create(CoreComponent.get(), dependencies = SingleSelectDependencies(job, request))
    }

    override fun onCleared() {
        job.cancel()
    }

    companion object {
        fun createFactory(request: SingleSelectRequest): ViewModelProvider.Factory {
            return RequestFactory(request)
        }


        private class RequestFactory(private val request: SingleSelectRequest) : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return SingleSelectRetainObject(request) as T
            }
        }
    }
}
