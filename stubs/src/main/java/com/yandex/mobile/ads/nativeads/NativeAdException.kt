// Stand-in for Yandex Mobile Ads' binding failure (com.yandex.mobile.ads.nativeads.NativeAdException).
package com.yandex.mobile.ads.nativeads

class NativeAdException(message: String) : Exception(message)
