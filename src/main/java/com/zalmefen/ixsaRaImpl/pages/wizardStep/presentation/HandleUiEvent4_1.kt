/*
 * Opens a text edit dialog for a text area. The dialog is filled with the area's current value and
 * labelled with its description, or with its label when the description is null.
 */
package com.zalmefen.ixsaRaImpl.pages.wizardStep.presentation

import com.zalmefen.designSystem.dialogs.TextFieldEditRequest
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.GetTextAreaValue

internal suspend fun IxsaRaStepViewModel.handleUiEvent(event: FlexWizardStepEvent.TextAreaClickEvent) {
    val textAreaValue = textAreaValue(event.id)
    // No dialog opens unless the value lookup succeeds.
    if (textAreaValue is GetTextAreaValue.Result.Success) {
        val label = textAreaValue.description
            ?: textAreaValue.label
        val request = TextFieldEditRequest(
            label = label,
            text = textAreaValue.value
        )
        showDialog(request, 1001, event.id)
    }
}
