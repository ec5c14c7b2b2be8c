/*
 * Draws a compact pill-shaped button in Compose: a clipped, bordered Row holding an optional icon
 * and a centered label, wrapped in DesignSystemProvider. Colors, ripple and click handling are
 * worked out on each composition from the enabled and hasElevation flags and then handed to a
 * private content composable. Nothing is kept between recompositions except the remembered
 * interaction source.
 */
package ui.buttons

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.designsystem.AppTheme
import app.designsystem.DesignColors
import app.designsystem.provider.DesignSystemProvider

/**
 * The clip and the border share this radius, so the outline follows the clipped corners.
 */
private val CornerRadius = 24.dp
private val BorderWidth = 1.dp

@Composable
fun SmallRoundButton(
    modifier: Modifier = Modifier,
    text: String,
    @DrawableRes icon: Int? = null,
    enabled: Boolean = true,
    hasElevation: Boolean = false,
    contentColor: Color = DesignColors.color91,
    disabledContentColor: Color = DesignColors.color93,
    disabledBackgroundColor: Color = DesignColors.color99,
    borderColor: Color = DesignColors.color98,
    onClick: () -> Unit = {}
) {
    DesignSystemProvider {
        // The text color follows hasElevation, not enabled; for example, enabled = true with
        // hasElevation = false still draws the label in disabledContentColor (color93 by default).
        val actualContentColor = if (hasElevation) contentColor else disabledContentColor
        // enabled changes only the look (background, border and ripple color); with enabled =
        // false and hasElevation = true, the button shows color105 inside a borderColor outline
        // but still responds to clicks.
        val backgroundColor = if (enabled) DesignColors.color38 else DesignColors.color105
        val border = if (enabled) DesignColors.color105 else borderColor
        val elevationColor = if (enabled) DesignColors.color39 else disabledBackgroundColor
        // The source is remembered across recompositions so the clickable and its ripple share one
        // interaction stream.
        val interactionSource = remember { MutableInteractionSource() }
        // Ripple feedback is only shown while the button reacts to clicks
        val indication = if (hasElevation) ripple(color = elevationColor) else null

        Row(
            modifier = modifier
                .clip(shape = RoundedCornerShape(CornerRadius))
                .background(color = backgroundColor)
                .border(border = BorderStroke(BorderWidth, border), shape = RoundedCornerShape(CornerRadius))
                .clickable(
                    interactionSource = interactionSource,
                    indication = indication,
                    onClick = { if (hasElevation) onClick() }
                )
                .padding(horizontal = 12.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(0.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically
        ) {
            ButtonContent(
                text = text,
                icon = icon,
                color = actualContentColor
            )
        }
    }
}

@Composable
private fun ButtonContent(
    text: String,
    @DrawableRes icon: Int?,
    color: Color
) {
    // Without an icon the label sits alone; tint Unspecified keeps the drawable's own colors, and
    // the icon gets no separate content description.
    icon?.let {
        Icon(
            modifier = Modifier.padding(end = 4.dp),
            painter = painterResource(id = it),
            contentDescription = null,
            tint = Color.Unspecified
        )
    }
    // Only the label receives the computed color.
    Text(
        modifier = Modifier.padding(vertical = 2.dp),
        text = text,
        style = AppTheme.buttonTextStyle,
        color = color,
        textAlign = TextAlign.Center,
    )
}
