/*
 * Builds a multi-step verification flow: a view model is created from the incoming request, and
 * BaseScreen hands its toolbar state down to a scaffold. The scaffold stacks a navbar, a spacer
 * and a content box. The box shows one of three things: a navigation host with seven step screens,
 * an error message, or nothing, with an optional loading overlay on top. User actions go back to
 * the view model only as MainEvent values through handleEvent. The current route is also reported
 * on each recomposition, and every step screen reads the same model.store.
 */
package verification.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import app.designsystem.DesignColors
import com.zalmefen.android.base.compose.BaseScreen
import com.zalmefen.designSystem.compose.components.navbar.Navbar
import com.zalmefen.designSystem.compose.components.navbar.NavbarTextAction
import com.zalmefen.presentation.compose.UiState
import com.zalmefen.verificationImpl.main.android.VerificationActivity
import com.zalmefen.verificationImpl.main.presentation.MainEvent
import com.zalmefen.verificationImpl.main.presentation.ToolbarState
import com.zalmefen.verificationImpl.main.presentation.VerificationViewModel
import com.zalmefen.verificationImpl.navigation.VerificationRoutes
import com.zalmefen.verificationImpl.pages.ixtaRo.main.android.IxtaRoVerificationScreen
import com.zalmefen.verificationImpl.pages.category.android.FensaRexScreen
import com.zalmefen.verificationImpl.pages.contacts.android.LorleRiaScreen
import com.zalmefen.verificationImpl.pages.onboarding.android.OnboardingVerificationScreen
import com.zalmefen.verificationImpl.pages.personalInfo.android.PersonalInfoVerificationScreen
import com.zalmefen.verificationImpl.pages.photo.main.android.LorreVikScreen
import com.zalmefen.verificationImpl.pages.subcategory.android.SubcategoryVerificationScreen
import com.zalmefen.verificationSimplified.VerificationRequest
import com.zalmefen.designSystem.compose.components.error.ErrorMessage
import com.zalmefen.designSystem.compose.components.system.Spinner
import com.zalmefen.designSystem.compose.components.system.SpinnerStyle
import icons.NavbarIcon
import app.navigation.BaseNavHost
import app.navigation.composableForFirstScreenWithSlideAnimation
import app.navigation.composableWithSlideAnimation
import app.navigation.rememberBaseNavController
import spacer.SpacerComposable
import spacer.ThemeDimens

/**
 * Entry point for the flow. It owns the nav controller and view model and passes both, plus the
 * activity, to BaseScreen and then to the scaffold.
 */
@Composable
fun VerificationScreen(activity: VerificationActivity, request: VerificationRequest) {
    // One controller is passed to both BaseScreen and the nav host below, so back-stack changes
    // made by either are seen by the other and by the route tracking in the scaffold.
    val navController = rememberBaseNavController()

    // viewModel() returns the instance already stored for this owner if there is one. The factory,
    // and so the request, is used only when the model is first created. A different request passed
    // on a later call does not rebuild it.
    val model: VerificationViewModel =
        viewModel(
            factory = VerificationViewModel.createFactory(
                request = request
            )
        )

    // BaseScreen supplies the toolbar state to this lambda, which forwards it unchanged as
    // verificationState.
    BaseScreen(
        viewModel = model,
        navController = navController,
        activity = activity,
    ) { toolbarState ->
        VerificationScaffold(
            activity = activity,
            verificationViewModel = model,
            navController = navController,
            verificationState = toolbarState,
        )
    }
}

/**
 * verificationState may be null or carry null data. Every read below uses safe calls, so the
 * layout still renders a blank navbar and an empty content box in that case.
 */
