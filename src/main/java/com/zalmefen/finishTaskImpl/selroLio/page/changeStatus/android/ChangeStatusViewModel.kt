/*
 * Holds the change-status component for one fragment. The SelroLioComponent comes in through the
 * factory, and the job, module and injector are built lazily when interactor is first used.
 */
package com.zalmefen.finishTaskImpl.selroLio.page.changeStatus.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.brabeno.di.SelroLioComponent
import com.zalmefen.utils.lazyNone
import selroLio.ChangeStatusInjector
import selroLio.ChangeStatusModule
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.SupervisorJob

class ChangeStatusViewModel(
    private val component: SelroLioComponent
) : ViewModel() {

    private val scope: CompletableJob by lazyNone { SupervisorJob() }
    private val repository: ChangeStatusModule by lazyNone {
        ChangeStatusModule(
            job = scope
        )
    }
    val interactor: ChangeStatusInjector by lazyNone { component.createServiceModule(repository) }

    override fun onCleared() {
        // Reading scope here creates the job through its lazy delegate, even if interactor was
        // never read.
        scope.cancel()
    }

    companion object {

        fun createFactory(component: SelroLioComponent): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // Returns a ChangeStatusViewModel whatever modelClass is requested.
                    return ChangeStatusViewModel(component) as T
                }
            }
        }

    }
}
