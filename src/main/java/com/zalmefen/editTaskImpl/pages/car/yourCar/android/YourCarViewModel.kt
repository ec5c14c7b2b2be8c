/*
 * Holds the your-car dependency graph for the lifetime of the fragment's view model scope, so it
 * survives configuration changes. The component is built on first read from the app component and
 * from a module that receives this view model's SupervisorJob and the request. onCleared cancels
 * that job.
 */
package com.zalmefen.editTaskImpl.pages.car.yourCar.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import di.AppComponentHolder
import com.zalmefen.editTaskImpl.pages.car.yourCar.navigation.YourCarRequest
import di.DaggerYourCarComponent
import app.yourcar.di.YourCarModule
import kotlinx.coroutines.SupervisorJob

class YourCarViewModel(private val request: YourCarRequest) : ViewModel() {

    private val job = SupervisorJob()
    val component by lazy {
        DaggerYourCarComponent.factory()
            .create(
                AppComponentHolder.component(),
                YourCarModule(job, request)
            )
    }

    /**
     * This runs only when the owning scope ends for good, not on rotation.
     */
    override fun onCleared() {
        job.cancel()
    }

    private class RequestViewModelFactory(private val request: YourCarRequest) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Ignores modelClass and always builds a YourCarViewModel, which is why the cast is
            // unchecked and why this factory suits only this class.
            return YourCarViewModel(request) as T
        }
    }

    companion object {
        fun factory(request: YourCarRequest): ViewModelProvider.Factory = RequestViewModelFactory(request)
    }
}
