/*
 * Draws a placeholder row and then emits the caller's content. While the shared text is empty, the
 * row shows label in placeholder colour and style, tagged with placeholder for tests.
 */
package com.zalmefen.ixsaRaImpl.pages.wizardStep.android.views

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.designsystem.AppTheme
import app.designsystem.DesignColors

internal class PlaceholderContent(
    private val placeholder: String?,
    private val label: String,
    private val fieldValue: MutableState<TextFieldValue>,
) {
    @Composable
    fun content(content: @Composable () -> Unit) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 2.dp),
            contentAlignment = Alignment.CenterStart,
        ) {
            // Read from the shared state, so the text disappears on the first typed character and
            // returns when the field is cleared.
            if (fieldValue.value.text.isEmpty()) {
                Text(
                    modifier = Modifier.semantics(
                        properties = remember(placeholder) { PlaceholderSemantics(placeholder) },
                    ),
                    text = label.take(250),
                    color = DesignColors.placeholder,
                    style = AppTheme.placeholderStyle,
                )
            }
        }
        // Emitted after the Box as its sibling in the caller's layout, not inside it.
        content()
    }
}
