/*
 * Keeps the DrareRiaComponent for one DrareRiaRequest inside a ViewModel, so it outlives
 * configuration changes of the screen that asks for it. The factory from createFactory hands the
 * request to the constructor. The component is created on first access with the ViewModel's
 * SupervisorJob, and onCleared cancels that job.
 */
package com.zalmefen.drareRiaImpl.list.android

import drareRiaDi.DrareRiaComponent
import drareRiaDi.DrareRiaComponentFactory
import drareRiaDi.DrareRiaComponentParams
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalmefen.drareRia.DrareRiaRequest
import kotlinx.coroutines.SupervisorJob
import dispatchers.DispatcherProvider

internal class DrareRiaRetainObject(private val request: DrareRiaRequest) : ViewModel() {

    companion object {
        fun createFactory(request: DrareRiaRequest): ViewModelProvider.Factory {
            return Factory(request)
        }

        private class Factory(private val request: DrareRiaRequest) : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return DrareRiaRetainObject(request) as T
            }
        }
    }

    private val scope = SupervisorJob()

    /**
     * Built once per ViewModel on the first read; later reads return the same instance.
     */
    internal val component: DrareRiaComponent by lazy {
        DrareRiaComponentFactory.getInstance().create(
            dispatcherProvider = DispatcherProvider.provide(),
            params = DrareRiaComponentParams(request = request, coroutineScope = scope)
        )
    }

    override fun onCleared() {
        scope.cancel()
        super.onCleared()
    }
}
