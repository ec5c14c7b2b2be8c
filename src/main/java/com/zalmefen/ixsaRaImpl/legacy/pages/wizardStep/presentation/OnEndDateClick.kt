/*
 * Opens a date picker for the range end, seeded with the label and the end value already stored
 * for the field.
 */
package com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.presentation

import com.zalmefen.designSystem.dialogs.DatePickerDialogRequest

/**
 * Обработка нажатия на поле даты окончания диапазона.
 * Открывает диалог выбора даты.
 */
internal suspend fun IxsaRaStepController.onEndDateClick(fieldKey: String, label: String) {
    val endValue = dateRangeEndValueInteractor.loadEndValue(fieldKey)
    val dialogRequest = DatePickerDialogRequest(
        initialValue = label,
        date = resolveDateMillis(endValue)
    )
    // onRequestResult maps code 1002 and this field key back to the end-date setter.
    launchDialogRequest(
        request = dialogRequest,
        requestCode = 1002,
        requestData = fieldKey
    )
}
