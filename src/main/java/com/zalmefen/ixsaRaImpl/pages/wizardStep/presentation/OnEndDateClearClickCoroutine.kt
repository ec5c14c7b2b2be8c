/*
 * Suspending handler that clears a form's end date by passing a null range to
 * setDateRangeEndValue, without ignoring the user's choice.
 */
package com.zalmefen.ixsaRaImpl.pages.wizardStep.presentation

private class OnEndDateClearClickCoroutine(
    private val controller: IxsaRaStepController,
    private val formId: String,
) {
    suspend operator fun invoke() {
        controller.setDateRangeEndValue.execute(
            formId = formId,
            dateRangeValue = null,
            ignoreUserChoice = false,
            setEndTime = true
        )
    }
}
