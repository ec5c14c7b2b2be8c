/*
 * Renders a list screen with a back toolbar, a separator, and then either an empty-state animation
 * or a scrolling list of album rows, plus an optional add button and a spinner while progress is
 * reported. TorbeNoListScreen gets a view model for the given request and hands it to BaseScreen.
 * BaseScreen then passes each UI state into TorbeNoList, along with a callback that forwards
 * events to handleEvent. TorbeNoList keeps no state of its own: everything it draws comes from the
 * state argument, and user actions leave only through onEvent or the activity's back dispatcher.
 */
package com.zalmefen.torbeNoImpl.pages.torbeNoList.android

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility
import com.zalmefen.designSystem.compose.components.buttons.SingleButton
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.zalmefen.android.base.compose.BaseScreen
import com.zalmefen.designSystem.compose.components.navbar.Navbar
import com.zalmefen.presentation.compose.UiState
import com.zalmefen.torbeNo.TorbeNoRequest
import com.zalmefen.torbeNoImpl.pages.torbeNoList.presentation.TorbeNoListEvent
import com.zalmefen.torbeNoImpl.pages.torbeNoList.presentation.TorbeNoListUiState
import com.zalmefen.torbeNoImpl.pages.torbeNoList.presentation.TorbeNoListViewModel
import app.torbeno.TorbeNoListViewModelProvider
import com.zalmefen.designSystem.compose.components.separators.Separator
import com.zalmefen.designSystem.compose.components.separators.SeparatorStyle
import icons.NavbarIcon
import com.zalmefen.designSystem.compose.components.system.Spinner
import com.zalmefen.designSystem.compose.components.system.SpinnerStyle
import app.trial.startup.ResourceKey
import app.designsystem.DesignColors
import theme.DesignTypography
import androidx.compose.ui.res.stringResource

/**
 * If state is null, or its data is not Loaded, only the toolbar and separator are drawn; the
 * spinner still appears when hasProgress is true.
 */
