/*
 * Renders one page of reviews as a loader, an error message with retry, or a scrolling list of
 * review cards and load-more placeholders, chosen from the page's progress and error fields in
 * that order. Every user action on a card goes out through the single onEvent callback as a
 * BraleBexEvent, and the page type and subtype travel along where the event needs them. The card
 * composables read only the Review item they are given. RatingScore and CommentItem are helpers
 * that draw one score row and one badge inside a card.
 */
package com.zalmefen.braleBexImpl.main.android

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.zalmefen.designSystem.compose.components.buttons.ButtonStyles
import com.zalmefen.designSystem.compose.components.buttons.SingleButton
import com.zalmefen.designSystem.compose.components.controlCells.Cell
import com.zalmefen.designSystem.compose.components.controlCells.ControlCellState
import com.zalmefen.braleBexImpl.main.presentation.BraleBexEvent
import com.zalmefen.braleBexImpl.main.presentation.BraleBexState.Success
import com.zalmefen.braleBexImpl.main.presentation.BraleBexState.Success.ReviewPage
import com.zalmefen.braleBexImpl.types.BraleBexPageSubtype
import com.zalmefen.braleBexImpl.types.BraleBexPageType
import loader.Loader
import loader.LoaderSize
import com.zalmefen.designSystem.compose.components.system.RatingBarSelectable
import com.zalmefen.designSystem.compose.components.separators.Separator
import com.zalmefen.designSystem.compose.components.separators.SeparatorBig
import com.zalmefen.designSystem.compose.components.separators.SeparatorStyle
import com.zalmefen.designSystem.compose.components.error.ErrorMessage
import com.zalmefen.R
import app.designsystem.DesignColors
import theme.DesignTypography
import app.designsystem.localizedString
import com.zalmefen.designSystem.compose.utils.AvatarLoader
import com.zalmefen.designSystem.compose.utils.ImageLoader
import com.zalmefen.designSystem.compose.utils.rememberNestedScrollConnection

/**
 * The branches are checked in order, so hasProgress wins even when an error is also set, and the
 * list is shown only when there is neither progress nor an error.
 */
@Composable
internal fun BraleBexList(
    page: ReviewPage,
    onEvent: (BraleBexEvent) -> Unit
) {
    // The list state is remembered at the top, before the when and outside every branch, so the
    // scroll position is kept while the loader or the error is shown and is restored when the list
    // comes back.
    val listState = rememberLazyListState()
    when {
        // Progress hides everything else, including items already loaded, and shows a single
        // centred loader on a full-screen box.
        page.hasProgress ->
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Loader(LoaderSize.Default)
            }

        // Retry sends LoadMoreReviewsEvent for the same page type and subtype with isReload set to
        // true, which is the only difference from the request the list itself sends.
        page.error != null ->
            ErrorMessage(
                modifier = Modifier.fillMaxSize(),
                networkError = page.error,
                onSupportClick = { onEvent(BraleBexEvent.OnSupportChatClick) },
                onRetry = { onEvent(BraleBexEvent.LoadMoreReviewsEvent(page.pageType, page.pageSubtype, isReload = true)) }
            )

        else -> LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(DesignColors.colorFFF5F5FA)
                .nestedScroll(rememberNestedScrollConnection()),
            state = listState
        ) {
            // Request the next page whenever the list is not being scrolled.
            if (!listState.isScrollInProgress)
                // The scroll flag is read while the list content is being built, so the request
                // goes out each time that content is rebuilt with no scroll running, always with
                // isReload set to false.
                onEvent(BraleBexEvent.LoadMoreReviewsEvent(page.pageType, page.pageSubtype, isReload = false))
            // Items are looked up by index. Each one is either a LoadMore placeholder or a Review
            // card, and an item matching neither branch renders nothing.
            items(page.items.size) { index ->
                when (val item = page.items[index]) {
                    is Success.ReviewItem.LoadMore ->
                        LoadMore()

                    is Success.ReviewItem.Review ->
                        Review(item, page.pageType, page.pageSubtype, onEvent)
                }
            }
        }
    }
}


/**
 * A full-width placeholder of fixed 136dp height with a centred loader, on the primary background
 * so it blends with the cards around it.
 */
