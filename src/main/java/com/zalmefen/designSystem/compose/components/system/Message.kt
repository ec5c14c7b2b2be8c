/*
 * Renders a rounded, colored message row with body text, optionally followed by a divider and
 * either an icon or a short text, as chosen by MessageStyle. The style also supplies every color
 * and decides whether the row is clickable with a ripple in the style's color. The whole content
 * is built inside setNoRippleAlphaTheme.
 */
package com.zalmefen.designSystem.compose.components.system

import theme.AppTypography
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.zalmefen.designSystem.compose.utils.setNoRippleAlphaTheme

/**
 * Corner radius used to clip the message background.
 */
private val messageSize = 28.dp

@Composable
fun Message(
    style: MessageStyle,
    text: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) = setNoRippleAlphaTheme {
    // Clip comes before background, so the fill takes the rounded shape; the caller's modifier is
    // applied first.
    val customBackgroundModifier = modifier
        .clip(RoundedCornerShape(messageSize))
        .background(style.backgroundColor())

    // Only the styles with a trailing part react to clicks
    val finalModifier = when (style) {
        is MessageStyle.Icon,
        is MessageStyle.Text -> {
            // The interaction source is remembered so it survives recomposition; even with the
            // default empty onClick, tapping still shows the ripple.
            customBackgroundModifier.clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(color = style.rippleColor()),
                onClick = { onClick() }
            )
        }
        // Default is matched as an object, not with is, and gets no click handling, so any onClick
        // passed with it is ignored.
        MessageStyle.Default -> {
            customBackgroundModifier
        }
    }

    // Padding is added after the click modifier, so the whole padded area inside the rounded clip
    // responds to taps.
    Row(
        modifier = finalModifier
            .padding(horizontal = 24.dp, vertical = 18.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = text,
            color = style.textColor(),
            style = AppTypography.body()
        )

        // The Icon and Text cases draw the same 16dp tall, 1dp wide divider, centered vertically
        // on its own while the row aligns its children to Top.
        when (style) {
            is MessageStyle.Icon -> {
                Divider(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .height(height = 16.dp)
                        .width(width = 1.dp)
                        .align(Alignment.CenterVertically),
                    color = style.dividerColor()
                )
                // contentDescription is null, so the icon carries no accessibility label; it is
                // tinted with the divider color.
                Icon(
                    painter = painterResource(style.icon()),
                    contentDescription = null,
                    tint = style.dividerColor()
                )
            }
            is MessageStyle.Text -> {
                Divider(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .height(height = 16.dp)
                        .width(width = 1.dp)
                        .align(Alignment.CenterVertically),
                    color = style.dividerColor()
                )
                // The trailing text takes the divider color, not textColor, so it matches the
                // divider beside it.
                Text(
                    text = style.text(),
                    color = style.dividerColor(),
                    style = AppTypography.body()
                )
            }
            is MessageStyle.Default -> {}
        }
    }
}
