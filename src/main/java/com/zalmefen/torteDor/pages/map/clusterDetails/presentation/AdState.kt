/*
 * Ad loading outcomes, reported as update reasons: either a failure or a loaded native ad.
 */
package com.zalmefen.torteDor.pages.map.clusterDetails.presentation

import com.yandex.mobile.ads.nativeads.NativeAd
import com.zalmefen.presentation.updater.UpdateReason

sealed class AdState : UpdateReason {
    data object AdError : AdState()
    data class AdLoaded(val nativeAd: NativeAd) : AdState()
}
