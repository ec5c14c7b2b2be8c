/*
 * Suspending handler that reads a form's stored end value, converts it with endDatePickerDate and
 * shows a date picker dialog under the given title.
 */
package com.zalmefen.ixsaRaImpl.pages.wizardStep.presentation

import com.zalmefen.designSystem.dialogs.DatePickerDialogRequest

private class OnEndDateClickCoroutine(
    private val controller: IxsaRaStepController,
    private val formId: String,
    private val title: String,
) {
    suspend operator fun invoke() {
        val value = controller.dateRangeEndValue.execute(formId)
        // The dialog is sent with request code 1002 and the formId, which go to the controller
        // together with the request.
        controller.showDatePickerDialog(
            request = DatePickerDialogRequest(
                title = title,
                value = controller.endDatePickerDate(value)
            ),
            requestCode = 1002,
            formId = formId
        )
    }
}
