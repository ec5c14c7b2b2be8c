/*
 * Keeps the tasks dependency component alive across fragment recreation. The component is built
 * once from the request and the app component, with a supervisor job as its scope. Clearing the
 * view model cancels that job. The factory ignores the requested class and always builds this view
 * model.
 */
package com.zalmefen.myTasksImpl.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di2.AppComponent
import com.zalmefen.myTasks.MyTasksRequest
import di.mytasks.MyTasksComponent
import di.mytasks.MyTasksComponentInterface
import di.mytasks.MyTasksModule
import kotlinx.coroutines.SupervisorJob

internal class MyTasksViewModel(requestArgument: MyTasksRequest) : ViewModel() {
    private val scope = SupervisorJob()
    private val component = MyTasksComponent.builder().create(MyTasksModule(scope, requestArgument), AppComponent.get())

    val state: MyTasksComponentInterface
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
