/*
 * Draws a profile-editing screen with Compose inside a ConstraintLayout. At the top sit a navbar
 * with a back action and a separator. Below them the screen shows a scrolling list of cells, an
 * error message or a loader, or a mix of these, all placed in the same area. IxtaRoScreen gets the
 * view model from the provider and passes it to BaseScreen, which supplies the state to IxtaRo.
 * Every click on a cell becomes a UiEvent that goes back through viewModel.handleEvent. The screen
 * never changes state itself: what appears depends only on which UiState variant state.data holds
 * and on hasProgress.
 */
package com.zalmefen.ixtaRoImpl.android

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.zalmefen.ixtaRoImpl.presentation.IxtaRoViewModel
import com.zalmefen.ixtaRoImpl.presentation.UiState
import com.zalmefen.ixtaRoImpl.presentation.UiEvent
import com.zalmefen.android.base.compose.BaseScreen
import com.zalmefen.designSystem.compose.components.controlCells.ControlCellSubtitleState
import com.zalmefen.designSystem.compose.components.controlCells.MultiCell
import com.zalmefen.designSystem.compose.components.navbar.Navbar
import com.zalmefen.presentation.compose.UiState as ComposeUiState
import com.zalmefen.ixtaRoImpl.types.IxtaRoB2bStatus
import ixtaro.di.IxtaRoViewModelProvider
import theme.AppTypography
import app.designsystem.ComposeResources
import app.designsystem.DesignColors
import com.zalmefen.designSystem.compose.components.separators.Separator
import com.zalmefen.designSystem.compose.components.separators.SeparatorStyle
import icons.NavbarIcon
import com.zalmefen.designSystem.compose.components.error.ErrorMessage
import loader.Loader
import loader.LoaderSize
import resources.AboutMyselfIcons
import resources.AboutMyselfPlurals
import resources.AboutMyselfStrings

/**
 * Builds the layout from state alone. When state is null, or its data is neither Success nor
 * Error, the navbar title is empty and nothing appears below the separator unless hasProgress is
 * set.
 */
