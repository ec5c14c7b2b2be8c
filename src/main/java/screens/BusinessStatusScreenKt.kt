/*
 * Builds the business-status flow: one nav controller and one view model are created at the top
 * and handed to every layer below. BaseScreen wraps a column that holds a navbar and a nav host.
 * The nav host registers three pages, and all of them share the view model's interactor. Back
 * presses from the navbar are routed to the activity's back dispatcher.
 */
package screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.lifecycle.viewmodel.compose.viewModel

import com.zalmefen.android.base.compose.BaseScreen
import com.zalmefen.businessStatus.BusinessStatusRequest
import com.zalmefen.businessStatusImpl.main.android.BusinessStatusActivity
import com.zalmefen.businessStatusImpl.pages.checkSelfEmployed.android.CheckSelfEmployedScreen
import com.zalmefen.businessStatusImpl.pages.inputOgrn.android.InputOgrnScreen
import com.zalmefen.designSystem.compose.components.navbar.Navbar
import app.designsystem.DesignColors
import app.designsystem.localizedString
import icons.NavbarIcon
import app.navigation.BaseNavHost
import app.navigation.rememberBaseNavController
import businessStatus.navigation.BusinessStatusRoute
import ralriDex.compose.RalriDexScreen
import strings.Strings
import app.businessstatus.BusinessStatusViewModel

@Composable
fun BusinessStatusScreen(
    activity: BusinessStatusActivity,
    request: BusinessStatusRequest
) {
    // The controller is remembered across recompositions, and this single instance is passed to
    // BaseScreen, the nav host and each page, so they all act on one back stack.
    val navController = rememberBaseNavController()
    // viewModel() returns the existing instance for this owner on recomposition or configuration
    // change; the factory, and therefore the request it captures, is used only when no instance
    // exists yet.
    val viewModel: BusinessStatusViewModel = viewModel(
        factory = BusinessStatusViewModel.createFactory(request)
    )

    // The lambda parameter supplied by BaseScreen is ignored here.
    BaseScreen(
        viewModel = viewModel,
        navController = navController,
        activity = activity
    ) { _ ->
        BusinessStatus(
            navController = navController,
            viewModel = viewModel,
            activity = activity,
            request = request
        )
    }
}

@Composable
private fun BusinessStatus(
    navController: NavHostController,
    viewModel: BusinessStatusViewModel,
    activity: BusinessStatusActivity,
    request: BusinessStatusRequest
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(DesignColors.color88)
            .semantics { testTagsAsResourceId = true }
    ) {
        Navbar(
            title = localizedString(Strings.navbarTitle),
            navIcon = NavbarIcon.Back,
            onNavClick = { activity.onBackPressedDispatcher.onBackPressed() }
        )
        BaseNavHost(
            navController = navController,
            route = BusinessStatusRoute.StatusConfirmationRoute.routeName
        ) {

            // `this` is the NavGraphBuilder receiver, which lets a plain, non-composable function
            // register the destinations.
            BusinessStatusContent(
                navController = navController,
                viewModel = viewModel,
                activity = activity,
                request = request,
                routeBuilder = this
            )
        }
    }
}

/**
 * Every page gets the interactor from the same view model. The request is passed only to the OGRN
 * input page.
 */
private fun BusinessStatusContent(
    navController: NavHostController,
    viewModel: BusinessStatusViewModel,
    activity: BusinessStatusActivity,
    request: BusinessStatusRequest,
    routeBuilder: NavGraphBuilder
) {
    // Each composable() call maps a route name to page content, and that content is composed only
    // while its destination is shown.
    routeBuilder.composable(BusinessStatusRoute.StatusConfirmationRoute.routeName) {
        RalriDexScreen(
            navController = navController,
            interactor = viewModel.interactor,
            activity = activity
        )
    }

    routeBuilder.composable(BusinessStatusRoute.InputOgrnRoute.routeName) {
        InputOgrnScreen(
            navController = navController,
            interactor = viewModel.interactor,
            activity = activity,
            request = request
        )
    }

    routeBuilder.composable(BusinessStatusRoute.CheckSelfEmployedRoute.routeName) {
        CheckSelfEmployedScreen(
            navController = navController,
            interactor = viewModel.interactor,
            activity = activity
        )
    }
}
