/*
 * Runs a multi-page verification flow in Compose. VerificationScreen builds a view model from the
 * request and passes its screen state, through BaseComposeScreen, to VerificationContent.
 * VerificationContent draws a navbar from the header in the view state. Below it, it shows a
 * nested navigation host with one destination per verification page, or an error message with
 * retry, plus a loading overlay on top. Each time the content recomposes it reports the current
 * back-stack route to the view model. Every page gets the same nav controller, view-model
 * component and activity, each wrapped in a remembered lambda.
 */
package com.zalmefen.verificationImpl.main.android

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState

import colors.AppColors

import com.zalmefen.android.base.compose.BaseComposeScreen
import com.zalmefen.designSystem.compose.components.error.ErrorMessage
import com.zalmefen.designSystem.compose.components.navbar.Navbar
import com.zalmefen.designSystem.compose.components.navbar.NavbarAction
import com.zalmefen.designSystem.compose.components.navbar.NavbarNavigationIcon
import com.zalmefen.designSystem.compose.components.separators.Separator
import com.zalmefen.designSystem.compose.components.separators.SeparatorStyle
import com.zalmefen.designSystem.compose.components.system.Spinner
import com.zalmefen.designSystem.compose.components.system.SpinnerStyle
import com.zalmefen.navigation.compose.BaseNavHost
import com.zalmefen.navigation.compose.composable
import com.zalmefen.navigation.compose.rememberNavController
import com.zalmefen.navigation.compose.startComposable
import com.zalmefen.presentation.compose.ScreenState
import com.zalmefen.verificationImpl.main.presentation.VerificationAction
import com.zalmefen.verificationImpl.main.presentation.VerificationViewModel
import com.zalmefen.verificationImpl.main.presentation.VerificationViewState
import com.zalmefen.verificationImpl.navigation.VerificationRoutes
import com.zalmefen.verificationImpl.pages.ixtaRo.main.android.IxtaRoVerificationScreen
import com.zalmefen.verificationImpl.pages.category.android.FensaRexScreen
import com.zalmefen.verificationImpl.pages.contacts.android.LorleRiaScreen
import com.zalmefen.verificationImpl.pages.onboarding.android.OnboardingVerificationScreen
import com.zalmefen.verificationImpl.pages.personalInfo.android.PersonalInfoVerificationScreen
import com.zalmefen.verificationImpl.pages.photo.main.android.LorreVikScreen
import com.zalmefen.verificationImpl.pages.subcategory.android.SubcategoryVerificationScreen
import com.zalmefen.verificationSimplified.VerificationRequest

@Composable
fun VerificationScreen(
    activity: VerificationActivity,
    request: VerificationRequest
) {
    // One controller instance is shared: BaseComposeScreen gets it, the nested host navigates with
    // it, and its back stack is read to report the current route.
    val navController = rememberNavController()
    // viewModel() returns the instance already stored for this owner, so the factory, and with it
    // this request, is used only when that instance is first created.
    val viewModel: VerificationViewModel = viewModel(
        factory = VerificationViewModel.VerificationViewModelFactory(request)
    )
    // The trailing lambda gets the screen state, which VerificationContent accepts as nullable and
    // handles field by field.
    BaseComposeScreen(
        viewModel = viewModel,
        navController = navController,
        activity = activity
    ) { state ->
        VerificationContent(
            activity = activity,
            navController = navController,
            viewModel = viewModel,
            state = state,
        )
    }
}

