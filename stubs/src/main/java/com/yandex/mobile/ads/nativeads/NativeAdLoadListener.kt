// Stand-in for Yandex Mobile Ads' load callback (com.yandex.mobile.ads.nativeads.NativeAdLoadListener).
package com.yandex.mobile.ads.nativeads

import com.yandex.mobile.ads.common.AdRequestError

interface NativeAdLoadListener {
    fun onAdLoaded(nativeAd: NativeAd)

    fun onAdFailedToLoad(error: AdRequestError)
}
