/*
 * Shows a phone-number verification flow as two pages in one navigation graph, drawn over a dimmed
 * backdrop. VerifyPhoneNumberScreen creates one nav controller and one view model. It passes both
 * to BaseScreen and then to VerifyPhoneNumber, which lays out the backdrop and a nav host that
 * starts on the send-SMS page. Both pages get the view model's controller, the activity, the alpha
 * and the request. Only the enter-code page also gets the phone number.
 */
package com.zalmefen.phoneVerificationImpl.main.android

import theme.AppColors
import app.verifyphone.presentation.VerifyPhoneNumberViewModel
import app.navigation.phone.PhoneVerificationRoute
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.zalmefen.android.base.compose.BaseScreen
import app.navigation.BaseNavHost
import app.navigation.rememberBaseNavController
import com.zalmefen.phoneVerification.VerifyPhoneNumberRequest
import com.zalmefen.phoneVerificationImpl.pages.enterCode.android.VerifyPhoneNumberEnterCodeScreen
import com.zalmefen.phoneVerificationImpl.pages.sendSms.android.VerifyPhoneNumberSendSmsScreen

/**
 * Entry point of the flow; phoneNumber may be null and is passed unchanged to the enter-code page
 * only.
 */
@Composable
internal fun VerifyPhoneNumberScreen(
    activity: VerifyPhoneNumberActivity,
    request: VerifyPhoneNumberRequest,
    alpha: Float,
    phoneNumber: String?
) {
    // The same controller goes to BaseScreen and to the nav host, so both act on one back
    // stack.
    val navController: NavHostController = rememberBaseNavController()
    // The factory builds the view model from the request. Its graph (controller) is passed to both
    // pages, so they work from the same parent state.
    val viewModel: VerifyPhoneNumberViewModel =
        viewModel(factory = VerifyPhoneNumberViewModel.create(request))
    // The content lambda is rendered inside BaseScreen and uses the same view model and controller
    // instances that BaseScreen was given.
    BaseScreen(
        viewModel = viewModel,
        navController = navController,
        activity = activity,
    ) {
        VerifyPhoneNumber(
            activity = activity,
            navController = navController,
            viewModel = viewModel,
            request = request,
            alpha = alpha,
            phoneNumber = phoneNumber
        )
    }
}

@Composable
private fun VerifyPhoneNumber(
    activity: VerifyPhoneNumberActivity,
    navController: NavHostController,
    viewModel: VerifyPhoneNumberViewModel,
    request: VerifyPhoneNumberRequest,
    alpha: Float,
    phoneNumber: String?
) {
    // The outer box fills the screen and is marked as a traversal group, so accessibility services
    // visit the backdrop and the pages together as one unit. The backdrop opacity is alpha times
    // 0.3, so alpha 1.0 gives black at 0.3 and alpha 0.5 gives 0.15.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .semantics { isTraversalGroup = true }
    ) {
        // Dimmed backdrop whose opacity follows the given alpha
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth()
                .background(
                    color =
                        AppColors.black.copy(alpha = alpha * 0.3f)
                )
        )
        // The start destination is the send-SMS route, so the enter-code page is shown only after
        // navigating to it through the shared controller.
        BaseNavHost(navController = navController, route = PhoneVerificationRoute.SendSmsScreen.routeName) {
            // No exit animation runs, whether this page is left going forward or popped, so it
            // disappears without moving.
            composable(
                route = PhoneVerificationRoute.SendSmsScreen.routeName,
                exitTransition = { ExitTransition.None },
                popExitTransition = { ExitTransition.None }
            ) {
                VerifyPhoneNumberSendSmsScreen(
                    navController = navController,
                    component = viewModel.controller,
                    activity = activity,
                    alpha = alpha,
                    request = request
                )
            }
            // Going forward to this page, it slides in downward over 250 ms. It has no exit
            // animation, whether left or popped.
            composable(
                route = PhoneVerificationRoute.EnterCodeScreen.routeName,
                enterTransition = {
                    slideIntoContainer(
                        towards = AnimatedContentTransitionScope.SlideDirection.Down,
                        animationSpec = tween(250)
                    )
                },
                exitTransition = { ExitTransition.None },
                popExitTransition = { ExitTransition.None }
            ) {
                // Receives the same arguments as the send-SMS page, plus the phone number, which
                // may be null.
                VerifyPhoneNumberEnterCodeScreen(
                    navController = navController,
                    component = viewModel.controller,
                    activity = activity,
                    alpha = alpha,
                    request = request,
                    phoneNumber = phoneNumber
                )
            }
        }
    }
}
