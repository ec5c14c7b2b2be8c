/*
 * Hosts the Compose-based preview of the design system: onCreate puts a Surface on screen,
 * renderNavHost builds a NavHost whose start destination is DesignSystemRoute.Main, and
 * registerRoutes maps each DesignSystemRoute to a renderRoute helper that shows one preview
 * screen. Every screen gets the same NavHostController, so moving between previews goes through
 * that one back stack. The Main, NavBars, Typography and Error screens also get this activity
 * instance. No state is kept in the activity itself; the navigation state lives in the controller
 * that Compose remembers.
 */
package com.zalmefen.designSystem.preview.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController

import routes.DesignSystemRoute

import com.zalmefen.designSystem.preview.screens.ButtonsScreen
import com.zalmefen.designSystem.preview.screens.ControlCellsScreen
import com.zalmefen.designSystem.preview.screens.DesignSystemScreen
import com.zalmefen.designSystem.preview.screens.ErrorScreen
import com.zalmefen.designSystem.preview.screens.NavBarsScreen
import com.zalmefen.designSystem.preview.screens.PaletteScreen
import com.zalmefen.designSystem.preview.screens.SystemsScreen
import com.zalmefen.designSystem.preview.screens.TextFieldsScreen
import com.zalmefen.designSystem.preview.screens.TextScreen
import com.zalmefen.designSystem.preview.screens.SelectorsScreen
import com.zalmefen.designSystem.preview.screens.SeparatorsScreen
import com.zalmefen.designSystem.preview.screens.TypographyScreen

class DesignSystemActivity : AppCompatActivity() {

