/*
 * Supplies the reducer and view model for this screen. The reducer provided here is the instance
 * the view model receives. Neither method carries a scope annotation.
 */
package app.enternumber.di

import com.zalmefen.designSystem.test.pages.enterNumber.presentation.EnterNumber2ViewModel
import com.zalmefen.designSystem.test.pages.enterNumber.presentation.EnterNumberStateReducer
import com.zalmefen.presentation.compose.ComposeRootDependencies
import dagger.Module
import dagger.Provides
import repository.TestInMemoryRepository
import usecase.GetTestDataUseCase
import usecase.UpdateTestDataUseCase

@Module
object EnterNumber2Module {

    /**
     * Unscoped, so each request creates a new reducer over the repository.
     */
    @Provides
    fun provideUiStateReducer(
        testInMemoryRepository: TestInMemoryRepository
    ) = EnterNumberStateReducer(testInMemoryRepository)

    /**
     * Unscoped, so each call to getViewModel builds a new view model with a fresh reducer.
     */
    @Provides
    fun provideViewModel(
        uiStateReducer: EnterNumberStateReducer,
        baseViewModelDependencies: ComposeRootDependencies,
        updateTestData: UpdateTestDataUseCase,
        getTestData: GetTestDataUseCase
    ) = EnterNumber2ViewModel(
        uiStateReducer = uiStateReducer,
        baseViewModelDependencies = baseViewModelDependencies,
        updateTestData = updateTestData,
        getTestData = getTestData
    )

}
