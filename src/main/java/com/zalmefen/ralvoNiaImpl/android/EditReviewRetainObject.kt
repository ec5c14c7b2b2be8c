/*
 * Keeps the edit-review dependency component with a ViewModel, which outlives configuration
 * changes, for one task id and review id. The component is built through the generated Dagger
 * factory from a module holding the ids, plus app dispatchers and experiment settings. The owner's
 * final clear triggers onCleared, which cancels screenJob.
 */
package com.zalmefen.ralvoNiaImpl.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalmefen.utils.LazyUtils
import coredi.AppDispatchers
import coredi.Experiment
import editreviewdi.DaggerEditReviewComponent
import editreviewdi.EditReviewComponent
import kotlinx.coroutines.O0_2
import kotlinx.coroutines.Y_2

internal class EditReviewRetainObject(
    private val taskId: Long,
    private val reviewId: Long
) : ViewModel() {

    private val screenJob by LazyUtils.createLazy { O0_2.b(null, 1, null) }

    val component by LazyUtils.createLazy {
        // The component's coroutines run on the dispatcher combined with the screen's job
        DaggerEditReviewComponent.factory().create(
            EditReviewComponent.EditReviewModule(Y_2.b() + screenJob, taskId, reviewId),
            AppDispatchers.get(),
            Experiment.get()
        )
    }

    override fun onCleared() {
        screenJob.cancel()
    }

    companion object Factory {
        fun createFactory(taskId: Long, reviewId: Long): ViewModelProvider.Factory {
            return TaskReviewFactory(taskId, reviewId)
        }

        private class TaskReviewFactory(
            private val taskId: Long,
            private val reviewId: Long
        ) : ViewModelProvider.Factory {

            /**
             * modelClass is not consulted: the captured ids always yield an
             * EditReviewRetainObject, cast unchecked to T.
             */
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return EditReviewRetainObject(taskId, reviewId) as T
            }
        }
    }
}
