/*
 * Builds a test screen with a back-arrow nav bar above a navigation host that swaps between three
 * pages. Each page gets the same nav controller and activity, plus the view model's sharedData().
 * The host opens on the enter-number page, and the other two pages are reached by slide-animated
 * navigation.
 */
package com.zalmefen.designSystem.test.main.android

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel

import com.zalmefen.android.base.compose.BaseScreen
import com.zalmefen.designSystem.compose.components.navbar.Navbar
import icons.NavbarIcon
import com.zalmefen.designSystem.test.pages.dialogs.android.DialogsScreen
import com.zalmefen.designSystem.test.pages.enterNumber.android.EnterNumberScreen
import com.zalmefen.designSystem.test.pages.increment.android.IncrementScreen
import app.navigation.BaseNavHost
import app.navigation.composableForFirstScreenWithSlideAnimation
import app.navigation.composableWithSlideAnimation
import app.navigation.rememberBaseNavController

import screens.MainScreens

import viewmodel.TestViewModel

@Composable
fun TestScreen(activity: TestActivity) {
    val navController = rememberBaseNavController()
    // viewModel() fetches the instance kept by the current view-model store owner, so
    // recomposition does not create a new one.
    val viewModel: TestViewModel = viewModel()
    BaseScreen(viewModel, navController, activity) {
        Column(modifier = Modifier.fillMaxWidth()) {
            Navbar(
                navIcon = NavbarIcon.Back,
                onNavClick = remember(activity) { { activity.onBackPressed() } },
                title = "Архитектура",
            )
            BaseNavHost(navController, MainScreens.EnterNumberScreen.route) {
                // The start route uses the first-screen variant of the slide animation.
                composableForFirstScreenWithSlideAnimation(MainScreens.EnterNumberScreen.route) {
                    EnterNumberScreen(navController, viewModel.sharedData(), activity)
                }
                composableWithSlideAnimation(MainScreens.IncrementScreen.route) {
                    IncrementScreen(navController, viewModel.sharedData(), activity)
                }
                composableWithSlideAnimation(MainScreens.DialogScreen.route) {
                    DialogsScreen(navController, viewModel.sharedData(), activity)
                }
            }
        }
    }
}
