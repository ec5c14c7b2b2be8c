/*
 * Composes a review's caption area inside a constraint layout: a line naming the reviewed task, a
 * stretched background image and a fixed-height spacer, each bound to its own ref and layout
 * object. After every composition a side effect builds a new o0_2 from a clone of scope.e(). If a
 * state holder is still empty it seeds both holders; otherwise it offers the value to the channel.
 */
package com.zalmefen.userProfileRedesignImpl.main.android.screen

import androidx.compose.foundation.Image
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.Ref
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.o0_2
import kotlinx.coroutines.channels.SendChannel
import com.zalmefen.userProfileRedesignImpl.main.presentation.ProfileState
import app.res.values.DrawableRes
import app.res.values.StringRes
import app.designsystem.AppTheme
import app.designsystem.ComposeResources
import app.designsystem.DesignColors
import images.drawablePainter
import spacing.SpacerComposable
import spacing.ThemeDimens

private class UserReviewLayoutContent1(
    val review: ProfileState.Success.Review,
    val compositionSource: Ref<CompositionSource>,
    val contentLoaded: MutableState<Unit>,
    val scope: ConstraintLayoutScope,
    val channel: SendChannel<o0_2>,
    val stateA: MutableState<o0_2?>,
    val stateB: MutableState<o0_2?>
) {
    /**
     * Renders the content of the constraint layout and, after composition,
     * hands the resulting constraint set over to the layout.
     */
    @Composable
    fun renderContent() {
        contentLoaded.value = Unit
        // Only an Unknown source is switched to Content; any other value already in the ref is
        // kept.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Clears what the scope recorded on the previous pass, so the refs and constraints below
        // start fresh instead of piling onto the old ones.
        scope.reset()
        with(scope) {
            val (title, image, spacer) = createRefs()
            val titleHeaderLayout = remember(image) { HeaderLayout(image) }
            Text(
                text = buildAnnotatedString {
                    // With task name Foo and ending done this yields prefix + " «Foo» " + "done.";
                    // a null ending drops both the ending and the period, leaving the trailing
                    // space.
                    append(ComposeResources.localizedString(StringRes.reviewTaskPrefix))
                    withStyle(style = AppTheme.highlightStyle.toSpanStyle()) {
                        append(" «${review.taskName}» ")
                    }
                    review.taskStateEnding?.let {
                        append(it)
                        append(".")
                    }
                },
                style = AppTheme.captionStyle,
                color = DesignColors.grayscaleG7,
                modifier = Modifier.constrainAs(title, titleHeaderLayout),
            )
            val valueValueLayout = remember { ValueLayout }
            Image(
                painter = drawablePainter(DrawableRes.bg_pattern),
                contentDescription = "",
                contentScale = ContentScale.FillBounds,
                modifier = Modifier.constrainAs(image, valueValueLayout),
            )
            val spacerTitleLayout = remember { TitleLayout }
            SpacerComposable(
                height = ThemeDimens.Spacing3X,
                modifier = Modifier.constrainAs(spacer, spacerTitleLayout),
            )
            // SideEffect runs after each completed composition, so the value built here reflects
            // the constrainAs calls made earlier in the same pass.
            SideEffect {
                val newConstraintSet = o0_2(scope.e().clone())
                // If either holder is still null, both get the same new value and nothing is sent;
                // otherwise trySend offers it without suspending, and a refused send is ignored.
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
