/*
 * Update reasons that tell the task list presenter whether a native ad loaded or failed.
 */
package com.zalmefen.torteDor.pages.list.pages.list.presentation

import com.yandex.mobile.ads.nativeads.NativeAd
import com.zalmefen.presentation.updater.UpdateReason2

sealed class AdUpdateReason : UpdateReason2 {
    data class AdLoaded(val nativeAd: NativeAd) : AdUpdateReason()
    data object AdError : AdUpdateReason()
}
