/*
 * Keeps the recharge flow's dependency graph in a ViewModel so it survives configuration changes.
 * The graph is built on first access from the app dispatchers, the experiment source, the account
 * request and a SupervisorJob wrapped in ScopeModule. Clearing the ViewModel cancels that job. The
 * companion's factory captures the request so ViewModelProvider can construct the holder with it.
 */
package com.zalmefen.rechargeImpl.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalmefen.recharge.RechargeAccountRequest
import core.AppDispatchers
import core.Experiment
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.SupervisorJob
import rechargeDi.DaggerRechargeComponent
import rechargeDi.RechargeComponent

public class RechargeRetainObject(
    private val request: RechargeAccountRequest,
) : ViewModel() {

    /**
     * Parent job handed to the component. Because it is a SupervisorJob, one failing child does
     * not cancel its siblings.
     */
    private val scope: CompletableJob = SupervisorJob()
    public val component: RechargeComponent by lazy {
        DaggerRechargeComponent.factory().create(
            AppDispatchers.get(),
            Experiment.get(),
            request,
            RechargeComponent.ScopeModule(scope),
        )
    }

    override fun onCleared() {
        scope.cancel()
    }

    public companion object {

        public fun createFactory(request: RechargeAccountRequest): ViewModelProvider.Factory {
            return RechargeRetainObjectFactory(request)
        }

        private class RechargeRetainObjectFactory(
            private val request: RechargeAccountRequest,
        ) : ViewModelProvider.Factory {

            /**
             * Ignores modelClass and always builds a RechargeRetainObject from the captured
             * request.
             */
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return RechargeRetainObject(
                    request = request
                ) as T
            }
        }
    }
}
