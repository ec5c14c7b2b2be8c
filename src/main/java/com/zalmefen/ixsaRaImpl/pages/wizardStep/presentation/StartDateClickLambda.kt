/*
 * Opens the start date picker on click, prefilled from the stored start value at path.
 */
package com.zalmefen.ixsaRaImpl.pages.wizardStep.presentation

import com.zalmefen.designSystem.dialogs.DatePickerDialogRequest

internal class StartDateClickLambda(
    private val controller: IxsaRaStepController,
    private val path: String?,
    private val displayTitle: String?
) {

    suspend operator fun invoke() {
        // A null timestamp is passed unchanged to dateArgument.
        val timestamp: Long? = controller.startValueGetter().execute(path = path)
        val datePickerDialogRequest = DatePickerDialogRequest(
            title = displayTitle,
            date = controller.dateArgument(timestamp)
        )
        // Request code 1001 matches the branch in OnRequestResultLambda that writes the picked
        // date to the start value.
        controller.showDatePicker(
            datePickerDialogRequest = datePickerDialogRequest,
            requestCode = 1001,
            path = path
        )
    }

}
