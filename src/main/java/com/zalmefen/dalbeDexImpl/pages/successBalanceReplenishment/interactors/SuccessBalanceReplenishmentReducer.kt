/*
 * Reducer with a single state value, Success, which reduceState returns on every call.
 */
package com.zalmefen.dalbeDexImpl.pages.successBalanceReplenishment.interactors

import com.zalmefen.presentation.updater.BaseReducer

class SuccessBalanceReplenishmentReducer : BaseReducer<SuccessBalanceReplenishmentReducer.State>() {

    sealed class State {
        data object Success : State()
    }

    override suspend fun reduceState(): State = State.Success
}
