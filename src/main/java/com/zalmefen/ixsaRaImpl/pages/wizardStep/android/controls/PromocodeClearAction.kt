/*
 * Empties the promocode text held in the given Compose state.
 */
package com.zalmefen.ixsaRaImpl.pages.wizardStep.android.controls

import androidx.compose.runtime.MutableState

internal fun clearPromocode(textState: MutableState<String>) {
    // Очищаем текст
    textState.value = ""
}
