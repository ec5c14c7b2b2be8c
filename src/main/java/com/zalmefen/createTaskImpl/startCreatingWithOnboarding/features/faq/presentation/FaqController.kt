/*
 * Sends a URL either into in-app navigation or to an external browser, with each step running in a
 * coroutine started by the base controller's launchCoroutine. handleUrl asks
 * AnalyticsTracker.isInternalUrl which way to go. An internal URL is resolved into a deep-link
 * action and then into a navigation-menu request. Any other URL becomes an external-browser
 * request.
 */
package com.zalmefen.createTaskImpl.startCreatingWithOnboarding.features.faq.presentation

import com.zalmefen.app.navigation.OpenExternalBrowserRequest
import com.zalmefen.navigationDeeplink.DeepLinkAction
import com.zalmefen.navigationMenu.NavigationAction
import com.zalmefen.navigationMenu.NavigationMenuRequest
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import deeplink.AnalyticsTracker
import kotlin.coroutines.CoroutineContext

internal class FaqController(
    defaultCoroutineContext: CoroutineContext,
    uiUpdater: UiUpdater,
    baseControllerDependencies: BaseControllerDependencies,
    private val deepLinkManager: AnalyticsTracker
) : BaseController2(defaultCoroutineContext, uiUpdater, baseControllerDependencies) {

    private fun parseDeepLink(url: String) {
        launchCoroutine {
            // If the lookup returns null for the URL, nothing happens: there is no navigation and
            // no fallback to the browser.
            deepLinkManager.getDeepLinkAction(url, null)?.let { openNavigationMenu(it) }
        }
    }

    /**
     * The deep-link action is converted into a NavigationAction and passed to navigate inside a
     * NavigationMenuRequest.
     */
    private fun openNavigationMenu(deepLinkAction: DeepLinkAction) {
        navigate(
            NavigationMenuRequest(
                navigationAction = NavigationAction.fromDeepLinkAction(deepLinkAction)
            )
        )
    }

    fun handleUrl(url: String) {
        launchCoroutine {
            // The check decides the route, so a URL it rejects is never resolved as a deep link.
            if (AnalyticsTracker.isInternalUrl(url)) {
                parseDeepLink(url)
            } else {
                navigate(OpenExternalBrowserRequest(url))
            }
        }
    }

}
