/*
 * View actions for the web view; LoadUrl carries the feature flag and the away-page URI.
 */
package com.zalmefen.webViewImpl.presentation

import actions.ViewAction

sealed class WebViewState : ViewAction {

    data class LoadUrl(
        val antiFraudAwayPageEnabled: Boolean,
        val awayPageUri: String
    ) : WebViewState()
}
