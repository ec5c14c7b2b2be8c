/*
 * Keeps the design-controls dependency component alive for the lifetime of a ViewModel, so it
 * outlives fragment recreation. The component is built once and lazily from the parent component,
 * with a module that receives a SupervisorJob. onCleared cancels that job, so work started under
 * it ends with the ViewModel. The nested factory lets ViewModelProvider build the ViewModel with
 * the parent component.
 */
package com.zalmefen.editTaskImpl.pages.additionalControls.design.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di.editTask.ParentComponent
import editTask.designControls.di.DesignAdditionalControlsComponent
import editTask.designControls.di.DesignAdditionalControlsModule
import kotlinx.coroutines.SupervisorJob

class DesignAdditionalControlsViewModel constructor(
    private val parentComponent: ParentComponent
) : ViewModel() {

    /**
     * A SupervisorJob does not cancel sibling children when one of them fails.
     */
    private val job = SupervisorJob()

    private val lazyComponent: DesignAdditionalControlsComponent by lazy {
        createComponent()
    }

    private fun createComponent(): DesignAdditionalControlsComponent =
        parentComponent.designControlsBuilder().build(DesignAdditionalControlsModule(job))

    fun getComponent(): DesignAdditionalControlsComponent = lazyComponent

    override fun onCleared() {
        job.cancel()
    }

    companion object Factory {
        fun createFactory(
            parentComponent: ParentComponent,
        ): ViewModelProvider.Factory {
            return ViewModelFactory2(parentComponent)
        }

        class ViewModelFactory2 internal constructor(
            private val parentComponent: ParentComponent
        ) : ViewModelProvider.Factory {

            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // modelClass is ignored; the cast is unchecked and relies on callers requesting
                // this class.
                return DesignAdditionalControlsViewModel(parentComponent) as T
            }
        }
    }
}
