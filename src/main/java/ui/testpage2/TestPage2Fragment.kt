/*
 * Shows the second test page as a Compose fragment that renders TestPage2Screen and takes its
 * store from a TestPageComponent. In onCreate it finds its parent TestFragment and builds a
 * TestPage2ViewModel from the parent's component. It keeps that view model's component and lets it
 * inject this fragment, all before the base onCreate runs.
 */
package ui.testpage2

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import com.zalmefen.android.base.compose.BaseComposeFragment
import com.zalmefen.designSystem.test.pages.fragment.main.android.TestFragment
import com.zalmefen.presentation.compose.UiState

class TestPage2Fragment: BaseComposeFragment<TestPage2State, TestPage2Event, TestFragment>() {
    companion object{
        fun newInstance(): TestPage2Fragment = TestPage2Fragment()
    }

    lateinit var component: TestPageComponent

    @Composable
    override fun ComposableContent(
        state: UiState<TestPage2State>,
        onEvent: (TestPage2Event) -> Unit
    ) {
        TestPage2Screen(state, onEvent)
    }

    @Composable
    override fun viewModel(): TestPage2Store =
        viewModel(
            key = TestPage2Store::class.qualifiedName,
            factory = object : ViewModelProvider.Factory {
                override fun <T : ViewModel?> create(modelClass: Class<T>): T {
                    // The factory ignores modelClass and returns the component's view model, so
                    // this relies on component having been set in onCreate.
                    return component.viewModel as T
                }
            }
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        // The component has to be ready before the base class creates the view model
        injectViewModel()
        super.onCreate(savedInstanceState)
    }

    private fun injectViewModel() {
        // This cast throws if the fragment is not hosted as a child of a TestFragment.
        val lifecycleParentFragment = parentFragment as TestFragment
        // Calling create on the factory directly builds a new TestPage2ViewModel on every call,
        // outside any ViewModelStore; only its component is kept.
        component = TestPage2ViewModel.createFactory(lifecycleParentFragment.component)
            .create(TestPage2ViewModel::class.java)
            .component
        component.injectFragment(this)
    }
}
