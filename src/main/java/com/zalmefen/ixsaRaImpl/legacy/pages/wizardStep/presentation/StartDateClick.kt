/*
 * Loads the stored start value for the item and opens a date picker with the given title,
 * preselecting that value after it passes through resolveDateMillis.
 */
package com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.presentation

import com.zalmefen.designSystem.dialogs.DatePickerDialogRequest

internal suspend fun IxsaRaStepController.showStartDatePicker(id: String, title: String) {
    val startValue: Long? = dateRangeStartValueInteractor.loadStartValue(id)

    val request = DatePickerDialogRequest(
        dialogTitle = title,
        selectedDateMillis = resolveDateMillis(startValue)
    )

    // 1001 identifies the start date picker result
    launchDialogRequest(request = request, requestCode = 1001, dataId = id)
}
