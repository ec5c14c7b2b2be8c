package com.zalmefen.taskCardImpl.features.dranoFen.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import dependencies.AppDependencies
import app.mirotor.di.DaggerDranoFenComponent
import app.mirotor.di.DranoFenComponent
import app.mirotor.di.DranoFenModule

import com.zalmefen.taskCardImpl.features.dranoFen.navigation.DranoFenRequest

import kotlinx.coroutines.p2_2
import kotlinx.coroutines.w1_2
import kotlinx.coroutines.z_2

internal class DranoFenViewModel(request: DranoFenRequest): ViewModel() {

    /**
     * The same scope object goes into the module and is passed on in onCleared.
     */
    private val scope: z_2 = p2_2.b(null, 1, null)

    /**
     * Built eagerly at construction. It joins the app component with a module carrying this scope
     * and the request.
     */
    val component: DranoFenComponent =
        DaggerDranoFenComponent
            .factory()
            .create(
                AppDependencies.getAppComponent(),
                DranoFenModule(
                    viewModelScope = scope,
                    request = request
                )
            )

    override fun onCleared() {
        w1_2.a_2.a(scope, null, 1, null)
    }

    companion object {
        fun createFactory(request: DranoFenRequest): ViewModelProvider.Factory = DranoFenViewModel.Factory(request = request)
    }

    private class Factory(private val request: DranoFenRequest) : ViewModelProvider.Factory {

        /**
         * Ignores modelClass and always builds this view model. The cast is unchecked, so asking
         * for another class fails only where the result is used.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return DranoFenViewModel(request = request) as T
        }
    }
}
