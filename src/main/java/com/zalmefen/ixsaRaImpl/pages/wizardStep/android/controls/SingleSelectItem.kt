/*
 * Draws a single-select control as a column of radio cells, one per option, each followed by a
 * thin divider. When the control's label isn't blank, it is shown below the options as secondary
 * text. The keyboard controller and focus manager are read while composing, because composition
 * locals can't be read inside a click lambda, and are then passed into the click handler. A tap
 * hides the keyboard, drops focus and then emits one selection event. A radio looks selected only
 * when its id matches the control's current value, so the mark moves once the new value comes back
 * as state.
 */
package com.zalmefen.ixsaRaImpl.pages.wizardStep.android.controls

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import com.zalmefen.designSystem.compose.components.selectors.CellRadio
import com.zalmefen.ixsaRaImpl.pages.wizardStep.presentation.FlexWizardStepEvent
import com.zalmefen.ixsaRaImpl.pages.wizardStep.presentation.FlexWizardStepUIData

import app.designsystem.AppTheme
import app.designsystem.DesignColors

@Composable
fun SingleSelectItem(
    control: FlexWizardStepUIData.Control.SingleSelect,
    onEvent: (FlexWizardStepEvent) -> Unit,
) {
    val softwareKeyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current

    // Options are matched by id, so a null selectedValue leaves every option unselected. The
    // option id also serves as each cell's test tag.
    control.options.forEach { option ->
        CellRadio(
            modifier = Modifier.testTag(option.id.toString()),
            title = option.label,
            subtitle = "",
            selected = option.id == control.selectedValue?.id,
            onClick = {
                onItemSelected(
                    softwareKeyboardController = softwareKeyboardController,
                    focusManager = focusManager,
                    onEvent = onEvent,
                    control = control,
                    option = option,
                )
            },
        )
        Divider(
            modifier = Modifier.height(2.dp),
            color = DesignColors.divider,
        )
    }

    control.label.let {
        if (it.isNotBlank()) {
            Text(
                modifier = Modifier.padding(
                    start = 16.dp,
                    top = 12.dp,
                    end = 16.dp,
                ),
                text = it,
                style = AppTheme.Instance.bodyStyle,
                color = DesignColors.textSecondary,
            )
        }
    }
}

private fun onItemSelected(
    softwareKeyboardController: SoftwareKeyboardController?,
    focusManager: FocusManager,
    onEvent: (FlexWizardStepEvent) -> Unit,
    control: FlexWizardStepUIData.Control.SingleSelect,
    option: FlexWizardStepUIData.Option,
) {
    // The controller may be null, and then only focus is cleared. force = true clears focus even
    // when the focused node would otherwise keep it.
    softwareKeyboardController?.hide()
    focusManager.clearFocus(force = true)

    // The event carries the control's name plus the option's id, label and icon.
    onEvent(
        FlexWizardStepEvent.SetSingleSelectedValue(
            uniqueName = control.controlName,
            selectedId = option.id,
            text = option.label,
            icon = option.icon,
        )
    )
}
