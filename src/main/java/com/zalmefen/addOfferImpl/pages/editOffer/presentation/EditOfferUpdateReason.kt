/*
 * Reasons passed with editor updates; Init is the only reason that fills the offer price.
 */
package com.zalmefen.addOfferImpl.pages.editOffer.presentation

import com.zalmefen.presentation.updater.UpdateReason2

sealed class EditOfferUpdateReason : UpdateReason2 {
    data object Init : EditOfferUpdateReason()
}
