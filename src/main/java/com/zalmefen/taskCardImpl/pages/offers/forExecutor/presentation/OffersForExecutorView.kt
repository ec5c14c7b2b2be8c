/*
 * Contract between the presenter and the executor's offers screen, whose display models arrive
 * fully formatted. The presenter calls showVacancy first, then either showPositionText alone when
 * there is no offer, or one of showUnselectedOffer or showSelectedOffer, each carrying an Offer
 * built from the same state.
 */
package com.zalmefen.taskCardImpl.pages.offers.forExecutor.presentation

import model.Badge

interface OffersForExecutorView {

    /**
     * positionText is null when the task is not a vacancy and no position is known.
     */
    fun showPositionText(positionText: String?)

    fun showVacancy(isVacancy: Boolean)

    fun showUnselectedOffer(item: UnselectedOfferItem)

    fun showSelectedOffer(item: SelectedOfferItem)

    data class SelectedOfferItem(
        val offer: Offer,
    )

    /**
     * offerPositionText is always set here, falling back to an unknown-count text when there is no
     * position.
     */
    data class UnselectedOfferItem(
        val offerPositionText: String,
        val offer: Offer,
        val isMoreMenuShowing: Boolean,
    )

    data class Offer(
        val user: User,
        val offerPrice: String,
        val bonusTitle: String?,
        val isSbr: Boolean,
        val isB2b: Boolean,
        val paymentDescription: String,
        val description: String,
        val phoneNumber: String?,
        val actualityText: String?,
        val actualityColor: Int?,
        val canEdit: Boolean,
        val canDelete: Boolean,
        val dateMessage: String,
        val dateIcon: Int?,
        val insuranceDuration: String?,
        val isCanSendContactForCustomer: Boolean,
        val isCanContactWithCustomer: Boolean,
        val contactWithCreatorText: String,
    )

    data class User(
        val avatarUrl: String,
        val userName: String,
        val badges: List<Badge>,
        val totalReviews: String?,
        val reviewsCount: String?,
        val ratingText: String?,
        val validationTitle: String?,
    )
}
