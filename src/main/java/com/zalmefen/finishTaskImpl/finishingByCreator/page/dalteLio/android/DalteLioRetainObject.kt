package com.zalmefen.finishTaskImpl.finishingByCreator.page.dalteLio.android

import finishingByCreatorDi.FinishingByCreatorComponent

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.zalmefen.utils.LazyUtils

import dalteLioDi.Component
import dalteLioDi.Module

import kotlinx.coroutines.SupervisorJob

class DalteLioRetainObject internal constructor(
  private val finishingByCreatorComponent: FinishingByCreatorComponent,
) : ViewModel() {

  /**
   * A SupervisorJob keeps one failed child from cancelling its siblings; it is the parent passed
   * to the module.
   */
  private val screenJob by LazyUtils.unsafeLazy { SupervisorJob() }

  private val module: Module by LazyUtils.unsafeLazy { Module(screenJob) }

  val component: Component by LazyUtils.unsafeLazy {
    finishingByCreatorComponent.dalteLioComponent(module)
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

      // modelClass is ignored and always gets a DalteLioRetainObject; the cast is unchecked,
      // so requesting any other class fails later where the result is used.
      @Suppress("UNCHECKED_CAST")
      override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return DalteLioRetainObject(
          finishingByCreatorComponent = finishingByCreatorComponent,
        ) as T
      }
    }
  }
}
