package com.zalmefen.myTasksImpl.pages.customer.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalmefen.utils.lazyValue
import gardetia.di.GardeTiaComponent
import gardetia.di.GardeTiaModule
import kotlinx.coroutines.SupervisorJob
import mytasks.MyTasksComponent

class GardeTiaViewModel(
    myTasksComponent: MyTasksComponent
) : ViewModel() {

    /**
     * modelClass is ignored and the result is cast unchecked, so use this factory only for
     * GardeTiaViewModel.
     */
    companion object Factory {
        fun createViewModelFactory(
            myTasksComponent: MyTasksComponent
        ) = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return GardeTiaViewModel(myTasksComponent) as T
            }
        }
    }

    /**
     * Passed to the component's module; cancelling it in onCleared stops work tied to this
     * ViewModel when its scope ends.
     */
    private val job = SupervisorJob()
    private val presenterLazy: GardeTiaComponent by lazyValue {
        myTasksComponent.gardeTiaComponent().create(
            GardeTiaModule(job)
        )
    }

    fun getPresenter() = presenterLazy

    override fun onCleared() {
        job.cancel()
    }
}
