/*
 * A view action for a successful result, carrying trialDaySize as an Int.
 */
package com.zalmefen.addOfferImpl.pages.editOffer.presentation

import actions.ViewAction

sealed class TrialResult : ViewAction {
    data class SuccessWithTrial(val trialDaySize: Int) : TrialResult()
}
