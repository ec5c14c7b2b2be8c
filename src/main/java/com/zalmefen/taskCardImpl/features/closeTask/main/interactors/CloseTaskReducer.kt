/*
 * Reducer whose only state is the data-free Empty object, which reduceState always returns.
 */
package com.zalmefen.taskCardImpl.features.closeTask.main.interactors

import com.zalmefen.presentation.updater.BaseReducer

class CloseTaskReducer : BaseReducer<CloseTaskReducer.State>() {

    override suspend fun reduceState(): State = State.Empty

    sealed class State {
        data object Empty : State()
    }
}
