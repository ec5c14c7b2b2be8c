/*
 * Keeps the offers-for-creator Dagger component inside a ViewModel, so it survives configuration
 * changes of the screen that owns it. The component is built lazily on first access from the task
 * card request and the shared dependencies. It also receives a SupervisorJob, which this object
 * cancels in onCleared, so any work started under that job stops when the ViewModel is cleared.
 */
package com.zalmefen.taskCardImpl.pages.offers.forCreator.android

import taskCardDi.TaskCardDependencies
import offersForCreatorDi.DaggerOffersForCreatorComponent
import offersForCreatorDi.OffersForCreatorComponent

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.zalmefen.taskCard.TaskCardRequest
import com.zalmefen.taskCardImpl.pages.offers.forCreator.presentation.OffersForCreatorRequest
import com.zalmefen.utils.unsafeLazy

import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

import core.AppDispatchers
import core.Experiment

class OffersForCreatorRetainObject(
    private val request: TaskCardRequest,
    private val taskCardDependencies: TaskCardDependencies
) : ViewModel() {

    private val scope: Job = SupervisorJob()

    /**
     * Built once, on the first read. The request is copied field by field, and the opening source
     * becomes a flag that is true only for RECOMMENDATIONS.
     */
    val component: OffersForCreatorComponent by unsafeLazy {
        DaggerOffersForCreatorComponent.factory().create(
            taskCardDependencies,
            AppDispatchers.create(),
            Experiment.create(),
            OffersForCreatorComponent.Module(
                scope,
                OffersForCreatorRequest(
                    request.taskId,
                    // zero means no id
                    request.templateCloneFromId.takeIf { it != 0L },
                    request.openingSource == TaskCardRequest.OpeningSource.RECOMMENDATIONS,
                    request.recomTaskType,
                    request.recomTaskId,
                    request.isRepublishQuestionRequired
                )
            )
        )
    }

    override fun onCleared() {
        scope.cancel()
    }

    class Factory(
        private val request: TaskCardRequest,
        private val taskCardDependencies: TaskCardDependencies
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is ignored and the cast is unchecked, so the provider must ask for this
            // class.
            @Suppress("UNCHECKED_CAST")
            return OffersForCreatorRetainObject(
                request = request,
                taskCardDependencies = taskCardDependencies
            ) as T
        }
    }
}
