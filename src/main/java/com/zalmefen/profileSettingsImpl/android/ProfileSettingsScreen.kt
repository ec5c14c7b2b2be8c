/*
 * Draws the profile settings screen with Jetpack Compose. ProfileSettingsScreen gets the view
 * model and wraps ProfileSettings in BaseScreen, whose content lambda receives the current
 * UiState. Every tap on a settings cell becomes a ProfileSettingsEvent and goes to the model's
 * handleEvent, so the screen holds no state of its own. A ConstraintLayout stacks a navbar, a big
 * separator and a scrolling list of cells, and puts a spinner over the list area while the state
 * reports progress.
 */
package com.zalmefen.profileSettingsImpl.android

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.lifecycle.viewmodel.compose.viewModel
import com.zalmefen.android.base.compose.BaseScreen
import com.zalmefen.designSystem.compose.components.controlCells.MultiCell
import com.zalmefen.designSystem.compose.components.controlCells.ControlCellSubtitleState
import com.zalmefen.designSystem.compose.components.navbar.Navbar
import com.zalmefen.presentation.compose.UiState
import com.zalmefen.profileSettingsImpl.presentation.ProfileSettingsEvent
import com.zalmefen.profileSettingsImpl.presentation.ProfileSettingsUiState
import com.zalmefen.profileSettingsImpl.presentation.ProfileSettingsViewModel
import icons.NavbarIcon
import profileresources.ProfileIcons
import appregistration.ProfileStrings
import com.zalmefen.designSystem.compose.components.separators.Separator
import com.zalmefen.designSystem.compose.components.separators.SeparatorBig
import com.zalmefen.designSystem.compose.components.separators.SeparatorStyle
import com.zalmefen.designSystem.compose.components.system.Spinner
import com.zalmefen.designSystem.compose.components.system.SpinnerStyle
import androidx.compose.ui.res.stringResource
import theme.AppColors
import theme.DesignTypography

@Composable
internal fun ProfileSettingsScreen(
    activity: ProfileSettingsActivity,
) {
    // viewModel() returns the instance held by the nearest ViewModelStoreOwner, so recomposition
    // reuses the same model instead of creating a new one.
    val model: ProfileSettingsViewModel = viewModel()
    // The content lambda receives the state from BaseScreen, and cell events are passed to
    // model::handleEvent as a function reference.
    BaseScreen(model, null, activity) { state ->
        ProfileSettings(activity = activity, state = state, onEvent = model::handleEvent)
    }
}

