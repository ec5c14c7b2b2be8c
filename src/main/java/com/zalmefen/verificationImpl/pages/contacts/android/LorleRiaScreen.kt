/*
 * Renders the contacts step of verification: the user's name, an email field, a phone field, an
 * illustration and a continue button, with a centred spinner while work is in progress.
 * LorleRiaScreen obtains the LorleRiaViewModel and hands it to BaseScreen, which passes a UiState
 * into LorleRia. LorleRia reads only that state and reports each user action as a LorleRiaEvent
 * through onEvent. Field edits send the new text, so the displayed values change only when a later
 * state carries them back.
 */
package com.zalmefen.verificationImpl.pages.contacts.android

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.material.Text
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.navigation.NavHostController
import com.zalmefen.designSystem.compose.components.buttons.SingleButton
import com.zalmefen.android.base.compose.BaseScreen
import com.zalmefen.designSystem.compose.components.textfields.TextField
import com.zalmefen.presentation.compose.UiState
import com.zalmefen.verificationImpl.main.android.VerificationActivity
import com.zalmefen.verificationImpl.pages.contacts.presentation.ContactsState
import com.zalmefen.verificationImpl.pages.contacts.presentation.LorleRiaEvent
import com.zalmefen.verificationImpl.pages.contacts.presentation.LorleRiaViewModel
import verification.di.VerificationComponent
import com.zalmefen.designSystem.compose.components.system.Spinner
import com.zalmefen.designSystem.compose.components.system.SpinnerStyle
import phoneinput.PhoneNumberTransformation
import app.designsystem.ComposeResources
import app.designsystem.DesignColors
import theme.AppTypography
import resources.R

/**
 * Binds the ViewModel and the navigation/activity providers through BaseScreen. UI events from
 * LorleRia are forwarded to the ViewModel unchanged.
 */
@Composable
fun LorleRiaScreen(
    navController: () -> NavHostController,
    data: () -> VerificationComponent,
    activity: () -> VerificationActivity,
) {
    // The factory is only used when no LorleRiaViewModel exists yet for the current
    // ViewModelStoreOwner. Later recompositions get the same instance back, even though
    // requestProvider() is called again.
    val viewModel: LorleRiaViewModel = viewModel(
        factory = LorleRiaViewModel.provideFactory(data()),
    )

    // The trailing lambda receives whatever state BaseScreen supplies, and navController and
    // activity are resolved from their providers on each composition of this call.
    BaseScreen(
        viewModel = viewModel,
        navController = navController(),
        activity = activity(),
    ) { state ->
        LorleRia(
            state = state,
        ) {
            // Events are passed on without filtering, so every keystroke and click reaches the
            // ViewModel.
            viewModel.handleEvent(it)
        }
    }
}

/**
 * Stateless: the text fields are controlled, so typing changes nothing on screen until the
 * ViewModel emits a state with the updated email or phone value.
 */
