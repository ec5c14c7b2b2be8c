/*
 * Shows a verification step where the user picks subcategories from a list, and sends every tap
 * back to a view model as an event. SubcategoryVerificationScreen gets the view model through a
 * factory built from the verification component and passes it to BaseScreen. BaseScreen's content
 * lambda receives the current UI state and forwards intents to vm.handleEvent.
 * SubcategoryVerification draws the list, image and continue button only when the state's data is
 * Success. It overlays a centered spinner whenever the state reports progress.
 */
package com.zalmefen.verificationImpl.pages.subcategory.android

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import app.designsystem.DesignColors
import app.designsystem.localizedString
import com.zalmefen.designSystem.compose.components.buttons.SingleButton
import com.zalmefen.android.base.compose.BaseScreen
import com.zalmefen.designSystem.compose.components.controlCells.Cell
import com.zalmefen.designSystem.compose.components.controlCells.ControlCellState
import com.zalmefen.designSystem.compose.components.system.Spinner
import com.zalmefen.designSystem.compose.components.system.SpinnerStyle
import verification.di.VerificationComponent
import com.zalmefen.presentation.compose.UiState
import com.zalmefen.verificationImpl.main.android.VerificationActivity
import com.zalmefen.verificationImpl.pages.subcategory.presentation.SubcategoryVerificationUiEvent
import com.zalmefen.verificationImpl.pages.subcategory.presentation.SubcategoryVerificationUiState
import com.zalmefen.verificationImpl.pages.subcategory.presentation.SubcategoryVerificationViewModel
import resources.R

@Composable
fun SubcategoryVerification(
    uiState: UiState<SubcategoryVerificationUiState>?,
    onIntent: (SubcategoryVerificationUiEvent) -> Unit,
) {
    // The as? cast turns a null state, null data or any non-Success variant into null, so in those
    // cases only the spinner can appear.
    val data = uiState?.data as? SubcategoryVerificationUiState.Success

    ConstraintLayout(modifier = Modifier.fillMaxSize()) {
        // progressRef is created even when data is null, because the spinner is laid out outside
        // the data check.
        val (listRef, imageRef, buttonRef, progressRef) = createRefs()

        // The list, image and button are all skipped together when there is no Success data, so
        // the screen is blank apart from a possible spinner.
        if (data != null) {
            LazyColumn(
                modifier = Modifier.constrainAs(listRef) {
                    width = Dimension.matchParent
                    height = Dimension.matchParent
                }
            ) {
                // The header row works as a select-all toggle, and its check icon shows only while
                // isAllSelected is true.
                item {
                    Column(modifier = Modifier.fillMaxWidth()) {
                        Cell(
                            modifier = Modifier.fillMaxWidth(),
                            title = localizedString(R.string.subcategory_header_title),
                            state = ControlCellState.Empty,
                            trailingIcon = if (data.isAllSelected) R.drawable.design_system_ic_check_24 else null,
                            showDivider = false,
                            showDisclosureIcon = false,
                            onClick = { onIntent(SubcategoryVerificationUiEvent.OnSelectAllClick) },
                        )
                        // A 16dp band in the divider color separates the select-all header from
                        // the individual subcategory rows.
                        Spacer(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(16.dp)
                                .background(DesignColors.divider)
                        )
                    }
                }

                // Each row sends its own id on tap, shows a check when selected, and draws a
                // divider only when hasDivider is set.
                items(data.items) { item ->
                    Cell(
                        modifier = Modifier.fillMaxWidth(),
                        title = item.title,
                        state = ControlCellState.Empty,
                        trailingIcon = if (item.isSelected) R.drawable.design_system_ic_check_24 else null,
                        showDivider = item.hasDivider,
                        showDisclosureIcon = false,
                        onClick = { onIntent(SubcategoryVerificationUiEvent.OnSubcategoryClick(item.id)) },
                    )
                }

                // Leaves room for the bottom panel so the last items stay reachable
                item {
                    // This uses the same isMainButtonVisible flag as the image and button, so the
                    // padding collapses to 0dp exactly when the bottom panel is Gone.
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(if (data.isMainButtonVisible) 104.dp else 0.dp)
                    )
                }
            }

            // The image sits directly above the button box, and both share the visibility flag, so
            // the decorative image and button appear or disappear as one bottom panel.
            Image(
                painter = painterResource(R.drawable.subcategory_image),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .constrainAs(imageRef) {
                        bottom.linkTo(buttonRef.top)
                        visibility = if (data.isMainButtonVisible) Visibility.Visible else Visibility.Gone
                    },
                contentScale = ContentScale.FillWidth,
            )

            // The box is pinned to the bottom and stretched between the parent's start and end. It
            // is declared after the list, so it draws on top of the rows, and its solid background
            // hides the rows beneath it.
            Box(
                modifier = Modifier
                    .constrainAs(buttonRef) {
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        width = Dimension.fillToConstraints
                        visibility = if (data.isMainButtonVisible) Visibility.Visible else Visibility.Gone
                    }
                    .background(DesignColors.backgroundPrimary)
                    .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
            ) {
                SingleButton(
                    text = localizedString(R.string.subcategory_button_text),
                    onClick = { onIntent(SubcategoryVerificationUiEvent.OnContinueClick) },
                )
            }
        }

        // The spinner depends only on hasProgress, not on data, so it can show over loaded
        // content. Linking all four sides centers it on the screen.
        if (uiState != null && uiState.hasProgress) {
            Spinner(
                SpinnerStyle.SpinnerStyleDefaults,
                Modifier.constrainAs(progressRef) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                },
            )
        }
    }
}

@Composable
fun SubcategoryVerificationScreen(
    navController: () -> NavHostController,
    data: () -> VerificationComponent,
    activity: () -> VerificationActivity,
) {
    // viewModel returns the instance already stored for the current owner, so the factory built
    // from data() only matters the first time.
    val vm = viewModel<SubcategoryVerificationViewModel>(
        factory = SubcategoryVerificationViewModel.provideFactory(data())
    )

    // The navController and activity providers are called on each composition of this screen.
    BaseScreen(vm, navController(), activity()) { uiState ->
        SubcategoryVerification(uiState) { intent -> vm.handleEvent(intent) }
    }
}
