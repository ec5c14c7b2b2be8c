/*
 * Renders a full-width list cell with a one-line title, an optional one-line subtitle and an
 * optional 1dp bottom divider. The caller's modifier is widened to full width and, when clickable,
 * given a ripple click handler before it wraps a ConstraintLayout. Inside, a text column sits
 * between 16dp side margins and a divider Spacer is pinned to the bottom. The highlighted flag
 * only toggles that divider.
 */
package com.zalmefen.designSystem.compose.components.controlCells

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility
import app.designsystem.DesignColors
import theme.DesignTypography

@Composable
fun CellText(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String? = null,
    highlighted: Boolean = true,
    clickable: Boolean = true,
    onClick: () -> Unit = {},
) {
    var cellModifier = modifier.fillMaxWidth()
    // When clickable is false the cell gets no ripple or click handling, so onClick is never
    // called.
    if (clickable) {
        cellModifier = cellModifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = ripple(),
            onClick = { onClick() },
        )
    }
    ConstraintLayout(modifier = cellModifier) {
        val (content, divider) = createRefs()

        Column(
            modifier = Modifier
                .defaultMinSize(minHeight = 70.dp)
                .constrainAs(content) {
                    // Linking both top and bottom to the parent keeps the column vertically
                    // centered, and its 70dp minimum sets the cell height when the texts are
                    // shorter.
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start, 16.dp)
                    end.linkTo(parent.end, 16.dp)
                    // The column takes the parent width minus both 16dp margins, so long titles
                    // are ellipsized instead of overflowing.
                    width = Dimension.fillToConstraints
                },
        ) {
            Text(
                text = title,
                color = DesignColors.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = DesignTypography.basicSmall,
            )
            // A null subtitle drops the second row entirely, including its 4dp top gap.
            if (subtitle != null) {
                Text(
                    text = subtitle,
                    modifier = Modifier.padding(top = 4.dp),
                    color = DesignColors.textSecondary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = DesignTypography.basicTiny,
                )
            }
        }

        // Bottom divider, shown only when the cell is highlighted
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp)
                .background(DesignColors.divider)
                .height(1.dp)
                .constrainAs(divider) {
                    // Only the bottom is constrained, so the divider overlaps the lowest 1dp of
                    // the content instead of adding height. Padding comes before background, so
                    // the 16dp at each side stays uncolored.
                    bottom.linkTo(parent.bottom)
                    // Gone takes the divider out of layout rather than just hiding it.
                    visibility = if (highlighted) Visibility.Visible else Visibility.Gone
                },
        )
    }
}
