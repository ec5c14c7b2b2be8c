package com.zalmefen.insuranceImpl.purchase.interactor

import com.zalmefen.presentation.updater.BaseReducer

class PurchaseReducer :
    BaseReducer<PurchaseReducer.InitialState>() {

    /**
     * Never returns null, even though the signature allows it.
     */
    override suspend fun loadData(): InitialState? {
        return InitialState
    }

    object InitialState

}
