/*
 * Opens a date picker for a range start. It is preset to the stored start value, or to one hour
 * from now if none is stored.
 */
package com.zalmefen.ixsaRaImpl.pages.wizardStep.presentation

import com.zalmefen.designSystem.dialogs.ComposeDatePickerDialogRequest
import java.util.concurrent.TimeUnit

internal suspend fun IxsaRaStepViewModel.handleUiEvent(event: FlexWizardStepEvent.StartDateClick) {
    // Values are epoch milliseconds, so one hour adds 3,600,000.
    val startValue = dateRangeStartValue.getStartValue(event.id) ?: System.currentTimeMillis() + TimeUnit.HOURS.toMillis(1)
    val request = ComposeDatePickerDialogRequest(
        date = startValue,
        label = event.label
    )
    showDialog(request, 100, event.id)
}
