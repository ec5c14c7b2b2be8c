/*
 * Draws a pill-shaped clickable label with an optional leading icon, wrapped in
 * setNoRippleAlphaTheme. SmallRoundButton builds the rounded, bordered, clickable row, and
 * ButtonContent fills it with the icon and text. The checked flag chooses the fill, border and
 * ripple colors. The enabled flag chooses the text color and whether taps show a ripple and reach
 * onClick.
 */
package com.zalmefen.designSystem.compose.components.buttons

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
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.zalmefen.designSystem.compose.utils.setNoRippleAlphaTheme

import theme.AppColors
import theme.AppTypography

/**
 * The clip and the border both use this radius, so the outline follows the clipped corners.
 */
private val cornerRadius = 24.dp
private val borderWidth = 1.dp

/**
 * For example, checked = true gives a selectedBackground fill, a border in AppColors.background
 * and a selectedRipple ripple, whatever borderColor and contentColor are passed.
 */
@Composable
fun SmallRoundButton(
    modifier: Modifier = Modifier,
    text: String,
    iconRes: Int? = null,
    enabled: Boolean = true,
    checked: Boolean = false,
    enabledBackground: Color = AppColors.textPrimary,
    disabledBackground: Color = AppColors.textDisabled,
    borderColor: Color = AppColors.border,
    contentColor: Color = AppColors.ripple,
    onClick: () -> Unit = {}
) {
    setNoRippleAlphaTheme {
        // clip comes before background so the fill is rounded, and padding comes last so the 12/8
        // dp inset stays inside the tappable area.
        Row(
            modifier
                .clip(RoundedCornerShape(cornerRadius))
                .background(color = if (checked) AppColors.selectedBackground else AppColors.background)
                .border(
                    border = BorderStroke(
                        borderWidth,
                        SolidColor(if (checked) AppColors.background else borderColor)
                    ),
                    shape = RoundedCornerShape(cornerRadius)
                )
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    // The ripple is only shown while the button is enabled
                    indication = if (enabled) {
                        // When checked, selectedRipple replaces contentColor.
                        ripple(color = if (checked) AppColors.selectedRipple else contentColor)
                    } else {
                        // With no indication, a disabled button shows no press feedback, but
                        // clickable still receives taps; only the onClick call is skipped.
                        null
                    },
                    onClick = { if (enabled) onClick() }
                )
                .padding(horizontal = 12.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(0.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // enabledBackground and disabledBackground end up as the text color here, while the
            // fill depends only on checked.
            ButtonContent(
                text = text,
                iconRes = iconRes,
                color = if (enabled) enabledBackground else disabledBackground
            )
        }
    }
}

@Composable
private fun ButtonContent(text: String, iconRes: Int?, color: Color) {
    // The icon appears only when iconRes is non-null. Unspecified tint keeps the drawable's own
    // colors, and the 4 dp end padding is the only gap before the text, because the row's spacing
    // is 0.
    iconRes?.let {
        Icon(
            painter = painterResource(id = it),
            contentDescription = null,
            modifier = Modifier.padding(end = 4.dp),
            tint = Color.Unspecified
        )
    }

    // This 2 dp vertical padding adds to the row's 8 dp, so the text sits 10 dp from the top and
    // bottom edges.
    Text(
        text = text,
        modifier = Modifier.padding(top = 2.dp, bottom = 2.dp),
        color = color,
        textAlign = TextAlign.Center,
        style = AppTypography.label,
    )

}
