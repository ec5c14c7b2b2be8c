/*
 * Renders the top of a user profile screen from a HeaderInfo snapshot: an avatar with a
 * verification mark, optional created and completed task counters beside it, an optional info
 * line, work experience and up to two verification badges. UserProfileHeader builds the layout and
 * calls BadgeButton and SecondaryBadge for the badges. Most taps become a ProfileClickEvent passed
 * to onEvent, while the score tap calls onClick instead. The only state held is the remembered
 * interaction sources that switch off or tint the tap feedback.
 */
package com.zalmefen.userProfileRedesignImpl.main.android.screen

import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayout
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import com.zalmefen.userProfileRedesignImpl.main.presentation.ProfileClickEvent
import com.zalmefen.userProfileRedesignImpl.main.presentation.ProfileState
import resources.R
import theme.AppColors
import theme.AppTypography
import androidx.compose.ui.res.stringResource
import image.BadgeImage
import uikit.BadgeContainer

/**
 * Each optional HeaderInfo field hides its part of the header when null, so the same call works
 * for sparse and full profiles. onClick is used for the score text only; every other tap goes
 * through onEvent.
 */
@Composable
internal fun UserProfileHeader(
    headerInfo: ProfileState.Success.HeaderInfo,
    onEvent: (ProfileClickEvent) -> Unit,
    onClick: () -> Unit,
) {
        // The background drawable is loaded through AppCompatResources and wrapped by
        // rememberDrawablePainter. Because paint comes after the top padding in the chain, the
        // drawable fills the area below those 24dp rather than the full column.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 24.dp)
                .paint(
                    rememberDrawablePainter(
                        AppCompatResources.getDrawable(LocalContext.current, R.drawable.bg_profile_header)
                    )
                ),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // ConstraintLayout is needed here so the counters can centre against the avatar's
            // edges, which a plain Row cannot express.
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 16.dp)
            ) {
                // All six references are created up front; the counter references simply stay
                // unused when their counter is null.
                val (avatar, verifiedIcon, leftValue, leftTitle, rightValue, rightTitle) = createRefs()


                    // A null avatarUrl is turned into an empty string before it reaches
                    // BadgeImage. indication = null disables the ripple, so the avatar gives no
                    // visual tap feedback.
                    BadgeImage(
                        headerInfo.avatarUrl.orEmpty(),
                        Modifier
                            .size(102.dp)
                            .constrainAs(avatar) {
                                // Linking both start and end to the parent centres the avatar
                                // horizontally at the top of the layout.
                                start.linkTo(parent.start)
                                end.linkTo(parent.end)
                                top.linkTo(parent.top)
                            }
                            .clip(CircleShape)
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null
                            ) { onEvent(ProfileClickEvent.ProfileAvatarClickEvent) }
                    )

                // This mark is drawn whether or not documents are verified, and only the drawable
                // changes with isDocumentsVerified. Its 4dp padding insets it from the avatar's
                // bottom-end corner.
                Image(
                    painter = painterResource(
                        if (headerInfo.isDocumentsVerified) R.drawable.ic_avatar_verified else R.drawable.ic_avatar_unverified
                    ),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(4.dp)
                        .constrainAs(verifiedIcon) {
                            bottom.linkTo(avatar.bottom)
                            end.linkTo(avatar.end)
                        }
                )

                // Counter to the left of the avatar
                headerInfo.createdTaskInfo?.let { counter ->
                    Text(
                        text = counter.count,
                        modifier = Modifier
                            .constrainAs(leftValue) {
                                // Linking start to the parent and end to the avatar's start
                                // centres the count in the space left of the avatar.
                                start.linkTo(parent.start)
                                end.linkTo(avatar.start)
                                top.linkTo(avatar.top)
                                // Linking bottom to the title's top is one link of the chain built
                                // below; on its own it would not hold the pair together.
                                bottom.linkTo(leftTitle.top)
                            }
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null
                            ) { onEvent(ProfileClickEvent.CreatedTasksClickEvent) },
                        color = if (!counter.isDisabled) AppColors.accent() else AppColors.textSecondary,
                        style = AppTypography.heading6,
                    )
                    // isDisabled only switches both texts to textSecondary, and the click handlers
                    // are attached either way. The description is centred because it can be wider
                    // than the count above it.
                    Text(
                        text = counter.description,
                        modifier = Modifier
                            .constrainAs(leftTitle) {
                                start.linkTo(parent.start)
                                end.linkTo(avatar.start)
                                top.linkTo(leftValue.bottom)
                                // The title's bottom is tied to the avatar's bottom, so the whole
                                // chain spans exactly the avatar's height.
                                bottom.linkTo(avatar.bottom)
                            }
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null
                            ) { onEvent(ProfileClickEvent.CreatedTasksClickEvent) },
                        color = if (!counter.isDisabled) AppColors.accent() else AppColors.textSecondary,
                        textAlign = TextAlign.Center,
                        style = AppTypography.description,
                    )
                    // A packed chain keeps the count and title touching and centres the pair
                    // inside the avatar's vertical span. For example, with the 102dp avatar and
                    // texts 40dp tall together, the pair starts 31dp below the avatar's top.
                    createVerticalChain(leftValue, leftTitle, chainStyle = ChainStyle.Packed)
                }

                // Counter to the right of the avatar
                headerInfo.completedTaskInfo?.let { counter ->
                    Text(
                        text = counter.count,
                        modifier = Modifier
                            .constrainAs(rightValue) {
                                // The completed-task counter mirrors the left one: it is centred
                                // between the avatar's end and the parent's end and sends
                                // FinishedTasksClickEvent.
                                start.linkTo(avatar.end)
                                end.linkTo(parent.end)
                                top.linkTo(avatar.top)
                                bottom.linkTo(rightTitle.top)
                            }
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null
                            ) { onEvent(ProfileClickEvent.FinishedTasksClickEvent) },
                        color = if (!counter.isDisabled) AppColors.accent() else AppColors.textSecondary,
                        style = AppTypography.heading6,
                    )
                    Text(
                        text = counter.description,
                        modifier = Modifier
                            .constrainAs(rightTitle) {
                                start.linkTo(avatar.end)
                                end.linkTo(parent.end)
                                top.linkTo(rightValue.bottom)
                                bottom.linkTo(avatar.bottom)
                            }
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null
                            ) { onEvent(ProfileClickEvent.FinishedTasksClickEvent) },
                        color = if (!counter.isDisabled) AppColors.accent() else AppColors.textSecondary,
                        textAlign = TextAlign.Center,
                        style = AppTypography.description,
                    )
                    // This is the same packed chain as on the left, so both counters sit at the
                    // same height when their texts have equal height.
                    createVerticalChain(rightValue, rightTitle, chainStyle = ChainStyle.Packed)
                }

            }

            // The flag is computed once because it decides two things: whether the row appears,
            // and the top padding of the work experience text.
            val hasInfoRow =
                headerInfo.ageAndCity != null || headerInfo.score != null || headerInfo.reviewsCount != null
            if (hasInfoRow) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Age/city and score appear only as a pair. If either is null, both are
                    // dropped along with the icon. For example, with ageAndCity set, score null
                    // and reviewsCount set, the row shows only the review count.
                    if (headerInfo.ageAndCity != null && headerInfo.score != null) {
                        Image(
                            painter = painterResource(R.drawable.ic_profile_info),
                            contentDescription = null,
                        )
                        Text(
                            text = headerInfo.ageAndCity,
                            modifier = Modifier.padding(start = 4.dp),
                            color = AppColors.textPrimary,
                            fontWeight = FontWeight.Bold,
                            style = AppTypography.body,
                        )
                        // A separator drawn in the disabled text colour between the age/city and
                        // the score.
                        Text(
                            text = " \u2219 ",
                            color = AppColors.textDisabled,
                            style = AppTypography.body,
                        )
                        // The score is the only tappable part of this row. It has no ripple and
                        // calls onClick directly, without going through a ProfileClickEvent.
                        Text(
                            text = headerInfo.score,
                            modifier = Modifier.clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null,
                                onClick = onClick,
                            ),
                            color = AppColors.link(),
                            style = AppTypography.body,
                        )
                        // A trailing separator is added only when a review count follows, so the
                        // row never ends with a dangling separator.
                        if (headerInfo.reviewsCount != null) {
                            Text(
                                text = " \u2219 ",
                                color = AppColors.textDisabled,
                                style = AppTypography.body,
                            )
                        }
                    }
                    // The review count is shown whenever it is non-null, even when the age/score
                    // pair was dropped above.
                    if (headerInfo.reviewsCount != null) {
                        Text(
                            text = headerInfo.reviewsCount,
                            color = AppColors.textPrimary,
                            fontWeight = FontWeight.Bold,
                            style = AppTypography.body,
                        )
                    }
                }
            }

            // The 4dp gap is applied only when the info row exists. Otherwise the text sits
            // directly under the avatar block with 0dp.
            headerInfo.workExperience?.let {
                Text(
                    text = it,
                    modifier = Modifier.padding(top = (if (hasInfoRow) 4 else 0).dp),
                    color = AppColors.textPrimary,
                    style = AppTypography.description,
                )
            }

            // A single 16dp spacer goes before the badges when at least one will be shown, so two
            // badges do not add two spacers.
            if (headerInfo.isDocumentsVerified || headerInfo.isContactsVerified) {
                Spacer(modifier = Modifier.height(16.dp))
            }

            // Each badge is wrapped in its own BadgeContainer, and the documents badge always
            // comes before the contacts badge.
            if (headerInfo.isDocumentsVerified) BadgeContainer {
                BadgeButton(headerInfo, onEvent)
            }

            if (headerInfo.isContactsVerified) BadgeContainer {
                SecondaryBadge(onEvent)
            }
    }
    // This strip is emitted after the Column rather than inside it, so where it lands depends on
    // the layout that hosts UserProfileHeader. FillBounds stretches the drawable to the full width
    // and 16dp height.
    Image(
        painter = painterResource(R.drawable.bg_profile_header_bottom),
        contentDescription = null,
        modifier = Modifier
            .fillMaxWidth()
            .height(16.dp),
        contentScale = ContentScale.FillBounds,
    )
}

