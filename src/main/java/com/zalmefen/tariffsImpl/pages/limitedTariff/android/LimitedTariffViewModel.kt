/*
 * Retains the limited tariff DI component across fragment recreation. It builds the component from
 * the parent TariffsComponent with a SupervisorJob scope, tariffId and tariffState, and cancels
 * that scope in onCleared, which ends any work launched on it.
 */
package com.zalmefen.tariffsImpl.pages.limitedTariff.android

import androidx.lifecycle.ViewModel
import com.zalmefen.tariffsImpl.types.TariffState
import kotlinx.coroutines.SupervisorJob
import app.tariff.limited.LimitedTariffComponent
import app.tariff.limited.LimitedTariffModule
import tariffs.di.TariffsComponent

internal class LimitedTariffViewModel(
  parentComponent: TariffsComponent,
  tariffId: Long,
  tariffState: TariffState
) : ViewModel() {

  private val scope = SupervisorJob()

  val presenter: LimitedTariffComponent = parentComponent
    .limitedTariffComponent(LimitedTariffModule(scope, tariffId, tariffState))

  override fun onCleared() {
    scope.cancel()
  }

}
