/*
 * A reducer with no state data: every reduction returns the single Empty object.
 */
package com.zalmefen.cardpaymentImpl.interactor

import com.zalmefen.presentation.updater.BaseReducer

class CardPaymentReducer : BaseReducer<CardPaymentReducer.Empty>() {

    override suspend fun reduceState(): Empty = Empty

    object Empty
}
