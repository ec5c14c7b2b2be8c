/*
 * Renders a user profile screen in Compose. UserProfileScreen gets a view model for the request
 * and hands its UiState to UserProfile through BaseScreen, sending every ProfileClickEvent back to
 * the view model's handleEvent. UserProfile places a navbar, a separator, scrollable
 * pull-to-refresh content, a bottom main button, an error view and a spinner in one
 * ConstraintLayout. It picks which of these appear from whether the state data is Success or Error
 * and whether progress is flagged. Scroll lock, header offset and saved scroll position live in
 * remembered state that UserProfileContent changes through the callbacks it receives.
 */
package com.zalmefen.userProfileRedesignImpl.main.android.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility
import com.zalmefen.designSystem.compose.components.buttons.SingleButton
import com.zalmefen.android.base.compose.BaseScreen
import com.zalmefen.designSystem.compose.components.navbar.Navbar
import com.zalmefen.presentation.compose.UiState
import com.zalmefen.userProfile.UserProfileRequest
import com.zalmefen.userProfileRedesignImpl.main.android.UserProfileActivity
import com.zalmefen.userProfileRedesignImpl.main.presentation.ProfileClickEvent
import com.zalmefen.userProfileRedesignImpl.main.presentation.ProfileState
import com.zalmefen.userProfileRedesignImpl.main.types.CanOfferTaskOrDraneZaState
import app.userprofile.di.UserProfileViewModelProvider
import com.zalmefen.designSystem.compose.components.separators.Separator
import com.zalmefen.designSystem.compose.components.separators.SeparatorStyle
import com.zalmefen.designSystem.compose.components.system.Spinner
import com.zalmefen.designSystem.compose.components.system.SpinnerStyle
import errors.ErrorView
import kotlinx.coroutines.launch
import icons.NavbarIcon
import theme.AppColors

