/*
 * Holds one DesignAdditionalControlsComponent per ViewModel owner and ties the component's work to
 * a SupervisorJob. The component gets a module carrying that job, and the job is cancelled when
 * the owner clears the ViewModel. The companion's factory lets a ViewModelProvider build an
 * instance with the parent component passed in.
 */
package com.zalmefen.editTaskImpl.pages.additionalControls.design.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.SupervisorJob
import editTaskDi.ParentComponent
import designDi.DesignAdditionalControlsComponent
import designDi.DesignAdditionalControlsModule

/**
 * Хранилище [DesignAdditionalControlsComponent]. Данный класс переживает изменения в UI.
 */
class DesignAdditionalControlsRetainObject(
    private val parentComponent: ParentComponent
) : ViewModel() {

    /**
     * [SupervisorJob] для отмены подписок [component].
     */
    private val scope = SupervisorJob()

    /**
     * Created on first read, not at construction; lazy's default synchronized mode means
     * concurrent first reads still get one component.
     */
    val component: DesignAdditionalControlsComponent by lazy {
        parentComponent.designAdditionalControlsComponentFactory().create(
            DesignAdditionalControlsModule(scope)
        )
    }

    override fun onCleared() {
        scope.cancel()
    }

    companion object Factory {

        fun createViewModelFactory(parentComponent: ParentComponent): ViewModelProvider.Factory =
            DesignViewModelFactory(parentComponent)

        /**
         * Фабрика для создания [DesignAdditionalControlsRetainObject].
         */
        private class DesignViewModelFactory(
            private val parentComponent: ParentComponent
        ) : ViewModelProvider.Factory {

            // Returns a new retain object whatever modelClass is requested, which is why the cast
            // is unchecked.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                DesignAdditionalControlsRetainObject(
                    parentComponent = parentComponent
                ) as T
        }
    }
}
