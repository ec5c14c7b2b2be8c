/*
 * Keeps a YourCarComponent for one YourCarRequest in a ViewModel so it survives configuration
 * changes. The component is built lazily, and its job ends in onCleared.
 */
package com.zalmefen.editTaskImpl.pages.car.yourCar.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalmefen.editTaskImpl.pages.car.yourCar.navigation.YourCarRequest
import coredi.DispatcherProvider
import kotlinx.coroutines.SupervisorJob
import yourcardi.YourCarComponent
import yourcardi.YourCarComponentFactory
import yourcardi.YourCarModule

class YourCarRetainObject(
    private val request: YourCarRequest
) : ViewModel() {

    companion object {
        fun newFactory(request: YourCarRequest): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            // Ignores modelClass, so the unchecked cast is sound only when YourCarRetainObject is
            // requested.
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return YourCarRetainObject(request) as T
            }
        }
    }

    private val job = SupervisorJob()

    /**
     * Created on first read with the request captured at construction; later reads reuse that
     * instance.
     */
    val component: YourCarComponent by lazy {
        YourCarComponentFactory.get().build(
            DispatcherProvider.get(),
            YourCarModule(
                job,
                request
            )
        )
    }

    override fun onCleared() {
        job.cancel()
    }
}
