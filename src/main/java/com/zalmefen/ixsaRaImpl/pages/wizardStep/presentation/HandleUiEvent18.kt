/*
 * Handles a click on a task-name suggestion: it builds a TaskNameSuggest input from the event,
 * stores it as the control's value, then reports the click.
 */
package com.zalmefen.ixsaRaImpl.pages.wizardStep.presentation

import com.zalmefen.ixsaRaImpl.main.domain.IxsaRaEntity

internal suspend fun IxsaRaStepViewModel.handleUiEvent(event: FlexWizardStepEvent.TaskNameSuggestClickEvent) {

    val input = IxsaRaEntity.Control.Input.TaskNameSuggest(
        text = event.text,
        subcategoryId = event.subcategoryId,
        suggestionType = event.type,
        suggestionId = event.suggestionId,
        subcategoryName = event.subcategoryName
    )

    // The stored value and the reported click share the same input object.
    setInputValue(event.controlName, event.text, input)
    sendTaskNameSuggestClickEvent(input)
}
