/*
 * Hosts a Compose navigation graph with three destinations, starting at the enter-number screen.
 * createViewModel supplies a TestViewModel that holds a dependency graph. Each screen composable
 * builds its own view model through a factory, which casts the activity's viewModel to
 * TestViewModel and takes the view model from a component derived from its appComponent. Content
 * hands the graph to BaseNavHost through registerScreens.
 */
package com.zalmefen.designSystem.test.main.android

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavGraphBuilder
import com.zalmefen.android.base.compose.BaseComposeActivity
import com.zalmefen.android.base.compose.BaseComposeScreen
import com.zalmefen.designSystem.test.pages.enterNumber.presentation.EnterNumber2ViewModel
import contract.UiEvent
import contract.UiState
import app.inject.compose.DialogsViewModel
import app.enternumber.di.EnterNumber2Module
import app.increment.IncrementViewModel
import app.injection.PresenterModule
import app.navigation.BaseNavHost
import app.navigation.composableForFirstScreenWithSlideAnimation
import app.navigation.composableWithSlideAnimation
import app.test.compose.TestComposableSingletons
import routes.TestRoutes
import testdata.TestDataModule

class Test2Activity : BaseComposeActivity<UiEvent, UiState>() {

    /**
     * The activity is passed in because this runs inside the NavHost builder lambda, where this is
     * the NavGraphBuilder. Each route maps to exactly one screen composable, and the back stack
     * entry is never read.
     */
    private fun registerScreens(activity: Test2Activity, builder: NavGraphBuilder) {

        // This destination is the start route used in Content. The other two are reached
        // only by navigating from it.
        builder.composableForFirstScreenWithSlideAnimation(
            route = TestRoutes.enterNumber.route(),
        ) { backStackEntry ->
            activity.EnterNumberScreen1()
        }

        builder.composableWithSlideAnimation(
            route = TestRoutes.increment.route()
        ) { backStackEntry ->
            activity.IncrementScreen1()
        }

        builder.composableWithSlideAnimation(
            route = TestRoutes.dialogs.route()
        ) { backStackEntry ->
            activity.DialogsScreen1()
        }
    }

    @Composable
    private fun DialogsScreen1() {
        // The view model is looked up in the current ViewModelStoreOwner under its qualified class
        // name. The factory runs only when nothing is stored under that key, so the component
        // chain is built once per owner rather than on every recomposition.
        BaseComposeScreen(
            viewModel = androidx.lifecycle.viewmodel.compose.viewModel(
                modelClass = DialogsViewModel::class.java,
                key = DialogsViewModel::class.qualifiedName,
                factory = object : ViewModelProvider.Factory {
                    // modelClass is ignored. The cast of viewModel throws ClassCastException
                    // unless it holds a TestViewModel. The dialogs view model comes from a
                    // PresenterModule component created off the repository component.
                    override fun <T : ViewModel> create(modelClass: Class<T>): T {
                        @Suppress("UNCHECKED_CAST")
                        return (viewModel as TestViewModel)
                            .appComponent
                            .getRepositoryComponent()
                            .createComponent(PresenterModule)
                            .getViewModel() as T
                    }
                }
            ),
            content = TestComposableSingletons.dialogsScreenLambda
        )
    }

    @Composable
    private fun EnterNumberScreen1() {
        BaseComposeScreen(
            viewModel = androidx.lifecycle.viewmodel.compose.viewModel(
                modelClass = EnterNumber2ViewModel::class.java,
                key = EnterNumber2ViewModel::class.qualifiedName,
                factory = object : ViewModelProvider.Factory {
                    // Same pattern as the dialogs screen, except that the component is created
                    // from the view-model component with EnterNumber2Module.
                    override fun <T : ViewModel> create(modelClass: Class<T>): T {
                        @Suppress("UNCHECKED_CAST")
                        return (viewModel as TestViewModel)
                            .appComponent
                            .getViewModelComponent()
                            .createComponent(EnterNumber2Module)
                            .getViewModel() as T
                    }
                }
            ),
            content = TestComposableSingletons.enterNumberScreenLambda
        )
    }

    @Composable
    private fun IncrementScreen1() {
        BaseComposeScreen(
            viewModel = androidx.lifecycle.viewmodel.compose.viewModel(
                modelClass = IncrementViewModel::class.java,
                key = IncrementViewModel::class.qualifiedName,
                factory = object : ViewModelProvider.Factory {
                    // Unlike the other two screens, the navigation component receives
                    // TestDataModule through create and exposes the result as viewModel() instead
                    // of getViewModel().
                    override fun <T : ViewModel> create(modelClass: Class<T>): T {
                        @Suppress("UNCHECKED_CAST")
                        return (viewModel as TestViewModel)
                            .appComponent
                            .getNavigationComponent()
                            .create(TestDataModule)
                            .viewModel() as T
                    }
                }
            ),
            content = TestComposableSingletons.incrementScreenLambda
        )
    }

    @Composable
    override fun Content() {
        // Comes from the same TestRoutes entry that registerScreens registers with the
        // first-screen animation.
        val startRoute = TestRoutes.enterNumber.route()
        BaseNavHost(
            navController = navController,
            route = startRoute,
            builder = { registerScreens(this@Test2Activity, this) }
        )
    }

    /**
     * With this activity as owner, the TestViewModel is kept in the activity's ViewModelStore. The
     * factory, and with it the appComponent build, runs only when the store holds none, so the
     * same instance survives configuration changes.
     */
    override fun createViewModel(): ViewModel {
        return ViewModelProvider(
            owner = this,
            factory = TestViewModel.createFactory()
        ).get(TestViewModel::class.java)
    }
}
