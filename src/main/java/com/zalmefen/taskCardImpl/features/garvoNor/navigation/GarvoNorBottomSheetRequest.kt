/*
 * Bundles what a bottom-sheet dialog needs as a DialogRequest: an add-offer request, pricing,
 * balance deficit, discount fields and the task id.
 */
package com.zalmefen.taskCardImpl.features.garvoNor.navigation

import com.zalmefen.addOffer.AddOfferBottomSheetDialogRequest
import com.zalmefen.navigation.requests.DialogRequest

data class GarvoNorBottomSheetRequest(
    val addOfferRequest: AddOfferBottomSheetDialogRequest,
    val bidPrice: Int?,
    val priceForContact: Long,
    var balanceDeficit: Long,
    val hasTariffOffer: Boolean,
    val taskId: Long,
    val hasDiscountForPackage: Boolean,
    val discountPercent: Int,
    val userHasNoPaidUnlimitedPacks: Boolean
) : DialogRequest
