/*
 * Provides the test page reducer and a view model built from a reducer plus Compose root
 * dependencies; each provideReducer call creates a new reducer with no inputs.
 */
package testpage.di

import com.zalmefen.presentation.compose.ComposeRootDependencies

import kotlinx.coroutines.w1_2

import testpageviewmodel.TestPageReducer
import testpageviewmodel.TestPageViewModel

class TestPageModule(
    private val job: w1_2,
) {

    fun provideViewModel(
        uiStateReducer: TestPageReducer,
        baseViewModelDependencies: ComposeRootDependencies,
    ): TestPageViewModel = TestPageViewModel(
        uiStateReducer = uiStateReducer,
        baseViewModelDependencies = baseViewModelDependencies,
    )

    fun provideReducer(): TestPageReducer = TestPageReducer()
}
