package com.zalmefen.taskCardImpl.pages.details.data

import android.graphics.Color
import app.automodel.AutoInfoEntity
import app.automodel.ModelsItemEntity
import app.automodel.VariantsItemEntity
import app.config.CategoryEntity
import app.task.entity.ReviewInfoEntity
import app.task.entity.SimilarTaskEntity
import app.taskcard.state.CardStateSource
import app.util.DateTimeUtils2
import appservices.ServiceAccess
import com.zalmefen.config.domain.entity.ControlGroupEntity
import com.zalmefen.data.utils.ServerUrlResolver
import com.zalmefen.featuring.FeatureType
import com.zalmefen.network.domain.tasks.entities.ReviewPermissionsEntity
import com.zalmefen.network.domain.tasks.entities.TaskEntity
import com.zalmefen.network.domain.users.entities.BadgeEntity
import com.zalmefen.taskCardImpl.pages.details.domain.DetailsEntity
import com.zalmefen.taskCardImpl.pages.details.domain.DetailsEntity.Address2
import com.zalmefen.taskCardImpl.pages.details.domain.DetailsEntity.Badge
import com.zalmefen.taskCardImpl.pages.details.domain.DetailsEntity.Control
import com.zalmefen.taskCardImpl.pages.details.domain.DetailsEntity.Creator
import com.zalmefen.taskCardImpl.pages.details.domain.DetailsEntity.Review
import com.zalmefen.taskCardImpl.pages.details.domain.DetailsEntity.ReviewVisibilityAction
import com.zalmefen.taskCardImpl.pages.details.domain.DetailsEntity.ScrollInfo
import com.zalmefen.taskCardImpl.pages.details.domain.DetailsEntity.SimilarTask
import com.zalmefen.taskCardImpl.pages.details.domain.DetailsEntity.Tag
import com.zalmefen.taskCardImpl.pages.details.domain.DetailsEntity.User
import com.zalmefen.taskCardImpl.pages.details.domain.DetailsEntity.ValuesItem
import com.zalmefen.types.BadgeCode
import com.zalmefen.types.Sex
import com.zalmefen.types.control.ControlType
import com.zalmefen.utils.decapitalize
import com.zalmefen.utils.nonZeroOrNull
import featuring.FeaturingManager

/**
 * Turns the task card state from CardStateSource into the DetailsEntity shown on the details page.
 * scrollToReview is copied into every built ScrollInfo.
 */
