/*
 * Shows the business-status flow: a navigation bar above a navigation host that switches between
 * three pages. BusinessStatusScreen creates the navigation controller and the view model, hands
 * both to BaseComposeScreen, and then renders BusinessStatus. BusinessStatus starts on the status
 * confirmation type route and registers the OGRN input and self-employed check routes. Every page
 * gets the same navController as its router and a value from viewModel.sharedViewModel().
 */
package com.zalmefen.businessStatusImpl.main.android

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import com.zalmefen.android.base.compose.BaseComposeScreen
import com.zalmefen.businessStatus.BusinessStatusRequest
import com.zalmefen.businessStatusImpl.pages.checkSelfEmployed.android.CheckSelfEmployedScreen
import com.zalmefen.businessStatusImpl.pages.inputOgrn.android.InputOgrnScreen
import com.zalmefen.businessStatusImpl.pages.ralriDex.android.RalriDex
import com.zalmefen.designSystem.compose.components.navbar.Navbar
import com.zalmefen.designSystem.compose.components.navbar.NavbarAction
import com.zalmefen.navigation.compose.BaseNavHost
import com.zalmefen.navigation.compose.childComposable
import com.zalmefen.navigation.compose.rememberBaseNavController
import com.zalmefen.navigation.compose.rootComposable
import resources.Res
import routes.BusinessStatusRoute
import theme.AppColors
import theme.stringResource
import viewmodel.BusinessStatusViewModel

@Composable
internal fun BusinessStatusScreen(
    activity: BusinessStatusActivity,
    businessStatusRequest: BusinessStatusRequest
) {
    // The same controller goes to both BaseComposeScreen and the inner BaseNavHost, so both work
    // on one back stack.
    val navController = rememberBaseNavController()

    // The factory builds the view model from the request only when no instance exists yet for this
    // owner. Later recompositions reuse the existing view model and do not apply a new request.
    val viewModel = viewModel<BusinessStatusViewModel>(
        factory = BusinessStatusViewModel.provideFactory(businessStatusRequest)
    )

    BaseComposeScreen(
        viewModel = viewModel,
        navController = navController,
        activity = activity,
    ) {
        BusinessStatus(
            activity = activity,
            navController = navController,
            viewModel = viewModel,
            businessStatusRequest = businessStatusRequest,
        )
    }
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
private fun BusinessStatus(
    activity: BusinessStatusActivity,
    navController: NavHostController,
    viewModel: BusinessStatusViewModel,
    businessStatusRequest: BusinessStatusRequest,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = AppColors.screenBackground)
            .semantics {
                // Exposes test tags as resource ids for UI tests
                testTagsAsResourceId = true
            },
    ) {
        // The navbar back button goes through the activity's back dispatcher. Registered back
        // callbacks therefore handle it the same way as a system back press. With no callback, the
        // default back behaviour runs.
        Navbar(
            title = stringResource(Res.string.navigation_bar_text),
            action = NavbarAction.NavbarNavigationIcon,
            onNavigationClick = {
                activity.onBackPressedDispatcher.onBackPressed()
            },
        )
        // startDestination must equal the route of one registered destination. Here that is the
        // SelectStatusConfirmationType route declared just below.
        BaseNavHost(
            navController = navController,
            startDestination = BusinessStatusRoute.SelectStatusConfirmationType.route,
        ) {
            // This is the start destination, rendered by RalriDex.
            rootComposable(
                route = BusinessStatusRoute.SelectStatusConfirmationType.route,
            ) {
                RalriDex(
                    router = navController,
                    sharedViewModel = viewModel.sharedViewModel(),
                    activity = activity,
                )
            }

            childComposable(
                route = BusinessStatusRoute.InputOgrn.route,
            ) {
                // Of the three pages, only InputOgrnScreen is also given businessStatusRequest.
                InputOgrnScreen(
                    router = navController,
                    sharedViewModel = viewModel.sharedViewModel(),
                    businessStatusRequest = businessStatusRequest,
                    activity = activity,
                )
            }

            childComposable(
                route = BusinessStatusRoute.CheckSelfEmployed.route,
            ) {
                // Like the other pages, it gets a router, viewModel.sharedViewModel() and the
                // activity, but no request.
                CheckSelfEmployedScreen(
                    router = navController,
                    sharedViewModel = viewModel.sharedViewModel(),
                    activity = activity,
                )
            }
        }
    }
}
