/*
 * Holds one HouseAdditionalControlsComponent per ViewModel owner and binds the component's work to
 * a SupervisorJob. That job is passed into the component's module and cancelled in onCleared, when
 * the owner is finished with this object. The companion exposes a ViewModelProvider.Factory that
 * builds instances with the parent component supplied.
 */
package com.zalmefen.editTaskImpl.pages.additionalControls.house.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.SupervisorJob
import editTaskDi.ParentComponent
import houseDi.HouseAdditionalControlsComponent
import houseDi.HouseAdditionalControlsModule

/**
 * Хранилище [HouseAdditionalControlsComponent]. Данный класс переживает изменения в UI.
 */
class HouseAdditionalControlsRetainObject(
    private val parentComponent: ParentComponent
) : ViewModel() {

    /**
     * [SupervisorJob] для отмены подписок [component].
     */
    private val scope = SupervisorJob()

    /**
     * Built only on first access, once, under lazy's default synchronization, so reading it from
     * several threads still yields a single component.
     */
    val component: HouseAdditionalControlsComponent by lazy {
        parentComponent.houseAdditionalControlsComponentFactory().create(
            HouseAdditionalControlsModule(scope)
        )
    }

    override fun onCleared() {
        scope.cancel()
    }

    companion object Factory {

        fun createViewModelFactory(parentComponent: ParentComponent): ViewModelProvider.Factory =
            HouseViewModelFactory(parentComponent)

        /**
         * Фабрика для создания [HouseAdditionalControlsRetainObject].
         */
        private class HouseViewModelFactory(
            private val parentComponent: ParentComponent
        ) : ViewModelProvider.Factory {

            // Ignores modelClass and always constructs a HouseAdditionalControlsRetainObject; the
            // unchecked cast hands it back as T.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                HouseAdditionalControlsRetainObject(
                    parentComponent = parentComponent
                ) as T
        }
    }
}
