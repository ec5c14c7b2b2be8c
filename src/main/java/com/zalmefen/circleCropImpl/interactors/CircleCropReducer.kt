package com.zalmefen.circleCropImpl.interactors

import com.zalmefen.presentation.updater.BaseReducer

/**
 * State has a single value, so reduceState always yields Empty and this screen keeps no reducer
 * state.
 */
class CircleCropReducer : BaseReducer<CircleCropReducer.State>() {

    sealed class State {
        data object Empty : State()
    }

    override suspend fun reduceState(): State {
        return State.Empty
    }
}
