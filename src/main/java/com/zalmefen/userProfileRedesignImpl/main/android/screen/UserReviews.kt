/*
 * Renders a profile's reviews section in Jetpack Compose: a heading with an info icon, a summary
 * of score, stars and review count, a list of single reviews, and a button to see all reviews when
 * more exist. UserReviews chooses between the filled section and a placeholder, depending on
 * whether review data is present. Each tap handled here becomes a ProfileClickEvent sent up
 * through one callback, so no navigation happens in this code. The only local state is a flag for
 * whether the review count fits beside the stars.
 */
package com.zalmefen.userProfileRedesignImpl.main.android.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility
import com.zalmefen.userProfileRedesignImpl.main.presentation.ProfileClickEvent
import com.zalmefen.userProfileRedesignImpl.main.presentation.ProfileState
import com.zalmefen.userProfileRedesignImpl.main.presentation.ProfileClickEvent.AllReviewsClickEvent
import com.zalmefen.userProfileRedesignImpl.main.presentation.ProfileClickEvent.ReviewTaskClickEvent
import com.zalmefen.userProfileRedesignImpl.main.presentation.ProfileClickEvent.ReviewsInfoClickEvent
import com.zalmefen.designSystem.compose.components.buttons.SmallRoundButton
import com.zalmefen.designSystem.compose.components.separators.Separator
import com.zalmefen.designSystem.compose.components.separators.SeparatorStyle
import components.StatusIcon
import components.StatusIconType
import com.zalmefen.designSystem.compose.components.text.ExpandableTextWithDisclosure
import com.zalmefen.designSystem.compose.components.system.RatingBar
import app.res.values.DrawableRes
import app.res.values.StringRes
import theme.AppTypography
import app.designsystem.DesignColors
import androidx.compose.ui.res.stringResource

/**
 * A null reviews value shows the placeholder instead of the filled section, and onReportOffset is
 * then never called.
 */
@Composable
internal fun UserReviews(
    reviews: ProfileState.Success.ReviewsInfo?,
    onClick: (ProfileClickEvent) -> Unit,
    onReportOffset: (Float) -> Unit,
) {
    if (reviews != null) UserReviewsContent(reviews, onClick, onReportOffset) else UserReviewsEmpty()
}

@Composable
internal fun UserReviewsContent(
    reviews: ProfileState.Success.ReviewsInfo,
    onClick: (ProfileClickEvent) -> Unit,
    onReportOffset: (Float) -> Unit,
) {
    // Every time the global position changes, the column reports its top edge as a y value in root
    // coordinates, in pixels. The bottom padding does not change this value, because it only adds
    // space below the column.
    Column(
        modifier = Modifier
            .padding(bottom = 24.dp)
            .fillMaxWidth()
            .onGloballyPositioned { coordinates ->
                onReportOffset(coordinates.positionInRoot().y)
            }
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 36.dp, end = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(StringRes.profile_reviews_text),
                color = DesignColors.textPrimary,
                style = AppTypography.heading6,
            )
            // The info icon has no content description. Its unbounded ripple can spread past the
            // icon's bounds, and a tap sends ReviewsInfoClickEvent.
            Image(
                painter = painterResource(DrawableRes.ic_info),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 4.dp, top = 4.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(bounded = false),
                        onClick = { onClick(ReviewsInfoClickEvent) },
                    ),
            )
        }
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 24.dp)
        ) {
            // The refs are the score text, the stars, the inline count and the count copy that
            // goes below the score when the inline one overflows.
            val (ratingTextRef, ratingBarRef, countRef, countOverflowRef) = createRefs()
            Text(
                text = reviews.score,
                modifier = Modifier.constrainAs(ratingTextRef) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                },
                color = DesignColors.textPrimary,
                style = AppTypography.subtitle,
            )
            RatingBar(
                modifier = Modifier.constrainAs(ratingBarRef) {
                    // The stars sit 8dp after the score text and are centered on it vertically.
                    start.linkTo(ratingTextRef.end, 8.dp)
                    centerVerticallyTo(ratingTextRef)
                },
                rating = reviews.rating,
            )
            // When the count doesn't fit next to the rating, it is shown on its own line below
            var isCountOverflow by remember { mutableStateOf(false) }
            // This count fills the width left between the stars and the parent end, on one line
            // with ellipsis. Its text layout sets isCountOverflow. Because an overflowing count
            // turns Invisible rather than Gone, it keeps its measured slot and keeps reporting the
            // same overflow, so the flag does not flip back and forth. For example, a count too
            // long for the space is ellipsized on the first frame, then hidden while the copy
            // below is shown.
            Text(
                text = reviews.totalReviews,
                modifier = Modifier.constrainAs(countRef) {
                    start.linkTo(ratingBarRef.end, 8.dp)
                    end.linkTo(parent.end)
                    centerVerticallyTo(ratingBarRef)
                    width = Dimension.fillToConstraints
                    visibility = if (isCountOverflow) Visibility.Invisible else Visibility.Visible
                },
                color = DesignColors.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                onTextLayout = { isCountOverflow = it.hasVisualOverflow },
                style = AppTypography.subtitle,
            )
            // This copy sits 4dp under the score with no line limit, so a long count can wrap. It
            // is Gone, and takes no space, while the inline count fits.
            Text(
                text = reviews.totalReviews,
                modifier = Modifier.constrainAs(countOverflowRef) {
                    top.linkTo(ratingTextRef.bottom, 4.dp)
                    start.linkTo(parent.start)
                    visibility = if (isCountOverflow) Visibility.Visible else Visibility.Gone
                },
                color = DesignColors.textPrimary,
                style = AppTypography.subtitle,
            )
        }
        // Only the last review gets isLast set, so it is the one drawn without a trailing
        // separator.
        reviews.reviews.forEachIndexed { index, review ->
            UserReview(review, isLast = reviews.reviews.lastIndex == index, onEvent = onClick)
        }
        // The show-all button is centered and appears only when hasMoreReviews is set.
        if (reviews.hasMoreReviews) {
            SmallRoundButton(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                text = stringResource(StringRes.profile_button_show_all_reviews),
                onClick = { onClick(AllReviewsClickEvent) }
            )
        }
    }
}

