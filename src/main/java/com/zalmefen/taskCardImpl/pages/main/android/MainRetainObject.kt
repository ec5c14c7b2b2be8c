/*
 * Keeps a task card screen's Dagger MainComponent alive across configuration changes as a
 * ViewModel that Factory builds from a TaskCardRequest. The component's content receives a Job
 * owned here, and onCleared cancels that Job once the ViewModel is finally discarded.
 */
package com.zalmefen.taskCardImpl.pages.main.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import appcore.AppDispatchers
import appcore.Experiment

import com.zalmefen.taskCard.TaskCardRequest
import com.zalmefen.utils.createLazy

import kotlinx.coroutines.Job

import mainscreen.DaggerMainComponent
import mainscreen.MainComponent
import mainscreen.TaskCardContentImpl

class MainRetainObject(
    private val request: TaskCardRequest,
) : ViewModel() {

    /**
     * Created with the ViewModel itself, so onCleared can cancel it whether or not component was
     * ever read.
     */
    private val job: Job = Job()
    val component: MainComponent by createLazy {
        DaggerMainComponent.factory().create(
            dispatcherProvider = AppDispatchers.dispatcherProvider(),
            experimentsRepository = Experiment.provider(),
            content = TaskCardContentImpl(
                screenJob = job,
                request = request
            )
        )
    }

    override fun onCleared() {
        job.cancel()
    }

    class Factory(
        private val request: TaskCardRequest
    ) : ViewModelProvider.Factory {
        /**
         * modelClass is ignored, and because the cast is unchecked a mismatched request fails only
         * where the caller uses the result.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return MainRetainObject(
                request = request
            ) as T
        }
    }
}
