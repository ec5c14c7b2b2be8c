/*
 * Holds one RenewAdditionalControlsComponent per ViewModel owner and ties the component's work to
 * a SupervisorJob. The job travels into the component through its module and is cancelled when the
 * owner clears the ViewModel. The companion's factory is how a ViewModelProvider gets an instance
 * with the parent component injected.
 */
package com.zalmefen.editTaskImpl.pages.additionalControls.renew.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.SupervisorJob
import editTaskDi.ParentComponent
import renewDi.RenewAdditionalControlsComponent
import renewDi.RenewAdditionalControlsModule

/**
 * Хранилище [RenewAdditionalControlsComponent]. Данный класс переживает изменения в UI.
 */
class RenewAdditionalControlsRetainObject(
    private val parentComponent: ParentComponent
) : ViewModel() {

    /**
     * [SupervisorJob] для отмены подписок [component].
     */
    private val scope = SupervisorJob()

    /**
     * Built lazily on first read and cached; the default synchronized lazy keeps concurrent first
     * reads from creating two components.
     */
    val component: RenewAdditionalControlsComponent by lazy {
        parentComponent.renewAdditionalControlsComponentFactory().create(
            RenewAdditionalControlsModule(scope)
        )
    }

    override fun onCleared() {
        scope.cancel()
    }

    companion object Factory {

        fun createViewModelFactory(parentComponent: ParentComponent): ViewModelProvider.Factory =
            RenewViewModelFactory(parentComponent)

        /**
         * Фабрика для создания [RenewAdditionalControlsRetainObject].
         */
        private class RenewViewModelFactory(
            private val parentComponent: ParentComponent
        ) : ViewModelProvider.Factory {

            // Produces a RenewAdditionalControlsRetainObject regardless of the requested
            // modelClass, so the result is cast unchecked to T.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                RenewAdditionalControlsRetainObject(
                    parentComponent = parentComponent
                ) as T
        }
    }
}
