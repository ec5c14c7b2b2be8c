/*
 * Builds the enter-number screen's UI data by reading the current number from the in-memory test
 * repository each time fetchUiData is called. The result holds that number and nothing else.
 */
package com.zalmefen.designSystem.test.pages.enterNumber.presentation

import com.zalmefen.presentation.compose.UiStateReducer
import repository.TestInMemoryRepository

class EnterNumberStateReducer(
    private val testInMemoryRepository: TestInMemoryRepository,
) : UiStateReducer<EnterNumberUiData>() {
    override suspend fun fetchUiData(): EnterNumberUiData {
        return EnterNumberUiData(
            number = testInMemoryRepository.getNumber()
        )
    }
}
