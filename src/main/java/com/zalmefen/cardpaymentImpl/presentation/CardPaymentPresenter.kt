/*
 * Observes CardPaymentReducer with the Empty state type and overrides nothing, so all handling
 * comes from ReducerObserver.
 */
package com.zalmefen.cardpaymentImpl.presentation

import androidx.lifecycle.LifecycleOwner
import com.zalmefen.cardpaymentImpl.interactor.CardPaymentReducer
import presentation.observer.ReducerObserver

class CardPaymentPresenter(
    reducer: CardPaymentReducer,
    lifecycleOwner: LifecycleOwner
) : ReducerObserver<CardPaymentReducer.Empty>(
    reducer = reducer,
    lifecycleOwner = lifecycleOwner
)
