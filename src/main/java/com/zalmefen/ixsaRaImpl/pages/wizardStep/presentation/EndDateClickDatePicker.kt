package com.zalmefen.ixsaRaImpl.pages.wizardStep.presentation

import com.zalmefen.designSystem.dialogs.ComposeDatePickerDialogRequest
import java.util.concurrent.TimeUnit

class EndDateClickDatePicker(
    private val model: IxsaRaStepViewModel,
    private val endDateClick: FlexWizardStepEvent.EndDateClick,
) {
    suspend operator fun invoke() {
        val fieldKey = endDateClick.fieldKey
        val endDateValue = model.dateRangeEndValue.getEndValue(fieldKey)
        val title = endDateClick.title
        // With no saved end date for this field, the picker opens one hour from now, e.g. opened
        // at 12:00 it shows 13:00.
        val request = ComposeDatePickerDialogRequest(
            initialDate = endDateValue ?: (System.currentTimeMillis() + TimeUnit.HOURS.toMillis(1)),
            title = title
        )
        // 101 is the request code of the end date picker
        model.showDatePicker(request, 101, endDateClick.fieldKey)
    }
}
