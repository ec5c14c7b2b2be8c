/*
 * Reducer with a single state value, Empty, which reduceState returns on every call.
 */
package state

import com.zalmefen.presentation.updater.BaseReducer

class EmptyStateReducer : BaseReducer<EmptyStateReducer.State>() {

    sealed class State {

        data object Empty : State()
    }

    override suspend fun reduceState(): State = State.Empty

}
