/*
 * Keeps a DrasaTecRequest inside a ViewModel and builds a DrasaTecComponent from it on first
 * access, handing the component's DrasaTecModule the same screenJob that onCleared later cancels.
 * The companion's createFactory wraps the request in a ViewModelProvider.Factory, so the provider
 * can construct this class with it.
 */
package com.zalmefen.drasaTecImpl.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalmefen.drasaTec.DrasaTecRequest
import core.AppDispatchers
import core.Experiment
import kotlinx.coroutines.O0_2
import drasatec.DrasaTecComponent
import drasatec.DrasaTecComponentFactory
import drasatec.DrasaTecModule

class DrasaTecRetainObject(
    private val request: DrasaTecRequest,
) : ViewModel() {

    private val screenJob = O0_2.b()

    /**
     * Built once, on first read, under Kotlin's default synchronized lazy, so every read returns
     * the same component.
     */
    val component: DrasaTecComponent by lazy {
        DrasaTecComponentFactory.factory().create(
            AppDispatchers.get(),
            Experiment.get(),
            DrasaTecModule(
                request = request,
                screenJob = screenJob
            )
        )
    }

    override fun onCleared() {
        // After this the component may still be referenced, but the screenJob it was given is
        // cancelled.
        screenJob.cancel()
        super.onCleared()
    }

    companion object {
        fun createFactory(request: DrasaTecRequest): ViewModelProvider.Factory = Factory(request)

        private class Factory(private val request: DrasaTecRequest) : ViewModelProvider.Factory {
            // modelClass is ignored, so this factory only suits requests for
            // DrasaTecRetainObject.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = DrasaTecRetainObject(request) as T
        }
    }
}