@Composable
private fun VerificationScaffold(
    activity: VerificationActivity,
    verificationViewModel: VerificationViewModel,
    navController: NavHostController,
    verificationState: UiState<ToolbarState>?,
) {
    // isTraversalGroup makes accessibility services treat the navbar, spacer and content as one
    // group when ordering focus traversal.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(DesignColors.backgroundPrimary)
            .semantics { isTraversalGroup = true },
        verticalArrangement = Arrangement.Top,
    ) {
        // Delegating to the State from currentBackStackEntryAsState recomposes this column
        // whenever the back stack's top entry changes. That drives the route lookup and event
        // below.
        val currentEntry by navController.currentBackStackEntryAsState()
        // The route names looked up here must match the names registered with the nav host further
        // down, because they come from the same VerificationRoutes entries.
        val route = currentEntry?.destination?.route?.let { VerificationRoutes.fromRouteName(it) }
        // This runs on every recomposition of the column, not only when the route changes, so the
        // handler receives repeated OnCurrentScreenChanged events for the same screen. Before the
        // nav host sets its first destination, currentEntry is null and so is the route
        // (fromRouteName is not called).
        verificationViewModel.handleEvent(MainEvent.OnCurrentScreenChanged(route))

        // Back navigation goes through the activity's OnBackPressedDispatcher rather than the nav
        // controller, so any registered back callbacks decide what happens. Title and subtitle
        // fall back to blank text until toolbarInfo is available.
        Navbar(
            navIcon = NavbarIcon.Back,
            onNavClick = { activity.onBackPressedDispatcher.onBackPressed() },
            title = verificationState?.data?.toolbarInfo?.title ?: "",
            subtitle = verificationState?.data?.toolbarInfo?.subtitle ?: "",
        ) {
            // The text action appears only when both the state data and its menuActionButtonText
            // are non-null. Its tag "navbarAction" identifies it in semantics-based lookups.
            verificationState?.data?.let { state ->
                state.toolbarInfo?.menuActionButtonText?.let {
                    NavbarTextAction(
                        text = it,
                        tag = "navbarAction",
                        onClick = {
                            verificationViewModel.handleEvent(MainEvent.OnMenuActionButtonClick)
                        }
                    )
                }
            }
        }

        // Vertical gap between the navbar and the content area.
        SpacerComposable(
            height = ThemeDimens.spacing,
        )

        // A Box lets the loading overlay further down draw on top of whatever content branch is
        // active.
        Box(
            modifier = Modifier.fillMaxSize(),
        ) {
            // The branch is chosen by data type. Success builds the navigation host and Error
            // shows an error view. Null data, or any other ToolbarState case, leaves the box
            // empty, though the spinner overlay can still appear.
            when (val data = verificationState?.data) {
                is ToolbarState.Success -> {
                    // The host exists only while the state is Success. If the state switches to
                    // Error or loses its data, the host leaves composition. The start destination
                    // is the Onboarding route.
                    BaseNavHost(
                        navController = navController,
                        route = VerificationRoutes.Onboarding.routeName,
                    ) {
                        // Each screen receives lambdas instead of values, so the controller, store
                        // and activity are read when the screen calls them. Onboarding is the only
                        // destination registered with the first-screen builder, matching the start
                        // route.
                        composableForFirstScreenWithSlideAnimation(
                            route = VerificationRoutes.Onboarding.routeName,
                        ) { _ ->
                            OnboardingVerificationScreen(
                                navController = { navController },
                                data = { verificationViewModel.store },
                                activity = { activity },
                            )
                        }
                        // The remaining six steps all use composableWithSlideAnimation and receive
                        // the same three providers. A new step needs a VerificationRoutes entry
                        // and a matching block here.
                        composableWithSlideAnimation(
                            route = VerificationRoutes.PersonalInfo.routeName,
                        ) { _ ->
                            PersonalInfoVerificationScreen(
                                navController = { navController },
                                data = { verificationViewModel.store },
                                activity = { activity },
                            )
                        }
                        composableWithSlideAnimation(
                            route = VerificationRoutes.Contacts.routeName,
                        ) { _ ->
                            LorleRiaScreen(
                                navController = { navController },
                                data = { verificationViewModel.store },
                                activity = { activity },
                            )
                        }
                        composableWithSlideAnimation(
                            route = VerificationRoutes.Photo.routeName,
                        ) { _ ->
                            LorreVikScreen(
                                navController = { navController },
                                data = { verificationViewModel.store },
                                activity = { activity },
                            )
                        }
                        composableWithSlideAnimation(
                            route = VerificationRoutes.Category.routeName,
                        ) { _ ->
                            FensaRexScreen(
                                navController = { navController },
                                data = { verificationViewModel.store },
                                activity = { activity },
                            )
                        }
                        composableWithSlideAnimation(
                            route = VerificationRoutes.Subcategory.routeName,
                        ) { _ ->
                            SubcategoryVerificationScreen(
                                navController = { navController },
                                data = { verificationViewModel.store },
                                activity = { activity },
                            )
                        }
                        composableWithSlideAnimation(
                            route = VerificationRoutes.IxtaRo.routeName,
                        ) { _ ->
                            IxtaRoVerificationScreen(
                                navController = { navController },
                                data = { verificationViewModel.store },
                                activity = { activity },
                            )
                        }
                    }
                }

                is ToolbarState.Error -> {
                    // Retry sends OnReloadClick and the support action sends SupportChatClick.
                    // networkError is taken from the Error state and passed straight through.
                    ErrorMessage(
                        modifier = Modifier.fillMaxSize(),
                        networkError = data.networkError,
                        onSupportClick = {
                            verificationViewModel.handleEvent(MainEvent.SupportChatClick)
                        },
                        onRetry = {
                            verificationViewModel.handleEvent(MainEvent.OnReloadClick)
                        },
                    )
                }

                else -> Unit
            }
            // The overlay is shown only when hasProgress is true. A null state counts as no
            // progress. Being declared after the content branches, it draws above them. Its empty
            // click handler consumes taps so the step screens or error buttons underneath cannot
            // be pressed while loading.
            if (verificationState?.hasProgress == true) {
                // Full-screen overlay that swallows clicks while loading
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .clickable(
                            onClick = {}
                        ),
                ) {
                    // The spinner is centred in the overlay with 36dp of vertical padding around
                    // it.
                    Spinner(
                        style = SpinnerStyle.SpinnerStyleDefaults,
                        modifier = Modifier
                            .align(Alignment.Center)
                            .padding(
                                vertical = 36.dp,
                            )
                    )
                }
            }
        }
    }
}
