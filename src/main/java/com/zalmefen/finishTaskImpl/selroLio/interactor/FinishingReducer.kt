/*
 * Supplies a reducer whose state has a single Empty case, so each reduceState call yields that
 * same Empty value.
 */
package com.zalmefen.finishTaskImpl.selroLio.interactor

import com.zalmefen.presentation.updater.BaseReducer

class FinishingReducer: BaseReducer<FinishingReducer.FinishingState>() {

    sealed class FinishingState {
        data object Empty: FinishingState()
    }

    override suspend fun reduceState(): FinishingState {
        return FinishingState.Empty
    }
}
