package com.zalmefen.ixsaRaImpl.pages.wizardStep.android.controls

import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.lazy.LazyListState

/**
 * toInt() keeps bit 31 as the sign, so the scroll distance can be negative.
 */
suspend fun scrollPaymentOptionToEnd(listState: LazyListState) {
    // Scrolls by the value packed into the low 32 bits
    listState.animateScrollBy(
        (listState.B().g() and 0xffffffffL).toInt().toFloat()
    )
}
