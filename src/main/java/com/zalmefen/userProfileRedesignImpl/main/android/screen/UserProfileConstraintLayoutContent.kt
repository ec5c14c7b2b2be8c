/*
 * Builds the body of a user profile ConstraintLayout: a navbar and divider at the top, then,
 * depending on the UI state, scrollable pull-to-refresh content with a bottom footer, an error
 * stub, or a screen loader. A remembered fullscreen flag, toggled from the profile content, hides
 * the navbar and divider and turns off scrolling and pull-to-refresh. After each successful
 * composition a SideEffect snapshots the scope's constraints. While either layout ref is empty,
 * the snapshot is stored in both refs; once both are set, it is offered to the channel instead.
 */
package com.zalmefen.userProfileRedesignImpl.main.android.screen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.RawConstraintSet
import androidx.constraintlayout.compose.Visibility

import com.zalmefen.designSystem.compose.components.navbar.NavbarWrapper
import com.zalmefen.presentation.compose.UiState
import com.zalmefen.userProfileRedesignImpl.main.android.UserProfileActivity
import com.zalmefen.userProfileRedesignImpl.main.presentation.ProfileState

import divider.SpacerComposable
import divider.ThemeDimens

import errorstate.ErrorState

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

import loader.Loader
import loader.LoaderType

import navigation.NavbarType

import app.designsystem.DesignColors