class DetailsGateway(
    private val featuringManager: FeaturingManager,
    private val serverUrlResolver: ServerUrlResolver,
    private val scrollToReview: Boolean,
    private val getTaskCardInfo: CardStateSource
) {

    companion object {
        /**
         * Yields null when there are no controls or the attribute key has no matching control, so
         * buildDetails drops such attributes from the controls list. The raw attribute value is
         * kept alongside the control's metadata.
         */
        private fun mapControl(controls: Map<String, ControlGroupEntity.Control>?, attribute: Map.Entry<String, Any?>): Control? {
            if (controls == null) return null
            val control = controls[attribute.key] ?: return null
            return Control(
                value = attribute.value,
                order = control.order,
                propertyName = control.propertyName,
                parentControl = control.parentControl,
                code = control.code,
                text = control.text,
                type = control.type,
                key = attribute.key,
                values = control.values?.map { ValuesItem(it.value, it.text) },
            )
        }
    }

    private fun getOfferPrice(
        taskEntity: TaskEntity
    ): Int? {
        // An offer price is shown only while the task has no offers and the user may see offer
        // prices. In that case positionAtTaskOffers is used as the value.
        return if (taskEntity.offers.firstOrNull() == null && taskEntity.permissions.canSeeOfferPrice) {
            taskEntity.positionAtTaskOffers
        } else {
            null
        }
    }

    /**
     * Null when autoInfo is null. Only the first model and its first variant are used, and each
     * part is added only if present. Title "Make", model "Model" and year attribute 2019.0 give
     * "Make Model, 2019". With no model the result is "Make, 2019".
     */
    private fun buildAutoDescription(taskEntity: TaskEntity, autoInfo: AutoInfoEntity?): String? {
        return autoInfo?.let { info ->
            val year = (taskEntity.attributes?.get(ControlType.AUTO_MODEL_YEAR.propertyName) as? Number)?.toInt()
            val model: ModelsItemEntity? = info.models.firstOrNull()
            val variant: VariantsItemEntity? = model?.variants?.firstOrNull()
            val descriptionBuilder = StringBuilder(info.title)
            model?.let { descriptionBuilder.append(" ${it.title}") }
            year?.let { descriptionBuilder.append(", $it") }
            variant?.let { descriptionBuilder.append(", ${it.title.decapitalize()}") }
            descriptionBuilder.toString()
        }
    }

    private fun buildDetails(
        taskEntity:TaskEntity,
        autoInfo: AutoInfoEntity?,
        controls: Map<String, ControlGroupEntity.Control>,
        isBonusesFeatureEnabled: Boolean,
        isUserVerified: Boolean,
        subcategory: CategoryEntity.Subcategory?,
        similarTasks: List<SimilarTaskEntity>
    ): DetailsEntity {
        // mustReturnPayment is true only when the RETURN_PAYMENT_FOR_GOODS attribute is present
        // with a non-null value. A missing attributes map gives false.
        return DetailsEntity(
            isRoundTrip = taskEntity.isRoundTrip,
            mustReturnPayment = taskEntity.attributes?.let { attributes ->
                attributes.containsKey(ControlType.RETURN_PAYMENT_FOR_GOODS.propertyName) && attributes[ControlType.RETURN_PAYMENT_FOR_GOODS.propertyName] != null
            } ?: false,
            addresses = taskEntity.addresses.orEmpty().map {
                Address2(
                    address = it.address,
                    latitude = it.latitude,
                    longitude = it.longitude,
                    routeDistance = it.routeDistance
                )
            },
            state = taskEntity.state,
            categoryCode = taskEntity.categoryCode,
            subcategoryId = taskEntity.subcategoryId,
            description = taskEntity.description,
            privateInfo = taskEntity.privateInfo,
            autoDescription = buildAutoDescription(taskEntity,autoInfo),
            controls = taskEntity.attributes?.map { mapControl(controls, it) }?.filterNotNull().orEmpty(),
            dateNeedBegin = taskEntity.dateNeedBegin?.toLong(),
            dateNeedEnd = taskEntity.dateNeedEnd?.toLong(),
            isHideTime = taskEntity.isHideTime,
            creationDate = taskEntity.creationDate.toLong(),
            isSbr = taskEntity.isSbr,
            isB2b = taskEntity.isB2B,
            isBonusEnabled = isBonusesFeatureEnabled,
            userRole = taskEntity.resolveUserRole(ServiceAccess.readLong()),
            originPrice = taskEntity.priceDetails.originPrice,
            priceWithoutCoupons = taskEntity.priceDetails.priceWithoutCoupons,
            priceDetails = taskEntity.priceDetails.couponsPrice,
            notificationTypes = taskEntity.notificationTypes,
            isPrivate = taskEntity.isPrivate,
            subcategoryProperties = subcategory?.text.orEmpty(),
            creatorReview = taskEntity.findTaskRecord().mapReviewInfo(taskEntity.isB2B),
            executorReview = taskEntity.findOfferRecord().mapReviewInfo(taskEntity.isB2B),
            creator = Creator(
                id = taskEntity.creator.id,
                firstName = taskEntity.creator.firstName,
                lastName = taskEntity.creator.lastName,
                companyName = taskEntity.creator.companyName,
                avatarUrl = serverUrlResolver.galleryUrl(taskEntity.creator.avatar.contentType, taskEntity.creator.avatar.id),
                isOnline = taskEntity.creator.isOnline,
                lastActivity = DateTimeUtils2.parseDigitsToLong(taskEntity.creator.lastActivity),
                sex = Sex.fromValue(taskEntity.creator.sex),
                positiveReviews = taskEntity.creator.positiveReviews,
                negativeReviews = taskEntity.creator.negativeReviews,
                businessInfo = if (taskEntity.isB2B && (taskEntity.creator.isBusinessExecutor || taskEntity.creator.isBusinessAuthor)) {
                    // Business info is filled only for B2B tasks whose creator is flagged as
                    // business executor or author. Otherwise it is an empty string, never null.
                    taskEntity.creator.companyName.orEmpty()
                } else {
                    ""
                },
                userPhone = taskEntity.userPhone?.internationalFormat
            ),
            canCancel = taskEntity.permissions.canCancel,
            similarTask = similarTasks.map {
                // A null preferInsuredExecutor counts as not guaranteed, and missing tags give an
                // empty list. Color.parseColor throws IllegalArgumentException on a color string
                // it cannot parse, which aborts the whole details build.
                SimilarTask(
                    id = it.id,
                    name = it.name,
                    address = it.address.orEmpty(),
                    budgetMin = it.budgetMin,
                    budgetMax = it.budgetMax,
                    taskAmount = it.amount,
                    isSbr = it.isSbr,
                    categoryCode = it.categoryCode,
                    isRecommended = it.isRecommended,
                    isGuaranteedTask = it.preferInsuredExecutor == true,
                    tags = it.tags?.map { tag->
                        Tag(
                            title = tag.text,
                            color = Color.parseColor(tag.color)
                        )
                    }.orEmpty()
                )
            },
            taskId = taskEntity.id,
            creationDateInMillis = taskEntity.creationDate,
            scrollInfo = ScrollInfo(false, scrollToReview),
            isVerifiedUser = isUserVerified,
            offerPrice = getOfferPrice(taskEntity),
            isSponsorship = taskEntity.type == TaskEntity.TaskType.VACANCY,
            cargoCostInfo = taskEntity.courierCargoCostInfo.orEmpty(),
            cargoCostGrade = taskEntity.courierCargoCostGrade,
            isWithBooking = taskEntity.isPaymentSelectedLater
        )
    }

    /**
     * A null review maps to null. With null permissions the review is not editable, has 0 editable
     * days and no visibility action.
     */
    private fun ReviewInfoEntity?.mapReviewInfo(
        isB2b: Boolean
    ): Review? = this?.let { reviewInfoEntity ->
        Review(
            id = reviewInfoEntity.id,
            score = reviewInfoEntity.score,
            score1 = reviewInfoEntity.qualityScore.nonZeroOrNull(),
            score2 = reviewInfoEntity.adequacyScore.nonZeroOrNull(),
            score3 = reviewInfoEntity.punctualityScore.nonZeroOrNull(),
            score4 = reviewInfoEntity.politenessScore.nonZeroOrNull(),
            score5 = reviewInfoEntity.priceScore.nonZeroOrNull(),
            text = reviewInfoEntity.text.orEmpty(),
            date = DateTimeUtils2.parseDigitsToLong(reviewInfoEntity.date),
            user = User(
                id = reviewInfoEntity.user.id,
                firstName = reviewInfoEntity.user.firstName,
                lastName = reviewInfoEntity.user.lastName,
                avatar = serverUrlResolver.galleryUrl(reviewInfoEntity.user.avatar.contentType, reviewInfoEntity.user.avatar.id),
                positiveReviews = reviewInfoEntity.user.positiveReviews,
                negativeReviews = reviewInfoEntity.user.negativeReviews,
                badgeInfo = reviewInfoEntity.user.badges.firstOrNull {
                    // Only the first VALIDATED badge supplies badgeInfo; it is null when the user
                    // has none.
                    it.code == BadgeCode.VALIDATED.code
                }?.data,
                badges = reviewInfoEntity.user.badges.filter {
                    // Displayed badges keep only USUAL-position ones and never include INSURED,
                    // even in that position.
                    it.position == BadgeEntity.BadgePosition.USUAL && it.code != BadgeCode.INSURED.code
                }.map {
                    Badge(
                        icon = serverUrlResolver.smallBadgeUrl(it.code),
                        title = it.title,
                        code = it.code,
                        data = it.data
                    )
                },
                businessInfo = if (isB2b && (reviewInfoEntity.user.isBusinessExecutor || reviewInfoEntity.user.isBusinessAuthor)) {
                    // Same rule as the creator's business info: a B2B task plus a business flag,
                    // else an empty string.
                    reviewInfoEntity.user.companyName.orEmpty()
                } else {
                    ""
                }
            ),
            visibilityAction = when (reviewInfoEntity.permissions?.visibilityAction) {
                // Unknown and missing actions collapse to NONE. The when lists every case with no
                // else, so a new VisibilityActions constant must be mapped here before this
                // compiles.
                ReviewPermissionsEntity.VisibilityActions.NONE, ReviewPermissionsEntity.VisibilityActions.UNKNOWN, null -> ReviewVisibilityAction.NONE
                ReviewPermissionsEntity.VisibilityActions.CAN_BE_HIDDEN -> ReviewVisibilityAction.CAN_BE_HIDDEN
                ReviewPermissionsEntity.VisibilityActions.CAN_BE_SHOWN -> ReviewVisibilityAction.CAN_BE_SHOWN
            },
            canEdit = reviewInfoEntity.permissions?.canBeEdited == true,
            canEditForDays = reviewInfoEntity.permissions?.canBeEditedForDays ?: 0,
            media = reviewInfoEntity.media,
        )
    }

    /**
     * Returns null when the card state is Empty. The coupons feature flag is read on each call, so
     * isBonusEnabled follows its current state.
     */
    suspend fun getDetails(): DetailsEntity? {
        val taskInfo = getTaskCardInfo.load()
        return when (taskInfo) {
            is CardStateSource.LoadState.Success -> buildDetails(
                taskEntity = taskInfo.cardEntity,
                autoInfo = taskInfo.autoInfo,
                controls = taskInfo.controls,
                isBonusesFeatureEnabled = featuringManager.isEnabled(FeatureType.COUPONS_FOR_PAYING),
                isUserVerified = taskInfo.isUserVerified,
                subcategory = taskInfo.subcategory,
                similarTasks = taskInfo.similarTasks
            )
            is CardStateSource.LoadState.Empty -> null
        }
    }
}
