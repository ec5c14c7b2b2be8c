/*
 * Keeps the latest UI state for a single consumer and applies each setState on the main thread.
 * When a consumer registers, the store replays the stored state to it.
 */
package com.zalmefen.experimental.presentation

import android.os.Handler
import android.os.Looper

internal class StateStore<UiStateType : UiState> : UiStateProducer<UiStateType>, UiStateSink<UiStateType> {

    private var state: UiStateType? = null
    private var consumer: UiStateConsumer<UiStateType>? = null
    private val mainHandler = Handler(Looper.getMainLooper())

    private fun dispatchState(uiState: UiStateType) {
        // The consumer sees the previous state before it is overwritten. With no consumer, the
        // state is still stored so it can be replayed later.
        consumer?.onStateChanged(uiState, state)
        state = uiState
    }

    override fun registerConsumer(uiStateConsumer: UiStateConsumer<UiStateType>) {
        consumer = uiStateConsumer
        state?.let { consumer?.onStateChanged(uiState = it, uiStateBeforeChange = null) }
    }

    override fun unregisterConsumer() {
        consumer = null
    }

    override suspend fun setState(uiState: UiStateType) {
        // Returns before the state is applied, because dispatch happens later on the main looper.
        mainHandler.post { dispatchState(uiState = uiState) }
    }
}
