/*
 * Renders a full-width settings cell with an optional leading icon, a title, an optional subtitle
 * and a trailing switch, plus an optional divider and caption underneath. A single
 * ConstraintLayout lays it out. Which elements are present decides which refs exist, and each
 * constraint block branches on those refs to pick its anchors and margins. The caller owns the
 * checked state: a tap on the cell and a tap on the switch both report the requested value through
 * onCheckedChange, and nothing here stores it.
 */
package com.zalmefen.designSystem.compose.components.selectors

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import app.designsystem.DesignColors
import theme.DesignTypography

/**
 * The opt-in is required by testTagsAsResourceId, which exposes test tags in this subtree as
 * resource ids to UI automation tools.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun CellSwitch(
    modifier: Modifier = Modifier,
    iconRes: Int? = null,
    title: String,
    subtitle: String = "",
    caption: String = "",
    checked: Boolean = false,
    enabled: Boolean = true,
    contentDescription: String? = null,
    onCheckedChange: (Boolean) -> Unit,
) {
    ConstraintLayout(
        modifier = modifier
            .semantics { testTagsAsResourceId = true }
            .fillMaxWidth()
            .background(DesignColors.cellBackground)
            // Tapping anywhere on the cell toggles the switch.
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = if (enabled) ripple() else null,
                onClick = {
                    if (enabled) {
                        // A cell tap sends the inverse of the current checked value, so if the
                        // caller never updates checked, repeated taps keep sending the same value.
                        // When disabled there is neither a ripple nor a callback.
                        onCheckedChange(!checked)
                    }
                },
            )
    ) {
        // Title and switch always exist. The other refs are created only when their content will
        // be drawn, so later constraint blocks can branch on null.
        val (titleRef, switchRef) = createRefs()
        val iconRef = if (iconRes != null) createRef() else null
        val subtitleRef = if (subtitle.isNotBlank()) createRef() else null
        // The divider and the caption are both keyed on caption, so they always appear together. A
        // caption made only of whitespace shows neither of them.
        val dividerRef = if (caption.isNotBlank()) createRef() else null
        val captionRef = if (caption.isNotBlank()) createRef() else null

        // Testing iconRes as well lets it smart-cast to a non-null Int for painterResource.
        if (iconRef != null && iconRes != null) {
            Icon(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier.constrainAs(iconRef) {
                    // Linking both top and bottom to the same span centres the icon vertically in
                    // the upper section, above the divider when there is one.
                    top.linkTo(parent.top)
                    start.linkTo(parent.start, margin = 16.dp)
                    if (dividerRef != null) {
                        bottom.linkTo(dividerRef.top)
                    } else {
                        bottom.linkTo(parent.bottom)
                    }
                },
                tint = DesignColors.iconTint,
            )
        }

        Text(
            text = title,
            modifier = Modifier.constrainAs(titleRef) {
                if (iconRef == null) {
                    start.linkTo(parent.start)
                } else {
                    start.linkTo(iconRef.end)
                }
                end.linkTo(switchRef.start, margin = 16.dp)
                // The top margin is 14dp when a subtitle follows and 24dp when the title stands
                // alone. For example, a title-only cell gets 24dp above and, through the bottom
                // link below, 24dp beneath.
                top.linkTo(parent.top, margin = (if (subtitleRef != null) 14 else 24).dp)
                if (iconRef != null) {
                    start.linkTo(iconRef.end, margin = 16.dp)
                } else {
                    start.linkTo(parent.start, margin = 16.dp)
                }
                // The bottom is anchored only when the title is the last element. Otherwise the
                // subtitle or the divider chain sets the cell height.
                if (captionRef == null && subtitleRef == null) {
                    bottom.linkTo(parent.bottom, margin = 24.dp)
                }
                // fillToConstraints sizes the title to the space between its start anchor and the
                // switch minus margins, so a long title wraps instead of running under the switch.
                width = Dimension.fillToConstraints
            },
            color = DesignColors.textPrimary,
            style = DesignTypography.cellTitle,
        )

        if (subtitle.isNotBlank() && subtitleRef != null) {
            Text(
                text = subtitle,
                modifier = Modifier.constrainAs(subtitleRef) {
                    if (iconRef != null) {
                        start.linkTo(iconRef.end, margin = 16.dp)
                    } else {
                        start.linkTo(parent.start, margin = 16.dp)
                    }
                    end.linkTo(switchRef.start, margin = 16.dp)
                    top.linkTo(titleRef.bottom, margin = 4.dp)
                    // Without a caption, the subtitle closes the cell with a 14dp bottom margin.
                    if (captionRef == null) {
                        bottom.linkTo(parent.bottom, margin = 14.dp)
                    }
                    width = Dimension.fillToConstraints
                },
                color = DesignColors.textSecondary,
                style = DesignTypography.cellSubtitle,
            )
        }

        if (captionRef != null && dividerRef != null) {
            Divider(
                modifier = Modifier.constrainAs(dividerRef) {
                    start.linkTo(parent.start, margin = 16.dp)
                    // The divider starts 16dp in but runs to the parent end with no margin.
                    end.linkTo(parent.end)
                    if (subtitleRef != null) {
                        // The divider sits 14dp under the subtitle or 24dp under the title, the
                        // same gaps those elements use as bottom margins when no caption exists.
                        // The upper section therefore keeps the same height with or without a
                        // caption.
                        top.linkTo(subtitleRef.bottom, margin = 14.dp)
                    } else {
                        top.linkTo(titleRef.bottom, margin = 24.dp)
                    }
                    width = Dimension.fillToConstraints
                },
            )
            Text(
                text = caption,
                modifier = Modifier.constrainAs(captionRef) {
                    start.linkTo(parent.start, margin = 16.dp)
                    end.linkTo(parent.end, margin = 16.dp)
                    // As the last element, the caption fixes the cell's bottom 16dp below it.
                    bottom.linkTo(parent.bottom, margin = 16.dp)
                    top.linkTo(dividerRef.bottom, margin = 8.dp)
                    width = Dimension.fillToConstraints
                },
                color = DesignColors.textSecondary,
                style = DesignTypography.cellSubtitle,
            )
        }

        // The switch receives the caller's callback directly, so toggling it reports the new value
        // itself.
        Switch(
            checked = checked,
            onCheckedChange = onCheckedChange,
            modifier = Modifier
                .semantics {
                    // A description is set only when one is given, leaving the switch's default
                    // semantics otherwise.
                    if (contentDescription != null) {
                        this.contentDescription = contentDescription
                    }
                }
                .constrainAs(switchRef) {
                    end.linkTo(parent.end, margin = 20.dp)
                    top.linkTo(parent.top)
                    // Like the icon, the switch is centred in the upper section above the divider.
                    if (dividerRef != null) {
                        bottom.linkTo(dividerRef.top)
                    } else {
                        bottom.linkTo(parent.bottom)
                    }
                },
            enabled = enabled,
            colors = SwitchDefaults.colors(
                checkedThumbColor = DesignColors.switchCheckedThumb,
                checkedTrackColor = DesignColors.switchCheckedTrack,
                checkedTrackAlpha = 1.0f,
                uncheckedThumbColor = DesignColors.switchUncheckedThumb,
                uncheckedTrackColor = DesignColors.switchUncheckedTrack,
                uncheckedTrackAlpha = 1.0f,
                disabledCheckedThumbColor = DesignColors.switchDisabledChecked,
                disabledCheckedTrackColor = DesignColors.switchDisabledChecked,
                disabledUncheckedThumbColor = DesignColors.switchDisabledUnchecked,
                disabledUncheckedTrackColor = DesignColors.switchDisabledUnchecked,
            ),
        )
    }
}
