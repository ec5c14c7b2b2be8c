/*
 * Builds the test feature's objects by plain constructor calls, with no caching. Each
 * provideInMemoryRepository call returns a new repository, so the get and update use cases share
 * data only when callers pass them the same instance.
 */
package app.di4

import repository.TestInMemoryRepository
import usecase.GetTestDataUseCase
import usecase.UpdateTestDataUseCase
import com.zalmefen.presentation.compose.ComposeRootDependencies
import presentation.TestUiStateReducer
import viewmodel.TestViewModel

object FeatureModule {

    fun provideDataSource(testInMemoryRepository: TestInMemoryRepository): GetTestDataUseCase =
        GetTestDataUseCase(testInMemoryRepository)

    fun provideViewModel(
        uiStateReducer: TestUiStateReducer,
        baseViewModelDependencies: ComposeRootDependencies,
    ): TestViewModel =
        TestViewModel(uiStateReducer, baseViewModelDependencies)

    fun provideInMemoryRepository(): TestInMemoryRepository = TestInMemoryRepository()

    fun provideUiStateReducer(): TestUiStateReducer = TestUiStateReducer()

    /**
     * Returns UpdateTestDataUseCase, not a data source, over the same repository type that
     * provideDataSource takes.
     */
    fun provideLocalDataSource(
        testInMemoryRepository: TestInMemoryRepository,
    ): UpdateTestDataUseCase =
        UpdateTestDataUseCase(testInMemoryRepository)
}
