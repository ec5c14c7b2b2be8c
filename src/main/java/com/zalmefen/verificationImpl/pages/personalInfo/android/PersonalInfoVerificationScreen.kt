/*
 * Renders the personal-info step of verification in Compose and sends every user action to a view
 * model as a PersonalInfoEvent. The outer composable gets the view model and hands it to
 * BaseScreen, whose content lambda passes the current UiState to the inner, stateless composable.
 * The form (a city cell, first and last name fields, a birthday cell, an illustration and a
 * continue button) appears only when the state data is PersonalInfoState.Success. Each of the four
 * inputs shows its error text in place of its label when one is set. A centred spinner is drawn
 * whenever the state reports progress, whether or not the form is shown.
 */
package com.zalmefen.verificationImpl.pages.personalInfo.android

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import com.zalmefen.android.base.compose.BaseScreen
import com.zalmefen.designSystem.compose.components.buttons.SingleButton
import com.zalmefen.designSystem.compose.components.controlCells.Cell
import com.zalmefen.designSystem.compose.components.controlCells.ControlCellState
import com.zalmefen.designSystem.compose.components.textfields.TextField
import com.zalmefen.presentation.compose.UiState
import com.zalmefen.verificationImpl.main.android.VerificationActivity
import com.zalmefen.verificationImpl.pages.personalInfo.presentation.PersonalInfoEvent
import com.zalmefen.verificationImpl.pages.personalInfo.presentation.PersonalInfoState
import com.zalmefen.verificationImpl.pages.personalInfo.presentation.PersonalInfoVerificationViewModel
import verification.di.VerificationComponent
import com.zalmefen.designSystem.compose.components.system.Spinner
import com.zalmefen.designSystem.compose.components.system.SpinnerStyle
import app.designsystem.AppTheme
import app.designsystem.ComposeResources
import app.designsystem.DesignColors
import resources.R

/**
 * Calls each provider lambda during composition. viewModel() reuses the instance already held by
 * the current ViewModelStoreOwner, so the factory built from data.invoke() matters only when the
 * view model is first created.
 */
@Composable
internal fun PersonalInfoVerificationScreen(
    navController: () -> NavHostController,
    data: () -> VerificationComponent,
    activity: () -> VerificationActivity,
) {
    val viewModel: PersonalInfoVerificationViewModel = viewModel(
        factory = PersonalInfoVerificationViewModel.createViewModelFactory(data.invoke())
    )

    // The form receives the state that BaseScreen supplies and sends each event straight to
    // handleEvent, so the screen has no state of its own.
    BaseScreen(
        viewModel = viewModel,
        navController = navController.invoke(),
        activity = activity.invoke()
    ) { state ->
        PersonalInfoVerification(
            uiState = state,
            onEvent = { event -> viewModel.handleEvent(event) },
        )
    }
}

/**
 * Has no state of its own: everything drawn comes from uiState, and every change goes back out
 * through onEvent.
 */
