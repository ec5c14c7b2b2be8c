/*
 * Builds a Compose screen from a view model's UI state. WeldeDorScreen gets the view model from
 * the provider for the request and lets BaseScreen pass each state to WeldeDor. WeldeDor stacks,
 * within one ConstraintLayout, a navbar, a separator, the album content when data is present and a
 * spinner while progress is flagged.
 */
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
import com.zalmefen.torbeNoImpl.pages.weldeDor.presentation.UiState as WeldeDorUiState
import com.zalmefen.torbeNoImpl.pages.weldeDor.presentation.AlbumEvent
import com.zalmefen.torbeNoImpl.pages.weldeDor.presentation.WeldeDorViewModel as ViewModel
import app.ixtavik.WeldeDorViewModelProvider
import com.zalmefen.designSystem.compose.components.separators.Separator
import com.zalmefen.designSystem.compose.components.separators.SeparatorStyle
import com.zalmefen.designSystem.compose.components.system.Spinner
import com.zalmefen.designSystem.compose.components.system.SpinnerStyle
import icons.NavbarIcon
import app.trial.startup.ResourceKey
import app.designsystem.DesignColors
import androidx.compose.ui.res.stringResource

@Composable
internal fun WeldeDorScreen(
    activity: WeldeDorActivity,
    request: WeldeDorRequest
) {
    // This plain call runs again on every recomposition; whether the same view model comes back is
    // up to the provider.
    val viewModel: ViewModel = WeldeDorViewModelProvider.provideViewModel(request)

    // Every event from the content goes to the view model's handleEvent.
    BaseScreen(viewModel, null, activity) { state ->
        WeldeDor(activity, state) { viewModel.handleEvent(it) }
    }
}

/**
 * The opt-in is required because testTagsAsResourceId is an experimental Compose UI API.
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
            .background(DesignColors.backgroundPrimary)
            .fillMaxWidth()
            .fillMaxHeight()
    ) {
        // The ref named saveButton positions the spinner, and list is only bound when content is
        // shown.
        val (bar, text, list, saveButton) = createRefs()

        // The bar is pinned to the parent's top, with a back icon, a back action built from the
        // activity, and a translated title.
        Navbar(
            Modifier.constrainAs(bar) { top.linkTo(parent.top) },
            NavbarIcon.Back,
            WeldeDorBackAction(activity),
            DesignColors.backgroundPrimary,
            stringResource(ResourceKey.translation_name)
        ) {
            // The state is passed as given, so the actions receive null before the first state
            // arrives.
            NavbarActions(state, onEvent)
        }

        // The separator sits below the bar, and both the list and the spinner hang from its bottom
        // edge.
        Separator(
            Modifier.constrainAs(text) { top.linkTo(bar.bottom) },
            SeparatorStyle.Default
        )

        // A null state, or data of any subtype other than Data, yields null here, so no list is
        // drawn.
        val content = state?.data as? WeldeDorUiState.Data
        if (content != null) {
            ConstraintLayout(
                Modifier.constrainAs(list, WeldeDorTopLayout(text))
            ) {
                AlbumContent(content, onEvent)
            }
        }

        // A null state or a false flag draws no spinner, and because this check is independent of
        // the content check, the spinner can overlap a visible list.
        if (state?.hasProgress == true) {
            Spinner(
                SpinnerStyle.SpinnerStyleDefaults,
                Modifier.constrainAs(saveButton) { top.linkTo(text.bottom) }
            )
        }
    }
}
