/*
 * Holds a BindCardPickerComponent built from the tariffs component, with a Job passed to its
 * module. The ViewModel survives configuration changes, and onCleared cancels that Job when the
 * ViewModel is finally discarded.
 */
package com.zalmefen.tariffsImpl.pages.bindCardPicker.android

import androidx.lifecycle.ViewModel
import app.tariffs.bindcardpicker.BindCardPickerComponent
import app.tariffs.bindcardpicker.BindCardPickerModule
import kotlinx.coroutines.Job
import tariffs.di.TariffsComponent

internal class BindCardViewModel(
  tariffsComponent: TariffsComponent,
) : ViewModel() {

  private val scope = Job()
  private val component: BindCardPickerComponent =
    tariffsComponent.bindCardPickerComponent(BindCardPickerModule(scope))

  fun getComponent(): BindCardPickerComponent = component

  override fun onCleared() {
    scope.cancel()
  }
}
