/*
 * Draws a full-width, 48dp-tall tappable row inside the design system theme, showing an optional
 * drawable icon followed by centered text. AddAddressButton picks colors and click handling from
 * enabled, then passes text, icon and content color to ButtonContent, which lays them out inside
 * the row. When disabled, taps still reach the row but are ignored and no ripple is drawn.
 */
package com.zalmefen.ixsaRaImpl.pages.wizardStep.android.views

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
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.designsystem.AppTheme
import app.designsystem.DesignColors
import theme.DesignSystemTheme

@Composable
public fun AddAddressButton(
    text: String,
    icon: Int? = null,
    enabled: Boolean = true,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {
    DesignSystemTheme {
        // color98 serves as both the disabled background and the ripple color; the content color
        // does not change with enabled.
        val backgroundColor = if (enabled) DesignColors.color88 else DesignColors.color98
        val contentColor = DesignColors.color9
        val rippleColor = DesignColors.color98
        // Remembered so the same interaction source survives recompositions instead of being
        // recreated on each one.
        val interactionSource = remember { MutableInteractionSource() }
        // Ripple is shown only while the button is enabled
        val indication = if (enabled) ripple(color = rippleColor) else null

        // Modifier order matters: the background and click area cover the full 48dp, while the
        // padding after clickable only insets the content.
        Row(
            modifier = modifier
                .height(48.dp)
                .fillMaxWidth()
                .background(backgroundColor)
                .clickable(
                    interactionSource = interactionSource,
                    indication = indication,
                    onClick = { if (enabled) onClick() }
                )
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            ButtonContent(text = text, icon = icon, color = contentColor)
        }
    }
}

@Composable
private fun ButtonContent(
    text: String,
    icon: Int?,
    color: Color
) {
    // With a null icon the text is the row's only child and stays centered by the row's
    // arrangement.
    icon?.let {
        // contentDescription is null, so the icon is decorative, and Color.Unspecified leaves the
        // drawable's own colors untinted.
        Icon(
            painter = painterResource(it),
            contentDescription = null,
            modifier = Modifier.padding(end = 8.dp),
            tint = Color.Unspecified
        )
    }
    Text(
        text = text,
        color = color,
        style = AppTheme.body,
        textAlign = TextAlign.Center
    )
}
