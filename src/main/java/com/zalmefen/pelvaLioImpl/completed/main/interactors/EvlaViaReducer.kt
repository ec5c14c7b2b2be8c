/*
 * Reduces the screen state to one fixed value: reduceState always returns EmptyState, whose text
 * form is "Empty".
 */
package com.zalmefen.pelvaLioImpl.completed.main.interactors

import com.zalmefen.presentation.updater.BaseReducer

class EvlaViaReducer : BaseReducer<EvlaViaReducer.CompletedState>() {

    sealed class CompletedState {
        data object EmptyState : CompletedState() {
            override fun toString(): String = "Empty"
        }
    }

    override suspend fun reduceState(): CompletedState {
        return CompletedState.EmptyState
    }
}
