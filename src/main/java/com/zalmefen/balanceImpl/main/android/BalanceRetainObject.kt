/*
 * Keeps the balance screen component in an Android ViewModel across configuration changes. The
 * factory captures the request. The component is built lazily from BalanceComponent's factory,
 * using the app dispatcher provider and a module that holds the request and this object's job, and
 * onCleared cancels that job.
 */
package com.zalmefen.balanceImpl.main.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import balancedi.BalanceComponent
import balancedi.BalanceModule
import balancedi.BalanceScreenComponent
import com.zalmefen.balance.BalanceRequest
import coredi.AppDispatchers
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.SupervisorJob

internal class BalanceRetainObject(
    private val request: BalanceRequest
) : ViewModel() {
    /**
     * This is a SupervisorJob, so a failing child does not cancel its siblings or this job, and
     * only onCleared ends it.
     */
    private val scope: CompletableJob = SupervisorJob()

    val component: BalanceScreenComponent by lazy {
        BalanceComponent.factory()
            .create(
                dispatchers = AppDispatchers.DispatcherProvider,
                module = BalanceModule(scope = scope, request = request)
            )
    }

    // Stops all work started in the component's scope
    override fun onCleared() {
        scope.cancel()
        super.onCleared()
    }

    companion object {
        fun newFactory(request: BalanceRequest): ViewModelProvider.Factory =
            ModelFactory(request)

        private class ModelFactory(
            private val request: BalanceRequest,
        ) : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                BalanceRetainObject(request) as T
        }
    }
}
