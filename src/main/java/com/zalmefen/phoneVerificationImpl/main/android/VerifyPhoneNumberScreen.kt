package com.zalmefen.phoneVerificationImpl.main.android

import theme.AppColors
import presentation.VerifyPhoneNumberViewModel
import presentation.VerifyPhoneNumberViewState
import navigation.VerifyPhoneNumberRoutes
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
import com.google.accompanist.navigation.animation.composable
import com.zalmefen.android.base.compose.BaseComposeScreen
import com.zalmefen.navigation.compose.BaseNavHost
import com.zalmefen.navigation.compose.rememberBaseNavController
import com.zalmefen.phoneVerification.VerifyPhoneNumberRequest
import com.zalmefen.phoneVerificationImpl.pages.enterCode.android.VerifyPhoneNumberEnterCodeScreen
import com.zalmefen.phoneVerificationImpl.pages.sendSms.android.VerifyPhoneNumberSendSmsScreen

@Composable
fun VerifyPhoneNumberScreen(
    activity: VerifyPhoneNumberActivity,
    request: VerifyPhoneNumberRequest,
    alpha: Float,
    phoneNumber: String?
) {
    // The same controller goes to BaseComposeScreen and to the nav host, so both act on one back
    // stack.
    val navController: NavHostController = rememberBaseNavController()
    // The factory builds the view model from the request. This one instance is passed to both
    // pages through pageViewModel(), so they work from the same parent state.
    val viewModel: VerifyPhoneNumberViewModel =
        viewModel(factory = VerifyPhoneNumberViewModel.provideFactory(request))
    BaseComposeScreen<VerifyPhoneNumberViewState>(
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
    // isTraversalGroup makes accessibility services treat the backdrop and pages as one group. The
    // backdrop inside peaks at 30% opacity: alpha 1 gives 0.3 and alpha 0.5 gives 0.15.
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
                        AppColors.overlay.copy(alpha = alpha * 0.3f)
                )
        )
        BaseNavHost(navController = navController, startDestination = VerifyPhoneNumberRoutes.SendSms.route) {
            // Both pages disable exit and pop-exit animations, so the outgoing page never animates
            // away behind the incoming one.
            composable(
                route = VerifyPhoneNumberRoutes.SendSms.route,
                exitTransition = { ExitTransition.None },
                popExitTransition = { ExitTransition.None }
            ) {
                VerifyPhoneNumberSendSmsScreen(
                    navController = navController,
                    viewModel = viewModel.pageViewModel(),
                    activity = activity,
                    alpha = alpha,
                    request = request
                )
            }
            // Only this page has an enter animation: it slides in downward over 250 ms.
            composable(
                route = VerifyPhoneNumberRoutes.EnterCode.route,
                enterTransition = {
                    slideIntoContainer(
                        towards = AnimatedContentTransitionScope.SlideDirection.Down,
                        animationSpec = tween(250)
                    )
                },
                exitTransition = { ExitTransition.None },
                popExitTransition = { ExitTransition.None }
            ) {
                // phoneNumber may be null and is passed only to this page, not to the send-SMS
                // page.
                VerifyPhoneNumberEnterCodeScreen(
                    navController = navController,
                    viewModel = viewModel.pageViewModel(),
                    activity = activity,
                    alpha = alpha,
                    request = request,
                    phoneNumber = phoneNumber
                )
            }
        }
    }
}
