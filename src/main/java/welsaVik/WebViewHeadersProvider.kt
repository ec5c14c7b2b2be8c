/*
 * Builds the WebView header map from the coupon repository and app settings, adding each of four
 * headers only when its value is non-empty; LinkedHashMap keeps insertion order.
 */
package welsaVik

import app.di2.AppComponent
import java.util.LinkedHashMap

/**
 * Поставщик заголовков для WebView
 */
class WebViewHeadersProvider {
    fun getHeaders(): Map<String, String> {
        val headersMap = LinkedHashMap<String, String>()
        val advId = AppComponent.get().couponRepository.getAdvertId().takeIf { it.isNotEmpty() }
        if (advId != null) {
            headersMap["X-AdvId"] = advId
        }

        val userAgent = AppComponent.get().couponRepository.formatUserAgent().takeIf { it.isNotEmpty() }
        if (userAgent != null) {
            headersMap["User-Agent"] = userAgent
        }

        val deviceId = AppComponent.get().couponRepository.deviceId.takeIf { it.isNotEmpty() }
        if (deviceId != null) {
            headersMap["X-DeviceId"] = deviceId
        }

        // The msid header carries the app's language setting.
        val msid = AppComponent.get().appSettings.getLanguage()
                .takeIf { it.isNotEmpty() }
        if (msid != null) {
            headersMap["msid"] = msid
        }

        // A new map is built on each call; it is empty when all four values are empty.
        return headersMap
    }
}
