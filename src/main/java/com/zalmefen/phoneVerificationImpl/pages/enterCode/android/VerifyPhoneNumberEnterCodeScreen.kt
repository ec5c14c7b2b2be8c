/*
 * A Compose screen where the user types a phone-verification code.
 * VerifyPhoneNumberEnterCodeScreen gets its view model from a factory built from the DI component
 * and the request. BaseScreen then hands the current state to a lambda. That lambda reports
 * phoneNumber to the view model and renders VerifyPhoneNumberEnterCode, which sends every user
 * action back through handleEvent. VerifyPhoneNumberEnterCode holds no screen state of its own
 * beyond its measured height: it draws whatever it is given and slides vertically according to the
 * alpha passed down as progress.
 */
package com.zalmefen.phoneVerificationImpl.pages.enterCode.android

import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.lifecycle.viewmodel.compose.viewModel
import buttons.FlatButton
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import com.zalmefen.android.base.compose.BaseScreen
import com.zalmefen.designSystem.compose.components.textfields.TextField
import com.zalmefen.phoneVerification.VerifyPhoneNumberRequest
import com.zalmefen.phoneVerificationImpl.main.android.VerifyPhoneNumberActivity
import com.zalmefen.phoneVerificationImpl.pages.enterCode.presentation.EnterCodeAction
import com.zalmefen.phoneVerificationImpl.pages.enterCode.presentation.EnterCodeUiState
import com.zalmefen.phoneVerificationImpl.pages.enterCode.presentation.VerifyPhoneNumberEnterCodeViewModel
import com.zalmefen.presentation.compose.UiState
import app.phoneverification.di.PhoneVerificationComponent2
import androidx.navigation.NavHostController
import com.zalmefen.designSystem.compose.components.system.Spinner
import com.zalmefen.designSystem.compose.components.system.SpinnerStyle
import com.zalmefen.R
import shapes.badgeShape
import theme.AppColors
import theme.AppTypography

/**
 * Renders only the close icon until state.data is EnterCodeUiState.Success, so a null state or
 * another data type shows an empty page. Every click or edit leaves as an EnterCodeAction through
 * onAction.
 */
