/*
 * Click callback that launches a coroutine to report the executor-list opening and then open
 * LanriTro for the current form.
 */
package com.zalmefen.ixsaRaImpl.pages.wizardStep.presentation

import com.zalmefen.lanriTro.LanriTroRequest

private class OnCountExecutorsClickedLambda(private val controller: IxsaRaStepController) : () -> Unit {
    override fun invoke() {
        openLanriTro()
    }

    private fun openLanriTro() {
        controller.launchCoroutine {
            controller.eventController.onExecutorListOpened()
            // The form id is read when the coroutine runs, not stored in this class.
            controller.openScreen(
                LanriTroRequest(
                    formId = controller.currentFormId.execute()
                )
            )
        }
    }
}
