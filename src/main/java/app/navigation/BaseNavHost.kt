/*
 * Wraps Compose Navigation so screens share a horizontal slide animation. BaseNavHost starts a
 * NavHost at the given route and runs the caller's builder on it. The two NavGraphBuilder
 * extensions register a destination with 300 ms slide transitions: forward navigation moves
 * content toward the start edge, and going back moves it toward the end edge.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController

/**
 * Returns the standard remembered controller, so it must be called from composition.
 */
@Composable
fun rememberBaseNavController() = rememberNavController()

@Composable
fun BaseNavHost(navController: NavHostController, route: String, modifier: Modifier = Modifier, builder: NavGraphBuilder.() -> Unit) {
    // route becomes the start destination, so builder must register a destination with exactly
    // that route.
    NavHost(navController = navController, startDestination = route, modifier = modifier) { builder() }
}

// The first screen keeps the default enter transition.
fun NavGraphBuilder.composableForFirstScreenWithSlideAnimation(
    route: String,
    arguments: List<NamedNavArgument> = emptyList(),
    deepLinks: List<NavDeepLink> = emptyList(),
    content: @Composable AnimatedVisibilityScope.(NavBackStackEntry) -> Unit,
) {
    // Navigating forward slides this screen out toward the start edge; coming back to it slides it
    // in moving toward the end, and popping it slides it out toward the end.
    composable(
        route = route,
        arguments = arguments,
        deepLinks = deepLinks,
        exitTransition = {
            slideOutOfContainer(
                towards = AnimatedContentTransitionScope.SlideDirection.Start,
                animationSpec = tween(300),
            )
        },
        popEnterTransition = {
            slideIntoContainer(
                towards = AnimatedContentTransitionScope.SlideDirection.End,
                animationSpec = tween(300),
            )
        },
        popExitTransition = {
            slideOutOfContainer(
                towards = AnimatedContentTransitionScope.SlideDirection.End,
                animationSpec = tween(300),
            )
        },
        content = { content(it) },
    )
}
/**
 * Same as the first-screen variant plus an enter transition, so a pushed screen comes in from the
 * end side while the previous one leaves toward the start.
 */
fun NavGraphBuilder.composableWithSlideAnimation(
    route: String,
    arguments: List<NamedNavArgument> = emptyList(),
    deepLinks: List<NavDeepLink> = emptyList(),
    content: @Composable AnimatedVisibilityScope.(NavBackStackEntry) -> Unit,
) {
    // All four transitions use a 300 ms tween, the same as the first-screen variant, so mixed
    // destinations animate at one pace.
    composable(
        route = route,
        arguments = arguments,
        deepLinks = deepLinks,
        enterTransition = {
            slideIntoContainer(
                towards = AnimatedContentTransitionScope.SlideDirection.Start,
                animationSpec = tween(300)
            )
        },
        exitTransition = {
            slideOutOfContainer(
                towards = AnimatedContentTransitionScope.SlideDirection.Start,
                animationSpec = tween(300)
            )
        },
        popEnterTransition = {
            slideIntoContainer(
                towards = AnimatedContentTransitionScope.SlideDirection.End,
                animationSpec = tween(300)
            )
        },
        popExitTransition = {
            slideOutOfContainer(
                towards = AnimatedContentTransitionScope.SlideDirection.End,
                animationSpec = tween(300)
            )
        },
        content = { content(it) },
    )
}
