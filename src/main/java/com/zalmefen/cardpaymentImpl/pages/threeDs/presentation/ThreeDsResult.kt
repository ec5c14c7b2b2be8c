/*
 * Outcome actions that ThreeDsController sends when a redirect URL matches.
 */
package com.zalmefen.cardpaymentImpl.pages.threeDs.presentation

import actions.ViewAction

internal sealed class ThreeDsResult : ViewAction {
  data object Success : ThreeDsResult()
  data object Failure : ThreeDsResult()
}
