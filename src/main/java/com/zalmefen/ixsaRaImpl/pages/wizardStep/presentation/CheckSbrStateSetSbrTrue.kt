/*
 * Suspending callable that sets Sbr to true for its stored formId, with the third argument left
 * false.
 */
package com.zalmefen.ixsaRaImpl.pages.wizardStep.presentation

private class CheckSbrStateSetSbrTrue(
    private val controller: IxsaRaStepController,
    private val formId: String,
) {
    suspend operator fun invoke() {
        controller.setSbr.execute(formId, true, false)
    }
}
