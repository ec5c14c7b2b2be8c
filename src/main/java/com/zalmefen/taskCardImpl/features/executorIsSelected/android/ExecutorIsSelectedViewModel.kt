/*
 * Holds the Dagger ExecutorIsSelectedComponent for this screen. The component is built from the
 * app-wide AppComponent when the ViewModel is constructed. A SupervisorJob is also kept and
 * cancelled in onCleared.
 */
package com.zalmefen.taskCardImpl.features.executorIsSelected.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di2.AppComponent
import executorselection.DaggerExecutorIsSelectedComponent
import app.di.executorselection.ExecutorIsSelectedComponent
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.SupervisorJob

class ExecutorIsSelectedViewModel : ViewModel() {

    private val scope: CompletableJob = SupervisorJob()

    val component: ExecutorIsSelectedComponent =
        DaggerExecutorIsSelectedComponent.factory()
            .create(AppComponent.get())

    override fun onCleared() {
        scope.cancel()
    }

    companion object {

        fun createFactory(): ViewModelProvider.Factory =
            object : ViewModelProvider.Factory {
                // The cast is unchecked: whatever modelClass is requested, this returns an
                // ExecutorIsSelectedViewModel.
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    ExecutorIsSelectedViewModel() as T
            }
    }
}
