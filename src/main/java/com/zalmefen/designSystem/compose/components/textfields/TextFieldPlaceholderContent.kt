/*
 * Wraps a text field's slot so that a placeholder line is drawn while the field is empty, followed
 * by the slot content itself. Whether the placeholder shows depends on the shared TextFieldValue
 * state, which is read during composition.
 */
package com.zalmefen.designSystem.compose.components.textfields

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import app.designsystem.AppTheme
import app.designsystem.DesignColors

// Вспомогательный класс для обертки слотов
internal class TextFieldPlaceholderContent(
    private val placeholder: String,
    private val textFieldValueState: MutableState<TextFieldValue>
) {

    @Composable
    fun composeContent(content: @Composable () -> Unit) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Reading textFieldValueState.value here makes the Row recompose on each text change:
            // text "" shows the placeholder, and typing "a" hides it.
            if (textFieldValueState.value.text.isEmpty()) {
                Text(
                    text = placeholder,
                    color = DesignColors.color92,
                    style = AppTheme.placeholderStyle
                )
            }
        }
        // The slot is emitted after the Row, not inside it, so it becomes a sibling laid out by
        // the caller's container.
        content()
    }
}
