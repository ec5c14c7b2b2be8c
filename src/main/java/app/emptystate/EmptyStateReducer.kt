/*
 * Reduces to one fixed state: every call of reduceState yields the same Empty object.
 */
package app.emptystate

import com.zalmefen.presentation.updater.BaseReducer

class EmptyStateReducer : BaseReducer<EmptyStateReducer.UiState>() {

    sealed class UiState {
        data object Empty : UiState()
    }

    override suspend fun reduceState(): UiState {
        return UiState.Empty
    }
}
