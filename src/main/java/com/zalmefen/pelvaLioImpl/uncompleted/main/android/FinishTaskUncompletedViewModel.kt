/*
 * Holds the FinishTaskUncompletedComponent for the fragment across configuration changes, created
 * once from the request with a SupervisorJob and AppComponent. The fragment obtains it through
 * factory, and onCleared cancels the job when the ViewModel is cleared.
 */
package com.zalmefen.pelvaLioImpl.uncompleted.main.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import app.di2.AppComponent

import com.zalmefen.pelvaLio.FinishTaskUncompletedRequest

import pelvaLio.DaggerFinishTaskUncompletedComponent
import pelvaLio.FinishTaskUncompletedComponent
import pelvaLio.FinishTaskUncompletedModule

import kotlinx.coroutines.SupervisorJob

internal class FinishTaskUncompletedViewModel(
    private val request: FinishTaskUncompletedRequest
) : ViewModel() {
    /**
     * This is passed to FinishTaskUncompletedModule as job, and onCleared cancels it, so that job
     * ends together with this ViewModel.
     */
    private val scope = SupervisorJob()

    val store: FinishTaskUncompletedComponent = DaggerFinishTaskUncompletedComponent
        .factory()
        .create(
            FinishTaskUncompletedModule(
                job = scope,
                request = request,
            ),
            AppComponent.get()
        )

    override fun onCleared() {
        scope.cancel()
    }

    companion object {
        fun factory(request: FinishTaskUncompletedRequest): ViewModelProvider.Factory =
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    FinishTaskUncompletedViewModel(request) as T
            }
    }
}
