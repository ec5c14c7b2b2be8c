/*
 * Shows a screen with a navbar pinned to the top and, below it, content chosen from the current UI
 * state: success content, an error message, or a loader. BraleBexScreen builds a view model from
 * the request and passes it to BaseScreen. BaseScreen hands each state to BraleBexLayout, and
 * every event the layout raises goes back to the view model's handleEvent. The navbar's back icon
 * goes through the activity's back dispatcher, while the callback given to BaseScreen calls
 * handleOnBackPressed.
 */
package com.zalmefen.braleBexImpl.main.android

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.lifecycle.viewmodel.compose.viewModel
import com.zalmefen.android.base.compose.BaseScreen
import com.zalmefen.designSystem.compose.components.navbar.Navbar
import com.zalmefen.presentation.compose.UiState
import com.zalmefen.braleBex.BraleBexRequest
import com.zalmefen.braleBexImpl.main.presentation.BraleBexEvent
import com.zalmefen.braleBexImpl.main.presentation.BraleBexState
import com.zalmefen.braleBexImpl.main.presentation.BraleBexViewModel
import com.zalmefen.braleBexImpl.main.presentation.BraleBexEvent.OnSupportChatClick
import com.zalmefen.braleBexImpl.main.presentation.BraleBexEvent.ReloadClickEvent
import app.designsystem.DesignColors
import app.designsystem.localizedString
import com.zalmefen.designSystem.compose.components.error.ErrorMessage
import icons.NavbarIcon
import loader.Loader
import loader.LoaderSize
import app.registration6.ReviewStrings

@Composable
fun BraleBexLayout(
    activity: BraleBexActivity,
    state: UiState<BraleBexState>?,
    onEvent: (BraleBexEvent) -> Unit
) {
    ConstraintLayout(
        modifier = Modifier
            .semantics { isTraversalGroup = true }
            .background(DesignColors.backgroundPrimary)
            .fillMaxWidth()
            .fillMaxSize()
    ) {
        // The error message is placed with the bottomBar reference and the loader with
        // placeholder, so each child keeps its own constraint set.
        val (navbar, content, placeholder, bottomBar) = createRefs()

        Navbar(
            Modifier.constrainAs(navbar) {
                top.linkTo(parent.top)
            },
            NavbarIcon.Back,
            { activity.onBackPressedDispatcher.onBackPressed() },
            DesignColors.backgroundPrimary,
            localizedString(ReviewStrings.title)
        )

        // Content renders only for Success data; when state is null, only the navbar is shown.
        if (state?.data is BraleBexState.Success) {
            Column(
                modifier = Modifier
                    .constrainAs(content) {
                        top.linkTo(navbar.bottom)
                        bottom.linkTo(parent.bottom)
                        // fillToConstraints makes the column exactly as tall as the gap between
                        // the navbar's bottom and the parent's bottom, so the content area never
                        // runs under the navbar.
                        height = Dimension.fillToConstraints
                    }
                    .fillMaxWidth()
            ) {
                BraleBexContent(
                    success = state.data as BraleBexState.Success,
                    onEvent = onEvent
                )
            }
        }

        if (state?.data is BraleBexState.Error) {
            // Retry sends ReloadClickEvent and the support action sends OnSupportChatClick, both
            // through the same onEvent as the content.
            ErrorMessage(
                modifier = Modifier.constrainAs(bottomBar) {
                    top.linkTo(navbar.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                    height = Dimension.fillToConstraints
                },
                networkError = (state.data as BraleBexState.Error).networkError,
                onRetry = { onEvent(ReloadClickEvent) },
                onSupportClick = { onEvent(OnSupportChatClick) }
            )
        }

        // The progress check does not depend on data, so the loader can appear along with success
        // or error content. Because it is declared last, it is drawn above them, centred below the
        // navbar.
        if (state != null && state.hasProgress) {
            Loader(
                LoaderSize.Default,
                Modifier.constrainAs(placeholder) {
                    top.linkTo(navbar.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                }
            )
        }
    }
}

@Composable
fun BraleBexScreen(
    activity: BraleBexActivity,
    request: BraleBexRequest
) {
    // The factory is used only when the view model is first created for this owner. Later
    // recompositions get the same instance, so a changed request does not rebuild it.
    val viewModel: BraleBexViewModel =
        viewModel(factory = BraleBexViewModel.provideFactory(request))
    BaseScreen(
        viewModel,
        null,
        activity,
        onBackPressed = {
            viewModel.handleOnBackPressed()
            true
        }
    ) { state ->
        BraleBexLayout(activity, state) { event -> viewModel.handleEvent(event) }
    }
}
