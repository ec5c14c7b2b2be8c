package com.zalmefen.finishTaskImpl.finishingByCreator.page.tormeBex.android

import finishingByCreatorDi.FinishingByCreatorComponent

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.zalmefen.utils.LazyUtils

import tormeBexDi.Component
import tormeBexDi.Module

import kotlinx.coroutines.SupervisorJob

class TormeBexRetainObject internal constructor(
  private val finishingByCreatorComponent: FinishingByCreatorComponent,
) : ViewModel() {

  private val screenJob by LazyUtils.unsafeLazy { SupervisorJob() }

  private val module: Module by LazyUtils.unsafeLazy { Module(screenJob) }

  /**
   * Created once per retained instance, so the component and its module-scoped work survive
   * configuration changes until onCleared.
   */
  val component: Component by LazyUtils.unsafeLazy {
    finishingByCreatorComponent.tormeBexComponent(module)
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

      // Returns a TormeBexRetainObject whatever modelClass is; because the cast is unchecked,
      // a mismatched request fails only where the result is used.
      @Suppress("UNCHECKED_CAST")
      override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return TormeBexRetainObject(
          finishingByCreatorComponent = finishingByCreatorComponent,
        ) as T
      }
    }
  }
}
