/*
 * Retains the executor bottom sheet's Dagger component as a ViewModel, built from
 * TaskCardDependencies and a TaskCardRequest passed through newFactory. The component's content
 * receives screenJob, and onCleared cancels it once the ViewModel is finally discarded. Both
 * screenJob and component go through the createLazy delegate.
 */
package com.zalmefen.taskCardImpl.pages.offers.bottomSheetForExecutor.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import appcore.AppDispatchers
import appcore.Experiment

import com.zalmefen.taskCard.TaskCardRequest
import com.zalmefen.utils.createLazy

import executoroffer.BottomSheetForExecutorComponent
import executoroffer.BottomSheetForExecutorContentImpl
import executoroffer.DaggerBottomSheetForExecutorComponent

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job

import taskcarddeps.TaskCardDependencies

class BottomSheetForExecutorRetainObject(
    private val dependencies: TaskCardDependencies,
    private val request: TaskCardRequest
) : ViewModel() {

    /**
     * This same instance is handed to the content, so cancelling it in onCleared reaches whatever
     * the component ties to it.
     */
    private val screenJob: CompletableJob by createLazy {
        Job()
    }

    val component: BottomSheetForExecutorComponent by createLazy {
        DaggerBottomSheetForExecutorComponent.factory().create(
            dispatcherProvider = AppDispatchers.dispatcherProvider(),
            experimentsRepository = Experiment.provider(),
            dependencies = dependencies,
            content = BottomSheetForExecutorContentImpl(
                screenJob = screenJob,
                request = request
            )
        )
    }

    override fun onCleared() {
        screenJob.cancel()
    }

    companion object {

        /**
         * Each call returns a new factory that captures these arguments. Its create ignores
         * modelClass and always builds this class, and because the cast is unchecked a mismatch
         * fails only at the caller.
         */
        fun newFactory(
            dependencies: TaskCardDependencies,
            request: TaskCardRequest
        ): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {

                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return BottomSheetForExecutorRetainObject(
                        dependencies = dependencies,
                        request = request
                    ) as T
                }
            }
        }
    }
}
