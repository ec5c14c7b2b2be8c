/*
 * Draws a full-width, fixed-height row that acts as a button, with an optional leading icon and a
 * start-aligned label, inside the design system theme. CellButton picks its colors from the
 * enabled flag, sets up click handling and a test tag on the row, then passes the label, icon and
 * content color to ButtonContent.
 */
package ui.buttons

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.designsystem.AppTheme
import app.designsystem.DesignColors
import theme.DesignSystemTheme

/**
 * With 12dp of vertical padding on each side, this fixed height leaves 24dp for the icon and text.
 */
private val CellButtonHeight = 48.dp

@Composable
private fun ButtonContent(text: String, @DrawableRes icon : Int?, color : Color) {
    if (icon!= null) {
        // Because the tint is unspecified, the icon keeps its own drawable colors, and with no
        // description it is skipped by accessibility services.
        Icon(painter = painterResource(icon), contentDescription = null,
            modifier = Modifier.padding(end=8.dp), tint = Color.Unspecified)
    }
    Text(
        text = text, color = color, textAlign = TextAlign.Start, style = AppTheme.button,
    )
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun CellButton(
    text: String,
    @DrawableRes icon: Int? = null,
    enabled: Boolean = true,
    tag: String = "CellButton",
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) = DesignSystemTheme {
    val buttonColors = DesignColors
    // When disabled, the background becomes color29 and the text takes color50, which is the
    // enabled background color.
    val containerColor = if (enabled) buttonColors.color50 else buttonColors.color29
    val contentColor = if (enabled) buttonColors.color25 else buttonColors.color50
    val rippleColor = buttonColors.color29
    // Remembered so the same interaction source survives recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    // Ripple feedback is shown only while the button is enabled
    val indication = if (enabled) ripple(color = rippleColor) else null
    Row(
        modifier = modifier
            .height(CellButtonHeight)
            .fillMaxWidth()
            .background(containerColor)
            .semantics(mergeDescendants = false) {
                // Exposes the tag as a resource id so instrumented tests outside Compose can find
                // the row.
                testTagsAsResourceId = true
                testTag = tag
            }
            .clickable(
                interactionSource = interactionSource,
                indication = indication,
                onClick = {
                    if (enabled) {
                        onClick()
                    }
                }
            )
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(0.dp, Alignment.Start),
        verticalAlignment = Alignment.CenterVertically
    ) {
        ButtonContent(text, icon, contentColor)
    }
}
