package empty.state

import com.zalmefen.presentation.updater.BaseReducer

/**
 * Reducer whose state is always Empty. reduceState fetches nothing.
 */
class EmptyStateReducer : BaseReducer<EmptyStateReducer.ScreenState>() {

    sealed class ScreenState {

        data object Empty : ScreenState()
    }

    override suspend fun reduceState() = ScreenState.Empty
}
