/*
 * Holds the navigation request and builds the subcategories DI component from it on first use. The
 * component gets the app component, the FCM dependencies and a module that carries both the
 * request and a SupervisorJob owned here. A custom factory is needed because the ViewModel takes a
 * constructor argument. Clearing the ViewModel cancels the job and every coroutine that runs under
 * it.
 */
package com.zalmefen.createTaskImpl.byCategory.padges.subcategories.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalmefen.createTaskImpl.byCategory.padges.subcategories.navigation.SubcategoriesFragmentRequest
import app.di2.AppComponent
import app.di2.FcmDependencies
import subcategories2.SubcategoriesComponent
import subcategories2.SubcategoriesModule
import subcategories2.SubcategoriesScreenComponentFactory
import kotlinx.coroutines.SupervisorJob

internal class SubcategoriesViewModel(
    private val request: SubcategoriesFragmentRequest
) : ViewModel() {

    companion object Factory {
        fun requestFactory(request: SubcategoriesFragmentRequest): ViewModelProvider.Factory {
            return RequestViewModelFactory(request)
        }

        private class RequestViewModelFactory(
            private val request: SubcategoriesFragmentRequest
        ) : ViewModelProvider.Factory {
            /**
             * modelClass is ignored, so this factory only yields SubcategoriesViewModel, and the
             * cast is unchecked.
             */
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return SubcategoriesViewModel(request) as T
            }

        }
    }

    // Parent job of the screen's coroutines, cancelled in onCleared
    private val job = SupervisorJob()

    /**
     * Built on first access and then reused by every fragment instance that gets this same
     * ViewModel.
     */
    val component by lazy {
        createComponent()
    }

    private fun createComponent(): SubcategoriesComponent {
        val appComponent = AppComponent.get()
        val fcmComponent = FcmDependencies.factory()
        return SubcategoriesScreenComponentFactory
            .factory()
            .create(
                dependencies = appComponent,
                legacyDependencies = fcmComponent,
                module = SubcategoriesModule(job, request)
            )
    }

    override fun onCleared() {
        // The job is cancelled first, so the screen's coroutines stop when the ViewModel is
        // cleared.
        job.cancel()
        super.onCleared()
    }
}
