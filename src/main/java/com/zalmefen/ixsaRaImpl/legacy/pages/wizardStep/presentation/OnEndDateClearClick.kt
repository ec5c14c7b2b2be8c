package com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.presentation

/**
 * Обработка нажатия на кнопку очистки поля даты окончания диапазона.
 */
internal suspend fun IxsaRaStepController.onEndDateClearClick(fieldKey: String) {
    // Clearing passes a null end value with isAutoCompleted true.
    setDateRangeEndValueInteractor.setDateRangeEndValue(fieldKey, null, false, isAutoCompleted = true)
}
