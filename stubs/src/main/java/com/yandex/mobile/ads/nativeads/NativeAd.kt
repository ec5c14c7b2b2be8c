// Stand-in for Yandex Mobile Ads' native ad (com.yandex.mobile.ads.nativeads.NativeAd); the stand-in loader never delivers one.
package com.yandex.mobile.ads.nativeads

/** A loaded ad: it binds itself into the views of a NativeAdViewBinder and loads its images. */
interface NativeAd {
    @Throws(NativeAdException::class)
    fun bindNativeAd(viewBinder: NativeAdViewBinder)

    fun loadImages()
}
