package screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.z_2
import androidx.lifecycle.viewmodel.compose.viewModel

import com.zalmefen.android.base.compose.BaseScreen
import com.zalmefen.businessStatus.BusinessStatusRequest
import com.zalmefen.businessStatusImpl.main.android.BusinessStatusActivity
import com.zalmefen.businessStatusImpl.pages.checkSelfEmployed.android.CheckSelfEmployedScreen
import com.zalmefen.businessStatusImpl.pages.inputOgrn.android.InputOgrnScreen
import com.zalmefen.designSystem.compose.components.navbar.Navbar
import app.designsystem.DesignColors
import designsystem.localizedString
import icons.NavbarIcon
import navgraph.NavigationController
import navgraph.NavigationGraphBuilder
import app.navigation.BaseNavHost
import navigation.composableRoute
import navigation.composableScreen
import navigation.rememberBaseNavController
import businessStatus.navigation.BusinessStatusRoute
import ralriDex.compose.RalriDexScreen
import strings.Strings
import app.businessstatus.BusinessStatusViewModel

@Composable
fun BusinessStatusScreen(
    activity: BusinessStatusActivity,
    request: BusinessStatusRequest?
) {
    // Remembered so the same controller survives recomposition. The same instance goes to
    // BaseScreen as the back handler and to the nav host, so both act on one back stack.
    val navController = rememberBaseNavController()
    // viewModel() returns the existing instance for this owner, so the factory, and the request it
    // receives, is used only on first creation. A later request is not re-applied.
    val viewModel: BusinessStatusViewModel = viewModel(
        factory = BusinessStatusViewModel.factory(request)
    )

    BaseScreen(
        viewModel = viewModel,
        backPressed = navController,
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
    navController: NavigationController,
    viewModel: BusinessStatusViewModel,
    activity: BusinessStatusActivity,
    request: BusinessStatusRequest?
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(DesignColors.color88)
            .semantics { z_2.a(this, true) }
    ) {
        Navbar(
            title = localizedString(Strings.navbarTitle),
            navIcon = NavbarIcon.Back,
            onBackClick = { activity.onBackPressedDispatcher.onBackPressed() }
        )
        BaseNavHost(
            navController = navController,
            startDestination = BusinessStatusRoute.StatusConfirmationRoute.routeName
        ) { routeBuilder ->

            BusinessStatusContent(
                navController = navController,
                viewModel = viewModel,
                activity = activity,
                request = request,
                routeBuilder = routeBuilder
            )
        }
    }
}

/**
 * Every page gets the interactor from the same view model. The nullable request is passed only to
 * the OGRN input page.
 */
private fun BusinessStatusContent(
    navController: NavigationController,
    viewModel: BusinessStatusViewModel,
    activity: BusinessStatusActivity,
    request: BusinessStatusRequest?,
    routeBuilder: NavigationGraphBuilder
) {
    composableScreen(routeBuilder, BusinessStatusRoute.StatusConfirmationRoute.routeName) { _, _ ->
        RalriDexScreen(
            navController = navController,
            interactor = viewModel.interactor,
            activity = activity
        )
    }

    composableRoute(routeBuilder, BusinessStatusRoute.InputOgrnRoute.routeName) { _, _ ->
        InputOgrnScreen(
            navController = navController,
            interactor = viewModel.interactor,
            activity = activity,
            request = request
        )
    }

    composableRoute(routeBuilder, BusinessStatusRoute.CheckSelfEmployedRoute.routeName) { _, _ ->
        CheckSelfEmployedScreen(
            navController = navController,
            interactor = viewModel.interactor,
            activity = activity
        )
    }
}
