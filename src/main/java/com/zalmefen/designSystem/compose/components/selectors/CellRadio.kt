/*
 * Draws one full-width selectable row: an optional start icon, a title with an optional subtitle,
 * and a radio button at the end, all placed in a ConstraintLayout. Whether the icon and subtitle
 * exist decides which constraint references are created, and those references then set the title's
 * anchors and margins. A single onClick drives both the row and the radio button. When it is null,
 * neither of them handles taps, and the radio button only shows the selected state.
 */
package com.zalmefen.designSystem.compose.components.selectors

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import theme.YDColors
import theme.YDTypography

@Suppress("ModifierMissing", "LongMethod")
@Composable
fun CellRadio(
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int? = null,
    title: String,
    subtitle: String,
    iconSize: Dp = 14.dp,
    selected: Boolean = false,
    highlighted: Boolean = false,
    enabled: Boolean = true,
    contentDescription: String? = null,
    onClick: (() -> Unit)? = null,
) {
    ConstraintLayout(
        modifier = modifier
            .semantics {
                // Lets UI test tools see test tags set inside this row as resource ids.
                testTagsAsResourceId = true
            }
            .fillMaxWidth()
            .background(YDColors.backgroundPrimary)
            .then(
                onClick?.let {
                    // The click handler is added only when onClick is non-null, and enabled turns
                    // it off without removing the ripple setup. The remembered interaction source
                    // stays the same across recompositions.
                    Modifier.clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(),
                        enabled = enabled,
                        onClick = {
                            onClick()
                        }
                    )
                } ?: Modifier
            )
    ) {
        // The title and radio always exist, so their references are always created. The icon and
        // subtitle get references only when they will be drawn.
        val (titleRef, radioRef) = createRefs()
        val iconRef = if (icon != null) createRef() else null
        // A blank subtitle, such as a string of spaces, counts as absent, so no subtitle text is
        // drawn.
        val subtitleRef = if (subtitle.isNotBlank()) createRef() else null

        // Checking icon as well as iconRef lets icon smart-cast to a non-null Int for
        // painterResource.
        if (iconRef != null && icon != null) {
            Icon(
                painter = painterResource(icon),
                tint = YDColors.iconPrimary,
                contentDescription = null,
                modifier = Modifier
                    .size(iconSize)
                    .constrainAs(iconRef) {
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start, margin = 16.dp)
                    }
            )
        }

        Text(
            modifier = Modifier.constrainAs(titleRef) {
                if (iconRef == null) {
                    start.linkTo(parent.start)
                } else {
                    start.linkTo(iconRef.end)
                }
                end.linkTo(radioRef.start, margin = 16.dp)
                // With a subtitle, the title sits 14dp from the top and 4dp above the subtitle,
                // and the subtitle sits 14dp from the bottom. Without one, the title has 24dp
                // above and 24dp below.
                top.linkTo(parent.top, margin = (if (subtitleRef != null) 14 else 24).dp)
                if (iconRef != null) {
                    start.linkTo(iconRef.end, margin = 16.dp)
                } else {
                    start.linkTo(parent.start, margin = 16.dp)
                }
                if (subtitleRef != null) {
                    bottom.linkTo(subtitleRef.top, margin = 4.dp)
                } else {
                    bottom.linkTo(parent.bottom, margin = 24.dp)
                }
                // The title fills the space between its start anchor and 16dp before the radio, so
                // long titles wrap instead of running under the radio.
                width = Dimension.fillToConstraints
            },
            text = title,
            style = YDTypography.body,
            color = YDColors.textPrimary,
        )

        if (subtitle.isNotBlank() && subtitleRef != null) {

            Text(
                modifier = Modifier
                    .constrainAs(subtitleRef) {
                        if (iconRef != null) {
                            start.linkTo(iconRef.end, margin = 16.dp)
                        } else {
                            start.linkTo(parent.start, margin = 16.dp)
                        }
                        end.linkTo(radioRef.start, margin = 16.dp)
                        bottom.linkTo(parent.bottom, margin = 14.dp)
                        width = Dimension.fillToConstraints
                    },
                text = subtitle,
                style = YDTypography.caption,
                color = YDColors.textSecondary
            )

        }

        // Receives the same onClick as the row. When it is null, the button does not handle input
        // itself.
        RadioButton(
            selected = selected,
            onClick = onClick,
            enabled = enabled,
            colors = RadioButtonDefaults.colors(
                selectedColor = if (highlighted) YDColors.radioHighlighted else YDColors.radioSelected,
                unselectedColor = if (highlighted) YDColors.radioHighlighted else YDColors.radioUnselected,
                disabledColor = YDColors.radioDisabled,
            ),
            modifier = Modifier
                .semantics {
                    // A description is attached only when one is given. Otherwise the button's
                    // default semantics are left alone.
                    if (contentDescription != null) {
                        this.contentDescription = contentDescription
                    }
                }
                .constrainAs(radioRef) {
                    // The radio is centered vertically and kept 24dp from the end edge.
                    end.linkTo(parent.end, margin = 24.dp)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                }
        )
    }
}