@Composable
private fun LoadMore() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(DesignColors.backgroundPrimary)
            .height(136.dp),
        contentAlignment = Alignment.Center
    ) {
        Loader(LoaderSize.Default)
    }
}

/**
 * Builds one card from top to bottom: a user header, an optional badge strip, the task cell, the
 * review text, up to three photo tiles, the score rows, a footer with visibility state and date,
 * an optional edit block, and a large gap. The type and subtype are not drawn and are only passed
 * into the visibility and edit events.
 */
@Composable
private fun Review(
    review: Success.ReviewItem.Review,
    type: BraleBexPageType,
    subtype: BraleBexPageSubtype,
    onEvent: (BraleBexEvent) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(DesignColors.backgroundPrimary)
            .nestedScroll(rememberNestedScrollConnection())
    ) {
        // The whole header row is one click target sending UserClickEvent with the user id.
        // Because clickable comes before padding in the chain, the ripple and touch area include
        // the 16dp padding.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple()
                ) { onEvent(BraleBexEvent.UserClickEvent(review.userId)) }
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The Box stacks the online badge over the 80dp circular avatar, so the badge's
            // BottomEnd alignment places it at the avatar's lower right corner.
            Box {
                AvatarLoader(
                    review.avatarUrl,
                    Modifier
                        .semantics { testTag = "avatarView" }
                        .size(80.dp)
                        .clip(CircleShape)
                )
                // Drawn only when isOnline is true, as a 13dp icon inset 5dp from the corner by
                // its padding.
                if (review.isOnline) {
                    Image(
                        painter = painterResource(R.drawable.ic_online_badge),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(5.dp)
                            .size(13.dp)
                            .align(Alignment.BottomEnd)
                    )
                }
            }
            Spacer(modifier = Modifier.width(12.dp))
            Column(modifier = Modifier.fillMaxWidth()) {
                // The name is kept to one line and cut with an ellipsis, so a long name never
                // pushes the rows below it down.
                Text(
                    text = review.name,
                    modifier = Modifier
                        .semantics { testTag = "userNameView" }
                        .padding(top = 3.dp, bottom = 3.dp),
                    color = DesignColors.textPrimary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = DesignTypography.body
                )
                // A description that is null or blank is skipped entirely rather than leaving an
                // empty line; validationText and the visibility action text below follow the same
                // rule.
                review.description?.takeUnless { it.isBlank() }?.let { subtitle ->
                    Text(
                        text = subtitle,
                        color = DesignColors.textSecondary,
                        style = DesignTypography.basicSmall
                    )
                }
                // Positive and negative counts are already strings on the item and are shown as
                // given, each after its own icon.
                Row(
                    modifier = Modifier.padding(top = 4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(R.drawable.ic_review_positive),
                        contentDescription = null
                    )
                    Text(
                        text = review.positiveReviewsCount,
                        modifier = Modifier.padding(start = 3.dp, top = 3.dp),
                        color = DesignColors.textSecondary,
                        style = DesignTypography.basicSmall
                    )
                    // The negative icon is shifted 3dp down and given 8dp start padding, which
                    // separates it from the positive count before it.
                    Image(
                        painter = painterResource(R.drawable.ic_review_negative),
                        contentDescription = null,
                        modifier = Modifier
                            .offset(y = 3.dp)
                            .padding(start = 8.dp)
                    )
                    Text(
                        text = review.negativeReviewsCount,
                        modifier = Modifier.padding(start = 3.dp, top = 3.dp),
                        color = DesignColors.textSecondary,
                        style = DesignTypography.basicSmall
                    )
                }
                // The status row with its icon appears only for a non-blank validationText and
                // uses the accent text colour.
                review.validationText?.takeUnless { it.isBlank() }?.let { status ->
                    Row(
                        modifier = Modifier.padding(top = 4.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Image(
                            painter = painterResource(R.drawable.ic_status),
                            contentDescription = null
                        )
                        Text(
                            text = status,
                            color = DesignColors.textAccent,
                            style = DesignTypography.basicTiny
                        )
                    }
                }
            }
        }
        // Unlike the description, badgesTitle is checked only for null, so an empty or blank title
        // still adds a padded, empty text line.
        review.badgesTitle?.let { notice ->
            Text(
                text = notice,
                modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 5.dp),
                color = DesignColors.textSecondary,
                style = DesignTypography.caption
            )
        }
        // The badge strip always takes its place with 8dp top padding, even when there are no
        // badges, and scrolls horizontally inside 16dp content padding on both ends.
        LazyRow(
            modifier = Modifier
                .padding(top = 8.dp)
                .fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = 16.dp)
        ) {
            items(review.badges.size) { index ->
                CommentItem(review = review, index = index)
            }
        }
        // The task cell's leading icon test tag depends on isReviewIconPositive, and tapping the
        // cell sends TaskClickEvent with the task id and task name.
        Cell(
            modifier = Modifier.fillMaxWidth(),
            title = review.reviewFromText,
            titleTestTag = "reviewFromView",
            state = ControlCellState.Empty,
            leadingIcon = review.reviewIcon,
            leadingIconTestTag = if (review.isReviewIconPositive) "positiveReviewIcon" else "negativeReviewIcon",
            onClick = { onEvent(BraleBexEvent.TaskClickEvent(review.taskId, review.taskName)) }
        )
        Separator(style = SeparatorStyle.Default)
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
        ) {
            Text(
                text = review.reviewText,
                modifier = Modifier
                    .semantics { testTag = "reviewTextView" }
                    .padding(top = 18.dp, bottom = 6.dp),
                color = DesignColors.textPrimary,
                style = DesignTypography.body
            )
            // When there is at least one photo, the row always holds three equal square slots, and
            // slots without a photo stay empty. With one photo, that photo fills only the left
            // third and the other two slots are blank.
            if (review.photos.isNotEmpty()) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 14.dp, vertical = 14.dp)
                ) {
                    // getOrNull returns null for indices past the end of the list, which is how a
                    // list with fewer than three photos leaves the later slots empty.
                    val shape = RoundedCornerShape(4.dp)
                    val firstPhoto = review.photos.getOrNull(0)
                    val secondPhoto = review.photos.getOrNull(1)
                    val thirdPhoto = review.photos.getOrNull(2)
                    // True only for more than three photos. With exactly three, all tiles are
                    // plain; with five, the third tile gets the blur and the counter.
                    val hasMorePhotos = review.photos.size > 3
                    Box(
                        modifier = Modifier
                            .padding(2.dp)
                            .weight(1f)
                            .aspectRatio(1f)
                            .clip(shape)
                    ) {
                        // The loader sits under the image in the Box, so it shows through only
                        // where the image has not drawn over it.
                        if (firstPhoto != null) {
                            Loader(LoaderSize.Default, Modifier.align(Alignment.Center))
                            // Tapping a tile sends its own slot index, here 0, together with the
                            // full photosIds list, so the handler gets both the position and every
                            // id.
                            ImageLoader(
                                firstPhoto,
                                Modifier
                                    .matchParentSize()
                                    .clickable(
                                        interactionSource = remember { MutableInteractionSource() },
                                        indication = ripple()
                                    ) { onEvent(BraleBexEvent.ReviewPhotoClickEvent(0, review.photosIds)) },
                                contentScale = ContentScale.Crop
                            )
                        }
                    }
                    Box(
                        modifier = Modifier
                            .padding(2.dp)
                            .weight(1f)
                            .aspectRatio(1f)
                            .clip(shape)
                    ) {
                        if (secondPhoto != null) {
                            Loader(LoaderSize.Default, Modifier.align(Alignment.Center))
                            ImageLoader(
                                secondPhoto,
                                Modifier
                                    .matchParentSize()
                                    .clickable(
                                        interactionSource = remember { MutableInteractionSource() },
                                        indication = ripple()
                                    ) { onEvent(BraleBexEvent.ReviewPhotoClickEvent(1, review.photosIds)) },
                                contentScale = ContentScale.Crop
                            )
                        }
                    }
                    Box(
                        modifier = Modifier
                            .padding(2.dp)
                            .weight(1f)
                            .aspectRatio(1f)
                            .clip(shape)
                    ) {
                        if (thirdPhoto != null) {
                            Loader(LoaderSize.Default, Modifier.align(Alignment.Center))
                            // The modifier is built separately so the same click handler is kept
                            // whether or not blur is appended for the overflow case.
                            val photoModifier = Modifier
                                .matchParentSize()
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = ripple()
                                ) { onEvent(BraleBexEvent.ReviewPhotoClickEvent(2, review.photosIds)) }
                            // A 2dp blur is added only when there are more photos than tiles, so
                            // the counter text laid over the image stays readable.
                            ImageLoader(
                                thirdPhoto,
                                if (hasMorePhotos) photoModifier.blur(2.dp) else photoModifier,
                                contentScale = ContentScale.Crop
                            )
                            // The last tile is blurred and dimmed with a counter of the photos not shown.
                            if (hasMorePhotos) {
                                // A half-transparent black layer drawn over the blurred image,
                                // below the counter text.
                                Box(
                                    modifier = Modifier
                                        .matchParentSize()
                                        .background(DesignColors.colorFF000000.copy(alpha = 0.5f))
                                )
                                // The counter argument is the photo count minus two; with four
                                // photos the string receives 2, and with six it receives 4.
                                Text(
                                    text = localizedString(R.string.review_more_photos, review.photos.size - 2),
                                    modifier = Modifier.align(Alignment.Center),
                                    color = DesignColors.backgroundPrimary,
                                    textAlign = TextAlign.Center,
                                    style = DesignTypography.basicTiny
                                )
                            }
                        }
                    }
                }
            }
            // averageScore is shown as given, above the individual score rows.
            Text(
                text = review.averageScore,
                modifier = Modifier.padding(top = 16.dp, bottom = 6.dp),
                color = DesignColors.textSecondary,
                style = DesignTypography.body
            )
            // Up to five score rows appear in a fixed order, each only when its score is non-null.
            // The string passed as subtitle becomes the test tag of that row's rating bar.
            Column(modifier = Modifier.fillMaxWidth()) {
                review.adequacyScore?.let { score ->
                    RatingScore(
                        title = localizedString(R.string.review_adequacy),
                        subtitle = "adequacyRatingBar",
                        score = score,
                        review = review
                    )
                }
                review.qualityScore?.let { score ->
                    RatingScore(
                        title = localizedString(R.string.review_quality),
                        subtitle = "qualityRatingBar",
                        score = score,
                        review = review
                    )
                }
                review.politenessScore?.let { score ->
                    RatingScore(
                        title = localizedString(R.string.review_politeness),
                        subtitle = "politenessRatingBar",
                        score = score,
                        review = review
                    )
                }
                review.punctualityScore?.let { score ->
                    RatingScore(
                        title = localizedString(R.string.review_punctuality),
                        subtitle = "punctualityRatingBar",
                        score = score,
                        review = review
                    )
                }
                review.priceScore?.let { score ->
                    RatingScore(
                        title = localizedString(R.string.review_price),
                        subtitle = "priceRatingBar",
                        score = score,
                        review = review
                    )
                }
            }
            // An inset separator with 26dp top padding closes the text, photo and score section.
            Separator(
                modifier = Modifier.padding(top = 26.dp),
                style = SeparatorStyle.Inset
            )
        }
        // The footer row places the hidden notice, then the visibility action, then the date. The
        // date takes whatever width is left.
        Row(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Both hidden labels appear only for a hidden review, in tertiary colour, with 6dp
            // horizontal padding around the second one.
            if (review.isReviewHidden) {
                Text(
                    text = localizedString(R.string.review_hidden_title),
                    color = DesignColors.textTertiary,
                    style = DesignTypography.basicSmall
                )
                Text(
                    text = localizedString(R.string.review_hidden_subtitle),
                    modifier = Modifier.padding(horizontal = 6.dp),
                    color = DesignColors.textTertiary,
                    style = DesignTypography.basicSmall
                )
            }
            // The action is a box at least 40dp tall for an easier tap. It sends
            // ReviewVisibilityActionClickEvent with the review id, its visibilityAction, and the
            // page type and subtype.
            review.reviewVisibilityActionText?.takeUnless { it.isBlank() }?.let { actionTitle ->
                Box(
                    modifier = Modifier
                        .heightIn(min = 40.dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple()
                        ) {
                            onEvent(
                                BraleBexEvent.ReviewVisibilityActionClickEvent(
                                    review.reviewId,
                                    review.visibilityAction,
                                    type,
                                    subtype
                                )
                            )
                        },
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = actionTitle,
                        color = DesignColors.link,
                        textAlign = TextAlign.Center,
                        style = DesignTypography.basicSmall
                    )
                }
            }
            // fillMaxWidth makes the date take the remaining width of the row, and TextAlign.End
            // pushes it to the right edge whatever appears before it.
            Text(
                text = review.reviewDate,
                modifier = Modifier
                    .semantics { testTag = "reviewDateText" }
                    .padding(top = 2.dp, bottom = 2.dp)
                    .fillMaxWidth(),
                color = DesignColors.textSecondary,
                textAlign = TextAlign.End,
                style = DesignTypography.basicSmall
            )
        }
        // The edit button and its explanatory title appear together only when canEditReview is
        // true. The button sends EditReviewClickEvent with the task id, review id, type and
        // subtype.
        if (review.canEditReview) {
            SingleButton(
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 11.dp)
                    .fillMaxWidth(),
                text = localizedString(R.string.review_edit),
                style = ButtonStyles.Outlined.Primary,
                onClick = {
                    onEvent(
                        BraleBexEvent.EditReviewClickEvent(
                            review.taskId,
                            review.reviewId,
                            type,
                            subtype
                        )
                    )
                }
            )
            // The title is centred horizontally within the card column, below the full-width
            // button.
            Text(
                text = review.canEditReviewTitle,
                modifier = Modifier
                    .padding(top = 8.dp, bottom = 16.dp)
                    .align(Alignment.CenterHorizontally),
                color = DesignColors.textSecondary,
                style = DesignTypography.basicTiny
            )
        }
        // A 24dp big separator ends every card, so it also forms the gap before the next list
        // item.
        SeparatorBig(height = 24.dp)
    }
}


