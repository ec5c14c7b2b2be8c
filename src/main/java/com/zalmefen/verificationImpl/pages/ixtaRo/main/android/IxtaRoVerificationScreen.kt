/*
 * Renders the verification step where the user enters work experience and opens an about-me entry,
 * and wires that form to its view model. IxtaRoVerificationScreen builds the view model from the
 * component returned by data(), hands it to BaseScreen together with the navigation controller and
 * activity, and renders IxtaRoVerification with the state BaseScreen supplies. IxtaRoVerification
 * keeps no form data of its own: it reads the Success variant of the UI state and reports text
 * changes, the cell click and the continue click as IxtaRoVerificationEvent values through
 * onEvent, which the outer function routes to handleEvent. The form, illustration and button
 * appear only for a Success state, while the spinner depends only on the progress flag.
 */
package com.zalmefen.verificationImpl.pages.ixtaRo.main.android

import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import app.designsystem.DesignColors

import com.zalmefen.android.base.compose.BaseScreen
import com.zalmefen.designSystem.compose.components.controlCells.Cell
import com.zalmefen.designSystem.compose.components.controlCells.ControlCellState
import com.zalmefen.designSystem.compose.components.buttons.SingleButton
import com.zalmefen.designSystem.compose.components.system.Spinner
import com.zalmefen.designSystem.compose.components.system.SpinnerStyle
import com.zalmefen.designSystem.compose.components.textfields.TextField
import com.zalmefen.presentation.compose.UiState
import com.zalmefen.verificationImpl.main.android.VerificationActivity
import com.zalmefen.verificationImpl.pages.ixtaRo.main.presentation.IxtaRoVerificationViewModel
import com.zalmefen.verificationImpl.pages.ixtaRo.main.presentation.IxtaRoVerificationUiState
import com.zalmefen.verificationImpl.pages.ixtaRo.main.presentation.IxtaRoVerificationEvent


import verification.di.VerificationComponent


import resources.R


import theme.AppTypography

@Composable
internal fun IxtaRoVerificationScreen(
    navController: () -> NavHostController,
    data: () -> VerificationComponent,
    activity: () -> VerificationActivity,
) {
    // viewModel() returns the instance already scoped to the current ViewModelStoreOwner on later
    // recompositions, so the factory built from data() only takes effect when the view model is
    // first created.
    val viewModel: IxtaRoVerificationViewModel =
        viewModel(factory = IxtaRoVerificationViewModel.createFactory(data()))
    // The trailing lambda receives whatever state BaseScreen passes; the only path back to the
    // view model is the onEvent lambda forwarding each event to handleEvent.
    BaseScreen(viewModel, navController(), activity()) { state ->
        IxtaRoVerification(
            state = state,
            onEvent = { event -> viewModel.handleEvent(event) },
        )
    }
}

/**
 * With a null state nothing is drawn at all: the form branch needs Success data and the spinner
 * needs a non-null state with progress.
 */
