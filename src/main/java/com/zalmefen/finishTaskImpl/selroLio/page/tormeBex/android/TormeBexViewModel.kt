/*
 * Keeps the page's dependency graph alive across configuration changes. The subcomponent is built
 * lazily from the parent component, using a module that gets a supervisor job. That job is
 * cancelled when the ViewModel is cleared.
 */
package com.zalmefen.finishTaskImpl.selroLio.page.tormeBex.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalmefen.utils.lazyNone
import app.brabeno.di.SelroLioComponent
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.SupervisorJob
import tormebex.di.TormeBexComponent
import tormebex.di.TormeBexModule

internal class TormeBexViewModel(private val component: SelroLioComponent) : ViewModel() {
    /**
     * A SupervisorJob, so a failing child does not cancel its siblings or the job itself.
     */
    private val job by lazyNone { createJob() }
    private val store by lazyNone { createStore() }
    val subcomponent by lazyNone { createSubcomponent() }

    private fun createJob(): CompletableJob {
        return SupervisorJob()
    }

    private fun createStore(): TormeBexModule {
        return TormeBexModule(job)
    }

    private fun createSubcomponent(): TormeBexComponent {
        return component.createRouterImplModule(store)
    }

    override fun onCleared() {
        // If subcomponent was never read, touching job here creates it only to cancel it.
        job.cancel()
    }

    companion object {

        /**
         * modelClass is ignored, so this factory may only be asked for TormeBexViewModel.
         */
        fun createFactory(component: SelroLioComponent): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return TormeBexViewModel(component) as T
                }
            }
        }
    }
}
