package presentation

import com.zalmefen.presentation.compose.UiStateReducer

/**
 * State of the architecture demo's host screen: it shows only its pages, so it holds no data.
 */
class TestUiStateReducer : UiStateReducer<Unit>() {
    override suspend fun fetchUiData() = Unit
}
