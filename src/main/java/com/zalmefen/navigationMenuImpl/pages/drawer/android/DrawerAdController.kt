/*
 * Loads one native ad with the Yandex Mobile Ads loader and binds it into the ad views of the
 * drawer layout. The ad container is shown only when two flags are both true: the caller wants it
 * visible, and a binding has succeeded. showAd starts a request unless an ad is already bound. The
 * listener's onAdLoaded hands the ad to bindAd, which sets the bound flag and refreshes
 * visibility. setVisible can be called at any time and applies the same two-flag check.
 */
package com.zalmefen.navigationMenuImpl.pages.drawer.android

import androidx.core.content.ContextCompat
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.nativeads.NativeAd
import com.yandex.mobile.ads.nativeads.NativeAdException
import com.yandex.mobile.ads.nativeads.NativeAdLoadListener
import com.yandex.mobile.ads.nativeads.NativeAdLoader
import com.yandex.mobile.ads.nativeads.NativeAdRequestConfiguration
import com.yandex.mobile.ads.nativeads.NativeAdViewBinder
import com.zalmefen.navigationMenuImpl.databinding.FragmentNavigationMenuDrawerBinding
import com.zalmefen.navigationMenuImpl.pages.drawer.presentation.DrawerView.AdItem
import com.zalmefen.utils.AppLogger
import com.zalmefen.utils.setVisible
import resources.Colors

class DrawerAdController(private val loader: NativeAdLoader, private val binding: FragmentNavigationMenuDrawerBinding) {

    /**
     * The caller's requested visibility, set through setVisible; it starts true, so a bound ad
     * appears unless the caller has hidden it.
     */
    private var visible = true
    /**
     * True from the start of a successful bind onward; it blocks further requests and binds, and
     * it is cleared again if bindNativeAd throws.
     */
    private var adBound = false

    fun showAd(item: AdItem) {
        loadAd(item)
        // Loading is asynchronous, so on the first call adBound is still false here and the view
        // stays hidden until bindAd shows it.
        binding.adView.setVisible(visible && adBound)
    }

    fun setVisible(value: Boolean) {
        visible = value
        binding.adView.setVisible(visible && adBound)
    }

    private fun loadAd(item: AdItem) {
        // Once an ad is bound, later items are ignored, including any new params they carry.
        if (adBound) {
            return
        }
        // A fresh listener is installed on the shared loader before each request.
        loader.setNativeAdLoadListener(object : NativeAdLoadListener {

            // Error codes that are not reported
            private val codes = setOf(3, 4, 1)

            override fun onAdLoaded(nativeAd: NativeAd) {
                bindAd(nativeAd)
            }

            override fun onAdFailedToLoad(error: AdRequestError) {
                // Failures whose code is outside the set are logged as a throwable built from the
                // error's text.
                if (error.code !in codes) {
                    AppLogger.logThrowable(this, RuntimeException(error.toString()))
                }
            }
        })
        loader.loadAd(
            NativeAdRequestConfiguration.Builder("YANDEX_AD_UNIT_ID")
                .setParameters(item.params.toMap())
                .build(),
        )
    }

    /**
     * Runs from onAdLoaded; the check below stops a second delivered ad from rebinding over the
     * first.
     */
    private fun bindAd(nativeAd: NativeAd) {
        if (adBound) {
            return
        }
        // Set before binding so the visibility check after the try block sees true.
        adBound = true
        val nativeAdViewBinder = NativeAdViewBinder.Builder(binding.adView)
            .setAgeView(binding.adAge)
            .setBodyView(binding.adBody)
            .setCallToActionView(binding.adCallToAction)
            .setDomainView(binding.adDomain)
            .setFaviconView(binding.adFavicon)
            .setFeedbackView(binding.adFeedback)
            .setIconView(binding.adIcon)
            .setMediaView(binding.adMedia)
            .setPriceView(binding.adPrice)
            .setReviewCountView(binding.adReviewCount)
            .setSponsoredView(binding.adSponsored)
            .setTitleView(binding.adTitle)
            .setWarningView(binding.adWarning)
            .build()
        // A binding failure is logged and adBound is reset, so the ad view stays hidden and a
        // later showAd can request a new ad.
        try {
            nativeAd.bindNativeAd(nativeAdViewBinder)
        } catch (e: NativeAdException) {
            AppLogger.error(this, "Error binding native ad: ${e.message}")
            adBound = false
            binding.adView.setVisible(false)
            return
        }
        // The current visible flag is used, so a setVisible(false) made while loading keeps the ad
        // hidden.
        binding.adView.setVisible(visible && adBound)
        // Images are requested only after a successful bind, and the background colour is applied
        // then too.
        nativeAd.loadImages()
        binding.adView.setBackgroundColor(ContextCompat.getColor(binding.adView.context, Colors.adBackground))
    }

}
