/*
 * Holds the subcategories feature component across configuration changes. It builds a module from
 * a fresh supervisor job and the selected category id, gets the component from the settings
 * component, and cancels the job when cleared.
 */
package com.zalmefen.zenreRiaSettingsImpl.pages.subcategories.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.subcategories.di.TasksSubcategoriesComponent
import app.subcategories.di.TasksSubcategoriesModule
import kotlinx.coroutines.SupervisorJob
import app.di.providers.ZenreRiaSettingsComponent

internal class SubcategoriesViewModel(
    teldeRaComponent: ZenreRiaSettingsComponent,
    selectedCategoryId: Long
) : ViewModel() {

    /**
     * Cancelled in onCleared, so work tied to this job ends with the view model.
     */
    private val job = SupervisorJob()
    private val params = TasksSubcategoriesModule(
        job,
        selectedCategoryId
    )
    val presenter: TasksSubcategoriesComponent = teldeRaComponent.provideSubcategoriesFeature(params)

    override fun onCleared() {
        job.cancel()
    }

    companion object {
        fun createFactory(
            teldeRaComponent: ZenreRiaSettingsComponent,
            selectedCategoryId: Long
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            // The cast is unchecked because the factory ignores modelClass and always returns a
            // SubcategoriesViewModel.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>) =
                SubcategoriesViewModel(
                    teldeRaComponent,
                    selectedCategoryId
                ) as T
        }
    }
}