/**
 * The opt-in is required because testTagsAsResourceId is an experimental Compose UI API.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
private fun VerificationContent(
    activity: VerificationActivity,
    navController: NavHostController,
    viewModel: VerificationViewModel,
    state: ScreenState<VerificationViewState>?
) {
    Column(
        modifier = Modifier.fillMaxSize()
            .background(AppColors.screenBackground())
            .semantics {
                // Set on the root so that test tags below it, such as "navbarAction", are exposed
                // as resource ids to UI Automator tests.
                testTagsAsResourceId = true
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Read as State, so a navigation change recomposes this column and the report below runs
        // again with the new route.
        val currentBackStackEntry = navController.currentBackStackEntryAsState()
        // This runs inside composition, not in an effect, so it fires on every recomposition of
        // this column, including those caused only by state changes. Before the host has a
        // destination, the entry is null and fromRouteToType receives null.
        viewModel.handleAction(
            action = VerificationAction.NavigateToRouteAction(
                route = VerificationRoutes.fromRouteToType(currentBackStackEntry.value?.destination?.route)
            )
        )
        // Back goes through the activity's OnBackPressedDispatcher, so it takes the same path as
        // the system back button. Title and subtitle become empty strings when the state, view
        // state or header is null. The end action is drawn only when the header has an
        // actionTitle, and tapping it sends NavbarAction.
        Navbar(
            navigationIcon = NavbarNavigationIcon.Back,
            onNavigationIconClicked = {
                activity.onBackPressedDispatcher.onBackPressed()
            },
            title = state?.getViewState()?.header?.title.orEmpty(),
            subtitle = state?.getViewState()?.header?.subtitle.orEmpty(),
            titleEndContent = {
                state?.getViewState()?.header?.actionTitle?.let { title ->
                    NavbarAction(
                        title = title,
                        testTag = "navbarAction",
                        onActionClicked = {
                            viewModel.handleAction(VerificationAction.NavbarAction)
                        }
                    )
                }
            }
        )
        // Divides the navbar from the page area below.
        Separator(style = SeparatorStyle.Default)
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            // Safe casts make each value null when the view state is null or another type. If
            // neither matches, the box shows only the loading overlay, if loading.
            val viewStateContent = state?.getViewState() as? VerificationViewState.ViewStateContent
            val viewStateError = state?.getViewState() as? VerificationViewState.ViewStateError

            // The navigation host exists only while the view state is content. Switching to an
            // error state removes it from composition.
            viewStateContent?.let {
                // The start destination must match the route given to startComposable below, or
                // the graph has no start page.
                BaseNavHost(
                    navController = navController,
                    startDestination = VerificationRoutes.Onboarding.routeName
                ) {
                    startComposable(
                        route = VerificationRoutes.Onboarding.routeName,
                    ) {
                        // Each remember keeps the same lambda instance while its key is unchanged,
                        // so the page gets stable function parameters. The component lambda is
                        // recreated when getComponent() returns an unequal object, and it calls
                        // getComponent() again each time it is invoked.
                        val rememberedNavController = remember(navController) { { navController } }
                        val rememberedComponent = remember(viewModel.getComponent()) { { viewModel.getComponent() } }
                        val rememberedActivity = remember(activity) { { activity } }
                        OnboardingVerificationScreen(rememberedNavController, rememberedComponent, rememberedActivity)
                    }
                    // Each destination below repeats the start page's wrapping and differs only in
                    // its route and the page composable it calls.
                    composable(
                        route = VerificationRoutes.PersonalInfo.routeName,
                    ) {
                        val rememberedNavController = remember(navController) { { navController } }
                        val rememberedComponent = remember(viewModel.getComponent()) { { viewModel.getComponent() } }
                        val rememberedActivity = remember(activity) { { activity } }
                        PersonalInfoVerificationScreen(rememberedNavController, rememberedComponent, rememberedActivity)
                    }
                    composable(
                        route = VerificationRoutes.Contacts.routeName,
                    ) {
                        val rememberedNavController = remember(navController) { { navController } }
                        val rememberedComponent = remember(viewModel.getComponent()) { { viewModel.getComponent() } }
                        val rememberedActivity = remember(activity) { { activity } }
                        LorleRiaScreen(rememberedNavController, rememberedComponent, rememberedActivity)
                    }
                    composable(
                        route = VerificationRoutes.Photo.routeName,
                    ) {
                        val rememberedNavController = remember(navController) { { navController } }
                        val rememberedComponent = remember(viewModel.getComponent()) { { viewModel.getComponent() } }
                        val rememberedActivity = remember(activity) { { activity } }
                        LorreVikScreen(rememberedNavController, rememberedComponent, rememberedActivity)
                    }
                    // The Category route opens FensaRexScreen, whose import comes from the
                    // category package.
                    composable(
                        route = VerificationRoutes.Category.routeName,
                    ) {
                        val rememberedNavController = remember(navController) { { navController } }
                        val rememberedComponent = remember(viewModel.getComponent()) { { viewModel.getComponent() } }
                        val rememberedActivity = remember(activity) { { activity } }
                        FensaRexScreen(rememberedNavController, rememberedComponent, rememberedActivity)
                    }
                    composable(
                        route = VerificationRoutes.Subcategory.routeName,
                    ) {
                        val rememberedNavController = remember(navController) { { navController } }
                        val rememberedComponent = remember(viewModel.getComponent()) { { viewModel.getComponent() } }
                        val rememberedActivity = remember(activity) { { activity } }
                        SubcategoryVerificationScreen(rememberedNavController, rememberedComponent, rememberedActivity)
                    }
                    // IxtaRo is the last destination in the graph, and its route is listed without
                    // a trailing comma.
                    composable(
                        route = VerificationRoutes.IxtaRo.routeName
                    ) {
                        val rememberedNavController = remember(navController) { { navController } }
                        val rememberedComponent = remember(viewModel.getComponent()) { { viewModel.getComponent() } }
                        val rememberedActivity = remember(activity) { { activity } }
                        IxtaRoVerificationScreen(rememberedNavController, rememberedComponent, rememberedActivity)
                    }
                }
            }

            // The error view fills the box and shows the state's errorText. Its button sends
            // RetryAction, and the view model decides the next state.
            viewStateError?.let {
                ErrorMessage(
                    modifier = Modifier.fillMaxSize(),
                    text = viewStateError.errorText,
                    buttonClick = {
                        viewModel.handleAction(VerificationAction.RetryAction)
                    }
                )
            }

            // The comparison with true treats a null state as not loading. Because this box is
            // drawn last, it sits above the navigation host or the error view.
            if (state?.isLoading() == true) {
                // Overlay that swallows clicks while loading
                Box(
                    modifier = Modifier.fillMaxSize()
                        .clickable(
                            onClick = { }
                        )
                ) {
                    // The spinner is centred in the overlay, with vertical padding around it.
                    Spinner(
                        style = SpinnerStyle.Big,
                        modifier = Modifier.align(Alignment.Center)
                            .padding(vertical = 36.dp)
                    )
                }
            }
        }
    }
}
