package welsaVik

import appDi.AppContainer
import java.util.LinkedHashMap

/**
 * Поставщик заголовков для WebView
 */
class WebViewHeadersProvider {
    fun getHeaders(): Map<String, String> {
        // LinkedHashMap keeps headers in insertion order. Empty preference values are skipped, so
        // a missing header means the value was empty. The map may be empty.
        val headersMap = LinkedHashMap<String, String>()
        val advId = AppContainer.appComponent.userPreferences().advertisementId().takeIf { it.isNotEmpty() }
        if (advId != null) {
            headersMap["X-AdvId"] = advId
        }

        val userAgent = AppContainer.appComponent.userPreferences().userAgent().takeIf { it.isNotEmpty() }
        if (userAgent != null) {
            headersMap["User-Agent"] = userAgent
        }

        val deviceId = AppContainer.appComponent.userPreferences().deviceId().takeIf { it.isNotEmpty() }
        if (deviceId != null) {
            headersMap["X-DeviceId"] = deviceId
        }

        val msid = AppContainer.appComponent.accountPreferences().msid()
                .takeIf { it.isNotEmpty() }
        if (msid != null) {
            headersMap["msid"] = msid
        }

        return headersMap
    }
}
