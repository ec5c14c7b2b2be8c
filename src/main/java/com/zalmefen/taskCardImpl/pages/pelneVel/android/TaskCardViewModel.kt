/*
 * Builds a PelneVel Dagger component from the request and the task card dependencies, and returns
 * it through getPresenter.
 */
package com.zalmefen.taskCardImpl.pages.pelneVel.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalmefen.taskCard.TaskCardRequest
import app.di2.AppComponent
import app.di2.FcmDependencies
import app.pelnevel.DaggerPelneVelComponent
import app.pelnevel.PelneVelModule
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.SupervisorJob
import quavero.TaskCardComponent

class TaskCardViewModel(
        taskCardDependencies: TaskCardComponent,
        request: TaskCardRequest,
) : ViewModel() {

    companion object {

        fun createProviderFactory(request: TaskCardRequest, taskCardDependencies: TaskCardComponent): ViewModelProvider.Factory =
                object : ViewModelProvider.Factory {

                    // Ignores modelClass and always returns a TaskCardViewModel, so the unchecked
                    // cast holds only when that class is requested.
                    override fun <T : ViewModel> create(modelClass: Class<T>): T =
                            TaskCardViewModel(taskCardDependencies, request) as T
                }
    }

    /**
     * A SupervisorJob keeps one failed child from cancelling its siblings. It is passed into
     * PelneVelModule and cancelled in onCleared.
     */
    private val scope: CompletableJob = SupervisorJob()
    /**
     * Built eagerly when the ViewModel is constructed, so each instance owns exactly one
     * component.
     */
    private val presenter = DaggerPelneVelComponent
            .factory()
            .create(PelneVelModule(scope, request), AppComponent.factory(), FcmDependencies.factory(), taskCardDependencies)

    fun getPresenter() = presenter

    override fun onCleared() {
        scope.cancel()
    }
}
