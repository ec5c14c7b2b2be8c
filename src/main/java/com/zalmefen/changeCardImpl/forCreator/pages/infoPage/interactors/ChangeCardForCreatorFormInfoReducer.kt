/*
 * Reducer whose reduceState always returns Empty, so this page keeps no state of its own.
 */
package com.zalmefen.changeCardImpl.forCreator.pages.infoPage.interactors

import com.zalmefen.presentation.updater.BaseReducer

class ChangeCardForCreatorFormInfoReducer : BaseReducer<ChangeCardForCreatorFormInfoReducer.State>() {

    sealed class State {
        data object Empty : State()
    }

    override suspend fun reduceState(): State = State.Empty
}
