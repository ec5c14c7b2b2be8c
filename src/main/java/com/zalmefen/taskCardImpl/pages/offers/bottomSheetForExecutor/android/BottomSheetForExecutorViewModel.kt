/*
 * Keeps the executor offer bottom sheet's presenter alive across configuration changes by holding
 * it in a ViewModel. The presenter is a DI component built on first access from the task card
 * dependencies, the request and a job that the ViewModel owns. The job is a SupervisorJob that is
 * cancelled in onCleared, which ends whatever the presenter started through it.
 */
package com.zalmefen.taskCardImpl.pages.offers.bottomSheetForExecutor.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di2.AppComponent
import app.di2.FcmDependencies
import com.zalmefen.taskCard.TaskCardRequest
import com.zalmefen.utils.lazyNone
import app.di.factories2.BottomSheetForExecutorComponent
import app.di.factories2.BottomSheetForExecutorComponent2
import app.di.factories2.BottomSheetForExecutorModule
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.SupervisorJob
import quavero.TaskCardComponent

class BottomSheetForExecutorViewModel(
  private val taskCardDependencies: TaskCardComponent,
  private val request: TaskCardRequest
) : ViewModel() {

  /**
   * Created on first use, either by the presenter's module or by onCleared; when the presenter was
   * never built, onCleared creates the job only to cancel it.
   */
  private val scope by lazyNone { createScope() }
  val presenter by lazyNone { createPresenter(viewModel = this) }

  override fun onCleared() {
    scope.cancel()
  }

  companion object {
    private fun createScope(): CompletableJob {
      // A SupervisorJob, so a failing child job does not cancel the other children.
      return SupervisorJob()
    }

    /**
     * Reads the ViewModel's scope, so building the presenter also creates the job that onCleared
     * later cancels.
     */
    private fun createPresenter(viewModel: BottomSheetForExecutorViewModel): BottomSheetForExecutorComponent {
      return BottomSheetForExecutorComponent2.factory().create(
        dependencies = AppComponent.factory(),
        legacyDependencies = FcmDependencies.factory(),
        taskCardDependencies = viewModel.taskCardDependencies,
        module = BottomSheetForExecutorModule(viewModel.scope, viewModel.request)
      )
    }

    fun createFactory(
      taskCardDependencies: TaskCardComponent,
      request: TaskCardRequest
    ): ViewModelProvider.Factory {
      return FactoryImpl(taskCardDependencies, request)
    }

    private class FactoryImpl(
      private val taskCardDependencies: TaskCardComponent,
      private val request: TaskCardRequest
    ) : ViewModelProvider.Factory {
      /**
       * Ignores modelClass and always returns a new BottomSheetForExecutorViewModel, cast to T.
       */
      override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return BottomSheetForExecutorViewModel(taskCardDependencies, request) as T
      }
    }
  }
}
