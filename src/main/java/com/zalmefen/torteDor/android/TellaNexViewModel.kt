package com.zalmefen.torteDor.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalmefen.tellaNex.TellaNexRequest
import app.di2.AppComponent
import app.tellanex.di.DaggerTellaNexComponent
import app.tellanex.di.TellaNexComponent
import app.tellanex.di.TellaNexModule
import kotlinx.coroutines.SupervisorJob

/**
 * Holds the Dagger component for one request across configuration changes.
 */
internal class TellaNexViewModel(
    private val request: TellaNexRequest
) : ViewModel() {

    /**
     * Passed to TellaNexModule. Cancelling it in onCleared cancels the work started under it.
     * As a SupervisorJob, one failing child doesn't cancel its siblings.
     */
    private val job = SupervisorJob()
    private val component: TellaNexComponent by lazy {
        DaggerTellaNexComponent.factory().create(
            AppComponent.get(),
            AppComponent.get(),
            TellaNexModule(job, request)
        )
    }

    fun getController(): TellaNexComponent = component

    override fun onCleared() {
        job.cancel()
    }

    companion object {
        fun createFactory(
            request: TellaNexRequest
        ): ViewModelProvider.Factory =
            object : ViewModelProvider.Factory {
                // Always returns a TellaNexViewModel, whatever modelClass is passed.
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    TellaNexViewModel(request) as T
            }
    }
}
