/*
 * Builds the change-password screen in Jetpack Compose. ChangePasswordScreen gets a view model
 * from a provider and passes BaseScreen a content lambda that receives a state and forwards every
 * event to the view model's handleEvent. ChangePassword draws a navbar and a fixed gap. The
 * password form appears only while the state's data is ChangePasswordState.Success, and a spinner
 * appears while hasProgress is true. Typed text and the last focus states stay in local remembered
 * state; each edit, focus change and save click sends the current values as an event, and the view
 * model answers through the labels, error flags and save-enabled flag it puts in the state.
 */
package com.zalmefen.changePasswordImpl.android

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.zalmefen.designSystem.compose.components.buttons.SingleButton
import com.zalmefen.android.base.compose.BaseScreen
import com.zalmefen.changePasswordImpl.presentation.ChangePasswordState
import com.zalmefen.changePasswordImpl.presentation.ChangePasswordViewModel
import com.zalmefen.changePasswordImpl.presentation.PasswordChangeEvent
import com.zalmefen.designSystem.compose.components.navbar.Navbar
import com.zalmefen.designSystem.compose.components.textfields.PasswordField
import com.zalmefen.presentation.compose.UiState
import app.designsystem.localizedString
import theme.AppColors
import theme.DesignTypography
import injection.ChangePasswordViewModelProvider
import com.zalmefen.designSystem.compose.components.system.Spinner
import com.zalmefen.designSystem.compose.components.system.SpinnerStyle
import icons.NavbarIcon
import resources.Strings
import androidx.compose.foundation.layout.height

/**
 * Entry composable: it wires the view model into BaseScreen, and the stateless ChangePassword
 * below does all the drawing.
 */
@Composable
internal fun ChangePasswordScreen(activity: ChangePasswordActivity) {
    // The provider is called on every recomposition of this function, so the view model's lifetime
    // depends on ChangePasswordViewModelProvider.get.
    val viewModel: ChangePasswordViewModel = ChangePasswordViewModelProvider.get()
    BaseScreen(viewModel, null, activity) { state ->
        ChangePassword(activity, state) { event ->
            viewModel.handleEvent(event)
        }
    }
}

/**
 * Pure rendering plus event emission: it never changes view-model state directly, so it can be
 * driven with a hand-built UiState and a recording onEvent.
 */
