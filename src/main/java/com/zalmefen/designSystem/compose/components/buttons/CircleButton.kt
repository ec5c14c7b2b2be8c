/*
 * Draws a 48 dp circular icon button in one of two looks, solid or outlined, chosen by the runtime
 * type of the style. The public composable builds a single modifier chain and hands it to a
 * private renderer for the matching style. That chain adds size, a circular clip and, only when
 * enabled, a click handler with a colored ripple. Each renderer picks enabled or disabled colors
 * from the style or the shared palette and centers the icon, with no content description, inside
 * the modified box. All of it runs inside setNoRippleAlphaTheme.
 */
package com.zalmefen.designSystem.compose.components.buttons

import theme.AppColors
import androidx.annotation.DrawableRes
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.BorderStroke
import com.zalmefen.designSystem.compose.utils.setNoRippleAlphaTheme

/**
 * Diameter of every circle button, appended after the caller's modifier.
 */
private val buttonSize = 48.dp

private val borderWidth = 1.dp
/**
 * Shadow depth of the Surface that only solid buttons are wrapped in; outlined buttons have no
 * elevation.
 */
private val elevation = 10.dp

@Composable
fun CircleButton(
    style: CircleButtonStyle,
    @DrawableRes iconId: Int,
    enabled: Boolean = true,
    modifier: Modifier = androidx.compose.ui.Modifier,
    onClick: () -> Unit = {},
) {
    setNoRippleAlphaTheme {
        // The clip comes before clickable, so the ripple is cut to the circle instead of filling
        // the square bounds.
        var buttonModifier = modifier
            .size(buttonSize)
            .clip(CircleShape)
        // Any style that is not Solid gets the outlined ripple color.
        val rippleColor =
            if (style is CircleButtonStyle.Solid) AppColors.GETSolidRipple()
            else AppColors.GETOutlinedRipple()

        // When disabled, no clickable is added at all, so taps are ignored, no ripple shows and
        // onClick is never called.
        if (enabled) {
            val interactionSource = remember { MutableInteractionSource() }
            val ripple = ripple(
                color = rippleColor,
            )
            // Keyed on onClick, so the wrapper keeps the same identity across recompositions and
            // is rebuilt only when the caller passes a new lambda.
            val clickAction = remember(onClick) {
                {
                    onClick()
                }
            }
            buttonModifier = buttonModifier.clickable(
                interactionSource = interactionSource,
                indication = ripple,
                onClick = clickAction,
            )
        }

        // Both renderers receive the finished modifier, so the size, clip and click handling land
        // on their inner Box.
        when (style) {
            is CircleButtonStyle.Solid -> {
                CircleButtonSolid(
                    style = style,
                    iconId = iconId,
                    enabled = enabled,
                    modifier = buttonModifier,
                )
            }
            is CircleButtonStyle.Outlined -> {
                CircleButtonOutlined(
                    style = style,
                    iconId = iconId,
                    enabled = enabled,
                    modifier = buttonModifier,
                )
            }
        }
    }
}

@Composable
private fun CircleButtonOutlined(
    style: CircleButtonStyle.Outlined,
    @DrawableRes iconId: Int,
    enabled: Boolean,
    modifier: androidx.compose.ui.Modifier,
) {
    // The enabled background comes from the shared palette, not from the style
    val backgroundColor = if (enabled) AppColors.GETOutlinedBackground()
    else style.GETDisabledBackground()

    val iconColor = if (enabled) style.GETEnabledIcon()
    else style.GETDisabledIcon()

    val borderColor = if (enabled) style.GETEnabledBorder()
    else style.GETDisabledBackground()

    // The border is drawn 1 dp wide with CircleShape over the background.
    Box(
        modifier = modifier
            .background(backgroundColor)
            .border(
                border = BorderStroke(
                    width = borderWidth,
                    brush = SolidColor(borderColor),
                ),
                shape = CircleShape,
            ),
    ) {
        Icon(
            painter = painterResource(iconId),
            contentDescription = null,
            modifier = Modifier.align(Alignment.Center),
            tint = iconColor,
        )
    }
}

@Composable
private fun CircleButtonSolid(
    style: CircleButtonStyle.Solid,
    @DrawableRes iconId: Int,
    enabled: Boolean,
    modifier: androidx.compose.ui.Modifier,
) {
    val backgroundColor: Color = if (enabled) style.GETEnabledBackground()
    else style.GETDisabledBackground()

    val iconColor = if (enabled) style.GETEnabledIcon()
    else style.GETDisabledIcon()

    // The Surface carries only the shape and elevation shadow; the caller's sized, clipped and
    // clickable modifier goes on the inner Box, and the Surface takes its size from that content.
    Surface(
        shape = CircleShape,
        elevation = elevation,
    ) {
        Box(
            modifier = modifier
                .background(backgroundColor),
        ) {
            Icon(
                painter = painterResource(iconId),
                contentDescription = null,
                modifier = Modifier.align(Alignment.Center),
                tint = iconColor,
            )
        }
    }
}
