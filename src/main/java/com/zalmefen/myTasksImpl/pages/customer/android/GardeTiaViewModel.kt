/*
 * Retains the customer tasks DI component across configuration changes and ties its coroutine work
 * to the ViewModel's lifetime.
 */
package com.zalmefen.myTasksImpl.pages.customer.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import gardetia.di.GardeTiaComponent
import gardetia.di.GardeTiaModule
import kotlinx.coroutines.SupervisorJob
import di.mytasks.MyTasksComponentInterface

class GardeTiaViewModel(
    myTasksComponent: MyTasksComponentInterface
) : ViewModel() {

    /**
     * modelClass is ignored and the result is cast unchecked, so use this factory only for
     * GardeTiaViewModel.
     */
    companion object Factory {
        fun createViewModelFactory(
            myTasksComponent: MyTasksComponentInterface
        ) = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return GardeTiaViewModel(myTasksComponent) as T
            }
        }
    }

    /**
     * This job goes into the module and is cancelled in onCleared, so work tied to it stops when
     * the ViewModel is cleared, not when a view is destroyed.
     */
    private val job = SupervisorJob()
    /**
     * The component is built on the first getPresenter call and then reused.
     */
    private val presenterLazy: GardeTiaComponent by lazy {
        myTasksComponent.customerComponentBuilder().create(
            GardeTiaModule(job)
        )
    }

    fun getPresenter() = presenterLazy

    override fun onCleared() {
        job.cancel()
    }
}
