/*
 * Object module that builds IncrementViewModel from a reducer, compose root dependencies and an
 * update use case. The reducer is made on TestInMemoryRepository, the same way IncrementModule
 * makes it.
 */
package testdata

import com.zalmefen.presentation.compose.ComposeRootDependencies
import dagger.Module
import dagger.Provides
import app.increment.IncrementUiStateReducer
import app.increment.IncrementViewModel
import repository.TestInMemoryRepository
import usecase.UpdateTestDataUseCase

@Module
object TestDataModule {

    /**
     * This provider is unscoped, so each viewModel() call on the component builds a new view model
     * with its own reducer.
     */
    @Provides
    fun provideViewModel(
        uiStateReducer: IncrementUiStateReducer,
        baseViewModelDependencies: ComposeRootDependencies,
        updateTestData: UpdateTestDataUseCase
    ): IncrementViewModel = IncrementViewModel(
        uiStateReducer = uiStateReducer,
        baseViewModelDependencies = baseViewModelDependencies,
        updateTestData = updateTestData
    )

    @Provides
    fun provideReducer(
        testInMemoryRepository: TestInMemoryRepository
    ): IncrementUiStateReducer {
        return IncrementUiStateReducer(testInMemoryRepository)
    }
}
