/*
 * Draws a drum single-select as one design-system cell. The cell state comes from whether an
 * option is chosen and whether the error is blank. A tap hides the keyboard, clears focus and
 * sends an event carrying the control's options and current choice.
 */
package com.zalmefen.ixsaRaImpl.pages.wizardStep.android.controls

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag

import com.zalmefen.designSystem.compose.components.controlCells.Cell
import com.zalmefen.designSystem.compose.components.controlCells.ControlCellState
import com.zalmefen.ixsaRaImpl.pages.wizardStep.presentation.FlexWizardStepEvent
import com.zalmefen.ixsaRaImpl.pages.wizardStep.presentation.FlexWizardStepUIData

/**
 * A select drawn as one cell: its label, and the chosen option as the cell's value. A tap asks for
 * the drum picker with the control's options (SingleSelectWithDrumEvent); a non-blank error marks
 * the cell and is shown under it.
 */
@Composable
fun SingleSelectItemWithDrum(
    control: FlexWizardStepUIData.Control.SingleSelectWithDrum,
    onEvent: (FlexWizardStepEvent) -> Unit,
) {
    // Both values are read during composition and used in the click lambda. The keyboard
    // controller may be null, so `hide()` is skipped then.
    val softwareKeyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    // The cell shows the chosen option's label; `null` means nothing is chosen.
    val selected = control.selectedValue?.label
    // Only a non-blank error counts. The error is still passed as `helperText` even when it is
    // blank.
    val hasError = control.error.isNotBlank()
    Cell(
        modifier = Modifier
            .fillMaxWidth()
            .testTag("singleSelectWithDrum_" + control.controlName),
        title = control.label,
        state = when {
            // The four cell states follow from the two flags. For example, no selection with the
            // error "Required" gives EmptyError, while a selected "Morning" with a blank error
            // gives Filled("Morning").
            selected == null && hasError -> ControlCellState.EmptyError
            // No selection and a blank error gives the plain empty cell.
            selected == null -> ControlCellState.Empty
            // A selection with an error keeps the label shown and marks the cell as an error.
            hasError -> ControlCellState.FilledError(selected)
            else -> ControlCellState.Filled(selected)
        },
        helperText = control.error,
        onClick = {
            softwareKeyboardController?.hide()
            focusManager.clearFocus(force = true)
            onEvent(
                FlexWizardStepEvent.SingleSelectWithDrumEvent(
                    controlName = control.controlName,
                    label = control.label,
                    options = control.options,
                    selectedValue = control.selectedValue,
                )
            )
        },
    )
}
