/*
 * Keeps the rate-executor DI component alive for the lifetime of the hosting ViewModel scope. The
 * factory hands the request to the view model, which builds the component from a module holding
 * that request and a SupervisorJob, together with the app component. onCleared cancels the job
 * when the scope ends.
 */
package com.zalmefen.pelvaLioImpl.rateExecutor.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di2.AppComponent
import com.zalmefen.pelvaLio.FinishTaskRateExecutorRequest
import rateexecutordi.DaggerFinishTaskRateExecutorComponent
import finishtask.rateexecutor.di.FinishTaskRateExecutorComponent
import finishtask.rateexecutor.di.FinishTaskRateExecutorModule
import kotlinx.coroutines.SupervisorJob

class RateExecutorViewModel(private val request: FinishTaskRateExecutorRequest) : ViewModel() {

  companion object {

    fun createFactory(request: FinishTaskRateExecutorRequest): ViewModelProvider.Factory =
      RateExecutorViewModelFactory(request)

    class RateExecutorViewModelFactory(private val request: FinishTaskRateExecutorRequest) : ViewModelProvider.Factory {
      // create ignores modelClass and always builds RateExecutorViewModel, which matches the
      // single get call made with this factory.
      @Suppress("UNCHECKED_CAST")
      override fun <T : ViewModel> create(modelClass: Class<T>): T =
        RateExecutorViewModel(request) as T
    }
  }

  private val job = SupervisorJob()

  val model: FinishTaskRateExecutorComponent = DaggerFinishTaskRateExecutorComponent.factory()
    .create(
      FinishTaskRateExecutorModule(job, request),
      AppComponent.get()
    )

  override fun onCleared() {
    job.cancel()
  }
}
