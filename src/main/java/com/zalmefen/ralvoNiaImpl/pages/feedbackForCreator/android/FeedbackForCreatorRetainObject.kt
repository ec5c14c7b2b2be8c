/*
 * Mirrors the AldeTo retain object for the feedback-for-creator page: the parent
 * EditReviewComponent supplies a subcomponent factory, and the child module is given this object's
 * screenJob. The ViewModel store keeps this object, and its component, across configuration
 * changes. When the owner is cleared, onCleared cancels only screenJob and leaves the passed-in
 * parent component alone.
 */
package com.zalmefen.ralvoNiaImpl.pages.feedbackForCreator.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalmefen.utils.LazyUtils
import editreviewdi.EditReviewComponent
import feedbackforcreatordi.FeedbackForCreatorModule
import kotlinx.coroutines.O0_2

internal class FeedbackForCreatorRetainObject(
    private val editReviewComponent: EditReviewComponent
) : ViewModel() {

    private val screenJob by LazyUtils.createLazy { O0_2.b(null, 1, null) }

    val component by LazyUtils.createLazy {
        editReviewComponent.feedbackForCreatorComponentFactory().create(
            FeedbackForCreatorModule(screenJob)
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
             * Ignores modelClass and always builds a FeedbackForCreatorRetainObject over the
             * captured parent component.
             */
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return FeedbackForCreatorRetainObject(editReviewComponent) as T
            }
        }
    }
}
