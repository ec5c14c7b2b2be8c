/*
 * Shows page 2 as a Compose fragment under a TestFragment parent. onCreate first builds a
 * Page2Injector from the parent's component and injects this fragment. createViewModel then gets
 * the Page2ViewModel through a factory that asks that injector to create it. renderContent hands
 * state and actions to TestPage2Screen.
 */
package com.zalmefen.designSystem.test.pages.fragment.pages.page2.android

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import com.zalmefen.android.base.compose.BaseComposeFragment
import com.zalmefen.designSystem.test.pages.fragment.main.android.TestFragment
import com.zalmefen.presentation.compose.ScreenState
import page2.Page2Action
import page2.Page2State
import page2.Page2ViewModel
import page2di.Page2Injector

class TestPage2Fragment : BaseComposeFragment<Page2State, Page2Action, TestFragment>() {

    lateinit var injector: Page2Injector

    private fun injectDependencies() {
        // This cast throws if the fragment is not hosted directly by a TestFragment.
        injector = Page2Component.get((parentFragment as TestFragment).component())
            .create(Page2Component::class.java).injector
        injector.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the lateinit injector is set before the base
        // class continues; reading it earlier throws UninitializedPropertyAccessException.
        injectDependencies()

        super.onCreate(savedInstanceState)
    }

    @Composable
    override fun createViewModel(): Page2ViewModel {
        return viewModel<Page2ViewModel>(
            factory = object : ViewModelProvider.Factory {
                // modelClass is ignored, and the result is always the injector's Page2ViewModel;
                // viewModel() keeps that instance in its owner, so later recompositions reuse it
                // instead of calling create again.
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    @Suppress("UNCHECKED_CAST")
                    return injector.create() as T
                }
            }
        )
    }

    @Composable
    override fun renderContent(state: ScreenState<Page2State>, onAction: (Page2Action) -> Unit) {
        TestPage2Screen(state, onAction)
    }

    companion object {
        fun newInstance(): TestPage2Fragment = TestPage2Fragment()
    }
}