@Composable
fun IxtaRoVerification(
    state: UiState<IxtaRoVerificationUiState>?,
    onEvent: (IxtaRoVerificationEvent) -> Unit,
) {
    // The safe cast turns a null state, null data or any non-Success data into null, which hides
    // the whole form, illustration and button.
    val uiState = state?.data as? IxtaRoVerificationUiState.Success
    val focusManager = LocalFocusManager.current
    ConstraintLayout(
        modifier = Modifier.fillMaxSize(),
    ) {
        // All four references are created on every composition, but only loader is used outside
        // the Success branch.
        val (content, illustration, button, loader) = createRefs()
        if (uiState != null) {
            Column(
                modifier = Modifier
                    .constrainAs(content) {
                        top.linkTo(parent.top)
                        // Top at the parent top, bottom at the button top and fillToConstraints
                        // height give the column exactly the space above the button;
                        // verticalScroll lets taller content scroll inside it, and
                        // Arrangement.Center centres shorter content.
                        bottom.linkTo(button.top)
                        height = Dimension.fillToConstraints
                        width = Dimension.matchParent
                    }
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 5.dp),
                    style = AppTypography.title,
                    color = DesignColors.textPrimary,
                    textAlign = TextAlign.Center,
                    text = stringResource(R.string.tellWhichAreYouGoodAt),
                )
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 5.dp),
                    style = AppTypography.body,
                    color = DesignColors.textSecondary,
                    textAlign = TextAlign.Center,
                    text = stringResource(R.string.ixtaRoSubtitle),
                )
                // screenWidthDp is the width of the whole screen from the configuration, not the
                // measured width of this layout, so card sizes follow the screen.
                val screenWidth = LocalConfiguration.current.screenWidthDp.dp
                val hintsListState = rememberLazyListState()
                // The snap fling behaviour shares the row's list state, so a fling comes to rest
                // with an item snapped into place instead of stopping mid-card.
                LazyRow(
                    modifier = Modifier.padding(top = 24.dp, bottom = 32.dp),
                    state = hintsListState,
                    contentPadding = PaddingValues(horizontal = 8.dp),
                    flingBehavior = rememberSnapFlingBehavior(lazyListState = hintsListState),
                ) {
                    // An empty examples list leaves a row with no cards but keeps its 24dp top and
                    // 32dp bottom padding.
                    items(uiState.examples) { hint ->
                        // Each card is a bit narrower than the screen so the next one peeks in
                        val cardWidth = screenWidth - 32.dp
                        // On a 360dp screen the slot is 328dp and the card 312dp; the slot centres
                        // the card with an 8dp gap on each side.
                        val cardContentWidth = cardWidth - 16.dp
                        Box(
                            modifier = Modifier.width(cardWidth),
                            contentAlignment = Alignment.Center,
                        ) {
                            // With the row's 8dp content padding, the first card spans 16dp to
                            // 328dp and the next starts at 344dp, so 16dp of it shows at the right
                            // edge.
                            Box(modifier = Modifier.width(cardContentWidth)) {
                                Card(
                                    modifier = Modifier.width(cardContentWidth),
                                    shape = RoundedCornerShape(8.dp),
                                    backgroundColor = DesignColors.backgroundPrimary,
                                    elevation = 10.dp,
                                ) {
                                    Column(modifier = Modifier.padding(24.dp)) {
                                        Text(
                                            text = hint.title,
                                            modifier = Modifier.padding(top = 5.dp, bottom = 5.dp),
                                            color = DesignColors.textPrimary,
                                            style = AppTypography.heading6,
                                        )
                                        Text(
                                            text = hint.description,
                                            modifier = Modifier.padding(top = 8.dp),
                                            color = DesignColors.textPrimary,
                                            style = AppTypography.body,
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
                // Reads the same composition local as focusManager; it is used only by the cell's
                // click handler.
                val cellFocusManager = LocalFocusManager.current
                // The helper line shows the error text whenever it is non-null and falls back to
                // the hint string otherwise, while error styling turns on only for a non-blank
                // error.
                val isError = !uiState.workExperienceError.isNullOrBlank()
                // The field shows uiState.workExperience rather than local text, so typed
                // characters appear only after the view model updates the state from
                // OnWorkExperienceChanged.
                TextField(
                    helperText = uiState.workExperienceError
                        ?: stringResource(R.string.workExperienceHint),
                    text = uiState.workExperience,
                    isError = isError,
                    onValueChange = { onEvent.invoke(IxtaRoVerificationEvent.OnWorkExperienceChanged(it)) },
                    testTag = "workExperience_field",
                )
                // BottomCenter alignment stacks the cell and the optional image at the bottom of
                // this box, which sizes itself to the larger of the two.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 12.dp),
                    contentAlignment = Alignment.BottomCenter,
                ) {
                    // The click clears focus with force = true, which drops focus even from an
                    // element that would keep it, and then sends OnIxtaRoClick.
                    Cell(
                        modifier = Modifier
                            .semantics { testTag = "ixtaRoCell" }
                            .fillMaxWidth(),
                        title = stringResource(R.string.aboutMe),
                        state = if (uiState.ixtaRo.isBlank()) {
                            ControlCellState.Empty
                        } else {
                            ControlCellState.Filled(uiState.ixtaRo)
                        },
                        showDivider = false,
                        showDisclosureIcon = false,
                        onClick = {
                            cellFocusManager.clearFocus(force = true)
                            onEvent.invoke(IxtaRoVerificationEvent.OnIxtaRoClick)
                        },
                    )
                    // Uses the same blank check as the cell state, so the image appears exactly
                    // when the cell is Filled and is drawn over the cell's lower part.
                    if (uiState.ixtaRo.isNotBlank()) {
                        Image(
                            painter = painterResource(id = R.drawable.verification_illustration),
                            contentDescription = null,
                            modifier = Modifier.fillMaxWidth(),
                            contentScale = ContentScale.FillWidth,
                        )
                    }
                }
                // Leaves 40dp of blank space at the end of the scrollable content.
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(40.dp)
                )
            }
            // Only its bottom is constrained, to the button top; being declared after the column,
            // it is drawn over the lower part of the scrolling content.
            Image(
                painter = painterResource(id = R.drawable.verification_illustration),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .constrainAs(illustration) {
                        bottom.linkTo(button.top)
                    },
                contentScale = ContentScale.FillWidth,
            )
            // Margins of 16dp on bottom, start and end with fillToConstraints width make the
            // button the parent width minus 32dp, for example 328dp on a 360dp screen.
            SingleButton(
                modifier = Modifier
                    .testTag("mainButton")
                    .constrainAs(button) {
                        // Unlike the cell, the continue click clears focus without force before
                        // sending OnContinueClick.
                        bottom.linkTo(parent.bottom, 16.dp)
                        start.linkTo(parent.start, 16.dp)
                        end.linkTo(parent.end, 16.dp)
                        width = Dimension.fillToConstraints
                    },
                text = stringResource(R.string.action_continue),
                onClick = {
                    focusManager.clearFocus()
                    onEvent.invoke(IxtaRoVerificationEvent.OnContinueClick)
                },
            )
        }
        // Loader is stretched over the whole layout while loading
        if (state != null && state.hasProgress) {
            // Placed outside the Success branch, so it shows whenever progress is reported even
            // with no form on screen; with all four edges linked and no dimension set,
            // ConstraintLayout centres it at its own size.
            Spinner(
                SpinnerStyle.SpinnerStyleDefaults,
                Modifier.constrainAs(loader) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                },
            )
        }
    }
}
