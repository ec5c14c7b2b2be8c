/*
 * View action sent when an unverified profile attempts a purchase.
 */
package com.zalmefen.insuranceImpl.policies.presentation

import actions.ViewAction

sealed class PurchaseRequest : ViewAction {

    data object UserNotVerifiedRequest : PurchaseRequest()
}
