/*
 * Supplies a reducer whose state type has a single case, Empty, so reduceState needs no input or
 * loaded data.
 */
package com.zalmefen.tariffsImpl.interactor

import com.zalmefen.presentation.updater.BaseReducer

/**
 * Редьюсер, который всегда отдаёт пустое состояние.
 */
class EmptyStateReducer : BaseReducer<EmptyStateReducer.EmptyState>() {

  sealed class EmptyState {
    data object Empty : EmptyState()
  }

  override suspend fun reduceState(): EmptyState = EmptyState.Empty
}
