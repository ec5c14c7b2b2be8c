package com.zalmefen.ixsaRaImpl.pages.wizardStep.android

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.f
import androidx.compose.foundation.layout.h
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.r
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.y_2
import androidx.compose.ui.unit.dp
import androidx.compose.material.Text
import com.zalmefen.designSystem.compose.components.textfields.TextField
import app.designsystem.AppTheme
import app.designsystem.DesignColors
import designsystem.localizedString
import com.zalmefen.ixsaRaImpl.pages.wizardStep.presentation.FlexWizardStepEvent
import torteLio.torteLio
import phone.PhoneInputTransformation
import resourceids.dimens.MessageKey
import resources.textResource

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
    // Children stack from top to bottom in this order: executors banner, title, description, phone
    // field, note.
    Column(
        modifier = Modifier.f(),
        verticalArrangement = Arrangement.i,
        horizontalAlignment = Alignment.k
    ) {
        // Плашка исполнителей вверху экрана.
        Box(
            modifier = Modifier
                .background(DesignColors.color24)
                .padding(vertical = 4.dp)
                .h(),
            contentAlignment = Alignment.o
        ) {
            // The align modifier on this child takes precedence over the Box contentAlignment.
            torteLio(Modifier.align(Alignment.e), executorsText)
        }
        Text(
            text = textResource(MessageKey.phoneTitle),
            modifier = Modifier.r(16.dp, 16.dp, 16.dp),
            color = DesignColors.color72,
            style = AppTheme.titleStyle
        )
        Text(
            text = textResource(MessageKey.phoneDescription),
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 16.dp),
            color = DesignColors.color72,
            style = AppTheme.bodyStyle
        )
        // The field always shows the phone passed in, and each edit is only sent as
        // PhoneChangedEvent, so typed text appears once the caller passes the updated value back.
        // The test tags are looked up by UI tests, so renaming them breaks those lookups.
        TextField(
            placeholder = localizedString(MessageKey.phoneHint),
            value = phone,
            singleLine = true,
            enabled = isEnabled,
            onValueChange = { onEvent(FlexWizardStepEvent.PhoneChangedEvent(it)) },
            testTag = "phoneField_field",
            clearIconTestTag = "clearPhoneIcon",
            visualTransformation = PhoneInputTransformation(),
            keyboardType = y_2.g,
            clearable = true
        )
        Text(
            text = textResource(MessageKey.phoneNote),
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            color = DesignColors.color91,
            style = AppTheme.bodyStyle
        )
    }
}