@Composable
fun IxtaRo(
    activity: IxtaRoActivity,
    state: ComposeUiState<UiState>?,
    onEvent: (UiEvent) -> Unit,
) {
    // testTagsAsResourceId exposes Compose test tags as view resource ids, so UI automation tools
    // outside Compose can find the elements.
    ConstraintLayout(
        modifier = Modifier
            .semantics { testTagsAsResourceId = true }
            .background(DesignColors.backgroundPrimary)
            .fillMaxWidth()
            .fillMaxHeight()
    ) {
        // contentRef, errorRef and loaderRef are all anchored between separatorRef.bottom and
        // parent.bottom, so they share one region; the loader is placed last and is drawn over the
        // others.
        val (navbarRef, separatorRef, contentRef, loaderRef, errorRef) = createRefs()

        // The arguments are positional: modifier, icon, back handler, background colour and title.
        // Back goes through onBackPressedDispatcher, so any registered callbacks see the press
        // before the activity does.
        Navbar(
            Modifier.constrainAs(navbarRef) {
                top.linkTo(parent.top)
            },
            NavbarIcon.Back,
            { activity.onBackPressedDispatcher.onBackPressed() },
            DesignColors.backgroundPrimary,
            if (state?.data is UiState.Success) {
                if ((state.data as UiState.Success).isExecutor) {
                    ComposeResources.stringResource(AboutMyselfStrings.titleWithPortfolio)
                } else {
                    ComposeResources.stringResource(AboutMyselfStrings.titleWithoutPortfolio)
                }
            } else {
                ""
            },
        )

        Separator(
            Modifier.constrainAs(separatorRef) {
                top.linkTo(navbarRef.bottom)
            },
            SeparatorStyle.Default,
        )

        // The cast is written out again because state.data is read once more here rather than
        // reused from a local.
        if (state?.data is UiState.Success) {
            val content = state.data as UiState.Success
            Column(
                modifier = Modifier
                    .constrainAs(contentRef) {
                        top.linkTo(separatorRef.bottom)
                        bottom.linkTo(parent.bottom)
                        // fillToConstraints gives the Column the exact height between the
                        // separator and the bottom of the parent, so verticalScroll has a bounded
                        // viewport to scroll within.
                        height = Dimension.fillToConstraints
                    }
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
            ) {
                Text(
                    text = ComposeResources.stringResource(AboutMyselfStrings.profileSectionHeader),
                    modifier = Modifier.padding(16.dp),
                    color = DesignColors.textPrimary,
                    style = AppTypography.title,
                )

                MultiCell(
                    modifier = Modifier.fillMaxWidth(),
                    title = ComposeResources.stringResource(AboutMyselfStrings.ixtaRoTitle),
                    subtitleState = ControlCellSubtitleState.Filled(
                        content.ixtaRoText.ifBlank {
                            ComposeResources.stringResource(AboutMyselfStrings.ixtaRoPlaceholder)
                        },
                        if (content.ixtaRoText.isBlank()) DesignColors.placeholder else DesignColors.textSecondary,
                    ),
                    iconRes = AboutMyselfIcons.ixtaRo,
                    onClick = { onEvent(UiEvent.IxtaRoClickEvent) },
                )

                MultiCell(
                    modifier = Modifier.fillMaxWidth(),
                    title = ComposeResources.stringResource(AboutMyselfStrings.workExperienceTitle),
                    subtitleState = ControlCellSubtitleState.Filled(
                        if (content.workExperience != null) {
                            ComposeResources.pluralStringResource(
                                AboutMyselfPlurals.workExperienceYears,
                                content.workExperience,
                                content.workExperience,
                            )
                        } else {
                            ComposeResources.stringResource(AboutMyselfStrings.workExperiencePlaceholder)
                        },
                        if (content.workExperience != null) DesignColors.textSecondary else DesignColors.placeholder,
                    ),
                    iconRes = AboutMyselfIcons.workExperience,
                    onClick = { onEvent(UiEvent.WorkExperienceClickEvent) },
                )

                // Only executors get the examples cell and the video cell.
                if (content.isExecutor) {
                    MultiCell(
                        modifier = Modifier.fillMaxWidth(),
                        title = ComposeResources.stringResource(AboutMyselfStrings.examplesTitle),
                        subtitleState = ControlCellSubtitleState.Filled(
                            if (content.torbeNoAlbums.isNotEmpty()) {
                                ComposeResources.pluralStringResource(
                                    AboutMyselfPlurals.examplesCount,
                                    content.torbeNoAlbums.size,
                                    content.torbeNoAlbums.size,
                                )
                            } else {
                                ComposeResources.stringResource(AboutMyselfStrings.examplesPlaceholder)
                            },
                            DesignColors.textSecondary,
                        ),
                        iconRes = AboutMyselfIcons.examples,
                        onClick = { onEvent(UiEvent.TorbeNoClickEvent) },
                    )
                }

                if (content.isExecutor) {
                    MultiCell(
                        modifier = Modifier.fillMaxWidth(),
                        title = ComposeResources.stringResource(AboutMyselfStrings.videoTitle),
                        subtitleState = ControlCellSubtitleState.Filled(
                            if (content.draveRexId.isNullOrEmpty()) {
                                ComposeResources.stringResource(AboutMyselfStrings.videoPlaceholder)
                            } else {
                                ComposeResources.stringResource(AboutMyselfStrings.videoAdded)
                            },
                            DesignColors.textSecondary,
                        ),
                        iconRes = AboutMyselfIcons.video,
                        onClick = { onEvent(UiEvent.VideoClickEvent) },
                    )
                }

                // Only the EMPTY status gets a click handler, which sends GetB2bStatusClickEvent;
                // the PENDING and HAS cells are informational and have no onClick. Any other
                // status value draws no cell at all.
                when (content.ixtaRoB2bStatus) {
                    IxtaRoB2bStatus.EMPTY -> MultiCell(
                        modifier = Modifier.fillMaxWidth(),
                        title = ComposeResources.stringResource(AboutMyselfStrings.getBusinessStatusTitle),
                        subtitleState = ControlCellSubtitleState.Filled(
                            ComposeResources.stringResource(AboutMyselfStrings.getBusinessStatusSubtitle),
                            DesignColors.textSecondary,
                        ),
                        iconRes = AboutMyselfIcons.businessStatus,
                        onClick = { onEvent(UiEvent.GetB2bStatusClickEvent) },
                    )

                    IxtaRoB2bStatus.PENDING -> MultiCell(
                        modifier = Modifier.fillMaxWidth(),
                        title = ComposeResources.stringResource(AboutMyselfStrings.businessStatusPendingTitle),
                        subtitleState = ControlCellSubtitleState.Filled(
                            ComposeResources.stringResource(AboutMyselfStrings.businessStatusPendingSubtitle),
                            DesignColors.textSecondary,
                        ),
                        iconRes = AboutMyselfIcons.businessStatus,
                    )

                    IxtaRoB2bStatus.HAS -> MultiCell(
                        modifier = Modifier.fillMaxWidth(),
                        title = ComposeResources.stringResource(AboutMyselfStrings.businessStatusTitle),
                        subtitleState = ControlCellSubtitleState.Filled(
                            ComposeResources.stringResource(AboutMyselfStrings.businessStatusSubtitle),
                            DesignColors.textSecondary,
                        ),
                        iconRes = AboutMyselfIcons.businessStatus,
                    )

                    else -> Unit
                }
            }
        }

        // The error view fills the same region the content would use. Retry sends
        // ReloadClickEvent, and the support action sends SupportChatEvent.
        if (state?.data is UiState.Error) {
            ErrorMessage(
                Modifier.constrainAs(errorRef) {
                    top.linkTo(separatorRef.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                    height = Dimension.fillToConstraints
                },
                (state.data as UiState.Error).networkError,
                onRetry = { onEvent(UiEvent.ReloadClickEvent) },
                onSupportClick = { onEvent(UiEvent.SupportChatEvent) },
            )
        }

        // hasProgress is checked separately from the data variant, so the loader can appear on its
        // own or drawn over the Success list or the error view. Its four links centre it in that
        // region without stretching it.
        if (state != null && state.hasProgress) {
            Loader(
                LoaderSize.Default,
                Modifier.constrainAs(loaderRef) {
                    top.linkTo(separatorRef.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                },
            )
        }
    }
}

/**
 * Entry point for the activity: it connects the view model to the stateless IxtaRo layout.
 */
@Composable
fun IxtaRoScreen(
    activity: IxtaRoActivity,
) {
    // The view model comes from the provider rather than a constructor argument. BaseScreen
    // receives it together with the activity and calls the lambda with the current state, and the
    // lambda forwards each UiEvent unchanged to handleEvent.
    val viewModel: IxtaRoViewModel = IxtaRoViewModelProvider.provideViewModel()
    BaseScreen(viewModel, null, activity) { state ->
        IxtaRo(activity, state) { viewModel.handleEvent(it) }
    }
}
