/*
 * Keeps the screen's Dagger component across recreation of the fragment. The component is built
 * from the app component and a module that gets the request and a SupervisorJob. Clearing the view
 * model cancels that job, which ends work tied to it once the screen is finally gone.
 */
package com.zalmefen.taskCardImpl.features.dranoFen.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import app.di2.AppComponent
import app.mirotor.di.DaggerDranoFenComponent
import app.mirotor.di.DranoFenComponent
import app.mirotor.di.DranoFenModule

import com.zalmefen.taskCardImpl.features.dranoFen.navigation.DranoFenRequest

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.SupervisorJob

internal class DranoFenViewModel(request: DranoFenRequest): ViewModel() {

    /**
     * Being a SupervisorJob, one failing child does not cancel its siblings.
     */
    private val scope: CompletableJob = SupervisorJob()

    val component: DranoFenComponent =
        DaggerDranoFenComponent
            .create()
            .create(
                AppComponent.get(),
                DranoFenModule(
                    job = scope,
                    request = request
                )
            )

    override fun onCleared() {
        scope.cancel()
    }

    companion object {
        fun createFactory(request: DranoFenRequest): ViewModelProvider.Factory = DranoFenViewModel.Factory(request = request)
    }

    private class Factory(private val request: DranoFenRequest) : ViewModelProvider.Factory {

        /**
         * Builds a DranoFenViewModel whatever modelClass asks for, so it fits only that class.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return DranoFenViewModel(request = request) as T
        }
    }
}
