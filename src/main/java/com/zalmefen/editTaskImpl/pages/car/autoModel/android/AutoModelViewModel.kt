/*
 * Keeps the auto model Dagger component alive for the life of the ViewModel, building it lazily
 * from the app component and a module that holds the request and a SupervisorJob. onCleared
 * cancels that job, ending work tied to it once the screen is finished.
 */
package com.zalmefen.editTaskImpl.pages.car.autoModel.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import automodel.AutoModelComponent
import automodel.AutoModelModule
import automodel.DaggerAutoModelComponent
import com.zalmefen.editTaskImpl.pages.car.autoModel.navigation.AutoModelRequest
import di.AppComponentHolder
import kotlinx.coroutines.SupervisorJob

class AutoModelViewModel(private val request: AutoModelRequest) : ViewModel() {

    companion object {
        fun createFactory(request: AutoModelRequest): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {

                /**
                 * Ignores modelClass and always builds an AutoModelViewModel, so the factory is
                 * valid only for that class.
                 */
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    @Suppress("UNCHECKED_CAST")
                    return AutoModelViewModel(request) as T
                }
            }
        }
    }

    private val scope = SupervisorJob()

    private val controllerLazy = lazy { createController() }

    val controller: AutoModelComponent
        get() {
            return controllerLazy.value
        }

    private fun createController(): AutoModelComponent {
        val dependencies = AppComponentHolder.component()
        val module = AutoModelModule(scope, request)
        return DaggerAutoModelComponent.builder()
            .create(dependencies, module)
    }

    override fun onCleared() {
        scope.cancel()
    }
}
