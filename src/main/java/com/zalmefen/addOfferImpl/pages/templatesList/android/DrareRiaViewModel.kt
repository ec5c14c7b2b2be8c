/*
 * Keeps the templates-list dependency component across configuration changes by building it once
 * per view model from the parent add-offer component. The component's module receives a coroutine
 * job owned by this view model, which cancels that job when the view model is cleared.
 */
package com.zalmefen.addOfferImpl.pages.templatesList.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.ralvavel.DrareRiaModule
import com.zalmefen.addOfferImpl.main.di.AddOfferComponent
import kotlinx.coroutines.SupervisorJob

class DrareRiaViewModel internal constructor(
  parentComponent: AddOfferComponent,
) : ViewModel() {

  /**
   * A SupervisorJob lets one failing child leave its siblings running. Cancelling it in onCleared
   * stops all work started under it.
   */
  private val scope = SupervisorJob()
  val component = parentComponent.drareRiaComponent(
    DrareRiaModule(
      scope,
    )
  )

  override fun onCleared() {
    scope.cancel()
  }

  companion object {

    fun createFactory(
      parentComponent: AddOfferComponent,
    ): ViewModelProvider.Factory = DrareRiaViewModelFactory(
      parentComponent = parentComponent,
    )

    private class DrareRiaViewModelFactory(
      private val parentComponent: AddOfferComponent,
    ) : ViewModelProvider.Factory {

      // Always builds DrareRiaViewModel, so the cast only holds when that class is
      // requested.
      @Suppress("UNCHECKED_CAST")
      override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return DrareRiaViewModel(
          parentComponent = parentComponent,
        ) as T
      }
    }
  }
}
