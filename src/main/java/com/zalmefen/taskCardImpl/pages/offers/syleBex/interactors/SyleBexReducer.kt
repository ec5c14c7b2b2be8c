/*
 * Turns the stored offers data into view state for one offer. reduceState reads the repository
 * while DataLocker is held. It then picks the offer that the request names and copies offer, task
 * and author fields into a Success state, or returns Empty when a needed piece is missing. The
 * caller gets either Empty or a complete Success.
 */
package com.zalmefen.taskCardImpl.pages.offers.syleBex.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.taskCardImpl.pages.offers.syleBex.navigation.SyleBexRequest
import com.zalmefen.taskCardImpl.pages.offers.forCreator.data.TaskOffersRepository
import com.zalmefen.utils.NameFormatter
import com.zalmefen.utils.logDebug
import offers.creator.OffersForCreatorEntity
import app.features2.PluralResources
import app.resources.ResourceProvider

class SyleBexReducer(
    private val dataLocker: DataLocker,
    private val repository: TaskOffersRepository,
    private val request: SyleBexRequest,
    private val resourcesManager: ResourceProvider
) : BaseReducer<SyleBexReducer.State>() {

    /**
     * Returns Empty in three cases: the repository returns null, an unselected offer with the
     * requested id is missing, or there is no selected offer. Any exception from the repository
     * still reaches the caller, after the finally block has unlocked.
     */
    override suspend fun reduceState(): State {
        // Reads the offers while holding the data lock; the lock is released on every path
        logDebug(dataLocker, "DataLocker, before lock", "DataStore")
        val offersForCreatorResp = try {
            dataLocker.lock()
            logDebug(dataLocker, "DataLocker, before block", "DataStore")
            val result = repository.get()
            logDebug(dataLocker, "DataLocker, after block", "DataStore")
            result
        } finally {
            logDebug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            logDebug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
        if (offersForCreatorResp == null) return State.Empty

        // isOfferSelected picks the source. If it is false, unselectedOffers is searched by
        // offerId, and the first match wins when ids repeat. If it is true, selectedOffer is used
        // and offerId is ignored.
        val offer = if (!request.isOfferSelected) {
            offersForCreatorResp.unselectedOffers.firstOrNull { it.offerId == request.offerId }
                ?: return State.Empty
        } else {
            offersForCreatorResp.selectedOffer ?: return State.Empty
        }

        // The B2B flag comes from the task, not the offer, so every offer on the same task shows
        // the same value.
        val taskInfo = offersForCreatorResp.taskInfo
        val user = offer.user

        val offerState = State.Success.Offer(
            description = offer.description,
            isSbr = offer.isSbr,
            isB2b = taskInfo.isTaskB2b,
            totalPrice = offer.totalPrice,
            originPrice = offer.originPrice,
            commission = offer.commission,
            dateAdded = offer.dateAdded,
            canSelectOffer = offersForCreatorResp.canSelectOffer,
            isContactsShowApproved = offer.isContactsShowApproved,
            isPaymentSelectedLater = offersForCreatorResp.isPaymentSelectedLater,
            isAgreeCalreRen = offer.isAgreeCalreRen,
            sbrHelpText = if (offersForCreatorResp.isBonusesFeatureEnabled && offer.bonuses > 0) {
                // The bonus count is both the plural quantity and the format argument. For
                // example, 3 bonuses picks the plural form for 3 and puts 3 into it. When the
                // feature is off or the count is 0 or less, the help text is empty.
                resourcesManager.getQuantityString2(
                    PluralResources.bonuses,
                    offer.bonuses,
                    offer.bonuses,
                )
            } else {
                ""
            },
            phone = offer.phone
        )

        // insuranceDurationDays comes from the offer, and the other fields come from its author.
        // authorName is the author's first and last name shortened by NameFormatter.
        val userState = State.Success.User(
            insuranceDurationDays = offer.insuranceDurationDays,
            validationTitle = user.validationTitle,
            authorName = NameFormatter.abbreviateName(user.firstName, user.lastName),
            userAvatarUrl = user.userAvatarUrl,
            positiveReviewCount = user.positiveReviewCount,
            negativeReviewCount = user.negativeReviewCount,
            badges = user.badges,
            rating = user.rating,
            categoryPosition = user.categoryPosition,
            categoryTitle = user.categoryTitle,
            totalReviews = user.totalReviews,
            workExperience = user.workExperience
        )

        return State.Success(offer = offerState, user = userState)
    }

    /**
     * Empty means there is nothing to show. Success always carries both the offer part and the
     * user part.
     */
    sealed class State {

        data object Empty : State()

        data class Success(
            val offer: Offer,
            val user: User
        ) : State() {

            /**
             * The prices are copied unchanged from the offer. commission, dateAdded and phone may
             * be null.
             */
            data class Offer(
                val description: String,
                val isSbr: Boolean,
                val isB2b: Boolean,
                val totalPrice: Int,
                val originPrice: Int,
                val commission: Int?,
                val dateAdded: Long?,
                val canSelectOffer: Boolean,
                val isContactsShowApproved: Boolean,
                val isPaymentSelectedLater: Boolean,
                val isAgreeCalreRen: Boolean,
                val sbrHelpText: String,
                val phone: String?
            )

            /**
             * The nullable fields stay null when the author has no value, so the display code must
             * handle their absence.
             */
            data class User(
                val insuranceDurationDays: Float?,
                val validationTitle: String?,
                val authorName: String,
                val userAvatarUrl: String?,
                val positiveReviewCount: Int,
                val negativeReviewCount: Int,
                val badges: List<OffersForCreatorEntity.Badge>,
                val rating: Float?,
                val categoryPosition: Int?,
                val categoryTitle: String?,
                val totalReviews: Int?,
                val workExperience: Int?
            )
        }
    }
}
