/*
 * Turns the loaded task card into the state shown on the executor's offers page.
 * getOffersForExecutorEntity loads the card state and passes the task to mapOffers only when the
 * load succeeded. Any other state yields null. mapOffers builds the first offer, if present,
 * through buildOffer and adds the queue position, the coupons feature flag and the task-level
 * fields. buildOffer resolves the avatar and badge image URLs through the server URL resolver and
 * computes the days left until the author's insurance expires.
 */
package com.zalmefen.taskCardImpl.pages.offers.forExecutor.data

import com.zalmefen.data.utils.ServerUrlResolver
import com.zalmefen.featuring.FeatureType
import com.zalmefen.network.domain.tasks.entities.OfferEntity
import com.zalmefen.network.domain.tasks.entities.TaskEntity
import com.zalmefen.network.domain.users.entities.BadgeEntity
import com.zalmefen.taskCardImpl.pages.offers.forExecutor.domain.OffersForExecutorEntity
import com.zalmefen.types.BadgeCode
import app.util.DateTimeUtils2
import featuring.FeaturingManager
import app.taskcard.state.CardStateSource

class OffersForExecutorGateway(
    private val taskCardInfoProvider: CardStateSource,
    private val serverUrlResolver: ServerUrlResolver,
    private val featuringManager: FeaturingManager,
) {
    /**
     * Only a Success load state produces an entity; every other load state gives null.
     */
    suspend fun getOffersForExecutorEntity(): OffersForExecutorEntity? {
        val taskCardLoadState = taskCardInfoProvider.load()

        return if (taskCardLoadState is CardStateSource.LoadState.Success) {
            mapOffers(taskCardLoadState.cardEntity)
        } else {
            null
        }
    }

    private suspend fun mapOffers(taskEntity: TaskEntity): OffersForExecutorEntity {
        // Only the first offer in the task's list is used, and an empty list leaves offer null.
        val offer: OffersForExecutorEntity.Offer? = taskEntity.offers.firstOrNull()?.let { offerEntity ->
            buildOffer(offerEntity = offerEntity, taskEntity = taskEntity)
        }

        // Without an own offer the raw position is shown when the task has one, even 0. With an own
        // offer, the position is hidden once a single offer is accepted.
        val currentUserOfferPosition: Int? = when {
            offer == null && taskEntity.positionAtTaskOffers != null -> {
                taskEntity.positionAtTaskOffers
            }
            offer != null && !taskEntity.isSingleOfferAccepted -> {
                // Here 0 becomes null, while the no-offer branch keeps it. With an offer, position
                // 0 gives null and position 3 gives 3.
                taskEntity.positionAtTaskOffers.takeIf { it != 0 }
            }
            else -> null
        }


        val isBonusesFeatureEnabled = featuringManager.isEnabled(FeatureType.COUPONS_FOR_PAYING)
        val isTaskB2b = taskEntity.isB2B
        val taskId = taskEntity.id
        val taskCreatorId = taskEntity.creator.id
        // This is an exhaustive when expression, so adding a TaskType value fails to compile until
        // it is mapped here.
        val type = when (taskEntity.type) {
            TaskEntity.TaskType.DEFAULT -> OffersForExecutorEntity.Type.DEFAULT
            TaskEntity.TaskType.VACANCY -> OffersForExecutorEntity.Type.VACANCY
        }

        return OffersForExecutorEntity(
            offer = offer,
            offerPosition = currentUserOfferPosition,
            isMoreMenuShowing = false,
            isBonusesFeatureEnabled = isBonusesFeatureEnabled,
            isTaskB2b = isTaskB2b,
            taskId = taskId,
            taskCreatorId = taskCreatorId,
            taskType = type
        )
    }

    private fun buildOffer(
        offerEntity: OfferEntity,
        taskEntity: TaskEntity
    ): OffersForExecutorEntity.Offer {
        val user = offerEntity.creator
        val priceDetails = offerEntity.priceDetails
        val permissions = offerEntity.permissions

        // Only USUAL-position badges go into the list, each turned into a small-badge URL plus its
        // data text.
        val listOfBadges = user.badges
            .asSequence()
            .filter { isUsualBadge(it) }
            .map { toBadge(it) }
            .toList()

        // The title comes from the VALIDATED badge whatever its position, and is null when the
        // user has no such badge.
        val validationTitle = user.badges
            .find { it.code == BadgeCode.VALIDATED.code }
            ?.title


        val insuranceExpirationTimestampStr = user.insuranceExpirationDate

        // The expiry string is parsed as epoch millis and turned into fractional days left. For
        // example, 36 hours ahead gives 1.5, and a past expiry gives a negative value. The result
        // is null if the date is absent or parsing returns null.
        val insuranceDurationDays = insuranceExpirationTimestampStr?.let { insuranceTimestamp ->
            DateTimeUtils2.parseDigitsToLong(insuranceTimestamp)?.let { endTimestamp ->
                val millis = (endTimestamp - System.currentTimeMillis()).toFloat()
                val seconds = millis / 1000
                val minutes = seconds / 60
                val hours = minutes / 60
                val days = hours / 24

                days
            }
        }

        val avatarUrl = serverUrlResolver.avatarUrl(
            avatarId = user.avatar.id,
            isPreset = user.avatar.isPreset
        )


        return OffersForExecutorEntity.Offer(
            offerId = offerEntity.id,
            description = offerEntity.description.orEmpty(),
            user = OffersForExecutorEntity.User(
                userId = user.id,
                userAvatarUrl = avatarUrl,
                firstName = user.firstName,
                lastName = user.lastName,
                validationTitle = validationTitle,
                rating = user.summaryScore,
                totalReviews = user.totalReviews,
                categoryPosition = user.rating.positionInCategory,
                categoryTitle = user.rating.categoryTitle,
                badges = listOfBadges
            ),
            isSbr = offerEntity.isSbr == true,
            totalPrice = priceDetails.totalPrice,
            dateViewed = offerEntity.dateViewedByCreator,
            dateAdded = offerEntity.dateAdded,
            dateActual = offerEntity.dateActual,
            phone = user.phone?.internationalFormat,
            bonuses = priceDetails.couponsForPaying,
            insuranceDurationDays = insuranceDurationDays,
            isSelected = taskEntity.isSingleOfferAccepted,
            canEdit = permissions.isCanEdit,
            canDelete = permissions.isCanDelete,
            isCanSendContactForCustomer = permissions.isCanSendContactForCustomer,
            isCanContactWithCustomer = permissions.isCanContactWithCustomer,
            priceForContact = priceDetails.contactPrice,
        )
    }

    private fun isUsualBadge(badge: BadgeEntity): Boolean {
        return badge.position == BadgeEntity.BadgePosition.USUAL
    }

    /**
     * The badge code selects the image URL, and the optional data becomes its caption.
     */
    private fun toBadge(badge: BadgeEntity): OffersForExecutorEntity.Badge {
        return OffersForExecutorEntity.Badge(
            url = serverUrlResolver.smallBadgeUrl(code = badge.code),
            text = badge.data
        )
    }
}
