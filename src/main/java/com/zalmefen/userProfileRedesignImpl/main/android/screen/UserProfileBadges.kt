/*
 * Draws the profile's badge section: a tappable title row showing badgesInfo.sexTitle and
 * countTitle, then a horizontally scrolling row of badge tiles built by UserProfileBadge. The
 * title row and the scrolling row both report taps through the same onBadgeClick callback. Both
 * private handlers send ProfileClickEvent.BadgesClickEvent, so the caller cannot tell which area
 * was touched. When badgesInfo is null, nothing is emitted.
 */
package com.zalmefen.userProfileRedesignImpl.main.android.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import image.BadgeImage
import app.designsystem.AppTheme
import app.designsystem.DesignColors
import com.zalmefen.userProfileRedesignImpl.main.presentation.ProfileClickEvent
import com.zalmefen.userProfileRedesignImpl.main.presentation.ProfileState

/**
 * Renders one badge as a 48 by 36 dp tile with 16 dp rounded corners, filled with
 * badge.backgroundColor. The 4 dp side padding is applied before the size and background, so it
 * stays outside the fill and leaves 8 dp between neighbouring tiles.
 */
@Composable
internal fun UserProfileBadge(badge: ProfileState.Success.Badge) {
    Box(
        modifier = Modifier
            .padding(start = 4.dp, end = 4.dp)
            .width(48.dp)
            .height(36.dp)
            .background(Color(badge.backgroundColor), RoundedCornerShape(16.dp)),
        contentAlignment = Alignment.Center) {
        BadgeImage(
            badge.iconUrl,
            Modifier.size(24.dp)
        )
        // Box stacks its children, so when iconText is present it is drawn centred on top of the
        // 24 dp icon; when it is null, only the icon shows.
        badge.iconText?.let { text ->
            Text(
                text = text,
                color = DesignColors.color88,
                style = AppTheme.caption
            )
        }
    }
}

@Composable
internal fun UserProfileBadges(
    badgesInfo: ProfileState.Success.BadgesInfo?,
    onBadgeClick: (ProfileClickEvent) -> Unit
) {
    if (badgesInfo != null) {
        val buttonModifier = Modifier
            .padding(
                start = 16.dp,
                top = 8.dp,
                end = 16.dp
            )
        // remember keeps the same interaction source across recompositions, and with indication =
        // null the row reacts to taps without any ripple or press highlight.
        val interactionSource1 = remember { MutableInteractionSource() }
        Row(
            modifier = buttonModifier.clickable(interactionSource = interactionSource1,
                indication = null,
                onClick = { onFirstBadgeClick(onBadgeClick) }),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = badgesInfo.sexTitle,
                color = DesignColors.color93,
                style = AppTheme.caption
            )
            Text(
                text = badgesInfo.countTitle,
                modifier = Modifier.padding(start = 2.dp),
                color = DesignColors.color62,
                style = AppTheme.caption
            )
        }
        val interactionSource2 = remember { MutableInteractionSource() }
        // The clickable modifier sits on the LazyRow itself, so a tap anywhere in the row,
        // including on a tile, raises the same event. The 12 dp side content padding plus each
        // tile's 4 dp padding puts the first tile 16 dp from the edge, in line with the title row.
        LazyRow(
            modifier = Modifier.clickable(interactionSource = interactionSource2,
                indication = null,
                onClick = { onSecondBadgeClick(onBadgeClick) }),
            contentPadding = PaddingValues(
                start = 12.dp,
                top = 8.dp,
                end = 12.dp
            )
        ) {
            // Items are generated by index over badges.size, in list order; an empty list shows no
            // tiles.
            items(badgesInfo.badges.size) { index ->
                UserProfileBadge(badge = badgesInfo.badges[index])
            }
        }
    }
}

/**
 * Called from the title row's tap and forwards BadgesClickEvent to the caller.
 */
private fun onFirstBadgeClick(
    onBadgeClick: (ProfileClickEvent) -> Unit
) {
    onBadgeClick.invoke(ProfileClickEvent.BadgesClickEvent)
}

/**
 * Called from the scrolling row's tap and sends the same BadgesClickEvent as the title row.
 */
private fun onSecondBadgeClick(
    onBadgeClick: (ProfileClickEvent) -> Unit
) {
    onBadgeClick.invoke(ProfileClickEvent.BadgesClickEvent)
}