@Composable
internal fun TorbeNoList(
    activity: TorbeNoListActivity,
    state: UiState<TorbeNoListUiState>?,
    onEvent: (TorbeNoListEvent) -> Unit,
) {
    // Setting testTagsAsResourceId exposes testTag values in this subtree, such as addAlbumButton,
    // as resource ids for UI test tooling.
    ConstraintLayout(
        modifier = Modifier
            .semantics { testTagsAsResourceId = true }
            .background(DesignColors.backgroundPrimary)
            .fillMaxWidth()
            .fillMaxHeight(),
    ) {
        // The content and loader references are only constrained when their conditions hold;
        // unused references are simply left unattached.
        val (toolbar, divider, content, loader) = createRefs()

        // Tapping back goes through the activity's onBackPressedDispatcher, so any registered back
        // callbacks run before the default behaviour.
        Navbar(
            Modifier.constrainAs(toolbar) {
                top.linkTo(parent.top)
            },
            NavbarIcon.Back,
            { activity.onBackPressedDispatcher.onBackPressed() },
            DesignColors.backgroundPrimary,
            stringResource(ResourceKey.string.title),
        )

        Separator(
            Modifier.constrainAs(divider) {
                top.linkTo(toolbar.bottom)
            },
            SeparatorStyle.Default,
        )

        // This safe cast yields null for a null state, null data or any other TorbeNoListUiState
        // subtype, and the whole content block is then skipped.
        val loaded = state?.data as? TorbeNoListUiState.Loaded

        if (loaded != null) {
            ConstraintLayout(
                modifier = Modifier.constrainAs(content) {
                    top.linkTo(divider.bottom)
                    bottom.linkTo(parent.bottom)
                    width = Dimension.matchParent
                    // With fillToConstraints, the height equals the span from the divider's bottom
                    // to the parent's bottom instead of wrapping the content.
                    height = Dimension.fillToConstraints
                },
            ) {
                val (addButton, bottomBackground, list) = createRefs()

                Box(
                    modifier = Modifier.constrainAs(list) {
                        top.linkTo(parent.top)
                        bottom.linkTo(addButton.top)
                        width = Dimension.matchParent
                        // The list fills the space between the content's top and the add button's
                        // top; when the button is Gone, ConstraintLayout gives it zero size at the
                        // parent's bottom, so the list stretches to the bottom.
                        height = Dimension.fillToConstraints
                    },
                ) {
                    // An empty albums list shows the animation and message; any non-empty list
                    // goes to the LazyColumn.
                    if (loaded.albums.isEmpty()) {
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .align(Alignment.Center),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            // The composition loads asynchronously and is null until ready, so
                            // LottieAnimation draws nothing until then; iterations = 1 plays it
                            // once without looping.
                            val composition by rememberLottieComposition(
                                LottieCompositionSpec.Asset("lottie/noMedia.json"),
                            )
                            LottieAnimation(
                                composition,
                                Modifier.size(168.dp),
                                iterations = 1,
                            )
                            Text(
                                text = stringResource(ResourceKey.string.work_examples_empty),
                                modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp),
                                color = DesignColors.textSecondary,
                                style = DesignTypography.body,
                            )
                        }
                    } else {
                        val albums = loaded.albums
                        LazyColumn(
                            modifier = Modifier
                                .fillMaxWidth()
                                .fillMaxHeight(),
                        ) {
                            // Rows are keyed only by index, so items are identified by position;
                            // each row gets onEvent to report its own actions.
                            items(albums.size) { index ->
                                TorbeNoListItem(albums[index], onEvent)
                            }
                        }
                    }
                }

                // Background drawn behind the add button, shown together with it
                Image(
                    painter = painterResource(ResourceKey.drawable.work_examples_bottom_background),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .constrainAs(bottomBackground) {
                            // The background's bottom sits on the add button's top, placing it
                            // directly above the button, and it uses the same visibility flag so
                            // the two appear and disappear together.
                            bottom.linkTo(addButton.top)
                            visibility = if (loaded.isAddButtonVisible) Visibility.Visible else Visibility.Gone
                        },
                    contentScale = ContentScale.FillWidth,
                )

                // Padding comes after constrainAs, so the 16 dp inset lies inside the button's
                // constrained box rather than shifting its anchor.
                SingleButton(
                    Modifier
                        .semantics { testTag = "addAlbumButton" }
                        .constrainAs(addButton) {
                            bottom.linkTo(parent.bottom)
                            visibility = if (loaded.isAddButtonVisible) Visibility.Visible else Visibility.Gone
                        }
                        .padding(16.dp),
                    stringResource(ResourceKey.string.main_menu_profile_create_album_empty),
                ) {
                    // The button only emits OnMainButtonClick; whatever follows is decided by the
                    // view model's handleEvent.
                    onEvent(TorbeNoListEvent.OnMainButtonClick)
                }
            }
        }

        // Comparing with true treats a null state as no progress. The spinner is centred in the
        // area below the divider and declared after the content, so it draws over the list.
        if (state?.hasProgress == true) {
            Spinner(
                SpinnerStyle.SpinnerStyleDefaults,
                Modifier.constrainAs(loader) {
                    top.linkTo(divider.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                },
            )
        }
    }
}

@Composable
internal fun TorbeNoListScreen(
    activity: TorbeNoListActivity,
    request: TorbeNoRequest,
) {
    // The view model is requested from the provider with this request on every composition of this
    // function and is then given to BaseScreen.
    val viewModel: TorbeNoListViewModel = TorbeNoListViewModelProvider.provideViewModel(request)
    // The lambda receives the current, possibly null, UiState, and forwards each event unchanged
    // to handleEvent.
    BaseScreen(viewModel, null, activity) { ralteTecListState ->
        TorbeNoList(activity, ralteTecListState) { viewModel.handleEvent(it) }
    }
}
