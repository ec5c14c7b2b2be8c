/*
 * Draws a settings-style row: a 24dp leading icon, a title, an optional subtitle taken from the
 * state, and a trailing icon, arranged in a ConstraintLayout and followed by an optional inset
 * divider and helper text. The ControlCellState sets the subtitle, the title color and the divider
 * color, and decides whether the row responds to taps. Constraint references are created before
 * any child is placed, so that the title can link to the subtitle and trailing icon declared after
 * it. Icon and subtitle visibility go through Visibility.Gone rather than skipping composition,
 * which keeps every reference valid for the constraints that point at it.
 */
package com.zalmefen.designSystem.compose.components.controlCells

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility
import resources.Drawables
import theme.AppColors
import theme.AppTypography

@Composable
fun Cell(
    modifier: Modifier,
    title: String,
    titleTestTag: String? = null,
    subtitleTestTag: String? = null,
    state: ControlCellState,
    leadingIcon: Int? = null,
    leadingIconTestTag: String? = null,
    trailingIcon: Int? = null,
    showDivider: Boolean = true,
    helperText: String = "",
    showDisclosureIcon: Boolean = true,
    singleLineSubtitle: Boolean = true,
    singleLineTitle: Boolean = true,
    onClick: (() -> Unit)? = null
) {
    // Any state other than Disabled makes the whole column clickable, including the divider and
    // helper text. With a null onClick the row still takes the tap and shows the ripple, but
    // nothing is invoked.
    Column(
        modifier = if (state != ControlCellState.Disabled) {
            // The interaction source is held in remember so it survives recomposition instead of
            // being replaced on every pass.
            modifier.clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                onClick = { onClick?.invoke() }
            )
        } else {
            modifier
        }
    ) {
        ConstraintLayout(
            modifier = Modifier
                .semantics { testTag = "rootGroup" }
                .fillMaxWidth()
        ) {
            // Only Filled and FilledError carry a subtitle. Every other state gives null, which
            // hides the subtitle and switches the title to its larger, symmetric spacing.
            val subtitle = when (state) {
                is ControlCellState.Filled -> state.value
                is ControlCellState.FilledError -> state.value
                else -> null
            }
            // The references are created up front because the title's constraints name subtitleRef
            // and trailingIconRef before those elements are composed.
            val leadingIconRef = createRef()
            val subtitleRef = createRef()
            val (titleRef, trailingIconRef) = createRefs()

            // When leadingIcon is null, a placeholder painter is still loaded, but the image is
            // set to Gone below.
            Image(
                painter = leadingIcon?.let { painterResource(it) }
                    ?: painterResource(Drawables.cellLeadingIconPlaceholder),
                contentDescription = "",
                modifier = (if (leadingIconTestTag != null) {
                    Modifier.semantics { testTag = leadingIconTestTag }
                } else {
                    Modifier
                }).constrainAs(leadingIconRef) {
                    width = Dimension.value(24.dp)
                    height = Dimension.value(24.dp)
                    top.linkTo(parent.top)
                    start.linkTo(parent.start, 16.dp)
                    bottom.linkTo(parent.bottom)
                    // Gone collapses the icon, so the title's goneMargin applies. The title then
                    // starts 16dp from the parent start instead of 16 + 24 + 16 = 56dp.
                    visibility = if (leadingIcon != null) Visibility.Visible else Visibility.Gone
                },
                contentScale = ContentScale.None
            )

            Text(
                text = title,
                modifier = (if (titleTestTag != null) {
                    Modifier.semantics { testTag = titleTestTag }
                } else {
                    Modifier
                })
                    .padding(top = 3.dp, bottom = 3.dp)
                    .constrainAs(titleRef) {
                        width = Dimension.fillToConstraints
                        // Example: with subtitle "On", the title sits 14dp from the top and ends
                        // 4dp above the subtitle, which ends 14dp above the bottom. With a null or
                        // whitespace-only subtitle, the title has 24dp above and 24dp below.
                        top.linkTo(parent.top, if (!subtitle.isNullOrBlank()) 14.dp else 24.dp)
                        start.linkTo(leadingIconRef.end, margin = 16.dp, goneMargin = 16.dp)
                        end.linkTo(trailingIconRef.start, 16.dp)
                        if (!subtitle.isNullOrBlank()) {
                            bottom.linkTo(subtitleRef.top, 4.dp)
                        } else {
                            bottom.linkTo(parent.bottom, 24.dp)
                        }
                    },
                color = state.contentColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = if (singleLineTitle) 1 else Int.MAX_VALUE,
                style = AppTypography.cellText
            )

            // The subtitle is composed even when empty, because the title's bottom constraint
            // needs subtitleRef to exist.
            Text(
                text = subtitle ?: "",
                modifier = Modifier
                    .semantics {
                        if (subtitleTestTag != null) {
                            testTag = subtitleTestTag
                        }
                    }
                    .constrainAs(subtitleRef) {
                        width = Dimension.fillToConstraints
                        top.linkTo(titleRef.bottom)
                        start.linkTo(titleRef.start)
                        end.linkTo(trailingIconRef.start, 16.dp)
                        bottom.linkTo(parent.bottom, 14.dp)
                        visibility = if (!subtitle.isNullOrBlank()) Visibility.Visible else Visibility.Gone
                    },
                color = AppColors.cellSubtitle,
                overflow = TextOverflow.Ellipsis,
                maxLines = if (singleLineSubtitle) 1 else Int.MAX_VALUE,
                style = AppTypography.cellText
            )

            // A non-null trailingIcon replaces the disclosure drawable. The test tag stays
            // "cellDisclosureIconView" in both cases.
            Image(
                painter = painterResource(trailingIcon ?: Drawables.cellDisclosureIcon),
                contentDescription = "",
                modifier = Modifier
                    .semantics { testTag = "cellDisclosureIconView" }
                    .constrainAs(trailingIconRef) {
                        width = Dimension.value(24.dp)
                        height = Dimension.value(24.dp)
                        top.linkTo(parent.top)
                        end.linkTo(parent.end, 16.dp)
                        bottom.linkTo(parent.bottom)
                        // Hidden only when neither the disclosure icon nor a custom icon is requested
                        visibility = if (!showDisclosureIcon && trailingIcon == null) {
                            Visibility.Gone
                        } else {
                            Visibility.Visible
                        }
                    },
                contentScale = ContentScale.None
            )
        }
        // The padding comes before the background, so the 16dp start inset is left uncolored and
        // only the 1dp line takes the state's containerColor.
        if (showDivider) {
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp)
                    .background(state.containerColor)
                    .height(1.dp)
            )
        }
        // The default empty helperText, or one made only of whitespace, leaves no helper line at
        // all.
        if (!helperText.isBlank()) {
            Text(
                text = helperText,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp),
                color = AppColors.cellHelperText,
                style = AppTypography.cellHelperText
            )
        }
    }
}