@Composable
internal fun ChangePassword(
    activity: ChangePasswordActivity,
    state: UiState<ChangePasswordState>?,
    onEvent: (PasswordChangeEvent) -> Unit
) {
    // testTagsAsResourceId = true exposes the test tags set below, such as "newPasswordField" and
    // "saveButton", as resource ids to UI test tooling.
    ConstraintLayout(
        modifier = Modifier
            .semantics { testTagsAsResourceId = true }
            .background(AppColors.background)
            .fillMaxWidth()
            .fillMaxHeight()
    ) {
        // All four references are created up front, but passwordFields is used only in the Success
        // case and progress only while hasProgress is true.
        val (navbar, spacer, passwordFields, progress) = createRefs()

        Navbar(
            modifier = Modifier.constrainAs(navbar) {
                top.linkTo(parent.top)
            },
            navIcon = NavbarIcon.Back,
            backgroundColor = AppColors.background,
            title = localizedString(Strings.changePasswordTitle),
            onNavClick = { activity.onBackPressedDispatcher.onBackPressed() }
        )

        // This 16 dp gap is the shared top anchor for both the form and the spinner, so moving it
        // shifts both.
        Spacer(
            Modifier.constrainAs(spacer) {
                top.linkTo(navbar.bottom)
            }.height(16.dp)
        )

        (state?.data as? ChangePasswordState.Success)?.let {
            // With height set to fillToConstraints, the column takes exactly the height between
            // the gap and the bottom of the screen. Content taller than that scrolls.
            Column(
                modifier = Modifier
                    .constrainAs(passwordFields) {
                        top.linkTo(spacer.bottom)
                        bottom.linkTo(parent.bottom)
                        height = Dimension.fillToConstraints
                    }
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
            ) {
                // These values live inside the Success branch. If the data stops being Success,
                // the branch leaves composition and both fields reset to empty when it returns.
                var newPasswordValue by remember { mutableStateOf("") }
                var repeatPasswordValue by remember { mutableStateOf("") }
                // Each focus holder is null until its field's first focus callback. It stores the
                // previous focus so each focus event carries both the old and the new FocusState.
                var newPasswordFocus by remember { mutableStateOf<FocusState?>(null) }
                var repeatPasswordFocus by remember { mutableStateOf<FocusState?>(null) }

                // The label and error flag come from the state, but the typed text is held only
                // here. In onFocusChanged the event is sent before newPasswordFocus is updated, so
                // it holds the previous focus. In onValueChange the value is stored first, so the
                // event carries the new text plus the current repeat text.
                PasswordField(
                    label = it.newPasswordLabel,
                    placeholder = localizedString(Strings.newPasswordHint),
                    isError = it.newPasswordHasError,
                    keyboardType = KeyboardType.Password,
                    testTag = "newPasswordField",
                    onFocusChanged = { focusState ->
                        onEvent(
                            PasswordChangeEvent.NewPasswordFocusChangedEvent(
                                newPasswordValue,
                                focusState,
                                newPasswordFocus
                            )
                        )
                        newPasswordFocus = focusState
                    },
                    onValueChange = { value ->
                        newPasswordValue = value
                        onEvent(
                            PasswordChangeEvent.NewPasswordChangedEvent(
                                newPasswordValue,
                                repeatPasswordValue
                            )
                        )
                    }
                )

                // This field has no placeholder. Its focus event sends both passwords, so the view
                // model can check the repeat field against the new password when focus changes.
                PasswordField(
                    label = it.repeatPasswordLabel,
                    isError = it.repeatPasswordHasError,
                    keyboardType = KeyboardType.Password,
                    testTag = "repeatPasswordField",
                    onFocusChanged = { focusState ->
                        onEvent(
                            PasswordChangeEvent.RepeatedPasswordFocusChangedEvent(
                                newPasswordValue,
                                repeatPasswordValue,
                                focusState,
                                repeatPasswordFocus
                            )
                        )
                        repeatPasswordFocus = focusState
                    },
                    onValueChange = { value ->
                        repeatPasswordValue = value
                        onEvent(
                            PasswordChangeEvent.RepeatedPasswordChangedEvent(
                                newPasswordValue,
                                repeatPasswordValue
                            )
                        )
                    }
                )

                // This is fixed rules text from resources and does not react to what is typed.
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, end = 16.dp, top = 8.dp),
                    style = DesignTypography.body,
                    color = AppColors.textSecondary,
                    text = localizedString(Strings.passwordRules)
                )
                // Pushes the save button to the bottom of the column
                Spacer(Modifier.weight(1f))
                // Whether the button is enabled is decided entirely by the state. A click sends
                // the two locally held values, so the view model sees exactly what is on screen.
                SingleButton(
                    modifier = Modifier
                        .semantics { testTag = "saveButton" }
                        .fillMaxWidth()
                        .padding(16.dp),
                    text = localizedString(Strings.save),
                    enabled = it.saveButtonEnabled,
                    onClick = {
                        onEvent(
                            PasswordChangeEvent.SaveClickEvent(
                                newPasswordValue,
                                repeatPasswordValue
                            )
                        )
                    }
                )
            }
        }

        // The spinner is declared after the form, so it is drawn over it when both show. Both are
        // shown when the data is Success and hasProgress is true.
        if (state?.hasProgress == true) {
            Spinner(
                SpinnerStyle.SpinnerStyleDefaults,
                Modifier.constrainAs(progress) {
                    // Linking all four sides centres the spinner in the area below the gap, the
                    // same area the form fills.
                    top.linkTo(spacer.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                },
            )
        }
    }
}
