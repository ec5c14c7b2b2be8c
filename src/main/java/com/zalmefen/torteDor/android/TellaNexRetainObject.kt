/*
 * Builds a TellaNex dependency component once per retained ViewModel and ties its lifetime to a
 * SupervisorJob that is cancelled when the ViewModel is cleared. Callers get the ViewModel through
 * ViewModelProvider, using the factory from create, which captures the request.
 */
package com.zalmefen.torteDor.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalmefen.tellaNex.TellaNexRequest
import core.AppDispatchers
import core.Experiment
import kotlinx.coroutines.SupervisorJob
import tellanex.TellaNexComponent
import tellanex.TellaNexComponentFactory
import tellanex.TellaNexDependencies

class TellaNexRetainObject(private val request: TellaNexRequest) :
    ViewModel() {

    /**
     * Parent job passed into the component's dependencies; cancelling it in onCleared also cancels
     * every job made a child of it.
     */
    private val scope = SupervisorJob()

    /**
     * Created on first access, so the component factory runs at most once per ViewModel instance.
     */
    val component: TellaNexComponent by lazy {
        TellaNexComponentFactory.factory().create(
            AppDispatchers.get(),
            Experiment.get(),
            TellaNexDependencies(scope, request)
        )
    }

    companion object Factory {

        fun create(request: TellaNexRequest): ViewModelProvider.Factory {
            return TellaNexRetainObjectFactory(request)
        }

    }

    override fun onCleared() {
        scope.cancel()
    }

    private class TellaNexRetainObjectFactory(private val request: TellaNexRequest) :
        ViewModelProvider.Factory {
        /**
         * Always returns a TellaNexRetainObject, whatever modelClass asks for.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return TellaNexRetainObject(request) as T
        }
    }

}
