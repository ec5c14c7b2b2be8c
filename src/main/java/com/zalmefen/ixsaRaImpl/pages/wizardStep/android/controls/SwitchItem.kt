/*
 * Renders a boolean wizard control as a switch cell followed by a divider. The cell shows the
 * control's label, description and value. Each toggle is reported as a SwitchChangedEvent keyed by
 * the control name. The checked state is taken only from the item passed in.
 */
package com.zalmefen.ixsaRaImpl.pages.wizardStep.android.controls

import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import com.zalmefen.designSystem.compose.components.selectors.CellSwitch
import com.zalmefen.ixsaRaImpl.pages.wizardStep.presentation.FlexWizardStepEvent
import com.zalmefen.ixsaRaImpl.pages.wizardStep.presentation.FlexWizardStepUIData

@Composable
fun SwitchItem(
    item: FlexWizardStepUIData.Control.Switch,
    onEvent: (FlexWizardStepEvent) -> Unit,
) {
    // Composition locals can only be read during composition, so the keyboard and focus handles
    // are captured here for use inside the toggle callback.
    val localKeyboardManager = LocalSoftwareKeyboardController.current
    val localFocusManager = LocalFocusManager.current
    CellSwitch(
        modifier = Modifier.testTag(item.controlName),
        title = item.label,
        subtitle = item.description,
        checked = item.value,
        onCheckedChange = {
            localKeyboardManager?.hide()
            localFocusManager.clearFocus(force = true)
            onEvent(FlexWizardStepEvent.SwitchChangedEvent(item.controlName, it))
        }
    )
    Divider()
}
