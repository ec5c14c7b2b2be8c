package com.zalmefen.taskCardImpl.pages.offers.bottomSheetForExecutor.presentation

import com.zalmefen.app.navigation.OpenExternalBrowserRequest
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.taskCardImpl.pages.offers.bottomSheetForExecutor.interactors.GetBottomSheetForExecutor
import com.zalmefen.taskCardImpl.pages.offers.bottomSheetForExecutor.interactors.LoadBottomSheetForExecutor
import deeplinks.DeepLinkManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class BottomSheetForExecutorController(
    private val deepLinkManager: DeepLinkManager,
    private val getBottomSheetForExecutor: GetBottomSheetForExecutor,
    private val loadBottomSheetForExecutor: LoadBottomSheetForExecutor,
) : BaseController2<BottomSheetForExecutorReaction, BottomSheetForExecutorViewState>() {
    inner class ChangesCollector : FlowCollector<Unit> {
        override suspend fun emit(value: Unit) {
            // Loading runs in its own coroutine, so emit returns at once and every emission starts
            // another load.
            launchCoroutine {
                loadBottomSheetForExecutor.execute()
            }
        }
    }


    private suspend fun showOnboardingAfterDelay() {
        // Waits 10 seconds (10_000 ms) before checking whether the security rules should open.
        delay(10_000L)
        val tooltipsHelper = getBottomSheetForExecutor
        when (val result = tooltipsHelper.execute()) {
            is GetBottomSheetForExecutor.Result.Empty -> {
                // An empty result shows nothing.
                return
            }

            is GetBottomSheetForExecutor.Result.Success -> {
                if (result.showRulesForSecurity) onSecurityRulesGroupClick()
            }
        }
    }


    private suspend fun openUrl(url: String) {
        // Non-deep-link URLs go to an external browser; a deep link whose processing yields null
        // is ignored.
        if (!DeepLinkManager.isDeepLink(url)) navigate(OpenExternalBrowserRequest(url = url))
        else deepLinkManager.processDeepLinkSuspend(url)?.let {
            invokeOpenDeepLink(
                action = it,
            )
        }
    }
}
