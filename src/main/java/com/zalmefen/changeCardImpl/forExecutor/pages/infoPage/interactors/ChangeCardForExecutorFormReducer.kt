/*
 * Defines a reducer with a single state value, Empty, which reduceState returns on every call.
 */
package com.zalmefen.changeCardImpl.forExecutor.pages.infoPage.interactors

import com.zalmefen.presentation.updater.BaseReducer

class ChangeCardForExecutorFormReducer : BaseReducer<ChangeCardForExecutorFormReducer.State>() {

    sealed class State {
        data object Empty : State()
    }

    override suspend fun reduceState(): State = State.Empty
}
