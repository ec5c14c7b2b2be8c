/*
 * Composes one review entry inside a constraint layout: a rating bar, the review date, expandable
 * review text, an action label and the reviewer's name, each bound to its own ref. Each child's
 * layout object is built from one input and remembered on it: the star's from the date ref, the
 * date's from the review, the text's from the star ref, the action's from the text ref and the
 * name's from the action ref. The action label and the name are clickable without visual
 * indication. After each composition the same handoff of a new o0_2 to the state holders or
 * channel runs.
 */
package com.zalmefen.userProfileRedesignImpl.main.android.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.o0_2
import kotlinx.coroutines.channels.SendChannel
import com.zalmefen.userProfileRedesignImpl.main.presentation.ProfileState
import app.designsystem.AppTheme
import app.designsystem.DesignColors
import app.designsystem.ComposeResources
import app.res.values.StringRes
import app.ui.components.RatingBar
import html.ExpandableTextWithDisclosure

private class UserReviewLayoutContent6(
    val compositionSource: Ref<CompositionSource>,
    val contentLoaded: MutableState<Unit>,
    val scope: ConstraintLayoutScope,
    val channel: SendChannel<o0_2>,
    val stateA: MutableState<o0_2?>,
    val stateB: MutableState<o0_2?>,
    val review: ProfileState.Success.Review,
    val onReply: () -> Unit
) {
    /**
     * Renders the content of the constraint layout and, after composition,
     * hands the resulting constraint set over to the layout.
     */
    @Composable
    fun renderContent() {
        contentLoaded.value = Unit
        // Only an Unknown source becomes Content; any other stored value is left unchanged.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Wipes the previous pass's records so this pass's refs and constraints are gathered from
        // scratch.
        scope.reset()
        with(scope) {
            // Five refs are destructured in order, one for each child emitted below.
            val (star, date, text, button, user) = createRefs()
            val starActionsLayout = remember(date) { ActionsLayout(date) }
            RatingBar(
                score = review.score,
                modifier = Modifier.constrainAs(star, starActionsLayout),
            )
            // Keyed on the whole review, so any change to the review object rebuilds the date's
            // layout.
            val ratingLayout = remember(review) { RatingLayout(review) }
            // orEmpty turns a null date into empty text, so this Text and the date ref it fills
            // are still emitted.
            Text(
                text = review.date.orEmpty(),
                style = AppTheme.bodyStyle,
                color = DesignColors.grayscaleG2,
                modifier = Modifier.constrainAs(date, ratingLayout),
            )
            val avatarLayout = remember(star) { AvatarLayout(star) }
            ExpandableTextWithDisclosure(
                text = review.text,
                modifier = Modifier
                    .fillMaxWidth()
                    .constrainAs(text, avatarLayout),
            )
            // Each clickable label keeps its own remembered interaction source, and indication =
            // null means no press feedback is drawn.
            val addReplyInteractionSource = remember { MutableInteractionSource() }
            // Rebuilt whenever onReply or review changes, so the handler holds the current
            // callback and review.
            val addReplyOnClick = remember(onReply, review) { ReplyClickHandler(onReply, review) }
            val reviewLayout = remember(text) { ReviewLayout(text) }
            Text(
                text = if (review.isFromCreator) {
                    ComposeResources.localizedString(StringRes.reviewActionCreator)
                } else {
                    ComposeResources.localizedString(StringRes.reviewActionDefault)
                },
                style = AppTheme.bodyStyle,
                color = DesignColors.grayscaleG2,
                modifier = Modifier
                    .clickable(
                        interactionSource = addReplyInteractionSource,
                        indication = null,
                        onClick = addReplyOnClick,
                    )
                    .constrainAs(button, reviewLayout),
            )
            val contentInteractionSource = remember { MutableInteractionSource() }
            val contentOnClick = remember(onReply, review) { ReviewClickHandler(onReply, review) }
            val contentLayout = remember(button) { ContentLayout(button) }
            Text(
                text = review.userName,
                style = AppTheme.bodyStyle,
                color = DesignColors.linkText,
                modifier = Modifier
                    .clickable(
                        interactionSource = contentInteractionSource,
                        indication = null,
                        onClick = contentOnClick,
                    )
                    .constrainAs(user, contentLayout),
            )
            // Same handoff as in the caption class: seed both holders while either is null,
            // otherwise trySend the value without suspending.
            SideEffect {
                val newConstraintSet = o0_2(scope.e().clone())
                if (stateA.value == null || stateB.value == null) {
                    stateA.value = newConstraintSet
                    stateB.value = stateA.value
                } else {
                    channel.trySend(newConstraintSet)
                }
            }
        }
    }
}
