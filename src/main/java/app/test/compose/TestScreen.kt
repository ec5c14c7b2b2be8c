/*
 * Builds the test activity's top-level screen: a navbar with a back button above a navigation host
 * whose three routes show the enter-number, increment and dialogs pages. TestScreen creates the
 * nav controller and TestViewModel, passes both to BaseScreen, and hands BaseNavHost a remembered
 * builder that calls showTestSections to register the routes. Every page receives the same
 * navController, the view model's sharedViewModel and the activity, so the pages share one view
 * model.
 */
package app.test.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import app.navbar.NavbarIcon
import app.navigation.BaseNavHost
import app.navigation.composableFirstScreen
import app.navigation.composableScreen
import app.navigation.rememberBaseNavController
import app.test.presentation.TestViewModel
import app.test.routes.AppNavGraph
import com.zalmefen.android.base.compose.BaseScreen
import com.zalmefen.designSystem.compose.components.navbar.Navbar
import com.zalmefen.designSystem.test.main.android.TestActivity
import com.zalmefen.designSystem.test.pages.dialogs.android.DialogsScreen
import com.zalmefen.designSystem.test.pages.enterNumber.android.EnterNumberScreen
import com.zalmefen.designSystem.test.pages.increment.android.IncrementScreen

@Composable
fun TestScreen(
    activity: TestActivity
) {
    val navController = rememberBaseNavController()
    val viewModel: TestViewModel = viewModel()

    BaseScreen(
        viewModel = viewModel,
        navController = navController,
        activity = activity,
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            // Keyed on activity, so recompositions reuse the same lambda and Navbar gets a stable
            // onBackClick; only a new activity instance creates a new one.
            val onBackClick = remember(activity) {
                {
                    onBackClicked(activity)
                }
            }
            Navbar(
                icon = NavbarIcon.Back,
                title = "Архитектура",
                onBackClick = onBackClick,
            )
            // The builder lambda is remembered with navController, viewModel and activity as keys,
            // so it is recreated only when one of them changes.
            BaseNavHost(
                navController = navController,
                startDestination = AppNavGraph.TestFirstScreen.route,
                builder = remember(navController, viewModel, activity) {
                    {
                        showTestSections(
                            navController = navController,
                            viewModel = viewModel,
                            activity = activity,
                            it
                        )
                    }
                }
            )
        }
    }
}

/**
 * Goes through the dispatcher so that any registered back callbacks run first, instead of
 * finishing the activity directly.
 */
private fun onBackClicked(activity: TestActivity) {
    activity.onBackPressedDispatcher.onBackPressed()
}

private fun showTestSections(
    navController: NavHostController,
    viewModel: TestViewModel,
    activity: TestActivity,
    navGraphBuilder: NavGraphBuilder
) {
    // Registered with composableFirstScreen because this route is the startDestination passed to
    // BaseNavHost; the other two routes use composableScreen.
    navGraphBuilder.composableFirstScreen(
        route = AppNavGraph.TestFirstScreen.route
    ) { _, _ ->
        EnterNumberScreen(
            navController = navController,
            viewModel = viewModel.sharedViewModel,
            activity = activity
        )
    }
    navGraphBuilder.composableScreen(
        route = AppNavGraph.TestSecondScreen.route
    ) { _, _ ->
        IncrementScreen(
            navController = navController,
            viewModel = viewModel.sharedViewModel,
            activity = activity
        )
    }
    navGraphBuilder.composableScreen(
        route = AppNavGraph.TestThirdScreen.route
    ) { _, _ ->
        DialogsScreen(
            navController = navController,
            viewModel = viewModel.sharedViewModel,
            activity = activity
        )
    }
}
