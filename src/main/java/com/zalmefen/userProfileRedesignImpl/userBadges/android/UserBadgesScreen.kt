/*
 * Draws a badges screen with rounded top corners and routes user actions back to a view model.
 * UserBadgesScreen gets a UserBadgesViewModel built from the request, and BaseScreen passes its
 * state into UserBadges. UserBadges then picks what to show from that state: an error panel with
 * retry and support actions when data is BadgesState.Error, a spinner whenever hasProgress is set,
 * and for BadgesState.Success a scrolling title and badge list with a pinned main button. Every
 * tap becomes a BadgesEvent handed to onEvent, so this file holds no state of its own.
 */
package com.zalmefen.userProfileRedesignImpl.userBadges.android

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.lifecycle.viewmodel.compose.viewModel
import app.userbadges.BadgeNavigator
import com.zalmefen.designSystem.compose.components.buttons.SingleButton
import com.zalmefen.android.base.compose.BaseScreen
import com.zalmefen.presentation.compose.UiState
import com.zalmefen.types.BadgeCode
import com.zalmefen.userProfileRedesignImpl.navigation.UserBadgesRequest
import com.zalmefen.userProfileRedesignImpl.userBadges.presentation.BadgesEvent
import com.zalmefen.userProfileRedesignImpl.userBadges.presentation.BadgesState
import com.zalmefen.userProfileRedesignImpl.userBadges.presentation.UserBadgesViewModel
import com.zalmefen.designSystem.compose.components.error.ErrorMessage
import androidx.compose.material.CircularProgressIndicator
import app.res.values.DrawableRes
import app.res.values.StringRes
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import theme.AppColors
import theme.DesignTypography
import androidx.compose.ui.res.stringResource

/**
 * The opt-in is needed for testTagsAsResourceId, which exposes Compose test tags as resource ids
 * to View-based UI test tools.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
public fun UserBadges(
    state: UiState<BadgesState>?,
    onEvent: (BadgesEvent) -> Unit,
) {
    // The nested-scroll interop connection passes the list's scroll deltas to a View-based parent
    // that hosts this content.
    ConstraintLayout(
        modifier = Modifier
            .semantics { testTagsAsResourceId = true }
            .nestedScroll(rememberNestedScrollInteropConnection())
            .background(
                color = AppColors.white,
                shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
            )
            .fillMaxWidth()
            .fillMaxHeight()
    ) {
        // All six references are created on every composition, even when the current state uses
        // only some of them.
        val (
            headerImage,
            progressBar,
            errorMessage,
            content,
            buttonShadow,
            confirmationButton
        ) = createRefs()

        Image(
            painter = painterResource(id = DrawableRes.background),
            contentDescription = null,
            modifier = Modifier.constrainAs(headerImage) {
                top.linkTo(parent.top, margin = 12.dp)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }
        )

        // A null state fails this check and the Success check below, so only the header image is
        // drawn.
        if (state?.data is BadgesState.Error) {
            ErrorMessage(
                modifier = Modifier.constrainAs(errorMessage) {
                    top.linkTo(headerImage.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                    // With fillToConstraints the error panel stretches over the whole area from
                    // the header's bottom to the parent's bottom.
                    height = Dimension.fillToConstraints
                },
                networkError = (state.data as BadgesState.Error).networkError,
                onRetry = { onEvent(BadgesEvent.ReloadBadges) },
                onSupportClick = { onEvent(BadgesEvent.SupportChatClick) }
            )
        }

        // This check does not depend on data, so the spinner can appear over the error panel or
        // the list while a load is running.
        if (state != null && state.hasProgress) {
            CircularProgressIndicator(
                modifier = Modifier.constrainAs(progressBar) {
                    top.linkTo(headerImage.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                }
            )
        }

        // The safe cast gives null for a null state, for Error and for any other subtype, so the
        // list and button appear only on Success.
        val success = state?.data as? BadgesState.Success
        if (success != null) {
            val badges = success.badges
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 44.dp)
                    .constrainAs(content) {
                        top.linkTo(headerImage.bottom)
                        bottom.linkTo(parent.bottom)
                        height = Dimension.fillToConstraints
                    }
            ) {
                item {
                    Text(
                        text = success.title,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 16.dp, top = 24.dp, end = 16.dp),
                        color = AppColors.textPrimary,
                        textAlign = TextAlign.Center,
                        style = DesignTypography.headline
                    )
                }
                // Rows are built by index. Each row gets a new BadgeNavigator that turns
                // openBadgeUrl into a UrlClick event carrying the same code, url and title.
                items(badges.size) { index ->
                    UserBadgeItem(
                        badges[index],
                        object : BadgeNavigator {
                            override fun openBadgeUrl(badgeCode: BadgeCode, url: String, title: String) {
                                onEvent(BadgesEvent.UrlClick(badgeCode, url, title))
                            }
                        }
                    )
                }
                // A fixed last item follows the final badge row.
                item(content = ComposableSingletonsUserBadgesScreenKt.lambda1)
            }

            // The list's bottom is linked to the parent, not to the button. The shadow and button
            // are declared after the list, so they draw over its lower part, and the shadow's
            // bottom sits on the button's top edge.
            Image(
                painter = painterResource(id = DrawableRes.buttonShadow),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .constrainAs(buttonShadow) {
                        bottom.linkTo(confirmationButton.top)
                    },
                contentScale = ContentScale.FillWidth
            )

            // The white box background hides any list rows that scroll behind the button.
            Box(
                modifier = Modifier
                    .background(AppColors.white)
                    .constrainAs(confirmationButton) {
                        bottom.linkTo(parent.bottom)
                    }
            ) {
                SingleButton(
                    modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                    text = stringResource(StringRes.mainButton),
                    onClick = { onEvent(BadgesEvent.MainButtonClick) }
                )
            }
        }
    }
}

@Composable
public fun UserBadgesScreen(
    activity: UserBadgesActivity,
    request: UserBadgesRequest
) {
    // viewModel() reuses an existing instance for this owner, so the factory reads the request
    // only when the view model is first created.
    val viewModel: UserBadgesViewModel = viewModel(
        factory = UserBadgesViewModel.provideFactory(request)
    )
    BaseScreen(viewModel, null, activity) { state ->
        UserBadges(
            state = state,
            onEvent = { viewModel.handleEvent(it) }
        )
    }
}
