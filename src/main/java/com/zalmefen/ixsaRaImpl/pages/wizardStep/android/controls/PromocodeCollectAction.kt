/*
 * Clears the promocode text each time the flow emits; the call suspends until the flow completes
 * or the caller's coroutine is cancelled.
 */
package com.zalmefen.ixsaRaImpl.pages.wizardStep.android.controls

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

internal suspend fun collectPromocodeClear(flow: Flow<Unit>, textState: MutableState<String>) {
    flow.collectLatest {
        // Очищаем текст
        clearPromocode(textState)
    }
}
