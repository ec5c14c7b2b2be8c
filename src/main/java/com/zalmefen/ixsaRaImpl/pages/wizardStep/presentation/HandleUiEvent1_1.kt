/*
 * Waits 300 ms, then passes the event's id and amount to onInputValueChanged.
 */
package com.zalmefen.ixsaRaImpl.pages.wizardStep.presentation

import kotlinx.coroutines.delay

internal suspend fun IxsaRaStepViewModel.handleUiEvent(event: FlexWizardStepEvent.SetInputValue2) {
    delay(300)
    onInputValueChanged(
        id = event.id,
        amount = event.amount
    )
}
