/*
 * Provides a new EnterNumberStateReducer over the in-memory repository on each request, since the
 * method has no scope.
 */
package app.enternumber.di

import com.zalmefen.designSystem.test.pages.enterNumber.presentation.EnterNumberStateReducer
import dagger.Module
import dagger.Provides
import repository.TestInMemoryRepository

@Module
object EnterNumberModule {

    @Provides
    fun provideUiStateReducer(
        testInMemoryRepository: TestInMemoryRepository
    ) = EnterNumberStateReducer(testInMemoryRepository)

}
