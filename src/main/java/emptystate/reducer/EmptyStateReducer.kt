/*
 * Always reduces to the one Empty state, so this reducer's state never changes.
 */
package emptystate.reducer

import com.zalmefen.presentation.updater.BaseReducer

class EmptyStateReducer : BaseReducer<EmptyStateReducer.State>() {

    sealed class State {
        data object Empty : State()
    }

    override suspend fun reduceState(): State {
        return State.Empty
    }
}
