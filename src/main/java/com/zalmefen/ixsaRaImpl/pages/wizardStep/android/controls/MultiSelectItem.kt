package com.zalmefen.ixsaRaImpl.pages.wizardStep.android.controls

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag

import com.zalmefen.designSystem.compose.components.selectors.CellCheckBox
import com.zalmefen.ixsaRaImpl.pages.wizardStep.presentation.FlexWizardStepEvent
import com.zalmefen.ixsaRaImpl.pages.wizardStep.presentation.FlexWizardStepUIData

/**
 * One option of a multi-select as a checkbox row, checked while the control's selected values hold
 * an option with its id. A toggle sends the option's id, text and icon with the new state.
 */
@Composable
fun MultiSelectItem(
    item: FlexWizardStepUIData.Option,
    sectionControl: FlexWizardStepUIData.Control.MultiSelect,
    onEvent: (FlexWizardStepEvent) -> Unit,
) {
    val softwareKeyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    CellCheckBox(
        modifier = Modifier.testTag(sectionControl.controlName + "_" + item.id),
        title = item.label,
        subtitle = item.text,
        checked = sectionControl.selectedValues.any { it.id == item.id },
        onCheckedChange = { isChecked ->
            softwareKeyboardController?.hide()
            focusManager.clearFocus(force = true)
            onEvent(
                FlexWizardStepEvent.SetMultiSelectedValueEvent(
                    id = item.id,
                    controlName = sectionControl.controlName,
                    isSelected = isChecked,
                    text = item.text,
                    icon = item.icon,
                )
            )
        },
    )
}
