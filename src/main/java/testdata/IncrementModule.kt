/*
 * Object module supplying an IncrementUiStateReducer built on TestInMemoryRepository; being an
 * object, it needs no instance to call.
 */
package testdata

import dagger.Module
import dagger.Provides
import app.increment.IncrementUiStateReducer
import repository.TestInMemoryRepository

@Module
object IncrementModule {

    @Provides
    fun provideReducer(
        testInMemoryRepository: TestInMemoryRepository
    ): IncrementUiStateReducer {
        return IncrementUiStateReducer(testInMemoryRepository)
    }
}
