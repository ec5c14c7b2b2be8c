package deeplink

import android.net.Uri
import com.zalmefen.navigationDeeplink.DeepLinkAction
import deeplink.routing.DeepLinkResolver

/**
 * Resolves a deep link URL to the navigation action it names (the contract that
 * `deeplink.routing.DeepLinkResolver` implements).
 */
interface AnalyticsTracker {
    /**
     * @return the action, or null if the link names nothing the app opens.
     */
    suspend fun resolve(url: String, experiment: String?): DeepLinkAction?

    companion object {
        /**
         * Whether [url] has the app's own link scheme, the links [resolve] maps to a screen.
         */
        fun isDeepLink(url: String): Boolean = Uri.parse(url).scheme == DeepLinkResolver.SCHEME_YOUDO
    }
}