/**
 * Draws one score row: a label box followed by a rating bar. The review is used only to decide
 * which invisible labels to measure, and subtitle is used only as the bar's test tag.
 */
@Composable
fun RatingScore(
    title: String,
    subtitle: String,
    score: Int,
    review: Success.ReviewItem.Review,
) {
    Row(
        modifier = Modifier.padding(top = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Invisible labels reserve the width of the longer titles so the rating bars line up.
        Box {
            // A Box is as wide as its widest child. When the punctuality or price score exists,
            // its hidden title is measured in every row, so a row with a shorter title such as
            // adequacy still reserves at least that width.
            if (review.punctualityScore != null) {
                Text(
                    text = localizedString(R.string.review_punctuality),
                    modifier = Modifier
                        .alpha(0f)
                        .padding(top = 2.dp, bottom = 2.dp),
                    color = DesignColors.textSecondary,
                    style = DesignTypography.caption
                )
            }
            if (review.priceScore != null) {
                Text(
                    text = localizedString(R.string.review_price),
                    modifier = Modifier
                        .alpha(0f)
                        .padding(top = 2.dp, bottom = 2.dp),
                    color = DesignColors.textSecondary,
                    style = DesignTypography.caption
                )
            }
            // The visible title is laid out last, at the box's top start, on top of the invisible
            // labels.
            Text(
                text = title,
                modifier = Modifier.padding(top = 2.dp, bottom = 2.dp),
                color = DesignColors.textSecondary,
                style = DesignTypography.caption
            )
        }
        // The bar gets the score, the test tag, a false flag and an empty trailing lambda, so
        // nothing happens in response to it in this code.
        RatingBarSelectable(
            score,
            Modifier
                .semantics { testTag = subtitle }
                .padding(start = 16.dp),
            false
        ) {
        }
    }
}



/**
 * Draws one 28dp badge from the review's badge list, with its optional text centred over the badge
 * image.
 */
@Composable
private fun CommentItem(review: Success.ReviewItem.Review, index: Int) {
    // The index comes from the LazyRow item count, which is badges.size, so it is always within
    // bounds here.
    val badge = review.badges[index]
    // Every badge except the last gets 12dp end padding. With three badges, indices 0 and 1 are
    // padded and index 2 is not, so the strip ends on the LazyRow's 16dp content padding alone.
    Box(
        modifier = Modifier
            .padding(end = if (index == review.badges.lastIndex) 0.dp else 12.dp)
            .size(28.dp),
        contentAlignment = Alignment.Center
    ) {
        // The image is drawn first, and the text, when non-null, is laid over its centre in the
        // background colour.
        ImageLoader(badge.url)
        badge.text?.let { text ->
            Text(
                text = text,
                color = DesignColors.backgroundPrimary,
                style = DesignTypography.basicTiny
            )
        }
    }
}
