/*
 * Renders one badge row: a 48dp badge image at the top left, the title and description stacked to
 * its right, and, only when the item has a button, a small button below the description. Positions
 * come from ConstraintLayout refs, and tapping the button passes the item's type and the button's
 * url and title to the click listener.
 */
package com.zalmefen.allBadgesImpl.android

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
import com.zalmefen.allBadgesImpl.presentation.AllBadgesUiState
import com.zalmefen.designSystem.compose.components.buttons.SmallRoundButton
import app.designsystem.AppTheme
import app.designsystem.DesignColors
import app.badges3.BadgeClickListener
import image.BadgeImage

@Composable
internal fun BadgeItem(
    item: AllBadgesUiState.SuccessState.BadgeItem,
    handler: BadgeClickListener,
) {
    // The 16dp horizontal padding is applied to the whole row, so every link to the parent's start
    // or end sits inside it.
    val modifier = Modifier
        .fillMaxWidth()
        .padding(start = 16.dp, end = 16.dp)

    ConstraintLayout(
        modifier = modifier,
    ) {
        val (imageRef, title, subtitle, icon, spareRef) = createRefs()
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
                url = item.imageUrl,
                modifier = Modifier.width(48.dp).height(48.dp)
            )
        }
        Text(
            text = item.title,
            color = DesignColors.textPrimary,
            style = AppTheme.title,
            modifier = Modifier
                .constrainAs(title) {
                    // A 32dp top margin matches the image Box's 32dp top padding, so the title's
                    // top lines up with the image's top.
                    top.linkTo(parent.top, 32.dp)
                    start.linkTo(imageRef.end, 16.dp)
                    end.linkTo(parent.end)
                    // fillToConstraints stretches the text from 16dp past the image to the
                    // parent's end, so long titles wrap instead of overflowing.
                    width = Dimension.fillToConstraints
                }
                .padding(bottom = 6.dp)
        )
        Text(
            text = item.description,
            color = DesignColors.textSecondary,
            style = AppTheme.body,
            modifier = Modifier
                .constrainAs(subtitle) {
                    // The title's bounds include its 6dp bottom padding, so the description starts
                    // 14dp below the title text.
                    top.linkTo(title.bottom, 8.dp)
                    start.linkTo(imageRef.end, 16.dp)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                }
                .padding(bottom = 6.dp)
        )
        // With a null button nothing more is composed and the row ends at the description.
        item.button?.let { button ->
            SmallRoundButton(
                modifier = Modifier
                    .padding(start = 16.dp, top = 8.dp)
                    .constrainAs(icon) {
                        top.linkTo(subtitle.bottom)
                        // No margin here; the 16dp start padding gives the button the same indent
                        // as the texts.
                        start.linkTo(imageRef.end)
                    },
                text = button.title,
                onClick = { handler.onBadgeClicked(item.type, button.url, button.title) }
            )
        }
    }
}
