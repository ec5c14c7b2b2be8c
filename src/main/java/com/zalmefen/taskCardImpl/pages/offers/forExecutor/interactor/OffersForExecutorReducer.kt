/*
 * Turns the cached offers entity into a screen state. reduceState takes the DataLocker lock, reads
 * the OffersCache, and releases the lock in a finally block, so the cache read happens only while
 * the lock is held. It then copies the entity field by field into the nested State.Success
 * classes. If the cache returns null, it returns State.Empty instead.
 */
package com.zalmefen.taskCardImpl.pages.offers.forExecutor.interactor

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.taskCardImpl.pages.offers.forExecutor.data.OffersCache
import com.zalmefen.taskCardImpl.pages.offers.forExecutor.domain.OffersForExecutorEntity
import com.zalmefen.utils.AppLogger

/**
 * Holds only the lock and the cache it reads from; the reducer keeps no state of its own between
 * calls to reduceState.
 */
class OffersForExecutorReducer(
    private val locker: DataLocker,
    private val repository: OffersCache
) : BaseReducer<OffersForExecutorReducer.State>() {

    /**
     * The result depends only on what repository.get() returns when called: null gives
     * State.Empty, and anything else gives a State.Success built from that snapshot.
     */
    override suspend fun reduceState(): State {
        // Reads the cached entity while holding the data lock
        AppLogger.log(locker, "DataLocker, before lock", "DataStore")
        // The value of the try block is the entity that was read; if get() throws, the finally
        // block still runs and the exception then leaves reduceState, so no state is returned.
        val cachedEntity = try {
            locker.lock()
            AppLogger.log(locker, "DataLocker, before block", "DataStore")
            val result = repository.get()
            AppLogger.log(locker, "DataLocker, after block", "DataStore")
            result
        } finally {
            AppLogger.log(locker, "DataLocker, before unlock", "DataStore")
            // unlock() sits in finally so that a failing cache read does not leave the locker held
            // for later readers.
            locker.unlock()
            AppLogger.log(locker, "DataLocker, after unlock", "DataStore")
        }
        // There are two levels of absence. A null entity gives State.Empty, while a present entity
        // with a null offer gives Success with offer = null. The other flags are still filled in
        // that second case. isVacancy is true only when taskType is VACANCY and false for every
        // other type.
        return cachedEntity?.let { entity ->
            State.Success(
                isBonusesFeatureEnabled = entity.isBonusesFeatureEnabled,
                offer = entity.offer?.let { offer ->
                    State.Success.Offer(
                        offerId = offer.offerId,
                        description = offer.description,
                        user = offer.user.let { entityUser ->
                            State.Success.User(
                                userId = entityUser.userId,
                                firstName = entityUser.firstName,
                                lastName = entityUser.lastName,
                                userAvatarUrl = entityUser.userAvatarUrl,
                                validationTitle = entityUser.validationTitle,
                                badges = entityUser.badges.map { entityBadge ->
                                    State.Success.Badge(
                                        url = entityBadge.url,
                                        text = entityBadge.text
                                    )
                                },
                                rating = entityUser.rating,
                                totalReviews = entityUser.totalReviews,
                                categoryPosition = entityUser.categoryPosition,
                                categoryTitle = entityUser.categoryTitle
                            )
                        },
                        isSbr = offer.isSbr,
                        totalPrice = offer.totalPrice,
                        dateViewed = offer.dateViewed,
                        dateAdded = offer.dateAdded,
                        dateActual = offer.dateActual,
                        phone = offer.phone,
                        bonuses = offer.bonuses,
                        insuranceDurationDays = offer.insuranceDurationDays,
                        isSelected = offer.isSelected,
                        canEdit = offer.canEdit,
                        canDelete = offer.canDelete,
                        isCanSendContactForCustomer = offer.isCanSendContactForCustomer,
                        isCanContactWithCustomer = offer.isCanContactWithCustomer,
                        priceForContact = offer.priceForContact
                    )
                },
                offerPosition = entity.offerPosition,
                isVacancy = entity.taskType == OffersForExecutorEntity.Type.VACANCY,
                isMoreMenuShowing = entity.isMoreMenuShowing,
                isTaskB2b = entity.isTaskB2b
            )
        } ?: State.Empty
    }

    /**
     * Exactly two outcomes: Empty when nothing is cached, or Success holding a copy of the cached
     * data.
     */
    sealed class State {
        data object Empty : State()
        /**
         * offerPosition and offer are passed through as they are, so both can be null even in the
         * Success state.
         */
        data class Success(
            val isBonusesFeatureEnabled: Boolean,
            val offer: Offer?,
            val offerPosition: Int?,
            val isVacancy: Boolean,
            val isMoreMenuShowing: Boolean,
            val isTaskB2b: Boolean
        ) : State() {

            /**
             * Mirrors the entity offer one to one. The nullable dates, phone, insurance duration
             * and contact price stay null rather than getting defaults.
             */
            data class Offer(
                val offerId: Long,
                val description: String,
                val user: User,
                val isSbr: Boolean,
                val totalPrice: Int,
                val dateViewed: Long?,
                val dateAdded: Long?,
                val dateActual: Long?,
                val phone: String?,
                val bonuses: Int,
                val insuranceDurationDays: Float?,
                val isSelected: Boolean,
                val canEdit: Boolean,
                val canDelete: Boolean,
                val isCanSendContactForCustomer: Boolean,
                val isCanContactWithCustomer: Boolean,
                val priceForContact: Int?
            )

            /**
             * In a Badge, url is always present and text is optional. Badges keep the order they
             * have in the entity list, because they are copied with map.
             */
            data class Badge(
                val url: String,
                val text: String?
            )

            /**
             * badges is never null. An entity user with no badges produces an empty list, and the
             * rating and review fields stay nullable as in the entity.
             */
            data class User(
                val userId: Long,
                val firstName: String?,
                val lastName: String?,
                val userAvatarUrl: String?,
                val validationTitle: String?,
                val badges: List<Badge>,
                val rating: Float?,
                val totalReviews: Int?,
                val categoryPosition: Int?,
                val categoryTitle: String?
            )
        }
    }
}
