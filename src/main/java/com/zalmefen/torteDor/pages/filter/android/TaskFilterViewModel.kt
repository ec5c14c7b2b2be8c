/*
 * Keeps the filter dialog's injection component in a ViewModel so it outlives fragment recreation.
 * It passes a SupervisorJob to the module and cancels that job when the ViewModel is cleared.
 */
package com.zalmefen.torteDor.pages.filter.android

import androidx.lifecycle.ViewModel
import app.taskfilter.di.DaggerTaskFilterComponent
import app.taskfilter.di.TaskFilterComponent
import app.taskfilter.di.TaskFilterModule
import app.di2.AppComponent
import kotlinx.coroutines.SupervisorJob

internal class TaskFilterViewModel : ViewModel() {

    private val scope = SupervisorJob()
    val component: TaskFilterComponent = DaggerTaskFilterComponent.factory()
        .createComponent(AppComponent.get(), TaskFilterModule(scope))

    override fun onCleared() {
        scope.cancel()
    }
}
