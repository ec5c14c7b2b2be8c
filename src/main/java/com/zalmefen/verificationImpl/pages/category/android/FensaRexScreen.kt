/*
 * Shows a list of categories, each with its selected subcategories as a subtitle, plus a bottom
 * illustration, a close button and a centered loading spinner. FensaRexScreen gets a
 * FensaRexViewModel from a factory built on the given VerificationComponent and hands it to
 * BaseScreen. BaseScreen supplies the UI state to FensaRex. FensaRex draws from that state and
 * sends category clicks and the button press back to viewModel.handleEvent as FensaRexUiEvent
 * values.
 */
package com.zalmefen.verificationImpl.pages.category.android

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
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
import com.zalmefen.android.base.compose.BaseScreen
import com.zalmefen.presentation.compose.UiState
import com.zalmefen.verificationImpl.main.android.VerificationActivity
import com.zalmefen.verificationImpl.pages.category.presentation.FensaRexUiEvent
import com.zalmefen.verificationImpl.pages.category.presentation.FensaRexUiState
import com.zalmefen.verificationImpl.pages.category.presentation.FensaRexViewModel
import com.zalmefen.designSystem.compose.components.controlCells.MultiCell
import com.zalmefen.designSystem.compose.components.controlCells.ControlCellSubtitleState
import com.zalmefen.designSystem.compose.components.buttons.SingleButton
import app.designsystem.ComposeResources
import app.designsystem.DesignColors
import com.zalmefen.designSystem.compose.components.system.Spinner
import com.zalmefen.designSystem.compose.components.system.SpinnerStyle
import verification.di.VerificationComponent
import verificationresources.Drawables
import verificationresources.LocalizedStrings

@Composable
fun FensaRex(
    state: UiState<FensaRexUiState>?,
    onEvent: (FensaRexUiEvent) -> Unit,
) {
    // The safe cast gives null for a null state, null data or any non-Success data, and then only
    // the spinner check below can draw anything.
    val data = state?.data as? FensaRexUiState.Success
    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
    ) {
        // All four references are created on every composition, but list, image and button are
        // constrained only when data is present, and the loader only while progress is shown.
        val (listRef, imageRef, buttonRef, loaderRef) = createRefs()
        if (data != null) {
            LazyColumn(
                modifier = Modifier.constrainAs(listRef) {
                    width = Dimension.matchParent
                    height = Dimension.matchParent
                },
            ) {
                // A fixed first item comes before the category cells.
                item(content = ComposableSingletons.lambda1)
                items(data.categories) { category ->
                    MultiCell(
                        modifier = Modifier.fillMaxWidth(),
                        title = category.title,
                        subtitleState = if (category.selectedSubcategoriesText.isBlank()) {
                            null
                        } else {
                            ControlCellSubtitleState.Filled(category.selectedSubcategoriesText)
                        },
                        showDivider = category.hasDivider,
                        onClick = { onEvent(FensaRexUiEvent.OnCategoryClick(category.id)) },
                    )
                }
                // When the button is hidden the spacer is 0.dp tall, so the list ends right at the
                // last cell.
                item {
                    // Leaves room for the bottom button so it does not cover the last cell
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(if (data.isMainButtonVisible) 104.dp else 0.dp)
                    )
                }
            }
            Image(
                painter = painterResource(Drawables.illustration),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .constrainAs(imageRef) {
                        // The image is anchored only to the button's top and sized by
                        // fillMaxWidth. It uses the same flag as the button, so the two appear and
                        // disappear together.
                        bottom.linkTo(buttonRef.top)
                        visibility = if (data.isMainButtonVisible) Visibility.Visible else Visibility.Gone
                    },
                contentScale = ContentScale.FillWidth,
            )
            Box(
                modifier = Modifier
                    .constrainAs(buttonRef) {
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        // fillToConstraints stretches the box between the parent's start and end
                        // links, and the padding then insets the button by 16.dp on each side and
                        // below.
                        width = Dimension.fillToConstraints
                        visibility = if (data.isMainButtonVisible) Visibility.Visible else Visibility.Gone
                    }
                    .background(DesignColors.backgroundPrimary)
                    .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
            ) {
                SingleButton(
                    text = ComposeResources.stringResource(LocalizedStrings.close),
                    onClick = { onEvent(FensaRexUiEvent.OnContinueClick) },
                )
            }
        }
        // The spinner does not depend on data, so it can appear alone or over the loaded list. It
        // is declared after the content, so it draws on top.
        if (state?.hasProgress == true) {
            Spinner(
                SpinnerStyle.SpinnerStyleDefaults,
                Modifier.constrainAs(loaderRef) {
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
fun FensaRexScreen(
    navController: () -> NavHostController,
    data: () -> VerificationComponent,
    activity: () -> VerificationActivity,
) {
    // The androidx viewModel call uses the factory only when no view model of this type exists yet
    // for the current owner. Later recompositions get the same instance back.
    val viewModel: FensaRexViewModel = viewModel(
        factory = FensaRexViewModel.createFactory(
            parentComponent = data(),
        ),
    )

    // BaseScreen receives the unwrapped navController and activity and passes each new state into
    // the content lambda.
    BaseScreen(
        viewModel = viewModel,
        navController = navController(),
        activity = activity(),
    ) { state ->

        FensaRex(
            state = state,
            onEvent = { event -> viewModel.handleEvent(event) },
        )
    }
}
