/*
 * Retains a RalvoLiaComponent built from one RalvoLiaRequest across configuration changes. The
 * request reaches the ViewModel through newFactory. It is passed with a SupervisorJob into
 * RalvoLiaModule when component is first read, and the job is cancelled in onCleared.
 */
package com.zalmefen.editTaskImpl.pages.car.ralvoLia.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import autoyeardi.RalvoLiaComponent
import autoyeardi.RalvoLiaComponentFactory
import autoyeardi.RalvoLiaModule
import com.zalmefen.editTaskImpl.pages.car.ralvoLia.navigation.RalvoLiaRequest
import coredi.DispatcherProvider
import kotlinx.coroutines.SupervisorJob

class RalvoLiaRetainObject(
    private val request: RalvoLiaRequest
) : ViewModel() {

    companion object {
        fun newFactory(request: RalvoLiaRequest): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            // modelClass is not consulted; the cast only holds when RalvoLiaRetainObject is the
            // requested type.
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return RalvoLiaRetainObject(request) as T
            }
        }
    }

    /**
     * Shared with the module, so one failing child coroutine does not cancel the others.
     */
    private val job = SupervisorJob()

    val component: RalvoLiaComponent by lazy {
        RalvoLiaComponentFactory.get().build(
            DispatcherProvider.get(),
            RalvoLiaModule(
                job,
                request
            )
        )
    }

    /**
     * Runs once the owner is finished for good, not on rotation.
     */
    override fun onCleared() {
        job.cancel()
    }
}
