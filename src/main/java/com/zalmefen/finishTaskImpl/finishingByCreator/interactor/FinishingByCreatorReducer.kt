/*
 * Every call to reduceState returns the single Empty state, so this reducer carries no screen
 * data.
 */
package com.zalmefen.finishTaskImpl.finishingByCreator.interactor

import com.zalmefen.presentation.updater.BaseReducer

class FinishingByCreatorReducer : BaseReducer<FinishingByCreatorReducer.State>() {
    override suspend fun reduceState(): State {
        return State.Empty
    }

    sealed class State {
        data object Empty : State()
    }
}
