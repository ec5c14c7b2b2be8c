/*
 * Shows the send-SMS page of phone verification. The screen gets a view model from a factory built
 * from the component and request. It passes the view model to BaseScreen, whose UI state feeds a
 * stateless composable. That composable draws a centred spinner while the state reports progress.
 */
package com.zalmefen.phoneVerificationImpl.pages.sendSms.android

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.viewmodel.compose.viewModel
import com.zalmefen.android.base.compose.BaseScreen
import com.zalmefen.phoneVerification.VerifyPhoneNumberRequest
import com.zalmefen.phoneVerificationImpl.main.android.VerifyPhoneNumberActivity
import com.zalmefen.phoneVerificationImpl.pages.sendSms.presentation.VerifyPhoneNumberSendSmsViewModel
import com.zalmefen.phoneVerificationImpl.pages.sendSms.presentation.ViewEvent
import com.zalmefen.phoneVerificationImpl.pages.sendSms.presentation.ViewState
import com.zalmefen.presentation.compose.UiState
import app.phoneverification.di.PhoneVerificationComponent2
import androidx.navigation.NavHostController
import com.zalmefen.designSystem.compose.components.system.Spinner
import com.zalmefen.designSystem.compose.components.system.SpinnerStyle

/**
 * A null state or one without progress leaves the layout empty; alpha fades everything drawn here.
 */
@Composable
fun VerifyPhoneNumberSendSms(
    state: UiState<ViewState>?,
    onEvent: (ViewEvent) -> Unit,
    alpha: Float,
) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .alpha(alpha),
    ) {
        // The spinner is the only element, so it needs just one reference.
        val (content) = createRefs()
        // Only a loader is shown while the request is in progress
        if (state?.hasProgress == true) {
            Spinner(
                SpinnerStyle.SpinnerStyleDefaults,
                Modifier.constrainAs(content) {
                    // Linking all four edges to the parent centres the spinner both ways.
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                },
            )
        }
    }
}

@Composable
internal fun VerifyPhoneNumberSendSmsScreen(
    navController: NavHostController,
    component: PhoneVerificationComponent2,
    activity: VerifyPhoneNumberActivity,
    alpha: Float,
    request: VerifyPhoneNumberRequest,
) {

    // The factory runs only when no view model exists yet for this owner, so later recompositions
    // reuse the instance and its first request.
    val vm: VerifyPhoneNumberSendSmsViewModel = viewModel(
        factory = VerifyPhoneNumberSendSmsViewModel.create(component, request),
    )

    // Events from the content go straight to the view model's handleEvent.
    BaseScreen(vm, navController, activity) { ui: UiState<ViewState>? ->
        VerifyPhoneNumberSendSms(ui, { vm.handleEvent(it) }, alpha)
    }
}
