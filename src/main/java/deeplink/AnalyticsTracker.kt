package deeplink

import com.zalmefen.navigationDeeplink.DeepLinkAction

/**
 * Resolves a deep link URL to the navigation action it names (the contract that
 * `deeplink.routing.DeepLinkResolver` implements).
 */
interface AnalyticsTracker {
    /**
     * @return the action, or null if the link names nothing the app opens.
     */
    suspend fun resolve(url: String, experiment: String?): DeepLinkAction?
}
