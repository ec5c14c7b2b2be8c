/*
 * Removes an address by passing the event's id and address to deleteAddress.
 */
package com.zalmefen.ixsaRaImpl.pages.wizardStep.presentation

internal suspend fun IxsaRaStepViewModel.handleUiEvent(event: FlexWizardStepEvent.RemoveAddressEvent) {
    deleteAddress.invoke(event.id, event.address)
}
