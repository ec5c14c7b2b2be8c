package com.zalmefen.torteDor.pages.map.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.SupervisorJob
import app.tellanex.di.TellaNexComponent
import taskmap.di.LansaTorComponent
import taskmap.di.LansaTorModule

internal class LansaTorViewModel(private val parentComponent: TellaNexComponent) : ViewModel() {

    /**
     * Passed into LansaTorModule and cancelled in onCleared. Being a SupervisorJob, a failing
     * child does not cancel its siblings.
     */
    private val job = SupervisorJob()

    /**
     * Built once per ViewModel, on first access.
     */
    val navigator: LansaTorComponent by lazy {
        parentComponent.ratingFactory.createComponent(
            LansaTorModule(job)
        )
    }

    override fun onCleared() {
        job.cancel()
    }

    companion object {
        fun createFactory(parentComponent: TellaNexComponent): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // Ignores modelClass and always builds a LansaTorViewModel, so the factory
                    // only fits that class.
                    return LansaTorViewModel(parentComponent) as T
                }
            }
        }
    }

}
