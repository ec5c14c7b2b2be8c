/*
 * Reports to the event controller that the executor list was opened, then builds a LanriTroRequest
 * from the current form id and opens that screen.
 */
package com.zalmefen.ixsaRaImpl.presentation

import com.zalmefen.lanriTro.LanriTroRequest

class CountExecutorsClickedCoroutine internal constructor(
    val controller: com.zalmefen.ixsaRaImpl.presentation.IxsaRaController
) {
    suspend operator fun invoke() {
        controller.eventController.onExecutorListOpened()
        val request = LanriTroRequest(controller.getCurrentFormId.execute())
        controller.openScreen(request)
    }
}
