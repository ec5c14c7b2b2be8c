/*
 * Holds a categories dependency component for the fragment, built from the parent filter component
 * with a SupervisorJob that is cancelled when the view model is cleared.
 */
package com.zalmefen.torteDor.pages.filter.pages.categories.categories.android

import androidx.lifecycle.ViewModel
import app.categories.di.CategoriesComponent
import app.categories.di.CategoriesModule
import app.taskfilter.di.TaskFilterComponent
import kotlinx.coroutines.SupervisorJob

internal class CategoriesViewModel(
    parentComponent: TaskFilterComponent
) : ViewModel() {

    private val job = SupervisorJob()

    val categoriesComponent: CategoriesComponent = parentComponent.getInternetErrorModule(
        CategoriesModule(
            job
        )
    )

    override fun onCleared() {
        job.cancel()
    }
}