    companion object {
        /**
         * Builds an explicit Intent for this activity, so callers need only a Context to open the
         * preview, for example by passing the result to startActivity.
         */
        fun newIntent(context: Context) =
            Intent(context, DesignSystemActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Compose content replaces any view-based layout; renderRoot receives the activity so that
        // it can be passed down to the screens that need it.
        setContent {
            renderRoot(this)
        }
    }

    /**
     * Wraps the whole navigation graph in a Material Surface, so every destination is drawn on the
     * Surface background and content colors.
     */
    @Composable
    private fun renderRoot(activity: DesignSystemActivity) {
        Surface {
            renderNavHost(activity)
        }
    }

    /**
     * Creates the navigation graph inside composition, so the graph and its controller are tied to
     * this activity's Compose content.
     */
    @Composable
    private fun renderNavHost(activity: DesignSystemActivity) {
        // rememberNavController returns the same controller across recompositions, so the back
        // stack is not reset whenever the content recomposes.
        val navController = rememberNavController()
        // Main is the start destination, so the activity opens on DesignSystemScreen and the other
        // routes are reached from there.
        NavHost(navController, DesignSystemRoute.Main.route) {
            registerRoutes(navController, activity, this)
        }
    }

    // One destination per design system preview screen
    private fun registerRoutes(
        navController: NavHostController,
        activity: DesignSystemActivity,
        builder: NavGraphBuilder
    ) {
        // with(builder) makes the NavGraphBuilder.composable extension callable directly;
        // registerRoutes is a plain function called from the NavHost builder lambda.
        with(builder) {
            // Inside each composable block, this is the AnimatedVisibilityScope of the destination
            // and it is its NavBackStackEntry, both handed on to the render helper.
            composable(DesignSystemRoute.Main.route) {
                renderRouteOne(navController, activity, this, it)
            }
            composable(DesignSystemRoute.Buttons.route) {
                renderRouteTwo(navController, this, it)
            }
            composable(DesignSystemRoute.ControlCells.route) {
                renderRouteFive(navController, this, it)
            }
            composable(DesignSystemRoute.NavBars.route) {
                renderRouteSix(navController, activity, this, it)
            }
            composable(DesignSystemRoute.Palette.route) {
                renderRouteSeven(navController, this, it)
            }
            composable(DesignSystemRoute.Selectors.route) {
                renderRouteEight(navController, this, it)
            }
            composable(DesignSystemRoute.Separators.route) {
                renderRouteNine(navController, this, it)
            }
            composable(DesignSystemRoute.TextFields.route) {
                renderRouteTen(navController, this, it)
            }
            composable(DesignSystemRoute.Typography.route) {
                renderRouteEleven(navController, activity, this, it)
            }
            composable(DesignSystemRoute.Systems.route) {
                renderRouteTwelve(navController, this, it)
            }
            // Helper numbers do not follow registration order (Error uses renderRouteThree,
            // ControlCells uses renderRouteFive), so match helpers to routes by the route name
            // rather than by the number.
            composable(DesignSystemRoute.Error.route) {
                renderRouteThree(navController, activity, this, it)
            }
            composable(DesignSystemRoute.Text.route) {
                renderRouteFour(navController, this, it)
            }
        }
    }

    /**
     * Draws the start screen; it receives the activity as well as the controller, like the
     * NavBars, Typography and Error helpers.
     */
    @Composable
    private fun renderRouteOne(
        navController: NavHostController,
        activity: DesignSystemActivity,
        animatedVisibilityScope: AnimatedVisibilityScope,
        backStackEntry: NavBackStackEntry
    ) {
        DesignSystemScreen(navController, activity)
    }

    @Composable
    private fun renderRouteTwo(
        navController: NavHostController,
        animatedVisibilityScope: AnimatedVisibilityScope,
        backStackEntry: NavBackStackEntry
    ) {
        ButtonsScreen(navController)
    }

    @Composable
    private fun renderRouteThree(
        navController: NavHostController,
        activity: DesignSystemActivity,
        animatedVisibilityScope: AnimatedVisibilityScope,
        backStackEntry: NavBackStackEntry
    ) {
        ErrorScreen(navController, activity)
    }

    @Composable
    private fun renderRouteFour(
        navController: NavHostController,
        animatedVisibilityScope: AnimatedVisibilityScope,
        backStackEntry: NavBackStackEntry
    ) {
        TextScreen(navController)
    }

    @Composable
    private fun renderRouteFive(
        navController: NavHostController,
        animatedVisibilityScope: AnimatedVisibilityScope,
        backStackEntry: NavBackStackEntry
    ) {
        // Passes the controller as a named argument; the other helpers pass it by position.
        ControlCellsScreen(navController = navController)
    }

    @Composable
    private fun renderRouteSix(
        navController: NavHostController,
        activity: DesignSystemActivity,
        animatedVisibilityScope: AnimatedVisibilityScope,
        backStackEntry: NavBackStackEntry
    ) {
        // NavBarsScreen gets the activity in addition to the controller.
        NavBarsScreen(navController, activity)
    }

    @Composable
    private fun renderRouteSeven(
        navController: NavHostController,
        animatedVisibilityScope: AnimatedVisibilityScope,
        backStackEntry: NavBackStackEntry
    ) {
        PaletteScreen(navController)
    }

    @Composable
    private fun renderRouteEight(
        navController: NavHostController,
        animatedVisibilityScope: AnimatedVisibilityScope,
        backStackEntry: NavBackStackEntry
    ) {
        SelectorsScreen(navController)
    }

    @Composable
    private fun renderRouteNine(
        navController: NavHostController,
        animatedVisibilityScope: AnimatedVisibilityScope,
        backStackEntry: NavBackStackEntry
    ) {
        SeparatorsScreen(navController)
    }

    @Composable
    private fun renderRouteTen(
        navController: NavHostController,
        animatedVisibilityScope: AnimatedVisibilityScope,
        backStackEntry: NavBackStackEntry
    ) {
        TextFieldsScreen(navController)
    }

    @Composable
    private fun renderRouteEleven(
        navController: NavHostController,
        activity: DesignSystemActivity,
        animatedVisibilityScope: AnimatedVisibilityScope,
        backStackEntry: NavBackStackEntry
    ) {
        // TypographyScreen also gets the activity, as its second argument.
        TypographyScreen(navController, activity)
    }

    @Composable
    private fun renderRouteTwelve(
        navController: NavHostController,
        animatedVisibilityScope: AnimatedVisibilityScope,
        backStackEntry: NavBackStackEntry
    ) {
        SystemsScreen(navController)
    }

}
