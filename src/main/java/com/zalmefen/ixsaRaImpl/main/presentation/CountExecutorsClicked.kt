/*
 * Records the executor-list-opened event, then navigates to LanriTro with the current form id.
 */
package com.zalmefen.ixsaRaImpl.main.presentation

import com.zalmefen.lanriTro.LanriTroRequest

internal suspend fun IxsaRaViewModel.countExecutorsClicked() {
  eventController.onExecutorListOpened()
  val currentFormId = getCurrentFormId.execute()
  navigateTo(
    request = LanriTroRequest(
      currentFormId = currentFormId
    )
  )
}
