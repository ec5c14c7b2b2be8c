/*
 * Holds the feedback screen's dependency component in a ViewModel, so it is kept for as long as
 * that ViewModel. The component is built lazily from the parent component and a module bound to
 * one supervisor job, and onCleared cancels that job.
 */
package com.zalmefen.finishTaskImpl.finishingByCreator.page.feedback.android

import finishingByCreatorDi.FinishingByCreatorComponent

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import feedbackDi.Component
import feedbackDi.Module

import com.zalmefen.utils.LazyUtils

import kotlinx.coroutines.SupervisorJob

class FeedbackRetainObject internal constructor(
  private val finishingByCreatorComponent: FinishingByCreatorComponent,
) : ViewModel() {

  private val screenJob by LazyUtils.unsafeLazy { SupervisorJob() }

  private val module: Module by LazyUtils.unsafeLazy { Module(screenJob) }

  /**
   * The first read builds the job, the module and this component in turn; later reads return the
   * same instance.
   */
  val component: Component by LazyUtils.unsafeLazy {
    finishingByCreatorComponent.feedbackComponent(module)
  }

  override fun onCleared() {
    // Stops all work started in the scope of this screen
    screenJob.cancel()
  }

  companion object {

    fun retainObjectFactory(
      finishingByCreatorComponent: FinishingByCreatorComponent,
    ): ViewModelProvider.Factory = ComponentFactory(finishingByCreatorComponent)

    private class ComponentFactory(
      private val finishingByCreatorComponent: FinishingByCreatorComponent,
    ) : ViewModelProvider.Factory {

      // Always builds a FeedbackRetainObject whatever modelClass is, so a mismatched request fails
      // only where the result is used.
      @Suppress("UNCHECKED_CAST")
      override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return FeedbackRetainObject(
          finishingByCreatorComponent = finishingByCreatorComponent,
        ) as T
      }
    }
  }
}
