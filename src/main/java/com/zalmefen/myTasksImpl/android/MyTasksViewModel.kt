package com.zalmefen.myTasksImpl.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di2.AppComponent
import com.zalmefen.myTasks.MyTasksRequest
import di.AutoModule
import di.ControllerCallbacks
import di.mytasks.MyTasksComponent
import kotlinx.coroutines.SupervisorJob

internal class MyTasksViewModel(requestArgument: MyTasksRequest) : ViewModel() {
    /**
     * Cancelled in onCleared, so work started under this scope stops when the view model is
     * discarded.
     */
    private val scope = SupervisorJob()
    private val component = MyTasksComponent.builder().build(AutoModule(scope, requestArgument), AppComponent.provider.get())

    val state: ControllerCallbacks
        get() = component

    override fun onCleared() {
        scope.cancel()
    }

    companion object {
        fun createFactory(request: MyTasksRequest): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T = MyTasksViewModel(request) as T
            }
        }
    }
}
