/*
 * Keeps the multi-select DI component across configuration changes. The component is built lazily
 * on first access from a MultiSelectModule holding the request and a supervisor job, together with
 * the app component. The job is cancelled when the view model is cleared. createFactory supplies a
 * provider factory that builds this view model for a given request.
 */
package com.zalmefen.editTaskImpl.pages.multiSelect.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di2.AppComponent
import app.multiselect.di.MultiSelectComponent
import app.multiselect.di.MultiSelectComponents
import app.multiselect.di.MultiSelectModule
import com.zalmefen.editTaskImpl.pages.multiSelect.navigation.MultiSelectRequest
import kotlinx.coroutines.SupervisorJob

class MultiSelectViewModel(private val request: MultiSelectRequest) : ViewModel() {

    private val scope = SupervisorJob(null)
    private val presenterLazy = lazy { createPresenter() }

    val presenter: MultiSelectComponent
        get() {
            return presenterLazy.value
        }

    private fun createPresenter(): MultiSelectComponent {
        return MultiSelectComponents.factory().create(
            MultiSelectModule(scope, request),
            AppComponent.get()
        )
    }

    override fun onCleared() {
        scope.cancel()
    }

    companion object {
        fun createFactory(request: MultiSelectRequest): ViewModelProvider.Factory {

            return object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // Ignores modelClass and returns a MultiSelectViewModel through an unchecked
                    // cast.
                    return MultiSelectViewModel(request) as T
                }
            }
        }
    }
}