/**
 * Body of the root ConstraintLayout.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun UserProfileConstraintLayoutContent(
    scope: ConstraintLayoutScope,
    channel: Channel<ConstraintSet>,
    layoutRef: MutableState<ConstraintSet?>,
    contentTracker: MutableState<Unit>,
    compositionSource: Ref<CompositionSource>,
    uiState: UiState<ProfileState>?,
    activity: UserProfileActivity,
    onAction: (UserProfileAction) -> Unit,
    secondLayoutRef: MutableState<ConstraintSet?>,
) {
    // Writes the shared tracker state on every composition of this body.
    contentTracker.value = Unit
    // Only an unset source is switched to Content, so a source already recorded elsewhere is kept.
    if (compositionSource.value == CompositionSource.Unknown) {
        compositionSource.value = CompositionSource.Content
    }
    // Clears the references and constraints left from the previous composition, so that the
    // createRefs and constrainAs calls below start from an empty container.
    scope.reset()
    with(scope) {
        val (navbar, divider, content, progress, footer, errorStub) = createRefs()
        // Toggled only through onFullscreenChange from UserProfileContent, and read by every
        // constrainAs block and scroll modifier below.
        var isFullscreen by remember { mutableStateOf(false) }
        val menuExpandedState = remember { mutableStateOf(false) }
        NavbarWrapper(
            modifier = Modifier.constrainAs(navbar) {
                top.linkTo(parent.top)
                // Gone collapses the navbar, so the divider linked to its bottom, and the content
                // below the divider, move up to the parent top.
                visibility = if (isFullscreen) Visibility.Gone else Visibility.Visible
            },
            type = NavbarType.Back,
            onBack = { activity.finish() },
            backgroundColor = DesignColors.backgroundPrimary,
            title = (uiState?.data as? ProfileState.Success)?.navbarInfo?.title.orEmpty(),
            subtitle = (uiState?.data as? ProfileState.Success)?.navbarInfo?.subtitle.orEmpty(),
            actions = { ProfileNavbarActions(menuExpandedState, uiState, onAction) },
        )
        SpacerComposable(
            modifier = Modifier.constrainAs(divider) {
                top.linkTo(navbar.bottom)
                visibility = if (isFullscreen) Visibility.Gone else Visibility.Visible
            },
            style = ThemeDimens.Default,
        )
        val coroutineScope = rememberCoroutineScope()
        // Non-null only for a Success payload; the uiState null check also lets the block read
        // uiState.hasProgress without a null check.
        val success = uiState?.data as? ProfileState.Success
        if (uiState != null && success != null) {
            val scrollState = rememberScrollState()
            // Set from onOffsetMeasured and used by onScrollToOffset; toInt truncates, so an
            // offset of 123.9 scrolls to 123.
            var scrollOffset by remember { mutableStateOf(0f) }
            // Stays null until onSaveScrollPosition runs, and while it is null
            // onRestoreScrollPosition does nothing.
            var savedScrollPosition by remember { mutableStateOf<Int?>(null) }
            // Tied to hasProgress, so the indicator keeps spinning until the state reports that
            // progress has finished.
            val pullRefreshState = rememberPullRefreshState(
                refreshing = uiState.hasProgress,
                onRefresh = { onAction(UserProfileAction.RefreshData) },
            )
            Box(
                modifier = Modifier
                    .constrainAs(content) {
                        top.linkTo(divider.bottom)
                        bottom.linkTo(parent.bottom)
                        // Height is the full span between the divider's bottom and the parent's
                        // bottom, rather than the content's own height.
                        height = Dimension.fillToConstraints
                    }
                    .fillMaxHeight()
                    .pullRefresh(pullRefreshState, enabled = !isFullscreen)
                    .verticalScroll(scrollState, enabled = !isFullscreen),
            ) {
                // The UserProfileContent callbacks bridge child events to this scope's scroll
                // state: they save and restore positions and scroll to a measured offset in
                // coroutines tied to this composition.
                Column(modifier = Modifier.fillMaxSize()) {
                    UserProfileContent(
                        activity = activity,
                        success = success,
                        onAction = onAction,
                        isFullscreen = isFullscreen,
                        onFullscreenChange = { isFullscreen = it },
                        onScrollToOffset = {
                            coroutineScope.launch { scrollState.animateScrollTo(scrollOffset.toInt()) }
                        },
                        onOffsetMeasured = { scrollOffset = it },
                        onSaveScrollPosition = { savedScrollPosition = scrollState.value },
                        onRestoreScrollPosition = {
                            coroutineScope.launch {
                                savedScrollPosition?.let { scrollState.animateScrollTo(it) }
                            }
                        },
                    )
                }
                // Declared after the Column, so it draws above the scrolled content, pinned to the
                // top center of the Box.
                PullRefreshIndicator(
                    refreshing = uiState.hasProgress,
                    state = pullRefreshState,
                    modifier = Modifier.align(Alignment.TopCenter),
                    contentColor = DesignColors.iconAccent,
                )
            }
            // Also anchored to the parent bottom, so the footer overlaps the lower part of the
            // content area and draws on top of it.
            Box(
                modifier = Modifier
                    .constrainAs(footer) {
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
                    .wrapContentSize(),
            ) {
                UserProfileFooter(
                    success = success,
                    onAction = { onAction(it) },
                )
            }
        }
        val state = uiState?.data
        // Takes the same slot below the divider as the content; both actions route through
        // onAction.
        if (state is ProfileState.Error) {
            ErrorState(
                modifier = Modifier.constrainAs(errorStub) {
                    top.linkTo(divider.bottom)
                    bottom.linkTo(parent.bottom)
                    height = Dimension.fillToConstraints
                },
                error = state.networkError,
                onRetry = { onAction(UserProfileAction.RefreshData) },
                onSecondaryAction = { onAction(UserProfileAction.OpenViewedProfiles) },
            )
        }
        // With a Success payload, progress is shown by the pull-refresh indicator instead, so this
        // full-screen loader appears only while there is no content yet.
        if (uiState != null && uiState.hasProgress && uiState.data !is ProfileState.Success) {
            Loader(
                type = LoaderType.Screen,
                modifier = Modifier.constrainAs(progress) {
                    top.linkTo(divider.bottom)
                    bottom.linkTo(parent.bottom)
                    height = Dimension.fillToConstraints
                },
            )
        }
    }
    // Runs only after the composition above has been applied, so it sees the constraints from this
    // pass.
    SideEffect {
        // Cloning keeps the snapshot independent of the container, which the next reset and
        // constrainAs calls change.
        val constraintSet = RawConstraintSet(scope.containerObject.clone())
        // A non-suspending send, so sending does not wait inside the side effect.
        if (layoutRef.value != null && secondLayoutRef.value != null) {
            channel.trySend(constraintSet)
            return@SideEffect
        }
        // Both refs receive the same instance, so after this first store every later snapshot
        // takes the channel branch.
        layoutRef.value = constraintSet
        secondLayoutRef.value = layoutRef.value
    }
}
