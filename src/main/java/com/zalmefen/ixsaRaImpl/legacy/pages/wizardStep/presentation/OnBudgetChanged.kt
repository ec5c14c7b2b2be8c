/*
 * Clears the field's price first, then stores the new budget under the same field key.
 */
package com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.presentation

/**
 * Обработка изменения бюджета пользователем.
 */
internal suspend fun IxsaRaStepController.onBudgetChanged(
    fieldKey: String,
    value: Int
) {
    setPriceInteractor.setPrice(fieldKey, null)
    setBudgetInteractor.setBudget(fieldKey, value)
}
