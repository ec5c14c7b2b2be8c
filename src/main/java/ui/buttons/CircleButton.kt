/*
 * Draws a 48dp circular icon button in one of two styles. CircleButton builds a shared modifier
 * chain: size, a circular clip and, only when enabled, a click handler with a ripple coloured by
 * style. It hands that chain to the solid or outlined renderer. Each renderer adds fill, border or
 * elevation and picks its colours from the style object by the enabled flag.
 */
package ui.buttons

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.designsystem.DesignColors
import theme.ButtonTheme

private val ButtonSize = 48.dp
private val BorderWidth = 1.dp
private val Elevation = 10.dp

@Composable
fun CircleButton(
    style: CircleButtonStyle,
    @DrawableRes iconRes: Int,
    enabled: Boolean = true,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {
    ButtonTheme {
        // Size and clip come before clickable in the chain, so the touch ripple stays inside the
        // circle.
        val baseModifier = modifier
            .size(ButtonSize)
            .clip(CircleShape)
        // Ripple colour depends only on the style, not on the enabled state
        val rippleColor = if (style is CircleButtonStyle.Solid) DesignColors.color98 else DesignColors.color52

        // When disabled, no clickable is attached, so onClick never runs and no ripple shows, but
        // the button keeps its size and clip.
        val stateModifier = if (enabled) {
            val interactionSource = remember { MutableInteractionSource() }
            baseModifier.clickable(
                interactionSource = interactionSource,
                indication = ripple(color = rippleColor),
                onClick = { onClick() }
            )
        } else {
            baseModifier
        }

        // Exhaustive over the sealed style class, so a new subtype will not compile without a
        // branch here.
        when (style) {
            is CircleButtonStyle.Solid -> CircleButtonSolid(style, iconRes, enabled, stateModifier)
            is CircleButtonStyle.Outlined -> CircleButtonOutlined(style, iconRes, enabled, stateModifier)
        }
    }
}

@Composable
private fun CircleButtonOutlined(
    style: CircleButtonStyle.Outlined,
    @DrawableRes iconRes: Int,
    enabled: Boolean = true,
    modifier: Modifier
) {
    val enabledBg = DesignColors.color105

    // Enabled Outlined uses a color105 fill, a borderColor icon and a contentColor ring. Disabled
    // fill and ring both use containerColor, so the ring blends into the fill, and the icon uses
    // rippleColor.
    val bgColor = if (enabled) enabledBg else style.containerColor
    val tintColor = if (enabled) style.borderColor else style.rippleColor
    val borderColor = if (enabled) style.contentColor else style.containerColor

    Box(
        modifier = modifier
            .background(bgColor)
            .border(
                BorderStroke(BorderWidth, SolidColor(borderColor)),
                shape = CircleShape
            ),
    ) {
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.align(Alignment.Center),
            tint = tintColor
        )
    }
}

@Composable
private fun CircleButtonSolid(
    style: CircleButtonStyle.Solid,
    @DrawableRes iconRes: Int,
    enabled: Boolean = true,
    modifier: Modifier,
) {
    // Enabled Solid fills with contentColor and tints the icon with borderColor. Disabled falls
    // back to containerColor and rippleColor.
    val containerColor = if (enabled) style.contentColor else style.containerColor
    val iconTint = if (enabled) style.borderColor else style.rippleColor

    // Surface casts the 10dp shadow; the sized modifier sits on the inner Box, so the Surface
    // takes its 48dp size from its content.
    Surface(
        shape = CircleShape,
        elevation = Elevation,
    ) {
        Box(
            modifier = modifier
                .background(containerColor),
        ) {
            Icon(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier.align(Alignment.Center),
                tint = iconTint
            )
        }
    }
}
