/*
 * Hosts a Compose screen inside a Fragment. onCreateView stores the parent fragment as a scope and
 * returns a ComposeView. Its composition creates the nav controller and the view model, then hands
 * both to BaseComposeScreen. BaseComposeScreen supplies the state and an event callback, which are
 * passed to the subclass's renderContent. Both lateinit fields are assigned during composition,
 * not in onCreateView itself.
 */
package com.zalmefen.android.base.compose

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import app.navigation.rememberBaseNavController
import com.zalmefen.presentation.compose.BaseComposeScreenViewModel
import com.zalmefen.presentation.compose.UiState
import androidx.navigation.NavHostController

abstract class BaseComposeFragment<UI_DATA, UI_EVENT, PARENT_FRAGMENT : BaseDialogScope> : Fragment() {

    /**
     * Assigned inside composition by initViewModelAndNavController, so reading it before the first
     * composition pass throws.
     */
    lateinit var viewModel: BaseComposeScreenViewModel<UI_DATA, UI_EVENT>
    lateinit var navController: NavHostController

    /**
     * Null when the fragment has no parent fragment or the cast does not match.
     */
    private var parentScope: PARENT_FRAGMENT? = null

    /**
     * Called only with a non-null state, after the screen's first state arrives.
     */
    @Composable
    abstract fun renderContent(
        state: UiState<UI_DATA>,
        onEvent: (UI_EVENT) -> Unit,
    )

    @Composable
    private fun renderFragmentScreen() {
        BaseComposeScreen(
            viewModel = viewModel,
            navController = navController,
        ) { state, onEvent ->
            // Nothing is drawn until the reducer gives its first state.
            if (state != null) renderContent(state, onEvent)
        }
    }

    @Composable
    abstract fun createViewModel(): BaseComposeScreenViewModel<UI_DATA, UI_EVENT>

    @Composable
    private fun initViewModelAndNavController() {
        navController = rememberBaseNavController()
        viewModel = createViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        parentScope = parentFragment as? PARENT_FRAGMENT

        return ComposeView(requireContext()).apply {
            // Ties disposal to the fragment's view lifecycle, so the composition is released when
            // the view is destroyed rather than when it is detached from the window.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                // Runs before renderFragmentScreen because that function reads both fields.
                initViewModelAndNavController()
                renderFragmentScreen()
            }
        }
    }
}
