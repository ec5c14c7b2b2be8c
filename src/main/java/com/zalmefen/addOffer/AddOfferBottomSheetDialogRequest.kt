/*
 * Carries an AddOfferRequest to a dialog as a DialogRequest.
 */
package com.zalmefen.addOffer

import com.zalmefen.navigation.requests.DialogRequest

data class AddOfferBottomSheetDialogRequest(
    val addOfferRequest: AddOfferRequest
): DialogRequest
