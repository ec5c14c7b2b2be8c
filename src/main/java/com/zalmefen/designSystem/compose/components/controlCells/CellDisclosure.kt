/*
 * Renders a full-width tappable row with a badge image at the start, a one-line title and an
 * optional one-line subtitle in the middle, and a chevron at the end, all placed by a single
 * ConstraintLayout. A tap anywhere on the row shows a ripple and calls onClick. The caller passes
 * in the chevron angle through rotation and whether the 1dp bottom divider shows through expanded,
 * so the caller owns the expand and collapse state and supplies both values on each recomposition.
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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility
import image.BadgeImage
import resources.R
import theme.AppColors
import theme.AppTypography

@Composable
public fun CellDisclosure(
    modifier: Modifier = Modifier,
    badge: String,
    title: String,
    subtitle: String? = null,
    rotation: Float = 0f,
    expanded: Boolean = true,
    onClick: () -> Unit
) {
    // Remembered so the same interaction source survives recompositions, which keeps the ripple's
    // pressed state from being reset.
    val interactionSource = remember { MutableInteractionSource() }
    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = interactionSource,
                indication = ripple()
            ) {
                onClick()
            }
    ) {
        // The four references are all created up front, so titleRef can link to chevronRef before
        // the chevron is declared below.
        val (badgeRef, titleRef, chevronRef, expandRef) = createRefs()

        // The badge is pinned 16dp from both top and bottom, so the row wraps to 16 + 40 + 16 =
        // 72dp unless the text column is taller.
        BadgeImage(
            badge,
            Modifier
                .size(40.dp)
                .clip(RoundedCornerShape(8.dp))
                .constrainAs(badgeRef) {
                    start.linkTo(parent.start, 16.dp)
                    top.linkTo(parent.top, 16.dp)
                    bottom.linkTo(parent.bottom, 16.dp)
                }
        )

        // fillToConstraints makes the column exactly as wide as the gap between badge end + 16dp
        // and chevron start − 16dp, so a long title ellipsizes instead of pushing the chevron out.
        // Linking top and bottom to the parent centres the column vertically.
        Column(
            modifier = Modifier
                .constrainAs(titleRef) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(badgeRef.end, 16.dp)
                    end.linkTo(chevronRef.start, 16.dp)
                    width = Dimension.fillToConstraints
                }
        ) {
            Text(
                text = title,
                color = AppColors.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTypography.title
            )
            // With no subtitle the column holds only the title, which stays vertically centred.
            if (subtitle != null) {
                Text(
                    text = subtitle,
                    modifier = Modifier.padding(top = 4.dp),
                    color = AppColors.textSecondary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTypography.subtitle
                )
            }
        }

        // The null contentDescription marks the chevron as decorative. The rotation value is in
        // degrees, so 180f flips the chevron.
        Image(
            painter = painterResource(id = R.drawable.ic_chevron),
            contentDescription = null,
            modifier = Modifier
                .rotate(rotation)
                .constrainAs(chevronRef) {
                    top.linkTo(parent.top)
                    end.linkTo(parent.end, 16.dp)
                    bottom.linkTo(parent.bottom)
                }
        )

        // Bottom divider, shown only when expanded is true
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp)
                .background(AppColors.divider)
                .height(1.dp)
                .constrainAs(expandRef) {
                    bottom.linkTo(parent.bottom)
                    // Gone takes the divider out of measuring and drawing entirely, instead of
                    // leaving an invisible 1dp line in place.
                    visibility = if (expanded) Visibility.Visible else Visibility.Gone
                }
        )
    }
}
