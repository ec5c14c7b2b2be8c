/*
 * Routes a tapped URL: deep links go to deep-link parsing, and any other URL opens in an external
 * browser.
 */
package com.zalmefen.messagingImpl.conversation.presentation

import com.zalmefen.app.navigation.OpenExternalBrowserRequest
import deeplink.AnalyticsTracker

suspend fun ConversationController.handleUrl(url: String) {
    if (AnalyticsTracker.isDeepLink(url)) {
        this@handleUrl.callParseDeepLink(url)
    } else {
        startRequest(null, request = OpenExternalBrowserRequest(url))
    }
}
