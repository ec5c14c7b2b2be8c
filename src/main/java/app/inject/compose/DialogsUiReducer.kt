/*
 * Builds the dialogs screen state from the in-memory repository, reading the current number anew
 * on every fetchUiData call.
 */
package app.inject.compose

import com.zalmefen.presentation.compose.UiStateReducer
import repository.TestInMemoryRepository

class DialogsUiReducer(
    private val testInMemoryRepository: TestInMemoryRepository,
) : UiStateReducer<DialogsUiData>() {
    override suspend fun fetchUiData(): DialogsUiData {
        return DialogsUiData(number = testInMemoryRepository.getNumber())
    }
}
