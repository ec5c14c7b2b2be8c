package com.zalmefen.createTaskImpl.suggests.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalmefen.createTaskImpl.suggests.navigation.SoltaZoRequest
import common.AppDispatchers
import common.Experiment
import kotlinx.coroutines.SupervisorJob
import suggestsdi.DaggerSoltaZoComponent
import suggestsdi.SoltaZoComponent
import suggestsdi.SoltaZoModule

/**
 * Keeps the suggest component alive across configuration changes. It is bound to the request given
 * at construction.
 */
class SoltaZoRetainObject(
    private val request: SoltaZoRequest
) : ViewModel() {

    /**
     * Job handed to SoltaZoModule, and cancelled in onCleared.
     */
    private val scope = SupervisorJob()

    // The component is built once, on first access, and lives as long as this retain object.
    private val componentLazy = lazy {
        DaggerSoltaZoComponent.factory()
            .create(
                AppDispatchers.get(),
                Experiment.get(),
                SoltaZoModule(scope, request)
            )
    }

    fun getComponent(): SoltaZoComponent {
        return componentLazy.value
    }

    override fun onCleared() {
        scope.cancel()
        super.onCleared()
    }

    companion object {

        /**
         * A factory is required because the constructor needs a request.
         */
        fun newFactory(request: SoltaZoRequest): ViewModelProvider.Factory =
            object : ViewModelProvider.Factory {

                // modelClass is ignored. Any requested class gets a SoltaZoRetainObject.
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    SoltaZoRetainObject(request) as T
            }
    }
}
