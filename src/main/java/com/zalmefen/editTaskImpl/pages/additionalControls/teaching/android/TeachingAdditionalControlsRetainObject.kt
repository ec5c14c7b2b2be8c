/*
 * Keeps one TeachingAdditionalControlsComponent per ViewModel owner, so it outlives configuration
 * changes, and binds its work to a SupervisorJob. The job is handed to the component's module and
 * cancelled in onCleared. The companion's factory builds instances with the parent component
 * supplied.
 */
package com.zalmefen.editTaskImpl.pages.additionalControls.teaching.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.SupervisorJob
import editTaskDi.ParentComponent
import teachingDi.TeachingAdditionalControlsComponent
import teachingDi.TeachingAdditionalControlsModule

class TeachingAdditionalControlsRetainObject(
    private val parentComponent: ParentComponent
) : ViewModel() {

    /**
     * Given to the component's module; cancelling it in onCleared ends child jobs started under
     * it.
     */
    private val supervisorJob = SupervisorJob()

    /**
     * Created on first read, once, under lazy's default synchronization.
     */
    val component: TeachingAdditionalControlsComponent by lazy {
        parentComponent.teachingAdditionalControlsComponentFactory().create(
            TeachingAdditionalControlsModule(supervisorJob)
        )
    }

    override fun onCleared() {
        supervisorJob.cancel()
    }

    companion object Factory {

        fun createViewModelFactory(parentComponent: ParentComponent): ViewModelProvider.Factory =
            TeachingViewModelFactory(parentComponent)

        private class TeachingViewModelFactory(
            private val parentComponent: ParentComponent
        ) : ViewModelProvider.Factory {

            // Always returns a new TeachingAdditionalControlsRetainObject, whatever modelClass
            // asks for.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                TeachingAdditionalControlsRetainObject(
                    parentComponent = parentComponent
                ) as T
        }
    }
}
