/*
 * Holds the DalteLio page router in a ViewModel, so it outlives the fragment view and
 * configuration changes; the router is made from the SelroLioComponent with a module that carries
 * this ViewModel's job.
 */
package com.zalmefen.finishTaskImpl.selroLio.page.dalteLio.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.brabeno.di.SelroLioComponent
import dalteLio.FinishingRouterModule
import dalteLio.FinishingRouter
import com.zalmefen.utils.lazyNone
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.SupervisorJob

class DalteLioViewModel(
  private val component: SelroLioComponent
) : ViewModel() {

  /**
   * Supervisor job handed to the router module; cancelling it in onCleared is this ViewModel's
   * only teardown.
   */
  private val viewModelJob: CompletableJob by lazyNone { SupervisorJob() }
  private val routerModule: FinishingRouterModule by lazyNone { FinishingRouterModule(viewModelJob) }
  /**
   * Created on first access and then reused; DalteLioFragment reads it in initPresenter.
   */
  val router: FinishingRouter by lazyNone { component.createRouterModule(routerModule) }

  override fun onCleared() {
    viewModelJob.cancel()
  }

  companion object {
    fun factory(component: SelroLioComponent): ViewModelProvider.Factory {
      return object : ViewModelProvider.Factory {
        /**
         * Ignores modelClass and always builds a DalteLioViewModel, so the unchecked cast
         * holds only when that class is requested.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
          val viewModel = DalteLioViewModel(component)
          return viewModel as T
        }
      }
    }
  }
}
