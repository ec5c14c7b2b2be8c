/*
 * Keeps the recommended screen's component across configuration changes. It builds the component
 * on first access as a child of the parent DorbeNoComponent, using a module that receives this
 * view model's SupervisorJob. onCleared cancels that job, which ends coroutines started under it
 * once the screen is gone for good.
 */
package com.zalmefen.torteDor.pages.list.pages.recommended.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.SupervisorJob
import app.quarira.QuariRaComponent
import app.quarira.QuariRaModule
import app.tasklist.di2.DorbeNoComponent

internal class QuariRaViewModel(
    private val parentComponent: DorbeNoComponent
) : ViewModel() {

    /**
     * A SupervisorJob, so one failing child coroutine does not cancel its siblings or the job
     * itself.
     */
    private val job = SupervisorJob()

    val component: QuariRaComponent by lazy { createComponent() }

    private fun createComponent(): QuariRaComponent {
        val module = QuariRaModule(job)
        return parentComponent.componentFactory.create(module)
    }

    override fun onCleared() {
        job.cancel()
    }

    companion object {

        fun createFactory(parentComponent: DorbeNoComponent): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {

                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // modelClass is ignored; this factory always builds a
                    // QuariRaViewModel.
                    return QuariRaViewModel(parentComponent) as T
                }
            }
        }
    }
}
