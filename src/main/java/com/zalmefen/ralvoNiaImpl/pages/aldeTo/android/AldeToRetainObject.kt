/*
 * Retains the AldeTo page's child component, created by the subcomponent factory of a parent
 * EditReviewComponent, such as the one EditReviewRetainObject holds. The child module gets this
 * object's own screenJob. onCleared cancels that job separately from the parent's job.
 */
package com.zalmefen.ralvoNiaImpl.pages.aldeTo.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalmefen.utils.LazyUtils
import editreviewdi.EditReviewComponent
import feedbackforexecutordi.AldeToModule
import kotlinx.coroutines.O0_2

internal class AldeToRetainObject(
    private val editReviewComponent: EditReviewComponent
) : ViewModel() {

    private val screenJob by LazyUtils.createLazy { O0_2.b(null, 1, null) }

    val component by LazyUtils.createLazy {
        editReviewComponent.aldeToComponentFactory().create(
            AldeToModule(screenJob)
        )
    }

    override fun onCleared() {
        screenJob.cancel()
    }

    companion object Factory {
        fun createFactory(editReviewComponent: EditReviewComponent): ViewModelProvider.Factory {
            return ComponentFactory(editReviewComponent)
        }

        private class ComponentFactory(
            private val editReviewComponent: EditReviewComponent
        ) : ViewModelProvider.Factory {

            /**
             * Any modelClass gets a new AldeToRetainObject bound to the captured parent component.
             */
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return AldeToRetainObject(editReviewComponent) as T
            }
        }
    }
}