@Composable
fun LorleRia(
    state: UiState<ContactsState>?,
    onEvent: (LorleRiaEvent) -> Unit,
) {
    val contactsState = state?.data
    // A null state, null data or any ContactsState other than Success leaves successState null, so
    // the form, image and button are skipped and only the spinner can appear.
    val successState = contactsState as? ContactsState.Success
    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize(),
    ) {
        // The content, image and button references are laid out only under Success, and the
        // indicator only while hasProgress is true.
        val (content, image, button, indicator) = createRefs()
        successState?.run {
            Column(
                modifier = Modifier
                    .constrainAs(content) {
                        top.linkTo(parent.top)
                        bottom.linkTo(button.top)
                        // Stretching the column between the parent top and the button top gives
                        // verticalScroll a bounded height, so a long form scrolls above the
                        // button.
                        height = Dimension.fillToConstraints
                        width = Dimension.matchParent
                    }
                    .verticalScroll(rememberScrollState()),
            ) {
                // A comma is appended to the name, so a userName of "Alex" is shown as "Alex,".
                Text(
                    text = this@run.userName + ",",
                    modifier = Modifier
                        .semantics { testTag = "userName" }
                        .fillMaxWidth()
                        .padding(start = 16.dp, top = 24.dp, end = 16.dp),
                    color = DesignColors.textPrimary,
                    textAlign = TextAlign.Center,
                    style = AppTypography.title,
                )
                Text(
                    text = ComposeResources.stringResource(R.string.verification_page_contacts_main),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, top = 4.dp, end = 16.dp),
                    color = DesignColors.textPrimary,
                    textAlign = TextAlign.Center,
                    style = AppTypography.title,
                )
                Text(
                    text = ComposeResources.stringResource(R.string.verification_page_contacts_description),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, top = 12.dp, end = 16.dp),
                    color = DesignColors.textSecondary,
                    textAlign = TextAlign.Center,
                    style = AppTypography.body,
                )
                // Any emailError with non-whitespace text marks the field as an error; the message
                // itself is not displayed here.
                TextField(
                    modifier = Modifier.padding(top = 24.dp),
                    label = ComposeResources.stringResource(R.string.verification_field_name_email),
                    text = this@run.email,
                    onValueChange = { onEvent(LorleRiaEvent.EmailChanged(it)) },
                    testTag = "email_field",
                    keyboardType = KeyboardType.Email,
                    isError = !this@run.emailError.isNullOrBlank(),
                )
                Box(modifier = Modifier.padding(top = 4.dp)) {
                    // PhoneNumberTransformation only changes how the digits are displayed, so
                    // PhoneChanged still carries the unformatted text typed into the field.
                    TextField(
                        label = ComposeResources.stringResource(R.string.auth_form_phone_label),
                        text = this@run.phoneNumber,
                        onValueChange = { onEvent(LorleRiaEvent.PhoneChanged(it)) },
                        testTag = "phone_field",
                        visualTransformation = PhoneNumberTransformation(),
                        keyboardType = KeyboardType.Phone,
                    )
                    // The check icon is aligned to the trailing edge inside the Box, so it is
                    // drawn over the end of the phone field.
                    if (this@run.isPhoneVerified) {
                        Image(
                            painter = painterResource(R.drawable.selected_field_right_icon),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(end = 16.dp)
                                .align(Alignment.CenterEnd),
                        )
                    }
                }
                // The 40dp spacer keeps the last field from sitting flush against the end of the
                // scroll area.
                Spacer(modifier = Modifier.fillMaxWidth().height(40.dp))
            }
            Image(
                painter = painterResource(R.drawable.contacts_illustration),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .constrainAs(image) {
                        // The image is linked only to the button top, not to the column. It is
                        // composed after the column, so where the two overlap the image is drawn
                        // on top.
                        bottom.linkTo(button.top)
                    },
                contentScale = ContentScale.FillWidth,
            )
            // The focus manager is read during composition so the click lambda below can use it.
            val focusManager = LocalFocusManager.current
            SingleButton(
                modifier = Modifier.constrainAs(button) {
                    bottom.linkTo(parent.bottom, margin = 16.dp)
                    start.linkTo(parent.start, margin = 16.dp)
                    end.linkTo(parent.end, margin = 16.dp)
                    // Both side margins are 16dp, so the button spans the full width minus 16dp on
                    // each side.
                    width = Dimension.fillToConstraints
                },
                text = ComposeResources.stringResource(R.string.main_button_continue_title),
            ) {
                // Focus is cleared before ContinueClick is sent, so any field being edited loses
                // focus first.
                focusManager.clearFocus()
                onEvent(LorleRiaEvent.ContinueClick)
            }
        }
        // Progress is checked separately from Success, so the spinner can overlay the form. Its
        // links to all four parent edges centre it.
        if (state?.hasProgress == true) {
            Spinner(
                SpinnerStyle.SpinnerStyleDefaults,
                Modifier.constrainAs(indicator) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                },
            )
        }
    }
}
