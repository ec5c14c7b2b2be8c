/*
 * Handles the close action of the final reject screen by refreshing the support chat context and
 * routing on the result. onCloseButtonClick launches a coroutine in the base controller's scope.
 * If chat is unavailable, it navigates to SupportChatNotAvailableRequest. If the update succeeds,
 * it opens SupportChatRequest, and if it fails, it shows the result's error. notifyConnected does
 * nothing on any connection.
 */
package com.zalmefen.dalbeDexImpl.pages.finalReject.presentation

import com.zalmefen.app.navigation.SupportChatNotAvailableRequest
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.supportChat.SupportChatRequest
import kotlin.coroutines.CoroutineContext
import supportchat.SupportChatManager

class FinalRejectController(
    baseControllerDependencies: BaseControllerDependencies,
    defaultCoroutineContext: CoroutineContext,
    uiUpdater: UiUpdater,
    private val supportChatManager: SupportChatManager,
) : BaseController2(
    defaultCoroutineContext = defaultCoroutineContext,
    uiUpdater = uiUpdater,
    baseControllerDependencies = baseControllerDependencies,
) {

    override fun notifyConnected(isFirstConnection: Boolean) {
        // no op
    }

    fun onCloseButtonClick() {
        launchInScope {
            when (val result = supportChatManager.updateChatContext()) {
                is SupportChatManager.UpdateChatContextResult.Unavailable -> navigateTo(SupportChatNotAvailableRequest)
                is SupportChatManager.UpdateChatContextResult.Updated -> navigateTo(SupportChatRequest)
                is SupportChatManager.UpdateChatContextResult.Failed -> showError(result.error)
            }
        }
    }
}
