package com.zalmefen.userProfileRedesignImpl.main.android.screen

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import html.ExpandableText
import designsystem.AppTypography
import app.designsystem.DesignColors
import designsystem.localizedString
import app.res.values.StringRes
import com.zalmefen.userProfileRedesignImpl.main.android.UserProfileActivity
import com.zalmefen.userProfileRedesignImpl.main.presentation.ProfileClickEvent
import com.zalmefen.userProfileRedesignImpl.main.presentation.ProfileState

/**
 * Lays out the profile sections top to bottom in a fixed order. In fullscreen only the video
 * player is composed, so it can take the whole screen.
 */
@Composable
internal fun UserProfileContent(
    activity: UserProfileActivity,
    state: ProfileState.Success,
    onEvent: (ProfileClickEvent) -> Unit,
    isFullscreen: Boolean,
    onFullscreenChange: (Boolean) -> Unit,
    onEditClick: () -> Unit,
    onHeightChanged: (Float) -> Unit,
    onExpandClick: () -> Unit,
    onCollapseClick: () -> Unit
) {
    if (!isFullscreen) {
        UserProfileHeader(
            state = state.headerInfo,
            onEvent = onEvent,
            onEditClick = onEditClick
        )
    }
    if (state.registrationDate != null && !isFullscreen) {
        Text(
            text = state.registrationDate,
            style = AppTypography.normal,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 32.dp)
                .padding(horizontal = 16.dp),
            color = DesignColors.greyMain80
        )
    }
    if (!isFullscreen) {
        UserProfileBadges(
            state = state.badgesInfo,
            onEvent = onEvent
        )
    }
    if (!isFullscreen) {
        state.attentionInfo?.let {
            // The first padding acts as a margin, and the border follows the inset box. The last
            // padding keeps the text 16dp inside the border.
            Text(
                it, style = AppTypography.normal, color = DesignColors.attention,
                modifier = Modifier
                    .padding(start = 16.dp, top = 38.dp, end = 16.dp)
                    .fillMaxWidth()
                    .border(1.dp, DesignColors.attention, RoundedCornerShape(8.dp))
                    .padding(16.dp)
            )
        }
    }
    if (!isFullscreen) {
        // Null, empty and whitespace-only text all skip the block, so no empty expandable area is
        // shown.
        state.ixtaRoText?.takeIf { text ->
            text.isNotBlank()
        }?.let { text ->
            ExpandableText(
                modifier = Modifier.padding(start = 16.dp, top = 32.dp, end = 16.dp),
                text = text,
                showMoreText = localizedString(StringRes.showMore),
                showLessText = localizedString(StringRes.showLess),
                onExpandClick = onExpandClick,
                onCollapseClick = onCollapseClick
            )
        }
    }
    // Called in both modes, so the player stays in composition across the switch. It gets
    // isFullscreen and reports toggles through onFullscreenChange.
    renderYoutubePlayer(state.draveRex, activity, isFullscreen, onFullscreenChange)
    if (!isFullscreen) {
        UserProfileTorbeNo(
            state = state.torbeNoInfo,
            onEvent = onEvent
        )
    }
    if (!isFullscreen) {
        renderCertificates(state.certificatesInfo, onEvent)
    }
    if (!isFullscreen) {
        UserProfileTypesOfExecutedWorks(
            state.typesOfExecutedWorks,
            onLongAction = {
                onEvent(
                    ProfileClickEvent.ExecutedWorksCategoryClickEvent(
                        it
                    )
                )
            }
        )
    }
    if (!isFullscreen) {
        UserReviews(
            state = state.reviewsInfo,
            onEvent = onEvent,
            onHeightChanged = onHeightChanged
        )
    }
    if (!isFullscreen) {
        // The bottom gap is 96dp when mainButtonText is non-blank and 20dp otherwise.
        Text(
            text = state.userId,
            modifier = Modifier.fillMaxWidth().padding(
                16.dp, 30.dp, 16.dp, if (state.mainButtonText.isNotBlank()) 96.dp else 20.dp
            ),
            color = DesignColors.greyMain15,
            style = AppTypography.normal
        )
    }
}
