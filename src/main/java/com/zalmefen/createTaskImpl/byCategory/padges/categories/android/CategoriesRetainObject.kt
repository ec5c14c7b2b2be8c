/*
 * Holds a Dagger categories component in a ViewModel so that it survives configuration changes. It
 * also ties the coroutine job passed to CategoriesModule to the ViewModel's lifetime.
 */
package com.zalmefen.createTaskImpl.byCategory.padges.categories.android

import androidx.lifecycle.ViewModel
import categoriesdi.CategoriesComponent
import categoriesdi.CategoriesModule
import categoriesdi.DaggerCategoriesComponent
import common.AppDispatchers
import common.Experiment
import kotlinx.coroutines.SupervisorJob

class CategoriesRetainObject : ViewModel() {

    private val scope = SupervisorJob()

    // The component is built once, on first access, and lives as long as this retain object.
    private val componentLazy = lazy {
        DaggerCategoriesComponent.factory()
            .create(
                AppDispatchers.get(),
                Experiment.get(),
                CategoriesModule(scope)
            )
    }

    fun getComponent(): CategoriesComponent {
        return componentLazy.value
    }

    override fun onCleared() {
        // Cancelling the supervisor job when the ViewModel is cleared stops any coroutines the
        // module launched under it, before the base cleanup runs.
        scope.cancel()
        super.onCleared()
    }
}
