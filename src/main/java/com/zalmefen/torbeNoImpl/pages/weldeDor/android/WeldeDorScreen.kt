package com.zalmefen.torbeNoImpl.pages.weldeDor.android

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.constraintlayout.compose.ConstraintLayout
import com.zalmefen.android.base.compose.BaseScreen
import com.zalmefen.designSystem.compose.components.navbar.Navbar
import com.zalmefen.presentation.compose.UiState
import com.zalmefen.torbeNoImpl.navigation.WeldeDorRequest
import com.zalmefen.torbeNoImpl.pages.weldeDor.presentation.WeldeDorUiState
import com.zalmefen.torbeNoImpl.pages.weldeDor.presentation.AlbumEvent
import com.zalmefen.torbeNoImpl.pages.weldeDor.presentation.WeldeDorViewModel as ViewModel
import app.ixtavik.WeldeDorViewModelProvider
import spacers.SpacerComposable
import spacers.ThemeDimens
import loaders.LoaderStyle
import loaders.Spacing
import navbar.NavbarType
import app.trial.startup.ResourceKey
import theme.UserPreference
import theme.stringResource

@Composable
internal fun WeldeDorScreen(
    activity: WeldeDorActivity,
    request: WeldeDorRequest
) {
    val viewModel: ViewModel = WeldeDorViewModelProvider.provideViewModel(request)

    // Every event from the content goes to the view model's handleUiEvent.
    BaseScreen(viewModel, null, activity) { state ->
        WeldeDor(activity, state) { viewModel.handleUiEvent(it) }
    }
}

/**
 * The opt-in is required because testTagsAsResourceId is an experimental API.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
internal fun WeldeDor(
    activity: WeldeDorActivity,
    state: UiState<WeldeDorUiState>?,
    onEvent: (AlbumEvent) -> Unit
) {
    ConstraintLayout(
        Modifier
            // exposes test tags as resource ids for UI tests
            .semantics { testTagsAsResourceId = true }
            .background(UserPreference.color72)
            .fillMaxWidth()
            .fillMaxHeight()
    ) {
        // Each reference is passed to exactly one constrainAs call below. The list and loader refs
        // stay unlinked while their conditions are false.
        val (bar, text, list, saveButton) = createRefs()

        Navbar(
            Modifier.constrainAs(bar) { top.linkTo(parent.top) },
            NavbarType.Back,
            onBackClick = {
                activity.onBackPressed()
            },
            UserPreference.color72,
            stringResource(ResourceKey.translation_name)
        ) {
            NavbarActions(state, onEvent)
        }

        // The list and loader are anchored to this spacer's bottom, not to the navbar.
        SpacerComposable(
            Modifier.constrainAs(text) { top.linkTo(bar.bottom) },
            spacing = ThemeDimens.space
        )

        // A null state, or data of any subtype other than Content, yields null here, so no list is
        // drawn.
        val content = state?.data as? WeldeDorUiState.Content
        if (content != null) {
            ConstraintLayout(
                Modifier.constrainAs(list) { top.linkTo(text.bottom) }
            ) {
                AlbumContent(content, onEvent)
            }
        }

        // The loader shows only when hasProgress is true, so a null state shows none. It is linked
        // to the same anchor as the list, so both can appear at once and overlap below the spacer.
        if (state?.hasProgress == true) {
            Spacing(
                LoaderStyle.Regular,
                Modifier.constrainAs(saveButton) { top.linkTo(text.bottom) }
            )
        }
    }
}
