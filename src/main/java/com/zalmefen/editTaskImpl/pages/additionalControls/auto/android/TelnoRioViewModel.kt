/*
 * Holds the dependency component for the auto controls page so it lives as long as the ViewModel.
 * The component is built lazily from the parent component, and the SupervisorJob handed to its
 * module is cancelled when the ViewModel is cleared.
 */
package com.zalmefen.editTaskImpl.pages.additionalControls.auto.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import telnorio.TelnoRioComponent
import telnorio.TelnoRioModule
import app.di.editTask.ParentComponent
import kotlinx.coroutines.SupervisorJob

class TelnoRioViewModel(
    private val parentComponent: ParentComponent
) : ViewModel() {

    companion object {

        fun createProviderFactory(
            parentComponent: ParentComponent
        ): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                /**
                 * modelClass is ignored, so this factory is only valid for
                 * TelnoRioViewModel.
                 */
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    TelnoRioViewModel(
                        parentComponent = parentComponent,
                    ) as T
            }
        }
    }

    /**
     * Passed to TelnoRioModule and cancelled in onCleared, which ends work tied to this job once
     * the ViewModel is cleared.
     */
    private val job = SupervisorJob()

    /**
     * Built on first access, so the parent's builder is called at most once per ViewModel
     * instance.
     */
    val component: TelnoRioComponent by lazy {
        createComponent()
    }

    private fun createComponent(): TelnoRioComponent {
        return parentComponent
            .autoControlsBuilder()
            .create(
                TelnoRioModule(job)
            )
    }

    override fun onCleared() {
        job.cancel()
    }
}
