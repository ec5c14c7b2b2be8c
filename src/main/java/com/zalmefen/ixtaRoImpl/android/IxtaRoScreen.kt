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
import com.zalmefen.android.base.compose.BaseComposeScreen
import com.zalmefen.designSystem.compose.components.controlCells.CellSubtitle
import com.zalmefen.designSystem.compose.components.controlCells.MultiCell
import com.zalmefen.designSystem.compose.components.navbar.Navbar
import com.zalmefen.presentation.compose.UiState as ComposeUiState
import com.zalmefen.ixtaRoImpl.types.IxtaRoB2bStatus
import ixtaro.di.IxtaRoViewModelProvider
import theme.AppTypography
import app.designsystem.ComposeResources
import app.designsystem.DesignColors
import separator.Separator
import separator.SeparatorStyle
import navigation.NavbarIcon
import ui.error.ErrorMessage
import loader.Loader
import loader.LoaderSize
import resources.AboutMyselfIcons
import resources.AboutMyselfPlurals
import resources.AboutMyselfStrings

/**
 * Renders from the state alone. A null state, or data that is neither Content nor Error, leaves
 * only the navbar and separator, with an empty title.
 */
@Composable
fun IxtaRo(
    activity: IxtaRoActivity,
    state: ComposeUiState<UiState>?,
    onEvent: (UiEvent) -> Unit,
) {
    ConstraintLayout(
        modifier = Modifier
            .semantics { testTagsAsResourceId = true }
            .background(DesignColors.bgSurfaceBasePressed)
            .fillMaxWidth()
            .fillMaxHeight()
    ) {
        // Every ref is created up front, but the content, error and loader refs are only
        // constrained when their branch runs. Several of them can share the area below the
        // separator.
        val (navbarRef, separatorRef, contentRef, loaderRef, errorRef) = createRefs()

        Navbar(
            Modifier.constrainAs(navbarRef) {
                top.linkTo(parent.top)
            },
            NavbarIcon.Back,
            { activity.onBackPressedDispatcher.onBackPressed() },
            DesignColors.bgSurfaceBasePressed,
            if (state?.data is UiState.Content) {
                if ((state.data as UiState.Content).isPortfolioAvailable) {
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
            SeparatorStyle.Line,
        )

        // Later children in this layout are drawn on top of earlier ones, so the error message and
        // loader cover this content.
        if (state?.data is UiState.Content) {
            val content = state.data as UiState.Content
            Column(
                modifier = Modifier
                    .constrainAs(contentRef) {
                        top.linkTo(separatorRef.bottom)
                        bottom.linkTo(parent.bottom)
                        // The column's height is bounded to the space between the separator and
                        // the bottom. verticalScroll needs that bound to scroll instead of growing
                        // past the screen.
                        height = Dimension.fillToConstraints
                    }
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
            ) {
                Text(
                    text = ComposeResources.stringResource(AboutMyselfStrings.profileSectionHeader),
                    modifier = Modifier.padding(16.dp),
                    color = DesignColors.contentPrimary,
                    style = AppTypography.sectionHeader,
                )

                MultiCell(
                    modifier = Modifier.fillMaxWidth(),
                    title = ComposeResources.stringResource(AboutMyselfStrings.ixtaRoTitle),
                    subtitle = CellSubtitle.Text(
                        content.ixtaRo.ifBlank {
                            ComposeResources.stringResource(AboutMyselfStrings.ixtaRoPlaceholder)
                        },
                        if (content.ixtaRo.isBlank()) DesignColors.contentPlaceholder else DesignColors.contentSecondary,
                    ),
                    icon = AboutMyselfIcons.ixtaRo,
                    onClick = { onEvent(UiEvent.IxtaRoClicked) },
                    testTag = "ixtaRoButton",
                    subtitleTestTag = "ixtaRoButtonSubtitle",
                )

                MultiCell(
                    modifier = Modifier.fillMaxWidth(),
                    title = ComposeResources.stringResource(AboutMyselfStrings.workExperienceTitle),
                    subtitle = CellSubtitle.Text(
                        if (content.workExperienceYears != null) {
                            // The count picks the plural form and is also the format argument. For
                            // 3 years, both arguments are 3, giving the "3 years" form. Zero is a
                            // real value and is pluralised; only null shows the placeholder.
                            ComposeResources.pluralStringResource(
                                AboutMyselfPlurals.workExperienceYears,
                                content.workExperienceYears,
                                content.workExperienceYears,
                            )
                        } else {
                            ComposeResources.stringResource(AboutMyselfStrings.workExperiencePlaceholder)
                        },
                        if (content.workExperienceYears != null) DesignColors.contentSecondary else DesignColors.contentPlaceholder,
                    ),
                    icon = AboutMyselfIcons.workExperience,
                    onClick = { onEvent(UiEvent.WorkExperienceClicked) },
                    testTag = "workExperienceButton",
                    subtitleTestTag = "workExperienceButtonSubtitle",
                )

                // Both the examples and video cells are shown only when the portfolio is
                // available, matching the title choice above.
                if (content.isPortfolioAvailable) {
                    MultiCell(
                        modifier = Modifier.fillMaxWidth(),
                        title = ComposeResources.stringResource(AboutMyselfStrings.examplesTitle),
                        subtitle = CellSubtitle.Text(
                            if (content.examples.isNotEmpty()) {
                                ComposeResources.pluralStringResource(
                                    AboutMyselfPlurals.examplesCount,
                                    content.examples.size,
                                    content.examples.size,
                                )
                            } else {
                                ComposeResources.stringResource(AboutMyselfStrings.examplesPlaceholder)
                            },
                            DesignColors.contentSecondary,
                        ),
                        icon = AboutMyselfIcons.examples,
                        onClick = { onEvent(UiEvent.ExamplesClicked) },
                        testTag = "toExamplesButton",
                        subtitleTestTag = "toExamplesButtonSubtitle",
                    )
                }

                if (content.isPortfolioAvailable) {
                    MultiCell(
                        modifier = Modifier.fillMaxWidth(),
                        title = ComposeResources.stringResource(AboutMyselfStrings.videoTitle),
                        subtitle = CellSubtitle.Text(
                            if (content.videoUrl.isNullOrEmpty()) {
                                ComposeResources.stringResource(AboutMyselfStrings.videoPlaceholder)
                            } else {
                                ComposeResources.stringResource(AboutMyselfStrings.videoAdded)
                            },
                            DesignColors.contentSecondary,
                        ),
                        icon = AboutMyselfIcons.video,
                        onClick = { onEvent(UiEvent.VideoClicked) },
                        testTag = "toVideoButton",
                        subtitleTestTag = "toVideoButtonSubtitle",
                    )
                }

                // Only EMPTY is clickable. PENDING and HAS have no onClick and share the same test
                // tags, so a test cannot tell them apart by tag. Any other status adds no cell.
                when (content.b2bStatus) {
                    IxtaRoB2bStatus.EMPTY -> MultiCell(
                        modifier = Modifier.fillMaxWidth(),
                        title = ComposeResources.stringResource(AboutMyselfStrings.getBusinessStatusTitle),
                        subtitle = CellSubtitle.Text(
                            ComposeResources.stringResource(AboutMyselfStrings.getBusinessStatusSubtitle),
                            DesignColors.contentSecondary,
                        ),
                        icon = AboutMyselfIcons.businessStatus,
                        onClick = { onEvent(UiEvent.GetBusinessStatusClicked) },
                        testTag = "getBusinessStatusButton",
                        subtitleTestTag = "getBusinessStatusButtonSubtitle",
                    )

                    IxtaRoB2bStatus.PENDING -> MultiCell(
                        modifier = Modifier.fillMaxWidth(),
                        title = ComposeResources.stringResource(AboutMyselfStrings.businessStatusPendingTitle),
                        subtitle = CellSubtitle.Text(
                            ComposeResources.stringResource(AboutMyselfStrings.businessStatusPendingSubtitle),
                            DesignColors.contentSecondary,
                        ),
                        icon = AboutMyselfIcons.businessStatus,
                        testTag = "hasBusinessStatusView",
                        subtitleTestTag = "hasBusinessStatusViewSubtitle",
                    )

                    IxtaRoB2bStatus.HAS -> MultiCell(
                        modifier = Modifier.fillMaxWidth(),
                        title = ComposeResources.stringResource(AboutMyselfStrings.businessStatusTitle),
                        subtitle = CellSubtitle.Text(
                            ComposeResources.stringResource(AboutMyselfStrings.businessStatusSubtitle),
                            DesignColors.contentSecondary,
                        ),
                        icon = AboutMyselfIcons.businessStatus,
                        testTag = "hasBusinessStatusView",
                        subtitleTestTag = "hasBusinessStatusViewSubtitle",
                    )

                    else -> Unit
                }
            }
        }

        // The error fills the whole area below the separator and is drawn over any content.
        if (state?.data is UiState.Error) {
            ErrorMessage(
                Modifier.constrainAs(errorRef) {
                    top.linkTo(separatorRef.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                    height = Dimension.fillToConstraints
                },
                (state.data as UiState.Error).error,
                { onEvent(UiEvent.ErrorPrimaryClicked) },
                { onEvent(UiEvent.ErrorSecondaryClicked) },
            )
        }

        // isLoading is checked separately from data, so the loader can appear over content or an
        // error. It has no height rule, so it sits centred between the separator and the bottom.
        if (state != null && state.isLoading) {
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

@Composable
fun IxtaRoScreen(
    activity: IxtaRoActivity,
) {
    val viewModel: IxtaRoViewModel = IxtaRoViewModelProvider.provideViewModel()
    // Every UI event goes straight to the view model; this screen keeps no state of its own.
    BaseComposeScreen(viewModel, null, activity) { state ->
        IxtaRo(activity, state) { viewModel.onEvent(it) }
    }
}
