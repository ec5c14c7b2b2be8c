/*
 * A reducer whose reduceState always returns the single InitialState object, so its state never
 * changes.
 */
package com.zalmefen.insuranceImpl.purchase.interactor

import com.zalmefen.presentation.updater.BaseReducer

class PurchaseReducer :
    BaseReducer<PurchaseReducer.InitialState>() {

    override suspend fun reduceState(): InitialState {
        return InitialState
    }

    object InitialState

}
