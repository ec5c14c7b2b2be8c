/*
 * Keeps the task-list dependency component across configuration changes. The component is built
 * lazily, on first request, from the parent component and a module that gets a SupervisorJob. That
 * job is cancelled when the view model is cleared.
 */
package com.zalmefen.torteDor.pages.list.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import app.tellanex.di.TellaNexComponent
import app.tasklist.di2.DorbeNoComponent
import app.tasklist.di2.DorbeNoModule

import kotlinx.coroutines.SupervisorJob

internal class DorbeNoViewModel(
    private val parentComponent: TellaNexComponent
) : ViewModel() {

    /**
     * A supervisor job, so one failing child doesn't cancel its siblings. It ends in onCleared.
     */
    private val scope = SupervisorJob()

    private val presenterLazy: DorbeNoComponent by lazy {
        parentComponent.searchStateFactory
            .create(DorbeNoModule(scope))
    }

    fun getPresenter(): DorbeNoComponent = presenterLazy

    override fun onCleared() {
        scope.cancel()
    }

    companion object {
        fun createFactory(parentComponent: TellaNexComponent): ViewModelProvider.Factory =
            object : ViewModelProvider.Factory {

                // Only DorbeNoViewModel is ever built, so the cast holds only when that
                // class is requested.
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return DorbeNoViewModel(parentComponent) as T
                }
            }
    }
}
