/*
 * Declares the one-shot view actions for the task card's main screen as a sealed hierarchy, so a
 * `when` over them can be exhaustive without an else branch. The data classes carry the values
 * needed to build the menu, the bottom sheet or a help popup, while the data objects carry no
 * payload.
 */
package com.zalmefen.taskCardImpl.pages.main.presentation

import app.ui.popup.LinkTextBalloon
import com.zalmefen.addOffer.AddOfferBottomSheetDialogRequest
import actions.ViewAction

sealed class MainAction : ViewAction {
    data class ShowMenu(
        val taskId: Long,
        val shareText: String,
        val showComplaintItem: Boolean,
        val showCancelItem: Boolean,
        val showStartOffersItem: Boolean,
        val showPauseOffersItem: Boolean,
        val isRecommendationsTaskPageExperimentEnabled: Boolean,
        val isCreator: Boolean
    ) : MainAction()

    /**
     * Bundles the add-offer request with its pricing and discount figures, so the dialog can be
     * shown from this single action; only bidPrice may be null.
     */
    data class ShowGarvoNorBottomSheetDialog(
        val addOfferRequest: AddOfferBottomSheetDialogRequest,
        val bidPrice: Int?,
        val priceForContact: Long,
        val balanceDeficit: Long,
        val hasTariffOffer: Boolean,
        val taskId: Long,
        val hasDiscountForPackage: Boolean,
        val userHasNoPaidUnlimitedPacks: Boolean,
        val discountPercent: Int
    ) : MainAction()

    data object ShowInAppReview : MainAction()
    data object SelectOffersTab : MainAction()
    data class ShowSbrHelpForExecutor(val text: String) : MainAction()
    data class ShowSbrHelpForCreator(val popupVo: LinkTextBalloon.BalloonVO) : MainAction()
}
