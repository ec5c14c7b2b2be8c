/*
 * Shows an edit screen where the user changes one text value that arrives in the navigation
 * request. TalleNorVerificationScreen builds the view model from that request and hands its events
 * to TalleNorVerification. TalleNorVerification keeps its own copy of the text, sends every edit
 * to the view model as a change event, and sends a separate ready event from the navbar's save
 * action. When the screen first composes, it focuses the input field and then asks for the
 * software keyboard.
 */
package com.zalmefen.verificationImpl.pages.ixtaRo.features.edit.android

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.zalmefen.android.base.compose.BaseScreen
import com.zalmefen.designSystem.compose.components.navbar.Navbar
import com.zalmefen.designSystem.compose.components.navbar.NavbarTextAction
import com.zalmefen.presentation.compose.UiState
import com.zalmefen.verificationImpl.navigation.TalleNorVerificationRequest
import com.zalmefen.verificationImpl.pages.ixtaRo.features.edit.presentation.TalleNorVerificationEvent
import com.zalmefen.verificationImpl.pages.ixtaRo.features.edit.presentation.TalleNorVerificationState
import com.zalmefen.verificationImpl.pages.ixtaRo.features.edit.presentation.TalleNorVerificationViewModel
import icons.NavbarIcon
import kotlinx.coroutines.delay
import app.navigation.rememberBaseNavController
import spacer.SpacerComposable
import spacer.ThemeDimens
import app.businessstatus.res.StringResources
import app.designsystem.AppTheme
import app.designsystem.localizedString
import app.designsystem.DesignColors

@Composable
fun TalleNorVerificationScreen(
    activity: TalleNorVerificationActivity,
    request: TalleNorVerificationRequest
) {
    // The factory gets the request, so the view model starts from the same data that the local
    // text field starts from.
    val viewModel =
        viewModel<TalleNorVerificationViewModel>(factory = TalleNorVerificationViewModel.createViewModelFactory(request))
    BaseScreen(viewModel, rememberBaseNavController(), activity) {
        // The `it` that BaseScreen supplies is passed on as the UI state, and each event goes
        // straight to the view model's handleEvent.
        TalleNorVerification(
            activity = activity,
            state = it,
            onEvent = { event ->
                viewModel.handleEvent(event)
            },
            request
        )
    }
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun TalleNorVerification(
    activity: TalleNorVerificationActivity,
    state: UiState<TalleNorVerificationState>?,
    onEvent: (TalleNorVerificationEvent) -> Unit,
    request: TalleNorVerificationRequest
) {
    val colors = DesignColors
    // The field's text lives here rather than in the view model's state. It is seeded from
    // request.text once, and because remember has no key, a later request with other text does not
    // reset what the user typed.
    var editText by remember { mutableStateOf(request.text) }
    // The effect below uses this holder itself as its key, not its value. The remembered object
    // stays the same across recompositions, so the focus effect does not restart when the screen
    // recomposes.
    val changeFocus = remember { mutableStateOf(true) }
    val focusRequester = remember { FocusRequester() }
    // Despite its name, this is the software keyboard controller. It can be null, and in that case
    // the keyboard step below does nothing.
    val focusManager = LocalSoftwareKeyboardController.current
    // Setting testTagsAsResourceId exposes the test tags below, such as the input field's tag, as
    // resource ids to UI automation tools. The clip gives the panel rounded top corners of 16 dp.
    Column(
        modifier = Modifier
            .semantics { testTagsAsResourceId = true }
            .fillMaxWidth()
            .fillMaxHeight()
            .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
            .background(colors.backgroundPrimary),
    ) {
        Navbar(
            navIcon = NavbarIcon.Back,
            title = localizedString(StringResources.talleNorTitle),
            titleColor = colors.textPrimary,
            onNavClick = {
                activity.onBackPressedDispatcher.onBackPressed()
            },
            actionContent = {
                val actionText = localizedString(StringResources.saveAction)
                NavbarTextAction(
                    text = actionText,
                    onClick = {
                        onEvent(
                            TalleNorVerificationEvent.OnReadyClick
                        )
                    }
                )
            }
        )
        SpacerComposable(height = ThemeDimens.spacing)
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .verticalScroll(rememberScrollState())
        ) {
            Text(
                localizedString(StringResources.ixtaRoHint),
                style = AppTheme.body,
                modifier = Modifier
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 0.dp),
                color = colors.placeholder,
            )
            BasicTextField(
                value = editText,
                onValueChange = {
                    editText = it
                    onEvent(TalleNorVerificationEvent.OnIxtaRoChanged(it))
                },
                textStyle = AppTheme.Instance.getInputTextStyle().copy(color = colors.textPrimary),
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.Sentences,
                    keyboardType = KeyboardType.Text
                ),
                modifier = Modifier
                    .semantics { testTag = "inputTextField_field" }
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 0.dp)
                    .focusRequester(focusRequester)
            )
        }
    }

    // Focus the input and show the keyboard once the screen is shown.
    LaunchedEffect(changeFocus) {
        focusRequester.requestFocus()
        // The coroutine waits 100 ms after asking for focus and only then asks for the keyboard,
        // so the focus request has time to take effect first.
        delay(100)
        focusManager?.show()
    }
}