/**
 * Draws the documents-verified pill and sends VerifiedDocumentsClickEvent. It is called only when
 * documents are verified, and its background turns violet when contacts are verified too, or gray
 * otherwise.
 */
@Composable
private fun BadgeButton(
    headerInfo: ProfileState.Success.HeaderInfo,
    onEvent: (ProfileClickEvent) -> Unit,
) {
    // Clip comes first so the background and the ripple take the 24dp rounded shape. Padding comes
    // after clickable, so the padded area is part of the touch target.
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(24.dp))
            .background(
                color = if (headerInfo.isContactsVerified) {
                    AppColors.extraLightViolet
                } else {
                    AppColors.extraLightGray
                }
            )
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(color = AppColors.ripple)
            ) { onEvent(ProfileClickEvent.VerifiedDocumentsClickEvent) }
            .padding(horizontal = 12.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(R.drawable.ic_documents_verified),
            contentDescription = null,
        )
        Text(
            text = stringResource(R.string.profile_documents_verified),
            modifier = Modifier.padding(start = 4.dp),
            color = AppColors.textPrimary,
            style = AppTypography.description,
        )
    }
}


/**
 * Draws the contacts-verified pill with the same rounded, padded and rippling tap area as
 * BadgeButton but without a background colour, and sends VerifiedContactsClickEvent when tapped.
 */
@Composable
private fun SecondaryBadge(
    onEvent: (ProfileClickEvent) -> Unit
) {
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(24.dp))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(color = AppColors.ripple)
            ) { onEvent(ProfileClickEvent.VerifiedContactsClickEvent) }
            .padding(horizontal = 12.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon and label are fixed resources, so this badge does not depend on any HeaderInfo
        // field and takes only the event callback.
        Image(
            painter = painterResource(R.drawable.ic_contacts_verified),
            contentDescription = null,
        )
        Text(
            text = stringResource(R.string.profile_contacts_verified),
            modifier = Modifier.padding(start = 4.dp),
            color = AppColors.textPrimary,
            style = AppTypography.description,
        )
    }
}