@Composable
fun VerifyPhoneNumberEnterCode(
    state: UiState<EnterCodeUiState>?,
    onAction: (EnterCodeAction) -> Unit,
    progress: Float
) {
    // Holds the measured height of the ConstraintLayout. It stays 0 until the first measurement,
    // so the first frame is drawn unshifted whatever progress is.
    var animatedOffset by remember { mutableStateOf(0f) }
    // Shifts the content up by its own height while progress goes from 1 to 0
    val offsetY = animatedOffset * (-1f + progress)
    // graphicsLayer translation moves only the drawn pixels, not the layout. The height measured
    // below therefore never changes with the offset, so measuring and shifting cannot feed back
    // into each other.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .graphicsLayer {
                translationY = offsetY
            }
    ) {
        // The width fills the parent but the height wraps the content. That wrapped height is the
        // slide distance.
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = AppColors.background)
                .onSizeChanged {
                    // This runs on every size change, for example when the Telegram or flash-call
                    // rows appear, so the slide distance follows the current height. For example,
                    // a height of 800 at progress 0.25 gives a translationY of -600.
                    animatedOffset = it.height.toFloat()
                }
        ) {
            // The progressBar reference is only constrained when hasProgress is true.
            val (close, content, progressBar) = createRefs()
            // The close icon sits 16dp from the top and start edges. It has no content description
            // and is found in tests by its tag. Its ripple is unbounded and drawn outside the
            // icon.
            Icon(
                painter = painterResource(R.drawable.ic_toolbar_close),
                contentDescription = null,
                modifier = Modifier
                    .semantics { testTag = "closeIcon" }
                    .constrainAs(close) {
                        // Anchors the icon 16dp below the top of the parent.
                        top.linkTo(parent.top, 16.dp)
                        start.linkTo(parent.start, 16.dp)
                    }
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(bounded = false, color = AppColors.ripple),
                        onClick = { onAction(EnterCodeAction.OnCloseButtonClick) }
                    ),
                tint = AppColors.textPrimary
            )
            // The content column starts 16dp below the close icon. With fillToConstraints it
            // stretches exactly between the parent's start and end.
            Column(
                modifier = Modifier.constrainAs(content) {
                    top.linkTo(close.bottom, 16.dp)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                }
            ) {
                (state?.data as? EnterCodeUiState.Success)?.let { enterCodeState ->
                    Text(
                        text = enterCodeState.confirmationNumberText,
                        modifier = Modifier
                            .padding(
                                start = 16.dp,
                                top = 16.dp,
                                end = 16.dp,
                                bottom = if (enterCodeState.telegramLogoNumber == null) 16.dp else 0.dp
                            )
                            .fillMaxWidth(),
                        color = AppColors.textPrimary,
                        style = AppTypography.body
                    )
                    // When telegramLogoNumber is set, the confirmation text above drops its bottom
                    // padding. This row's own 16dp bottom padding then closes the block instead.
                    if (enterCodeState.telegramLogoNumber != null) {
                        Row(
                            modifier = Modifier
                                .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
                                .fillMaxWidth(),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Shows the sms_hint drawable, loaded through AppCompatResources and
                            // drawn with rememberDrawablePainter. It has a null description, so
                            // accessibility services skip it.
                            Image(
                                painter = rememberDrawablePainter(
                                    AppCompatResources.getDrawable(LocalContext.current, R.drawable.sms_hint)
                                ),
                                contentDescription = null
                            )
                            // Shows the number next to the hint image, vertically centred by the
                            // row.
                            Text(
                                text = enterCodeState.telegramLogoNumber,
                                color = AppColors.textPrimary,
                                style = AppTypography.body
                            )
                        }
                    }
                    // Only a blank startFlashCallTip hides the row. endFlashCallTip is shown
                    // inside it even when that text is empty.
                    if (enterCodeState.startFlashCallTip.isNotBlank()) {
                        Row(
                            modifier = Modifier
                                .padding(12.dp)
                                .fillMaxWidth()
                        ) {
                            // alignByBaseline on both texts lines up their baselines, even though
                            // the badge text is shifted by its bordered padding.
                            Text(
                                text = enterCodeState.startFlashCallTip,
                                modifier = Modifier
                                    .alignByBaseline()
                                    .padding(horizontal = 4.dp),
                                color = AppColors.textPrimary,
                                style = AppTypography.description
                            )
                            // The border is drawn first and the padding is applied inside it, so
                            // the text sits within the badge outline.
                            Text(
                                text = enterCodeState.endFlashCallTip,
                                modifier = Modifier
                                    .border(2.dp, AppColors.textSecondary, badgeShape())
                                    .padding(start = 12.dp, top = 10.dp, end = 12.dp, bottom = 8.dp)
                                    .alignByBaseline(),
                                color = AppColors.textSecondary,
                                style = AppTypography.description
                            )
                        }
                    }
                    // The field starts from the stored code; maxLength caps input at the code's
                    // length.
                    TextField(
                        label = enterCodeState.label,
                        text = enterCodeState.confirmationCode,
                        isError = enterCodeState.isError,
                        autoFocus = true,
                        cursorBrush = SolidColor(AppColors.primary),
                        onValueChange = { smsCode ->
                            onAction(EnterCodeAction.OnSmsCodeInputChanged(sms = smsCode))
                        },
                        testTag = "smsCodeField",
                        clearIconTestTag = "smsCodeClearButton",
                        maxLength = enterCodeState.smsCodeMaxLength,
                        // the error text is rendered as a link only when it carries one
                        isLabelWithLinks = enterCodeState.label.contains("href") &&
                            !enterCodeState.isLimitExceeded,
                        onLinkClick = {
                            onAction(EnterCodeAction.OnSupportLinkClicked)
                        }
                    )
                    // The 72dp minimum height keeps this area the same size whether a button, the
                    // timer or nothing is shown. The Box stacks its children, so the send-again
                    // button and the timer both start at CenterStart and overlap if both are
                    // visible.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .defaultMinSize(minHeight = 72.dp)
                            .padding(16.dp),
                        contentAlignment = Alignment.CenterStart
                    ) {
                        // The send-again button appears only when its text is not blank.
                        if (enterCodeState.sendAgainButtonText.isNotBlank()) {
                            FlatButton(
                                modifier = Modifier.semantics { testTag = "sendAgainButton" },
                                text = enterCodeState.sendAgainButtonText,
                                textColor = AppColors.blue,
                                progressColor = AppColors.blue,
                                rippleColor = AppColors.ripple,
                                onClick = {
                                    onAction(EnterCodeAction.OnRequestSmsCodeAgainClicked)
                                }
                            )
                        }
                        // Visibility comes from isTimerTextVisible alone, independent of the
                        // send-again button drawn above.
                        if (enterCodeState.isTimerTextVisible) {
                            Text(
                                text = enterCodeState.timerText,
                                color = AppColors.textPrimary,
                                style = AppTypography.body
                            )
                        }
                        // Present only when telegramResendButtonText is non-null, and centred
                        // rather than start-aligned. It shares the "sendAgainButton" test tag and
                        // the OnRequestSmsCodeAgainClicked action with the button above. While
                        // telegramResendButtonEnabled is false it shows as loading.
                        enterCodeState.telegramResendButtonText?.let { resendText ->
                            FlatButton(
                                modifier = Modifier
                                    .align(Alignment.Center)
                                    .semantics { testTag = "sendAgainButton" },
                                text = resendText,
                                isLoading = !enterCodeState.telegramResendButtonEnabled,
                                textColor = AppColors.textPrimary,
                                progressColor = AppColors.gray,
                                rippleColor = AppColors.ripple,
                                onClick = {
                                    onAction(EnterCodeAction.OnRequestSmsCodeAgainClicked)
                                }
                            )
                        }
                    }
                }
            }
            // A null state counts as no progress. The spinner is drawn after the content, so it
            // sits on top of it.
            if (state?.hasProgress == true) {
                Spinner(
                    style = SpinnerStyle.SpinnerStyleDefaults,
                    modifier = Modifier.constrainAs(progressBar) {
                        // Linking all four edges to the parent centres the spinner over the whole
                        // layout.
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        bottom.linkTo(parent.bottom)
                    }
                )
            }
        }
    }
}