/**
 * Emits two ConstraintLayouts and an optional separator straight into the caller's Column, which
 * stacks them. Only the first block, the task title row, is clickable, and a tap sends
 * ReviewTaskClickEvent with the review's taskId.
 */
@Composable
internal fun UserReview(
    review: ProfileState.Success.Review,
    isLast: Boolean,
    onEvent: (ProfileClickEvent) -> Unit,
) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                onClick = { onEvent(ReviewTaskClickEvent(review.taskId)) },
            )
    ) {
        val (titleRef, arrowRef, statusRef) = createRefs()
        // The title is the prefix string, the task name in guillemets styled as a label, and then
        // an optional ending with a period. For example, prefix "Task", name "Paint" and ending
        // "done" give "Task «Paint» done.", while a null ending leaves "Task «Paint» " with its
        // trailing space.
        Text(
            text = buildAnnotatedString {
                append(stringResource(StringRes.profile_review_task_prefix))
                withStyle(AppTypography.label.toSpanStyle()) {
                    append(" \u00ab" + review.taskName + "\u00bb ")
                }
                review.taskStateEnding?.let {
                    append(it)
                    append(".")
                }
            },
            modifier = Modifier.constrainAs(titleRef) {
                top.linkTo(parent.top)
                // The title is inset 16dp from the start and ends 8dp before the arrow, and
                // fillToConstraints makes it wrap inside that span.
                start.linkTo(parent.start, 16.dp)
                end.linkTo(arrowRef.start, 8.dp)
                width = Dimension.fillToConstraints
            },
            color = DesignColors.textDefault,
            style = AppTypography.body,
        )
        Image(
            painter = painterResource(DrawableRes.ic_arrow_right),
            contentDescription = "",
            modifier = Modifier.constrainAs(arrowRef) {
                top.linkTo(parent.top)
                // The arrow is pinned to the top-end corner with a 16dp inset, and
                // ContentScale.None draws it at its natural size.
                end.linkTo(parent.end, 16.dp)
            },
            contentScale = ContentScale.None,
        )
        // The status icon is pinned to the top-start corner with no inset.
        StatusIcon(
            Modifier.constrainAs(statusRef) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
            },
            StatusIconType.Default,
        )
    }
    ConstraintLayout(
        modifier = Modifier
            .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 24.dp)
            .fillMaxWidth()
    ) {
        val (ratingRef, dateRef, textRef) = createRefs()
        RatingBar(
            modifier = Modifier.constrainAs(ratingRef) {
                start.linkTo(parent.start)
                // The rating bar is centered on the date line so both sit on one row, with the
                // date pinned to the end. Without a date it is pinned to the parent top.
                if (review.date == null) top.linkTo(parent.top) else centerVerticallyTo(dateRef)
            },
            rating = review.score,
        )
        // The empty-string fallback is never visible, because a null date also sets the text to
        // Gone.
        Text(
            text = review.date ?: "",
            modifier = Modifier.constrainAs(dateRef) {
                top.linkTo(parent.top)
                end.linkTo(parent.end)
                visibility = if (review.date == null) Visibility.Gone else Visibility.Visible
            },
            color = DesignColors.textSecondary,
            style = AppTypography.body,
        )
        // The review body starts 8dp below the stars and spans the full width. It is placed below
        // the stars whether or not a date is shown.
        ExpandableTextWithDisclosure(
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(textRef) {
                    top.linkTo(ratingRef.bottom, 8.dp)
                    start.linkTo(parent.start)
                },
            text = review.text,
        )
    }
    // No separator follows the last review, so the list does not end with a divider.
    if (!isLast) {
        Separator(style = SeparatorStyle.Default)
    }
}

/**
 * The two texts are emitted without a wrapping layout, so the composable that calls UserReviews
 * decides how they are arranged.
 */
@Composable
internal fun UserReviewsEmpty() {
    Text(
        text = stringResource(StringRes.profile_stub_reviews_title),
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 40.dp, end = 16.dp),
        color = DesignColors.textPrimary,
        style = AppTypography.heading6,
    )
    Text(
        text = stringResource(StringRes.profile_stub_reviews_message),
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        color = DesignColors.textSecondary,
        style = AppTypography.body,
    )
}
