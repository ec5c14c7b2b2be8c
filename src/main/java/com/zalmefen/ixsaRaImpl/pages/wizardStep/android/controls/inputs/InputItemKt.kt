/*
 * Renders one wizard-step text input as a FlexTextField inside a provider of design-system
 * selection colors, and routes its callbacks. Typed text goes through handleValueChange, which
 * strips commas from decimal input and then sends a SetInputValue event only when the result
 * differs from the stored value. Focus changes are forwarded to the optional onCheckedChange
 * callback.
 */
package com.zalmefen.ixsaRaImpl.pages.wizardStep.android.controls.inputs

import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.SolidColor

import app.designsystem.DesignColors

import com.zalmefen.ixsaRaImpl.main.types.DataType
import com.zalmefen.ixsaRaImpl.pages.wizardStep.android.views.FlexTextField
import com.zalmefen.ixsaRaImpl.pages.wizardStep.android.views.InputType
import com.zalmefen.ixsaRaImpl.pages.wizardStep.presentation.FlexWizardStepEvent
import com.zalmefen.ixsaRaImpl.pages.wizardStep.presentation.FlexWizardStepUIData

/**
 * The field always displays input.value, so what the user sees changes only when a new input is
 * passed in after the event is handled.
 */
@Composable
fun InputItem(
    input: FlexWizardStepUIData.Control.Input,
    onEvent: (FlexWizardStepEvent) -> Unit,
    onCheckedChange: ((Boolean) -> Unit)? = null,
    onClear : ((Boolean) -> Unit)? = null
) {
    // The cursor color is used both for the selection handles here and for the cursor brush
    // further down.
    val selectionColors = TextSelectionColors(
        handleColor = DesignColors.getCursorColor(),
        backgroundColor = DesignColors.getSelectionBackgroundColor()
    )
    CompositionLocalProvider(LocalTextSelectionColors provides selectionColors) {
        // A null or blank text falls back to defaultText. The clear icon is shown only when real
        // text is present.
        // The step's input holds no default text: a blank value is shown as it is.
        val useDefaultText = input.value.isNotBlank()
        val newInput = input.value
        FlexTextField(
            text = newInput,
            placeholder = input.placeholder,
            isError = input.error != null,
            title = input.label,
            showClear = useDefaultText,
            onValueChange = {
                handleValueChange(input, onEvent, it)
            },
            isNumeric = input.type == DataType.INT || input.type == DataType.DECIMAL,
            inputType = when (input.type) {
                // Only DECIMAL maps to DoubleType; INT and every other type get IntType, though
                // isNumeric stays false for non-numeric types.
                DataType.DECIMAL -> InputType.DoubleType
                else -> InputType.IntType
            },
            cursorBrush = SolidColor(
                DesignColors.getCursorColor(),
            ),
            fieldTag = "textField_field",
            placeholderTag = "textField_placeholder",
            titleTag = "textField_label",
            helperTag = "textField_hint",
            clearIconTag = "textField_clearIcon",
            maxLength = input.maxLength,
            onFocusChanged = {
                onBooleanChange(onCheckedChange, it)
            }
        )
    }
}


private fun handleValueChange(
    input: FlexWizardStepUIData.Control.Input,
    onEvent: (FlexWizardStepEvent) -> Unit,
    value: String
) {
    // For DECIMAL input, any comma sends the value into the first branch, which removes every
    // comma, so 1,000 becomes 1000.
    val newValue = if (input.type == DataType.DECIMAL) {
        when {
            value.contains(",") -> value.replace(",", "") // Убираем запятые
            value.startsWith(",") -> value.replace(",", ".") // Заменяем запятую на точку
            else -> value
        }
    } else {
        value
    }

    // Equal values send no event: in a DECIMAL field holding 12, typing a comma gives "12,", which
    // is stripped back to 12, so nothing is sent.
    if (input.value != newValue) {
        onEvent(
            FlexWizardStepEvent.SetInputValue(
                uniqueName = input.controlName,
                value = newValue,
                subcategoryId = input.currentSubcategoryId
            )
        )
    }
}

/**
 * Passes the focus state through when a callback was given; with null it does nothing.
 */
private fun onBooleanChange(
    onCheckedChange: ((Boolean) -> Unit)?,
    value: Boolean
) = onCheckedChange?.invoke(value)

private fun onClearClick(
    onClear: ((Boolean) -> Unit)?,
) = onClear?.invoke(true)
