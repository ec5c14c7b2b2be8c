/*
 * Renders the body of a user profile screen as a fixed sequence of composables. The order is
 * header, optional subtitle, badges, optional note, expandable description, video block, the
 * UserProfileTorbeNo section, certificates, executed work types, reviews and footer. Each section
 * except the video block is skipped while isLoading is true. The video block is always called and
 * receives the flag itself. A preview function hosts the content in a scrolling column with sample
 * state and no-op callbacks.
 */
package com.zalmefen.userProfileRedesignImpl.main.android.screen

import designsystem.AppColors
import designsystem.AppTypography
import designsystem.stringResource
import resources.StringIds
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zalmefen.designSystem.compose.components.text.ExpandableText
import com.zalmefen.userProfileRedesignImpl.main.android.UserProfileActivity
import com.zalmefen.userProfileRedesignImpl.main.presentation.UserProfileAction
import com.zalmefen.userProfileRedesignImpl.main.presentation.UserProfileViewState.UserProfileState

/**
 * Has no layout of its own, so its children are stacked by whatever layout calls it, as the
 * preview's Column does. Callbacks are forwarded unchanged to the child sections.
 */
@Composable
fun UserProfileContent(
    activity: UserProfileActivity,
    state: UserProfileState,
    onAction: (UserProfileAction) -> Unit,
    isLoading: Boolean,
    onFullscreenChange: (Boolean) -> Unit,
    onHeaderAction: () -> Unit,
    onRatingChange: (Float) -> Unit,
    onExpand: () -> Unit,
    onCollapse: () -> Unit
) {
    if (isLoading.not()) {
        UserProfileHeader(
            state.header,
            onAction,
            onHeaderAction
        )
    }
    // Shown only when the subtitle is non-null and loading has finished. The two padding calls
    // combine to give 32dp on top and 16dp on each side.
    if (state.subtitle != null && isLoading.not()) {
        Text(
            state.subtitle,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 32.dp)
                .padding(horizontal = 16.dp),
            color = AppColors.subtitle,
            style = AppTypography.body
        )
    }
    if (isLoading.not()) {
        UserProfileBadges(
            state.badges,
            onAction
        )
    }

    if (isLoading.not()) {
        // The padding placed before border puts the outline 16dp inside the side edges, and the
        // padding after it keeps the text 16dp away from the outline. The text uses the same
        // colour as the outline.
        state.note?.let { text ->
            Text(
                text,
                modifier = Modifier
                    .padding(start = 16.dp, top = 38.dp, end = 16.dp)
                    .fillMaxWidth()
                    .border(1.dp, AppColors.border, RoundedCornerShape(8.dp))
                    .padding(16.dp),
                color = AppColors.border,
                style = AppTypography.body
            )
        }

    }
    if (isLoading.not()) {
        // A null or blank description is dropped, so a whitespace-only string produces no
        // expandable block at all.
        state.description?.takeIf { it.isNotBlank() }?.let {
            ExpandableText(
                text = it,
                modifier = Modifier.padding(start = 16.dp, top = 32.dp, end = 16.dp),
                expandLabel = stringResource(StringIds.expandText),
                collapseLabel = stringResource(StringIds.collapseText),
                onExpand = onExpand,
                onCollapse = onCollapse,
            )
        }
    }
    // Sits outside the loading checks; UserProfileYoutube gets isLoading and decides for itself
    // what to show.
    val youtubeUrl = state.youtubeUrl
    UserProfileYoutube(
        youtubeUrl = youtubeUrl,
        activity = activity,
        isLoading = isLoading,
        onFullscreenChange = onFullscreenChange
    )

    if (isLoading.not()) UserProfileTorbeNo(
        state.torbeNo,
        onAction
    )
    if (isLoading.not()) UserProfileCertificates(
        state.certificates,
        onAction
    )
    // The section only reports an id. That id is wrapped in ExecutedWorkTypeClicked and sent
    // through onAction.
    if (isLoading.not()) UserProfileTypesOfExecutedWorks(state.executedWorkTypes) { id ->
        onAction(UserProfileAction.ExecutedWorkTypeClicked(id))
    }
    if (isLoading.not()) UserReviews(
        state.reviews,
        onAction,
        onRatingChange
    )

    if (isLoading.not()) {
        // The footer's bottom padding depends on the location label: a blank label gives 20dp and
        // a non-blank one gives 96dp.
        val isHidenLocationLabel = state.locationLabel.isBlank()
        Text(
            state.footerText,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 16.dp,
                    top = 30.dp,
                    end = 16.dp,
                    bottom = if (isHidenLocationLabel) 20.dp else 96.dp
                ),
            color = AppColors.footer,
            style = AppTypography.body
        )
    }
}

/**
 * Wraps the content in a vertically scrolling column with the app background, because
 * UserProfileContent adds no container itself. It passes isLoading false so every gated section
 * renders.
 */
@Composable
fun UserProfileContentPreview() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .background(AppColors.background)
    ) {
        UserProfileContent(
            activity = UserProfileActivity(),
            state = UserProfilePreviewProvider.previewState(),
            onAction = {},
            isLoading = false,
            onFullscreenChange = {},
            onHeaderAction = {},
            onRatingChange = {},
            onExpand = {},
            onCollapse = {}
        )
    }
}