/**
 * Opt-in is needed because testTagsAsResourceId, set below, is an experimental Compose UI API.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
internal fun ProfileSettings(
    activity: ProfileSettingsActivity,
    state: UiState<ProfileSettingsUiState>?,
    onEvent: (ProfileSettingsEvent) -> Unit,
) {
    // testTagsAsResourceId exposes the test tags under this node as view resource ids, so UI
    // automation tools can find them.
    ConstraintLayout(
        modifier = Modifier
            .semantics { testTagsAsResourceId = true }
            .background(color = AppColors.background)
            .fillMaxWidth()
            .fillMaxHeight()
    ) {
        // The progressIndicator reference is only attached when the spinner is actually drawn.
        val (navbar, spacer, content, progressIndicator) = createRefs()
        Navbar(
            modifier = Modifier.constrainAs(navbar) {
                // The navbar is pinned to the top, and the separator and content below are chained
                // from it.
                top.linkTo(parent.top)
            },
            navIcon = NavbarIcon.Back,
            onNavClick = {
                activity.onBackPressedDispatcher.onBackPressed()
            },
            backgroundColor = AppColors.background,
            title = stringResource(ProfileStrings.profile_settings_title)
        )
        // The separator hangs from the navbar's bottom, and both the list and the spinner are
        // anchored to its bottom edge.
        SeparatorBig(
            Modifier.constrainAs(spacer) {
                top.linkTo(navbar.bottom)
            },
        )
        // Scrollable settings list filling the space below the spacer
        Column(
            modifier = Modifier
                .constrainAs(content) {
                    top.linkTo(spacer.bottom)
                    bottom.linkTo(parent.bottom)
                    // fillToConstraints sets the column's height to the gap between the separator
                    // and the parent bottom. Without it, the column would size to its content and
                    // run past the screen instead of scrolling inside that gap.
                    height = Dimension.fillToConstraints
                }
                .fillMaxWidth()
                .verticalScroll(rememberScrollState()),
        ) {
            // Each cell sends one fixed event object on click, and the view model decides what
            // happens next.
            MultiCell(
                modifier = Modifier.fillMaxWidth(),
                title = stringResource(ProfileStrings.profile_settings_personal_information_title),
                iconRes = ProfileIcons.profiles_icon_person_details,
                subtitleState = ControlCellSubtitleState.Active,
                onClick = {
                    onEvent(ProfileSettingsEvent.PersonalInformationClickEvent)
                },
            )
            MultiCell(
                modifier = Modifier.fillMaxWidth(),
                title = stringResource(ProfileStrings.profile_settings_login_password_title),
                iconRes = ProfileIcons.profiles_icon_person_password,
                subtitleState = ControlCellSubtitleState.Active,
                onClick = {
                    onEvent(ProfileSettingsEvent.LoginAndPasswordClickEvent)
                },
            )
            // The divider is turned off on this last cell of the first group because a Separator
            // comes right after it.
            MultiCell(
                modifier = Modifier.fillMaxWidth(),
                title = stringResource(ProfileStrings.profile_settings_notifications_title),
                iconRes = ProfileIcons.profiles_icon_outline_notifications,
                subtitleState = ControlCellSubtitleState.Active,
                showDivider = false,
                onClick = {
                    onEvent(ProfileSettingsEvent.NotificationsClickEvent)
                },
            )
            // This separator splits the navigation cells above from the two logout cells below.
            Separator(style = SeparatorStyle.Default)
            // Both logout cells set trailingIconEnabled to false, so neither shows the trailing
            // icon that the cells above have.
            MultiCell(
                modifier = Modifier.fillMaxWidth(),
                title = stringResource(ProfileStrings.profile_settings_logout_title),
                iconRes = ProfileIcons.profiles_icon_outline_logout,
                subtitleState = ControlCellSubtitleState.Active,
                trailingIconEnabled = false,
                onClick = {
                    onEvent(ProfileSettingsEvent.LogOutClickEvent)
                },
            )
            MultiCell(
                modifier = Modifier.fillMaxWidth(),
                title = stringResource(ProfileStrings.profile_settings_logout_all_title),
                iconRes = ProfileIcons.profiles_icon_outline_logout_all,
                subtitleState = ControlCellSubtitleState.Active,
                trailingIconEnabled = false,
                onClick = {
                    onEvent(ProfileSettingsEvent.LogOutFromAllClickEvent)
                },
            )
            (state?.data as? ProfileSettingsUiState.Loaded)?.let { loadedState ->
                Spacer(modifier = Modifier.weight(1f))
                // This text appears only when state.data is ProfileSettingsUiState.Loaded. If the
                // state is null or holds any other data, no footer text is shown.
                Text(
                    text = loadedState.title,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                    color = AppColors.textPrimary,
                    style = DesignTypography.body,
                )
            }
        }
        // The spinner is declared after the Column, so it draws on top of the list. It is shown
        // only when a state exists and its hasProgress flag is true.
        if (state != null && state.hasProgress) {
            Spinner(
                SpinnerStyle.SpinnerStyleDefaults,
                Modifier.constrainAs(progressIndicator) {
                    top.linkTo(spacer.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    // With all four edges linked, the spinner is centred in the area below the
                    // separator rather than in the whole screen.
                    bottom.linkTo(parent.bottom)
                },
            )
        }
    }
}
