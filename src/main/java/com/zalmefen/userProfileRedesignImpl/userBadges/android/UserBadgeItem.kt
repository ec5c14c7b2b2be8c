/*
 * Lays out one badge row with a 48dp image on the left and, to its right, an optional title, a
 * description and an optional button, each placed through ConstraintLayout references. Matching
 * 32dp top offsets keep the image and the first text line level, whether or not there is a title.
 */
package com.zalmefen.userProfileRedesignImpl.userBadges.android

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.zalmefen.userProfileRedesignImpl.userBadges.presentation.BadgesState
import com.zalmefen.designSystem.compose.components.buttons.SmallRoundButton
import theme.DesignTypography
import theme.AppColors
import image.BadgeImage
import app.userbadges.BadgeNavigator

@Composable
fun UserBadgeItem(
    badge: BadgesState.Success.BadgeItem,
    navigator: BadgeNavigator,
) {
    ConstraintLayout(modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp)) {
        val (imageRef, titleRef, descriptionRef, linkRef) = createRefs()
        Box(
            modifier = Modifier
                .padding(top = 32.dp)
                .constrainAs(imageRef) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                },
            contentAlignment = Alignment.Center,
        ) {
            BadgeImage(
                url = badge.imageUrl,
                modifier = Modifier
                    .width(48.dp)
                    .height(48.dp),
            )
            // imageText is drawn over the image, centered by the Box's contentAlignment, and is
            // skipped when null.
            badge.imageText?.let {
                Text(
                    text = it,
                    color = AppColors.white,
                    style = DesignTypography.caption,
                )
            }
        }
        // Computed once, so the title's presence and the description's anchor always agree, and
        // titleRef is linked to only when the title is composed.
        val hasTitle = !badge.title.isNullOrEmpty()
        if (hasTitle) {
            Text(
                text = badge.title.orEmpty(),
                style = DesignTypography.sectionTitle,
                color = AppColors.textPrimary,
                modifier = Modifier.padding(start = 16.dp, top = 32.dp).constrainAs(titleRef) {
                    top.linkTo(parent.top)
                    start.linkTo(imageRef.end)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                },
            )
        }

        Text(
            text = badge.description.orEmpty(),
            style = DesignTypography.body,
            color = AppColors.textSecondary,
            modifier = Modifier.constrainAs(descriptionRef) {
                // Below the title when there is one, otherwise aligned with the top of the item
                if (hasTitle) {
                    top.linkTo(titleRef.bottom, 8.dp)
                } else {
                    // 32dp matches the image's top padding, so a title-less description starts
                    // level with the image.
                    top.linkTo(parent.top, 32.dp)
                }
                // The 16dp margin equals the title's start padding, so both texts share one left
                // edge.
                start.linkTo(imageRef.end, 16.dp)
                end.linkTo(parent.end)
                width = Dimension.fillToConstraints
            },
        )

        // Shown only for a non-null button, whose url and title go to openBadgeUrl along with
        // badge.type.
        badge.button?.let {
            SmallRoundButton(
                modifier = Modifier.padding(start = 16.dp, top = 8.dp).constrainAs(linkRef) {
                    top.linkTo(descriptionRef.bottom)
                    start.linkTo(imageRef.end)
                },
                text = it.title,
                onClick = { navigator.openBadgeUrl(badge.type, it.url, it.title) },
            )
        }
    }
}
