/*
 * Keeps this screen's DI component alive for as long as its view model store lasts, so the same
 * component is reused across recreations of the fragment. The module is given a SupervisorJob,
 * which is cancelled in onCleared.
 */
package com.zalmefen.taskCardImpl.features.closeTask.pages.workState.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import elroNix.CloseTaskComponent
import kotlinx.coroutines.SupervisorJob
import app.closetask.di.CloseTaskWorkStateComponent
import app.closetask.di.CloseTaskWorkStateModule

class WorkStateViewModel(parentComponent: CloseTaskComponent) : ViewModel() {

    companion object {
        fun createFactory(parentComponent: CloseTaskComponent): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // The factory ignores modelClass and always builds a WorkStateViewModel, so it
                    // must only be used for that class.
                    return WorkStateViewModel(parentComponent) as T
                }
            }
        }
    }

    private val scope = SupervisorJob()

    val component: CloseTaskWorkStateComponent = parentComponent.getReasonsSheetFactory().create(
            CloseTaskWorkStateModule(
                    scope
            )
    )

    override fun onCleared() {
        scope.cancel()
    }
}
