/*
 * Builds the dependency graph for one offer screen from the request and a SupervisorJob, and holds
 * it for as long as the ViewModel lives. The job is handed to SyleBexModule together with the
 * request, and onCleared cancels it, which ends any coroutine that runs as its child.
 */
package com.zalmefen.taskCardImpl.pages.offers.syleBex.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import syleBex.SyleBexComponent
import syleBex.SyleBexModule
import syleBex.DaggerOfferComponent
import com.zalmefen.taskCardImpl.pages.offers.syleBex.navigation.SyleBexRequest
import com.zalmefen.utils.lazyNone
import app.di2.AppComponent
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.SupervisorJob

class SyleBexViewModel(
    private val request: SyleBexRequest
) : ViewModel() {

    private val scope by lazyNone { createScope() }

    val state by lazyNone { createState() }

    private fun createState(): SyleBexComponent {
        return DaggerOfferComponent.builder()
            .create(AppComponent.get(), SyleBexModule(request, scope))
    }

    private fun createScope(): CompletableJob = SupervisorJob()

    /**
     * Cancels the job given to SyleBexModule, which also cancels all of its child coroutines.
     */
    override fun onCleared() {
        scope.cancel()
    }

    companion object {

        /**
         * The factory is needed because the constructor takes the request. It ignores modelClass
         * and always builds a SyleBexViewModel.
         */
        fun createFactory(request: SyleBexRequest): ViewModelProvider.Factory =
            object : ViewModelProvider.Factory {

                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    SyleBexViewModel(request) as T
            }
    }
}
