/*
 * Turns redirect URLs from the ThreeDs page into a ThreeDsResult action sent through sendAction.
 * The controller keeps no state beyond the request that holds the success and fail URLs, and does
 * nothing on connect.
 */
package com.zalmefen.cardpaymentImpl.pages.threeDs.presentation

import com.zalmefen.cardpaymentImpl.pages.threeDs.android.ThreeDsFragment
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch

class ThreeDsController(
    baseControllerDependencies: BaseControllerDependencies,
    updater: UiUpdater,
    defaultCoroutineContext: CoroutineContext,
  private val request: ThreeDsFragment.ThreeDsRequest
) : BaseController2(
    defaultCoroutineContext = defaultCoroutineContext,
    uiUpdater = updater,
    baseControllerDependencies = baseControllerDependencies
) {

  fun onPageFinished() {
    launch {
      // Do nothing
    }
  }

  override fun notifyConnected(isFirstConnection: Boolean) = Unit

  /**
   * URLs match by substring, and the fail URL is tested first, so a URL that contains both URLs
   * gives Failure. True means a result was sent; false means neither URL matched.
   */
  fun handleRedirectUrl(url: String): Boolean {
    return when {
      request.failUrl in url -> {
        sendAction(ThreeDsResult.Failure)
        true
      }
      request.successUrl in url -> {
        sendAction(ThreeDsResult.Success)
        true
      }
      else -> false
    }
  }

}
