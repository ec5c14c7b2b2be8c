/*
 * Supplies the AnalyticsTracker as a DeepLinkResolver built over both settings stores and the
 * server URL resolver. The arguments pass through in their declared order, and each call
 * constructs a new resolver.
 */
package app.provider

import app.analytics.AnalyticsTracker
import app.prefs.AppSettings
import app.prefs.SettingsStore
import com.zalmefen.data.utils.ServerUrlResolver
import deeplink.routing.DeepLinkResolver

object ProviderFactory {

    fun createRepository(
        appPreference: SettingsStore,
        serverUrlResolver: ServerUrlResolver,
        userPreference: AppSettings
    ): AnalyticsTracker {

        return DeepLinkResolver(appPreference, serverUrlResolver, userPreference)
    }
}
