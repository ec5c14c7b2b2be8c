/*
 * Draws the profile screen for a loaded Success state as a vertical run of sections. The sections
 * include the header, registration date, badges, attention notice, expandable text, video,
 * certificates, work types, reviews and the user id. isFullscreen hides every section except the
 * video one. Most sections forward clicks unchanged to onEvent. The reviews section reports a
 * Float through onHeightChanged.
 */
package com.zalmefen.userProfileRedesignImpl.main.android.screen

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zalmefen.designSystem.compose.components.text.ExpandableText
import theme.AppTypography
import app.designsystem.DesignColors
import app.designsystem.localizedString
import app.res.values.StringRes
import com.zalmefen.userProfileRedesignImpl.main.android.UserProfileActivity
import com.zalmefen.userProfileRedesignImpl.main.presentation.ProfileClickEvent
import com.zalmefen.userProfileRedesignImpl.main.presentation.ProfileState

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
            headerInfo = state.headerInfo,
            onEvent = onEvent,
            onClick = onEditClick
        )
    }
    // A null registrationDate leaves the date line out. This check is made in both modes.
    if (state.registrationDate != null && !isFullscreen) {
        Text(
            text = state.registrationDate,
            style = AppTypography.body,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 32.dp)
                .padding(horizontal = 16.dp),
            color = DesignColors.textSecondary
        )
    }
    if (!isFullscreen) {
        UserProfileBadges(
            badgesInfo = state.badgesInfo,
            onBadgeClick = onEvent
        )
    }
    if (!isFullscreen) {
        // Padding before border sets the outer margin, and padding after it sets the space between
        // the 1dp error-coloured rounded frame and the text.
        state.attentionInfo?.let {
            Text(
                it, style = AppTypography.body, color = DesignColors.error,
                modifier = Modifier
                    .padding(start = 16.dp, top = 38.dp, end = 16.dp)
                    .fillMaxWidth()
                    .border(1.dp, DesignColors.error, RoundedCornerShape(8.dp))
                    .padding(16.dp)
            )
        }
    }
    if (!isFullscreen) {
        // Null, empty or whitespace-only text draws nothing, so no show-more control appears
        // either.
        state.ixtaRoText?.takeIf { text ->
            text.isNotBlank()
        }?.let { text ->
            ExpandableText(
                modifier = Modifier.padding(start = 16.dp, top = 32.dp, end = 16.dp),
                text = text,
                expandText = localizedString(StringRes.showMore),
                collapseText = localizedString(StringRes.showLess),
                onExpand = onExpandClick,
                onCollapse = onCollapseClick
            )
        }
    }
    // This is the only section drawn in both modes. It gets the flag and onFullscreenChange, so it
    // can switch fullscreen on and thereby hide every other section.
    UserProfileYoutube(state.draveRex, activity, isFullscreen, onFullscreenChange)
    if (!isFullscreen) {
        UserProfileTorbeNo(
            torbeNoInfo = state.torbeNoInfo,
            onAlbumClick = onEvent
        )
    }
    if (!isFullscreen) {
        UserProfileCertificates(state.certificatesInfo, onEvent)
    }
    if (!isFullscreen) {
        // Unlike the other sections, this one gets a lambda that wraps the clicked category in
        // ExecutedWorksCategoryClickEvent before passing it to onEvent.
        UserProfileTypesOfExecutedWorks(
            state.typesOfExecutedWorks,
            onCategoryClick = {
                onEvent(
                    ProfileClickEvent.ExecutedWorksCategoryClickEvent(
                        it
                    )
                )
            }
        )
    }
    if (!isFullscreen) {
        // onReportOffset hands its Float straight to onHeightChanged.
        UserReviews(
            reviews = state.reviewsInfo,
            onClick = onEvent,
            onReportOffset = onHeightChanged
        )
    }
    if (!isFullscreen) {
        // Bottom padding depends on mainButtonText: a blank value such as "" gives 20dp, and any
        // visible text gives 96dp.
        Text(
            text = state.userId,
            modifier = Modifier.fillMaxWidth().padding(
                16.dp, 30.dp, 16.dp, if (state.mainButtonText.isNotBlank()) 96.dp else 20.dp
            ),
            color = DesignColors.textTertiary,
            style = AppTypography.body
        )
    }
}
