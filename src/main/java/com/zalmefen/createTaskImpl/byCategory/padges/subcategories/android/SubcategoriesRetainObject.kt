/*
 * Keeps a subcategories Dagger component alive across configuration changes for one screen
 * request. The class takes a constructor argument, so ViewModelProvider must be given newFactory
 * to create it. The request and a supervisor job flow into SubcategoriesModule when getComponent
 * first builds the component.
 */
package com.zalmefen.createTaskImpl.byCategory.padges.subcategories.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalmefen.createTaskImpl.byCategory.padges.subcategories.navigation.SubcategoriesFragmentRequest
import common.AppDispatchers
import common.Experiment
import kotlinx.coroutines.SupervisorJob
import subcategoriesdi.DaggerSubcategoriesComponent
import subcategoriesdi.SubcategoriesComponent
import subcategoriesdi.SubcategoriesModule

class SubcategoriesRetainObject(
    private val request: SubcategoriesFragmentRequest
) : ViewModel() {

    private val scope = SupervisorJob()

    // The component is built once, on first access, and lives as long as this retain object.
    private val componentLazy = lazy {
        DaggerSubcategoriesComponent.factory()
            .create(
                AppDispatchers.get(),
                Experiment.get(),
                SubcategoriesModule(scope, request)
            )
    }

    fun getComponent(): SubcategoriesComponent {
        return componentLazy.value
    }

    override fun onCleared() {
        // Cancels the job given to SubcategoriesModule, so coroutines running under it end
        // together with the ViewModel.
        scope.cancel()
        super.onCleared()
    }

    companion object {

        fun newFactory(request: SubcategoriesFragmentRequest): ViewModelProvider.Factory =
            object : ViewModelProvider.Factory {

                // The cast is unchecked because modelClass is ignored: every call builds a new
                // retain object with the captured request.
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    SubcategoriesRetainObject(request = request) as T
            }
    }
}
