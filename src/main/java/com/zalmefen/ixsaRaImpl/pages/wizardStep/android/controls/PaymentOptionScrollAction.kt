package com.zalmefen.ixsaRaImpl.pages.wizardStep.android.controls

import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.lazy.LazyListState

/**
 * Scrolls the list on by one viewport's height.
 */
suspend fun scrollPaymentOptionToEnd(listState: LazyListState) {
    // The viewport's size packs its height into the low 32 bits
    listState.animateScrollBy(
        listState.layoutInfo.viewportSize.height.toFloat()
    )
}
