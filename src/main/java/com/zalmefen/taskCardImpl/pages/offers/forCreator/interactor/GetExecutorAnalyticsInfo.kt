/*
 * Reads the cached task offers under the locker's lock, finds the offer made by the given user,
 * and flattens its analytics info and the user's review counts into a Result. Only the repository
 * read sits between lock and unlock, with log lines around each step. The offer lookup runs after
 * the lock is released, on the entity it returned. The method returns null only when the
 * repository has no data.
 */
package com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.taskCardImpl.pages.offers.forCreator.data.TaskOffersRepository
import com.zalmefen.types.UserValidationStatus
import com.zalmefen.utils.AppLogger

class GetExecutorAnalyticsInfo(
    private val locker: DataLocker,
    private val repository: TaskOffersRepository
) {
    data class Result(
        val userId: Long,
        val offerPriceRaw: Int,
        val badgesCount: Int,
        val userValidationStatus: UserValidationStatus,
        val positiveCommentsCount: Int,
        val negativeCommentsCount: Int,
        val taskId: Long
    )

    suspend fun execute(userId: Long): Result? {
        AppLogger.log(locker, "DataLocker, before lock", "DataStore")
        // The lock is released in every case, also when taking it fails or no data is cached.
        val entity = try {
            locker.lock()
            AppLogger.log(locker, "DataLocker, before block", "DataStore")
            // Returning null here still runs the finally block, so the unlock happens before the
            // caller gets null.
            val data = repository.get() ?: return null
            AppLogger.log(locker, "DataLocker, after block", "DataStore")
            data
        } finally {
            AppLogger.log(locker, "DataLocker, before unlock", "DataStore")
            locker.unlock()
            AppLogger.log(locker, "DataLocker, after unlock", "DataStore")
        }
        /**
         * The selected offer is used only when its user id matches. Otherwise the first unselected
         * offer with that user id is taken, and first throws NoSuchElementException if none match.
         */
        val offer = entity.selectedOffer?.takeIf { it.user?.userId == userId }
            ?: entity.unselectedOffers.first { it.user.userId == userId }
        val info = offer.analyticsInfo
        val user = offer.user
        return Result(
            userId = user.userId,
            offerPriceRaw = info.offerPriceRaw,
            badgesCount = info.badgesCount,
            userValidationStatus = info.userValidationStatus,
            positiveCommentsCount = user.positiveReviewCount,
            negativeCommentsCount = user.negativeReviewCount,
            taskId = info.taskId
        )
    }
}
