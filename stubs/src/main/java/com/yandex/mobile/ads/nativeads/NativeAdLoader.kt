// Stand-in for Yandex Mobile Ads' native ad loader (com.yandex.mobile.ads.nativeads.NativeAdLoader): no ad network here, every request reports no fill.
package com.yandex.mobile.ads.nativeads

import android.content.Context
import com.yandex.mobile.ads.common.AdRequestError

/**
 * Asks for an ad. There is no ad service in this build, so each request ends in the listener's
 * onAdFailedToLoad with NO_FILL, unless a test has set [testAd], which is then delivered instead.
 */
class NativeAdLoader(private val context: Context) {
    private var listener: NativeAdLoadListener? = null

    fun setNativeAdLoadListener(listener: NativeAdLoadListener?) {
        this.listener = listener
    }

    fun loadAd(configuration: NativeAdRequestConfiguration) {
        val target = listener ?: return
        val ad = testAd
        if (ad != null) {
            target.onAdLoaded(ad)
        } else {
            target.onAdFailedToLoad(AdRequestError(AdRequestError.NO_FILL, "No ad for ${configuration.adUnitId}"))
        }
    }

    companion object {
        /** For tests only: the ad every loader delivers while set; null (the default) means no fill. */
        @JvmStatic
        var testAd: NativeAd? = null
    }
}
