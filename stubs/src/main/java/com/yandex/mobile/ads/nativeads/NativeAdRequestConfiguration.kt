// Stand-in for Yandex Mobile Ads' request settings (com.yandex.mobile.ads.nativeads.NativeAdRequestConfiguration).
package com.yandex.mobile.ads.nativeads

/** The ad unit asked for and the targeting parameters sent with the request. */
class NativeAdRequestConfiguration private constructor(
    val adUnitId: String,
    val parameters: Map<String, String>,
) {
    class Builder(private val adUnitId: String) {
        private var parameters: Map<String, String> = emptyMap()

        fun setParameters(parameters: Map<String, String>): Builder = apply { this.parameters = parameters.toMap() }

        fun build(): NativeAdRequestConfiguration = NativeAdRequestConfiguration(adUnitId, parameters)
    }
}
