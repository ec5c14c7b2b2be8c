/*
 * Fetches the away-page URI on the first connection only. It sends the URI and the anti-fraud
 * away-page feature flag to the view as a single LoadUrl action. Later reconnections trigger no
 * reload.
 */
package com.zalmefen.webViewImpl.presentation

import app.data.results.AwayUriLoader
import com.zalmefen.featuring.FeatureType
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import featuring.FeaturingManager
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch

class WebViewController(
    baseControllerDependencies: BaseControllerDependencies,
    defaultCoroutineContext: CoroutineContext,
    updater: UiUpdater,
    private val featuringManager: FeaturingManager,
    private val getAwayUri: AwayUriLoader
): BaseController2(defaultCoroutineContext, updater, baseControllerDependencies) {

    override fun notifyConnected(isFirstConnection: Boolean) {
        if (isFirstConnection) loadAwayPage()
    }

    private fun loadAwayPage() {
        launch {
            // A failed lookup falls back to an empty URI instead of aborting, so the view still
            // gets a LoadUrl action.
            val awayPage = when (val awayUriResult = getAwayUri.load()) {
                is AwayUriLoader.AwayUriResult.Success -> awayUriResult.awayUri
                is AwayUriLoader.AwayUriResult.Error -> {
                    ""
                }
            }
            // Read in the same coroutine after the URI load, so both values reach the view
            // together.
            val isAwayPageEnabled = featuringManager.isFeatureEnabled(FeatureType.ANTIFRAUD_AWAY_PAGE_ENABLED)
            sendAction(WebViewState.LoadUrl(isAwayPageEnabled, awayPage))
        }
    }
}
