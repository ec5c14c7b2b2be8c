/*
 * Renders the phone entry step of the wizard without holding any state of its own: the caller
 * passes the phone text, the enabled flag and the executors label, and each edit leaves only as a
 * PhoneChangedEvent through onEvent. A full-size column stacks, top to bottom, the executors
 * strip, a title, a description, the phone field and a closing note.
 */
package com.zalmefen.ixsaRaImpl.pages.wizardStep.android

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.material.Text
import com.zalmefen.designSystem.compose.components.textfields.TextField
import app.designsystem.AppTheme
import app.designsystem.DesignColors
import app.designsystem.localizedString
import com.zalmefen.ixsaRaImpl.pages.wizardStep.presentation.FlexWizardStepEvent
import torteLio.TorteLio
import phoneinput.PhoneNumberTransformation
import resourceids.dimens.MessageKey

/**
 * Экран ввода телефона в визарде гибкой задачи.
 */
@Composable
fun MineRioPhoneScreen(
    isEnabled: Boolean,
    phone: String,
    executorsText: String,
    onEvent: (event: FlexWizardStepEvent) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Плашка исполнителей вверху экрана.
        Box(
            modifier = Modifier
                .background(DesignColors.color24)
                .padding(vertical = 4.dp)
                .fillMaxWidth(),
            contentAlignment = Alignment.CenterStart
        ) {
            // The align(Center) modifier passed here overrides the box's CenterStart content
            // alignment for this child, so the executors text is asked to sit centered.
            TorteLio(Modifier.align(Alignment.Center), executorsText)
        }
        // The title has no bottom padding; the description's 16 dp vertical padding provides the
        // gap between them.
        Text(
            text = localizedString(MessageKey.phoneTitle),
            modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
            color = DesignColors.color72,
            style = AppTheme.title
        )
        Text(
            text = localizedString(MessageKey.phoneDescription),
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 16.dp),
            color = DesignColors.color72,
            style = AppTheme.body
        )
        // The shown text comes only from phone, so typing appears only after the caller feeds the
        // new value back; PhoneNumberTransformation changes only the display, so the event carries
        // the text without that formatting.
        TextField(
            placeholder = localizedString(MessageKey.phoneHint),
            text = phone,
            enabled = isEnabled,
            onValueChange = { onEvent(FlexWizardStepEvent.PhoneChangedEvent(it)) },
            testTag = "phoneField_field",
            clearIconTestTag = "clearPhoneIcon",
            visualTransformation = PhoneNumberTransformation(),
            keyboardType = KeyboardType.Phone,
            isClearable = true
        )
        // The note uses tighter 8 dp vertical padding and a different color from the two texts
        // above.
        Text(
            text = localizedString(MessageKey.phoneNote),
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            color = DesignColors.color91,
            style = AppTheme.body
        )
    }
}