/**
 * Connects the stateless composable to its view model. alpha is passed straight through as the
 * slide progress.
 */
@Composable
internal fun VerifyPhoneNumberEnterCodeScreen(
    navController: NavHostController,
    component: PhoneVerificationComponent2,
    activity: VerifyPhoneNumberActivity,
    alpha: Float,
    request: VerifyPhoneNumberRequest,
    phoneNumber: String?
) {
    // viewModel() returns the instance already held by the current ViewModelStoreOwner. The
    // factory is used only when no instance exists yet, so later recompositions reuse the same
    // view model.
    val viewModel = viewModel<VerifyPhoneNumberEnterCodeViewModel>(
        factory = VerifyPhoneNumberEnterCodeViewModel.create(component, request)
    )

    // Whatever BaseScreen passes as state is forwarded unchanged to the composable below.
    BaseScreen(
        viewModel = viewModel,
        navController = navController,
        activity = activity
    ) { state ->
        LaunchedEffect(phoneNumber) {
            // Runs on first composition and again whenever phoneNumber changes. A null number is
            // sent to the view model as is.
            viewModel.handleEvent(EnterCodeAction.OnSmsCodeReceived(phoneNumber))
        }
        // Each action is forwarded straight to the view model's handleEvent.
        VerifyPhoneNumberEnterCode(
            state = state,
            onAction = {
                viewModel.handleEvent(it)
            },
            progress = alpha
        )
    }
}