@Composable
private fun mainButton(
    success: ProfileState.Success,
    onClick: (CanOfferTaskOrDraneZaState) -> Unit
) {
    val buttonText = success.mainButtonText
    // A blank text composes nothing at all, so neither the gradient nor the button appears and the
    // content stays uncovered at the bottom.
    if (buttonText.isNotBlank()) {
        // The 108dp strip overlays the bottom of the scrolling content. Its gradient runs from
        // fully transparent at the top to opaque white at the bottom, and the button sits on the
        // opaque end.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(108.dp)
                .background(
                    // Fades the content below the button into white
                    brush = Brush.verticalGradient(
                        colors = listOf(
                            Color(0x00FFFFFF),
                            Color(0x7FFFFFFF),
                            Color(0xBFFFFFFF),
                            Color(0xE5FFFFFF),
                            Color(0xFFFFFFFF)
                        )
                    )
                )
        ) {
            // The click forwards canOfferTaskOrDraneZaState from the Success value this button was
            // composed with, so a newer state only reaches the handler after recomposition.
            SingleButton(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 8.dp),
                text = buttonText,
                onClick = {
                    onClick(success.canOfferTaskOrDraneZaState)
                }
            )
        }
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun UserProfile(
    activity: UserProfileActivity,
    state: UiState<ProfileState>?,
    onEvent: (ProfileClickEvent) -> Unit,
) {
    // isTraversalGroup makes accessibility services traverse the navbar, content, button and
    // overlays as one group.
    ConstraintLayout(
        modifier = Modifier
            .semantics {
                isTraversalGroup = true
            }
            .background(AppColors.background)
            .fillMaxWidth()
            .fillMaxHeight()
    ) {
        val (navbarRef, dividerRef, contentRef, progressRef, mainButtonRef, errorRef) = createRefs()
        // Set only by UserProfileContent through its callback. While true, the navbar and
        // separator are hidden and both pull-to-refresh and scrolling are switched off.
        var isScrollLocked by remember {
            mutableStateOf(false)
        }
        // Kept as a MutableState object rather than a delegated var, so ProfileScreenContent can
        // read and write the same expanded flag.
        val isMenuExpanded = remember {
            mutableStateOf(false)
        }

        // Null when the state, its data, or a non-Success result is present. The navbar then gets
        // empty strings for title and subtitle.
        val profileState = (state?.data as? ProfileState.Success)
        val title = profileState?.navbarInfo?.title.orEmpty()
        val subtitle = profileState?.navbarInfo?.subtitle.orEmpty()

        Navbar(
            Modifier.constrainAs(navbarRef) {
                top.linkTo(parent.top)
                // Invisible, unlike Gone, keeps the navbar's measured space, so the separator and
                // content linked below it do not jump up when scrolling is locked.
                visibility = if (isScrollLocked) Visibility.Invisible else Visibility.Visible
            },
            NavbarIcon.Back,
            { activity.finish() },
            AppColors.background,
            title,
            subtitle = subtitle,
        ) {
            ProfileScreenContent(isMenuExpanded, state, onEvent)
        }

        Separator(
            Modifier.constrainAs(dividerRef) {
                top.linkTo(navbarRef.bottom)
                visibility = if (isScrollLocked) Visibility.Invisible else Visibility.Visible
            },
            SeparatorStyle.Default
        )

        val coroutineScope = rememberCoroutineScope()

        // Content and main button exist only for Success data. The scroll, offset and
        // saved-position state remembered here is dropped whenever data leaves Success, so a later
        // Success starts scrolled to the top.
        if (profileState != null) {
            val scrollState = rememberScrollState()
            var headerOffset by remember {
                mutableStateOf(0f)
            }
            var savedScrollPosition by remember {
                mutableStateOf<Int?>(null)
            }
            // refreshing follows hasProgress, so the indicator keeps spinning after a pull until
            // the reload triggered by ReloadClickEvent clears progress.
            val pullRefreshState = rememberPullRefreshState(
                refreshing = state?.hasProgress == true,
                onRefresh = { onEvent(ProfileClickEvent.ReloadClickEvent) }
            )

            Box(
                modifier = Modifier
                    .constrainAs(contentRef) {
                        top.linkTo(dividerRef.bottom)
                        bottom.linkTo(parent.bottom)
                        // fillToConstraints bounds the Box between the separator and the parent
                        // bottom, giving verticalScroll a finite viewport.
                        height = Dimension.fillToConstraints
                    }
                    .fillMaxWidth()
                    .pullRefresh(pullRefreshState, !isScrollLocked)
                    .verticalScroll(scrollState, enabled = !isScrollLocked)
            ) {
                Column(modifier = Modifier.fillMaxSize()) {
                    UserProfileContent(
                        activity,
                        profileState,
                        onEvent,
                        isScrollLocked,
                        { isScrollLocked = it },
                        {
                            // Scrolls to the offset last reported through the next callback,
                            // truncated to whole pixels: for example, 240.7f becomes 240.
                            coroutineScope.launch {
                                scrollState.animateScrollTo(headerOffset.toInt())
                            }
                        },
                        { headerOffset = it },
                        { savedScrollPosition = scrollState.value },
                    ) {
                        coroutineScope.launch {
                            // If no position has been saved yet, nothing scrolls.
                            savedScrollPosition?.let { scrollState.scrollTo(it) }
                        }
                    }
                }
                // Composed after the Column and aligned to the top, so it draws over the content
                // instead of scrolling with it.
                PullRefreshIndicator(
                    refreshing = state?.hasProgress == true,
                    state = pullRefreshState,
                    modifier = Modifier.align(Alignment.TopCenter),
                    contentColor = AppColors.primary
                )
            }

            // Declared after the content, so it draws on top of it. It is pinned to the parent
            // bottom and stretched between start and end.
            Box(
                modifier = Modifier
                    .constrainAs(mainButtonRef) {
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        width = Dimension.fillToConstraints
                    }
                    .wrapContentHeight()
            ) {
                mainButton(
                    success = profileState,
                    onClick = { canOfferState ->
                        onEvent(ProfileClickEvent.MainButtonClickEvent(canOfferState))
                    }
                )
            }
        }

        // Independent of the Success branch. It shares the area below the separator and offers
        // reload plus a second action that finishes the activity.
        if (state?.data is ProfileState.Error) {
            ErrorView(
                Modifier.constrainAs(errorRef) {
                    top.linkTo(dividerRef.bottom)
                    bottom.linkTo(parent.bottom)
                },
                (state.data as ProfileState.Error).networkError,
                { onEvent(ProfileClickEvent.ReloadClickEvent) },
                { activity.finish() }
            )
        }

        // Shown only when progress is flagged without Success data, for example on a first load or
        // a reload from the error view. With Success data, the pull indicator shows progress
        // instead. Because it is centred in the area below the separator, it can appear together
        // with the error view.
        if (state?.hasProgress == true && state.data !is ProfileState.Success) {
            Spinner(
                SpinnerStyle.SpinnerStyleDefaults,
                Modifier.constrainAs(progressRef) {
                    top.linkTo(dividerRef.bottom)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
            )
        }
    }
}

@Composable
internal fun UserProfileScreen(
    activity: UserProfileActivity,
    request: UserProfileRequest
) {
    // The view model is created from the request on each call; this function keeps no reference to
    // it beyond this composition.
    val userProfileViewModel = UserProfileViewModelProvider.provideViewModel(request)
    // Each state BaseScreen emits recomposes UserProfile. Events go straight to handleEvent with
    // no filtering here.
    BaseScreen(userProfileViewModel, null, activity) { state ->
        UserProfile(
            activity = activity,
            state = state,
            onEvent = { event ->
                userProfileViewModel.handleEvent(event)
            }
        )
    }
}
