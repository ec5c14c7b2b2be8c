/*
 * Holds the categories dependency component for the lifetime of the view model. It builds the
 * component once, on first access, with a SupervisorJob handed to CategoriesModule. It cancels
 * that job when the view model is cleared, so work tied to it stops.
 */
package com.zalmefen.createTaskImpl.byCategory.padges.categories.android

import androidx.lifecycle.ViewModel
import app.di2.AppComponent
import app.di2.FcmDependencies
import cyreDex.CategoriesComponent
import cyreDex.CategoriesModule
import cyreDex.DaggerCategoriesComponent
import kotlinx.coroutines.SupervisorJob

class CategoriesViewModel : ViewModel() {

    private val scope = SupervisorJob()

    private fun createPresenter(viewModel: CategoriesViewModel): CategoriesComponent {
        return DaggerCategoriesComponent
            .builder()
            .build(
                AppComponent.factory(),
                FcmDependencies.factory(),
                CategoriesModule(viewModel.scope)
            )
    }

    val presenter: CategoriesComponent by lazy { createPresenter(this) }

    override fun onCleared() {
        scope.cancel()
        super.onCleared()
    }
}
