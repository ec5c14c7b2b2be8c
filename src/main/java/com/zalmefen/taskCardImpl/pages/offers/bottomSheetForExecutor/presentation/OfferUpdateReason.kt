/*
 * Reasons that make the presenter animate the sheet in and animate hiding the success or security
 * rules views.
 */
package com.zalmefen.taskCardImpl.pages.offers.bottomSheetForExecutor.presentation

import com.zalmefen.presentation.updater.UpdateReason

sealed class OfferUpdateReason : UpdateReason {
    data object FinishAddOfferSuccessAnimation : OfferUpdateReason()
    data object FinishRulesForSecurityAnimation : OfferUpdateReason()
}
