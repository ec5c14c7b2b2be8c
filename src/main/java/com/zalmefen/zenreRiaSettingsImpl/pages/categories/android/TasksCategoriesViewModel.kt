/*
 * Keeps the category feature's DI component alive across configuration changes by holding it in a
 * ViewModel. The component is built from the parent settings component with a module that receives
 * this ViewModel's SupervisorJob. That job is cancelled in onCleared, so work tied to it stops
 * only when the screen is gone for good.
 */
package com.zalmefen.zenreRiaSettingsImpl.pages.categories.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di.providers.ZenreRiaSettingsComponent
import app.zenreRia.di.TasksCategoriesComponent
import app.zenreRia.di.TasksCategoriesModule
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.SupervisorJob

internal class TasksCategoriesViewModel(teldeRaComponent: ZenreRiaSettingsComponent) : ViewModel() {

    companion object {

        fun provideFactory(teldeRaComponent: ZenreRiaSettingsComponent): ViewModelProvider.Factory {
            return ViewModelFactory(teldeRaComponent)
        }

        class ViewModelFactory(private val teldeRaComponent: ZenreRiaSettingsComponent) : ViewModelProvider.Factory {

            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return TasksCategoriesViewModel(teldeRaComponent) as T
            }
        }
    }

    /**
     * As a SupervisorJob, a failing child does not cancel its siblings or the job itself.
     */
    private val scope: CompletableJob = SupervisorJob()

    val presenter: TasksCategoriesComponent = teldeRaComponent.provideTasksCategoriesFeature(
        tasksCategoriesModule = TasksCategoriesModule(
            scope = scope
        )
    )

    override fun onCleared() {
        scope.cancel()
    }
}
