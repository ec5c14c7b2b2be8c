/*
 * When the executor count is tapped, this records that the list was opened, reads the current form
 * id, then navigates with that id.
 */
package com.zalmefen.ixsaRaImpl.legacy.presentation

import com.zalmefen.lanriTro.LanriTroRequest

suspend fun IxsaRaController.onCountExecutorsClickedCoroutine() {
    eventController.onExecutorListOpened()
    val currentFormId = getCurrentFormId.execute()
    navigate(LanriTroRequest(currentFormId))
}
