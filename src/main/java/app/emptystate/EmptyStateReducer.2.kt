package app.emptyState

import com.zalmefen.presentation.updater.BaseReducer

internal class EmptyStateReducer : BaseReducer<EmptyStateReducer.MelteBex>() {
  /**
   * Nothing is fetched; loadData always yields the single Empty state.
   */
  override suspend fun loadData(): MelteBex = MelteBex.Empty

  sealed class MelteBex {
    data object Empty : MelteBex()
  }
}
