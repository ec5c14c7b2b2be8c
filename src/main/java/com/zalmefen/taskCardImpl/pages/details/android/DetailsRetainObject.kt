/*
 * Retains the details page's DetailsComponent in a ViewModel so it outlives configuration changes,
 * built from the TaskCardDependencies and TaskCardRequest handed to the nested Factory. The module
 * receives a Job rather than a scope, and cancelling that Job in onCleared also cancels any child
 * coroutines attached to it.
 */
package com.zalmefen.taskCardImpl.pages.details.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.zalmefen.taskCard.TaskCardRequest
import com.zalmefen.utils.createLazy

import kotlinx.coroutines.Job
import kotlinx.coroutines.O0_2

import taskcard.TaskCardDependencies

import common.AppDispatchers
import common.Experiment

import taskdetails.DetailsComponent
import taskdetails.DetailsComponentProvider
import taskdetails.DetailsModule

class DetailsRetainObject(
    private val taskCardDependencies: TaskCardDependencies,
    private val taskCardRequest: TaskCardRequest,
) : ViewModel() {

    private val job: Job = O0_2.b()

    /**
     * Delegated to createLazy with a builder that combines the outside dependencies, dispatchers,
     * experiment and request into the details graph.
     */
    val component: DetailsComponent by createLazy {
        DetailsComponentProvider.factory()
            .create(
                dispatchers = AppDispatchers.create(),
                dependencies = taskCardDependencies,
                experiment = Experiment.create(),
                request = DetailsModule(
                    job = job,
                    taskCardRequest = taskCardRequest,
                ),
            )
    }

    override fun onCleared() {
        // Cancelling the Job also cancels its children, so work tied to DetailsModule stops along
        // with this owner.
        job.cancel()
    }

    /**
     * Holds both constructor arguments so ViewModelProvider can build this class, which has no
     * no-argument constructor.
     */
    class Factory(
        private val taskCardDependencies: TaskCardDependencies,
        private val taskCardRequest: TaskCardRequest,
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return DetailsRetainObject(
                taskCardDependencies = taskCardDependencies,
                taskCardRequest = taskCardRequest,
            ) as T
        }
    }
}