@Composable
internal fun PersonalInfoVerification(
    uiState: UiState<PersonalInfoState>?,
    onEvent: (PersonalInfoEvent) -> Unit,
) {
    // A safe cast, so a null uiState, null data or any other state subtype all give null. That
    // hides the whole form, while the spinner below can still appear.
    val personalInfoState: PersonalInfoState.Success? =
        uiState?.data as? PersonalInfoState.Success
    // Used to drop keyboard focus before the birthday picker and the continue action.
    val focusManager = LocalFocusManager.current

    ConstraintLayout(Modifier.fillMaxSize()) {
        // All four references are created on every pass, even when the branches that use them are
        // skipped.
        val (contentColumn, image, button, progress) = createRefs()

        if (personalInfoState != null) {
            // The column fills the band from the top of the screen to the top of the button. Its
            // height comes from fillToConstraints, so its content scrolls inside that band and
            // never runs under the button.
            Column(
                modifier = Modifier
                    .constrainAs(contentColumn) {
                        top.linkTo(parent.top)
                        bottom.linkTo(button.top)
                        height = Dimension.fillToConstraints
                        width = Dimension.matchParent
                    }
                    .verticalScroll(rememberScrollState())
            ) {
                Text(
                    text = ComposeResources.stringResource(R.string.personal_info_title),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, top = 24.dp, end = 16.dp),
                    color = DesignColors.textPrimary,
                    textAlign = TextAlign.Center,
                    style = AppTheme.title
                )

                Text(
                    text = ComposeResources.stringResource(R.string.personal_info_subtitle),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, top = 16.dp, end = 16.dp),
                    color = DesignColors.textSecondary,
                    textAlign = TextAlign.Center,
                    style = AppTheme.body
                )

                // True when cityError is null or blank, meaning no error is shown for the city.
                val isEmptyCityError =
                    personalInfoState.cityError.isNullOrBlank()
                // Combines value and error into one of four states. For example, cityName "abc"
                // with no error gives Filled, "abc" with an error gives FilledError, "" with an
                // error gives EmptyError, and "" with no error gives Empty.
                val cellState = when {
                    personalInfoState.cityName.isNotBlank() && isEmptyCityError -> {
                        ControlCellState.Filled(personalInfoState.cityName)
                    }

                    personalInfoState.cityName.isNotBlank() && !isEmptyCityError -> {
                        ControlCellState.FilledError(
                            value = personalInfoState.cityName
                        )
                    }

                    personalInfoState.cityName.isBlank() && !isEmptyCityError -> {
                        ControlCellState.EmptyError
                    }

                    else -> ControlCellState.Empty
                }

                // The Elvis operator checks only for null, so a non-null error string, even a
                // blank one, takes the place of the city label.
                val label = personalInfoState.cityError ?: run {
                    ComposeResources.stringResource(R.string.personal_info_city)
                }

                // Clicking only sends OnCityClick. Unlike the birthday cell, it leaves the
                // keyboard focus as it is.
                Cell(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 26.dp),
                    title = label,
                    subtitleTestTag = "cityName",
                    state = cellState,
                    onClick = { onEvent.invoke(PersonalInfoEvent.OnCityClick) }
                )

                // The field is controlled: each keystroke becomes an OnFirstNameChanged event, and
                // the text shown is whatever firstName the view model puts back into the state.
                TextField(
                    modifier = Modifier
                        .padding(top = 4.dp),
                    label = personalInfoState.firstNameError
                        ?: run {
                            ComposeResources.stringResource(R.string.personal_info_first_name)
                        },
                    text = personalInfoState.firstName,
                    isError = !personalInfoState.firstNameError.isNullOrBlank(),
                    onValueChange = { onEvent.invoke(PersonalInfoEvent.OnFirstNameChanged(it)) },
                    testTag = "firstName_field",
                    clearIconTestTag = "firstName_clearIcon",
                    capitalization = KeyboardCapitalization.Words
                )

                // Works like the first-name field: a non-null lastNameError replaces the label,
                // and a non-blank one also sets the error look.
                TextField(
                    modifier = Modifier
                        .padding(
                            top = 4.dp,
                        ),
                    label = personalInfoState.lastNameError
                        ?: run {
                            ComposeResources.stringResource(R.string.personal_info_last_name)
                        },
                    text = personalInfoState.lastName,
                    isError = !personalInfoState.lastNameError.isNullOrBlank(),
                    onValueChange = { onEvent.invoke(PersonalInfoEvent.OnLastNameChanged(it)) },
                    testTag = "lastName_field",
                    clearIconTestTag = "lastName_clearIcon",
                    capitalization = KeyboardCapitalization.Words
                )

                // True when there is no birthday error. Here it is used only to choose the
                // birthday cell state below.
                val showCellButtons =
                    personalInfoState.birthDayError.isNullOrBlank()
                // Uses the same four-way mapping as the city cell, here over birthDay and
                // birthDayError.
                val cellBirthState = when {
                    personalInfoState.birthDay.isNotBlank() && showCellButtons -> {
                        ControlCellState.Filled(personalInfoState.birthDay)
                    }

                    personalInfoState.birthDay.isNotBlank() && !showCellButtons -> {
                        ControlCellState.FilledError(
                            value = personalInfoState.birthDay
                        )
                    }

                    personalInfoState.birthDay.isBlank() && !showCellButtons -> {
                        ControlCellState.EmptyError
                    }

                    else -> ControlCellState.Empty
                }
                // The test tag comes first, and the 4dp padding applies on all sides before the
                // full width. Clicking first clears focus so the keyboard closes before the
                // birthday picker event is sent.
                Cell(
                    modifier = Modifier
                        .testTag("birthdayCell")
                        .padding(4.dp)
                        .fillMaxWidth(),
                    title = personalInfoState.birthDayError
                        ?: run {
                            ComposeResources.stringResource(R.string.personal_info_birthday)
                        },
                    subtitleTestTag = "birthdayText",
                    state = cellBirthState,
                    showDisclosureIcon = false,
                    onClick = {
                        focusManager.clearFocus()
                        onEvent.invoke(PersonalInfoEvent.OnBirthdayClick)
                    }
                )

                // Adds 40dp of blank space at the end of the scrolled content, so the last cell
                // can scroll clear of the column's lower edge.
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(40.dp)
                )
            }

            // Only the image's bottom is linked, to the top of the button, so it sits directly
            // above the button. It is placed after the column, so it draws over the column where
            // the two overlap.
            Image(
                painter = painterResource(R.drawable.personal_info_illustration),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .constrainAs(image) {
                        bottom.linkTo(button.top)
                    },
                contentScale = ContentScale.FillWidth
            )

            // The button is pinned 16dp from the bottom and both sides, and fillToConstraints
            // stretches it between those margins. Its click clears focus before sending
            // OnContinueClick, so the keyboard closes first.
            SingleButton(
                modifier = Modifier
                    .constrainAs(button) {
                        bottom.linkTo(parent.bottom, 16.dp)
                        start.linkTo(parent.start, 16.dp)
                        end.linkTo(parent.end, 16.dp)
                        width = Dimension.fillToConstraints
                    },
                text = ComposeResources.stringResource(
                    R.string.personal_info_continue
                ),
                onClick = {
                    focusManager.clearFocus()
                    onEvent.invoke(PersonalInfoEvent.OnContinueClick)
                },
            )
        }

        // Comparing with true treats a null uiState as no progress. The spinner is centred by
        // linking all four of its sides to the parent, and because it comes last it draws over the
        // form.
        if (uiState?.hasProgress == true) {
            Spinner(
                style = SpinnerStyle.SpinnerStyleDefaults,
                modifier = Modifier
                    .constrainAs(progress) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                    },
            )
        }
    }
}
