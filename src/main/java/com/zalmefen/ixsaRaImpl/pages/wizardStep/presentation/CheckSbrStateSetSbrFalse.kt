/*
 * Suspending callable that sets Sbr to false for its stored formId through controller.setSbr.
 */
package com.zalmefen.ixsaRaImpl.pages.wizardStep.presentation

private class CheckSbrStateSetSbrFalse(
    private val controller: IxsaRaStepController,
    private val formId: String,
) {
    suspend operator fun invoke() {
        controller.setSbr.execute(formId, false, false)
    }
}
