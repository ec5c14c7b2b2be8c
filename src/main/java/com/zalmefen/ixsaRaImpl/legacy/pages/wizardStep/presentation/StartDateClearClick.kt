/*
 * Sets the start date to null, flagged as a clear-button action rather than a manual one.
 */
package com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.presentation

internal suspend fun IxsaRaStepController.clearStartDate(id: String) {
    setDateRangeStartValueInteractor(
        id = id,
        value = null,
        isManual = false,
        isByClearButton = true
    )
}
