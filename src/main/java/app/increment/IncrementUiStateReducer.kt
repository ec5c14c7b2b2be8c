/*
 * Builds the increment page's state by reading the current number from the in-memory repository
 * every time fetchUiData runs.
 */
package app.increment

import com.zalmefen.presentation.compose.UiStateReducer
import repository.TestInMemoryRepository

class IncrementUiStateReducer(
    private val testInMemoryRepository: TestInMemoryRepository,
) : UiStateReducer<IncrementUiData>() {
    override suspend fun fetchUiData(): IncrementUiData {
        return IncrementUiData(number = testInMemoryRepository.getNumber())
    }
}
