/*
 * Reads the offer response from the offers repository while holding the shared data lock, then
 * turns it into a Result for the caller. A null response gives Empty. A non-null response gives
 * Success, whose offer is null when the response has no offer. Otherwise the offer and its user
 * details are copied into the nested Offer, User and Badge types, with isSelected set to true.
 */
package com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.taskCardImpl.pages.offers.forCreator.data.OffersRepository
import com.zalmefen.utils.log
import offers.OfferResponse

class GetSelectedOffer(
    private val dataLocker: DataLocker,
    private val offersRepository: OffersRepository,
) {
    /**
     * Callers must tell two outcomes apart: Empty means the repository had no response, while
     * Success can still hold a null offer.
     */
    sealed class Result {
        object Empty : Result()

        /**
         * selectedOffer is null when the response exists but its offer field is null, so a null
         * here does not mean Empty.
         */
        data class Success(val selectedOffer: Offer?) : Result() {
            data class Badge(
                val url: String,
                val text: String?
            )

            /**
             * Every value is copied unchanged from the response's details, so nullable stats such
             * as rating or totalReviews stay null and are not replaced with zero.
             */
            data class User(
                val userId: Long,
                val firstName: String?,
                val lastName: String?,
                val userAvatarUrl: String?,
                val isOnline: Boolean,
                val positiveReviewCount: Int,
                val negativeReviewCount: Int,
                val validationTitle: String?,
                val badges: List<Badge>,

                val rating: Float?,
                val totalReviews: Int?,
                val workExperience: Int?,
                val categoryPosition: Int?,
                val categoryTitle: String?
            )

            /**
             * Every field except isSelected is copied one to one from OfferResponse.Offer;
             * isSelected comes from the caller of the mapper.
             */
            data class Offer(
                val offerId: Long,
                val description: String,
                val user: User,
                val isSbr: Boolean,
                val totalPrice: Int,
                val originPrice: Int,
                val commission: Int?,
                val dateAdded: Long?,
                val dateActual: Long?,
                val bonuses: Int,
                val priceWithoutBonuses: Int,
                val insuranceDurationDays: Float?,
                val insurancePolicyNumber: String?,
                val isCanChooseAsExecutor: Boolean,
                val isContactsShowApproved: Boolean,
                val phone: String?,
                val isAgreeCalreRen: Boolean,
                val isSelected: Boolean,
                val dateViewedByCreator: Long?
            )
        }
    }

    /**
     * Maps badges one to one in the same order, so an empty badge list stays empty.
     */
    private fun OfferResponse.Offer.toSelectedOffer(isSelected: Boolean) = Result.Success.Offer(
        offerId = offerId,
        description = description,
        user = Result.Success.User(
            userId = details.userId,
            firstName = details.firstName,
            lastName = details.lastName,
            userAvatarUrl = details.avatarUrl,
            isOnline = details.isOnline,
            positiveReviewCount = details.positiveReviewCount,
            negativeReviewCount = details.negativeReviewCount,
            validationTitle = details.validationTitle,
            badges = details.badges.map { badge ->
                Result.Success.Badge(
                    url = badge.url,
                    text = badge.text
                )
            },
            rating = details.rating,
            totalReviews = details.totalReviews,
            workExperience = details.workExperience,
            categoryPosition = details.categoryPosition,
            categoryTitle = details.categoryTitle
        ),
        isSbr = isSbr,
        totalPrice = totalPrice,
        originPrice = originPrice,
        commission = commission,
        dateAdded = dateAdded,
        dateActual = dateActual,
        bonuses = bonuses,
        priceWithoutBonuses = priceWithoutBonuses,
        insuranceDurationDays = insuranceDurationDays,
        insurancePolicyNumber = insurancePolicyNumber,
        isCanChooseAsExecutor = isCanChooseAsExecutor,
        isContactsShowApproved = isContactsShowApproved,
        phone = phone,
        isAgreeCalreRen = isAgreeCalreRen,
        isSelected = isSelected,
        dateViewedByCreator = dateViewedByCreator
    )

    suspend fun execute(): Result {
        // The repository is read while holding the data lock; the lock is released even on failure
        dataLocker.log("DataLocker, before lock", "DataStore")
        // The try expression evaluates to the repository response, and the finally block runs
        // before offerResponse is assigned.
        val offerResponse = try {
            dataLocker.lock()
            dataLocker.log("DataLocker, before block", "DataStore")
            // The returned response may be null, and the null check after the lock is released
            // handles that case.
            val response = offersRepository.getOfferResponse()
            dataLocker.log("DataLocker, after block", "DataStore")
            response
        } finally {
            dataLocker.log("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.log("DataLocker, after unlock", "DataStore")
        }

        // The checks run after the lock is released, so the mapping below is done without holding
        // the lock.
        return if (offerResponse != null) {
            // The safe call gives a null offer when the response has none, and execute wraps that
            // null in Success rather than returning Empty.
            val offer = offerResponse.offer?.toSelectedOffer(
                isSelected = true
            )

            Result.Success(offer)
        } else {
            Result.Empty
        }
    }
}
