/*
 * Turns the task card state loaded from CardStateSource into the DetailsEntity used by the details
 * page. getDetails loads the state and checks the coupons feature flag on every call. On Success
 * it passes the loaded parts to buildDetails; on Empty it returns null. buildDetails copies task
 * fields across and uses the private helpers for the car description, the offer position,
 * attribute controls and the two review records. Avatar and badge URLs come from
 * serverUrlResolver.
 */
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
import com.zalmefen.taskCardImpl.pages.details.domain.DetailsEntity.Address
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
 * scrollToReview is fixed when the gateway is built and goes into every ScrollInfo it produces,
 * with false as the first argument.
 */
class DetailsGateway(
    private val featuringManager: FeaturingManager,
    private val serverUrlResolver: ServerUrlResolver,
    private val scrollToReview: Boolean,
    private val getTaskCardInfo: CardStateSource
) {

    companion object {
        /**
         * Returns null when there is no control map or when the attribute key has no control
         * definition, so attributes without a definition never reach the details. The control
         * supplies order, names, type and options, while the attribute supplies only the current
         * value and the key.
         */
        private fun mapControl(controls: Map<String, ControlGroupEntity.Control>?, attribute: Map.Entry<String, Any?>): Control? {
            if (controls == null) return null
            val control = controls[attribute.key] ?: return null
            return Control(
                attributeValue = attribute.value,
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

    /**
     * The result fills offerPosition in buildDetails. An empty offers list and a missing
     * positionAtTaskOffers are both required together, so a task that already has offers always
     * gives null.
     */
    private fun getOfferPrice(
        taskEntity: TaskEntity
    ): Int? {
        // Shown only while the task has no offers and the task gives a position; the value is
        // positionAtTaskOffers.
        return if (taskEntity.offers.firstOrNull() == null && taskEntity.positionAtTaskOffers != null) {
            taskEntity.positionAtTaskOffers
        } else {
            null
        }
    }

    /**
     * Returns null when autoInfo is null. Otherwise the string starts with the auto title and
     * appends the parts that exist: for example title "Make", model "Model" and year 2015 with no
     * variant give "Make Model, 2015". A variant adds ", " followed by its title run through
     * decapitalize.
     */
    private fun buildAutoDescription(taskEntity: TaskEntity, autoInfo: AutoInfoEntity?): String? {
        return autoInfo?.let { info ->
            val year = (taskEntity.attributes?.get(ControlType.AUTO_MODEL_YEAR.propertyName) as? Number)?.toInt()
            // Only the first model, and only that model's first variant, are used; an empty models
            // list gives just the auto title.
            val model: ModelsItemEntity? = info.models.firstOrNull()
            val variant: VariantsItemEntity? = model?.variants?.firstOrNull()
            val descriptionBuilder = StringBuilder(info.title)
            model?.let { descriptionBuilder.append(" ${it.title}") }
            year?.let { descriptionBuilder.append(", $it") }
            variant?.let { descriptionBuilder.append(", ${it.title.decapitalize()}") }
            descriptionBuilder.toString()
        }
    }

    /**
     * A plain mapping that is called once per successful load. The controls map here is non-null,
     * so mapControl filters only on the key lookup.
     */
    private fun buildDetails(
        taskEntity:TaskEntity,
        autoInfo: AutoInfoEntity?,
        controls: Map<String, ControlGroupEntity.Control>,
        isBonusesFeatureEnabled: Boolean,
        isUserVerified: Boolean,
        subcategory: CategoryEntity.Subcategory?,
        similarTasks: List<SimilarTaskEntity>
    ): DetailsEntity {
        // creationDate is required, because both date fields use !!, which throws when it is null.
        // The controls list keeps the iteration order of the attributes map and drops entries that
        // mapControl rejects; a missing attributes map gives an empty list. mustReturnPayment is
        // true only when the return-payment attribute exists with a non-null value.
        return DetailsEntity(
            roundTripEnabled = taskEntity.isRoundTrip,
            mustReturnPayment = taskEntity.attributes?.let { attributes ->
                attributes.containsKey(ControlType.RETURN_PAYMENT_FOR_GOODS.propertyName) && attributes[ControlType.RETURN_PAYMENT_FOR_GOODS.propertyName] != null
            } ?: false,
            addresses = taskEntity.addresses.orEmpty().map {
                // A null addresses list gives an empty list; each address keeps its coordinates
                // and route distance unchanged.
                Address(
                    address = it.address,
                    latitude = it.latitude,
                    longitude = it.longitude,
                    routeDistance = it.routeDistance
                )
            },
            taskState = taskEntity.state,
            taskCategoryId = taskEntity.categoryCode,
            taskSubcategoryId = taskEntity.subcategoryId,
            description = taskEntity.description,
            privateInfo = taskEntity.privateInfo,
            autoInfo = buildAutoDescription(taskEntity,autoInfo),
            controls = taskEntity.attributes?.map { mapControl(controls, it) }?.filterNotNull().orEmpty(),
            dateNeedBegin = taskEntity.dateNeedBegin?.toLong(),
            dateNeedEnd = taskEntity.dateNeedEnd?.toLong(),
            hideTime = taskEntity.hideTime,
            creationDate = taskEntity.creationDate!!.toLong(),
            isSbr = taskEntity.isSbr,
            isB2b = taskEntity.isB2B,
            isBonusesFeatureEnable = isBonusesFeatureEnabled,
            userRole = taskEntity.resolveUserRole(ServiceAccess.readLong()),
            originPrice = taskEntity.priceDetails.originPrice,
            priceWithoutCoupons = taskEntity.priceDetails.priceWithoutCoupons,
            couponsForPaying = taskEntity.priceDetails.couponsForPaying,
            notificationTypes = taskEntity.notificationTypes,
            isPrivate = taskEntity.isPrivate,
            subcategoriesText = subcategory?.text.orEmpty(),
            creatorReview = taskEntity.findTaskRecord().mapReviewInfo(taskEntity.isB2B),
            executorReview = taskEntity.findOfferRecord().mapReviewInfo(taskEntity.isB2B),
            creator = Creator(
                id = taskEntity.creator.id,
                firstName = taskEntity.creator.firstName,
                lastName = taskEntity.creator.lastName,
                companyName = taskEntity.creator.companyName,
                avatarUrl = serverUrlResolver.avatarUrl(taskEntity.creator.avatar.id, taskEntity.creator.avatar.isPreset),
                isOnline = taskEntity.creator.isOnline,
                lastActivityDate = DateTimeUtils2.parseDigitsToLong(taskEntity.creator.lastActivity),
                sex = Sex.findByValue(taskEntity.creator.sex),
                positiveReviewCount = taskEntity.creator.positiveReviews,
                negativeReviewCount = taskEntity.creator.negativeReviews,
                description = if (taskEntity.isB2B && (taskEntity.creator.isBusinessExecutor || taskEntity.creator.isBusinessAuthor)) {
                    // The company name becomes the creator description only on B2B tasks whose
                    // creator is a business executor or a business author. Every other case, and a
                    // null company name, gives an empty string.
                    taskEntity.creator.companyName.orEmpty()
                } else {
                    ""
                },
                userPhone = taskEntity.userPhone?.internationalFormat
            ),
            canCancel = taskEntity.permissions.canCancel,
            similarTasks = similarTasks.map {
                // A null preferInsuredExecutor counts as false, and null tags give an empty list.
                // Color.parseColor throws IllegalArgumentException for a color string it cannot
                // parse, which stops the whole build.
                SimilarTask(
                    id = it.id,
                    title = it.name,
                    address = it.address.orEmpty(),
                    budgetMin = it.budgetMin,
                    budgetMax = it.budgetMax,
                    amount = it.amount,
                    isSbr = it.isSbr,
                    taskCategoryId = it.categoryCode,
                    isRecommended = it.isRecommended,
                    preferInsuredExecutor = it.preferInsuredExecutor == true,
                    tags = it.tags?.map { tag->
                        Tag(
                            text = tag.text,
                            color = Color.parseColor(tag.color)
                        )
                    }.orEmpty()
                )
            },
            taskId = taskEntity.id,
            taskCreationDate = taskEntity.creationDate!!,
            scrollInfo = ScrollInfo(false, scrollToReview),
            isUserVerified = isUserVerified,
            offerPosition = getOfferPrice(taskEntity),
            isVacancy = taskEntity.type == TaskEntity.TaskType.VACANCY,
            courierCargoCostInfo = taskEntity.courierCargoCostInfo.orEmpty(),
            courierCargoCostGrade = taskEntity.courierCargoCostGrade,
            isPaymentSelectedLater = taskEntity.isPaymentSelectedLater
        )
    }

    /**
     * A null receiver gives a null Review, so a task without a task record or an offer record
     * simply has no creator or executor review. Missing permissions make canEditReview false and
     * canBeEditedForDays 0. The overall score is copied unchanged, while the five sub-scores each
     * go through nonZeroOrNull.
     */
    private fun ReviewInfoEntity?.mapReviewInfo(
        isB2b: Boolean
    ): Review? = this?.let { reviewInfoEntity ->
        Review(
            id = reviewInfoEntity.id,
            score = reviewInfoEntity.score,
            qualityScore = reviewInfoEntity.qualityScore?.nonZeroOrNull(),
            adequacyScore = reviewInfoEntity.adequacyScore?.nonZeroOrNull(),
            punctualityScore = reviewInfoEntity.punctualityScore?.nonZeroOrNull(),
            politenessScore = reviewInfoEntity.politenessScore?.nonZeroOrNull(),
            costOfServiceScore = reviewInfoEntity.priceScore?.nonZeroOrNull(),
            feedbackText = reviewInfoEntity.text.orEmpty(),
            reviewDate = DateTimeUtils2.parseDigitsToLong(reviewInfoEntity.date),
            user = User(
                id = reviewInfoEntity.user.id,
                firstName = reviewInfoEntity.user.firstName,
                lastName = reviewInfoEntity.user.lastName,
                avatarUrl = serverUrlResolver.avatarUrl(reviewInfoEntity.user.avatar.id, reviewInfoEntity.user.avatar.isPreset),
                positiveReviewCount = reviewInfoEntity.user.positiveReviews,
                negativeReviewCount = reviewInfoEntity.user.negativeReviews,
                validationStatusText = reviewInfoEntity.user.badges.firstOrNull {
                    // Takes the data of the first VALIDATED badge; a user without one gets null.
                    it.code == BadgeCode.VALIDATED.code
                }?.data,
                badges = reviewInfoEntity.user.badges.filter {
                    // Keeps only badges at the USUAL position and leaves out the INSURED code,
                    // keeping the original order.
                    it.position == BadgeEntity.BadgePosition.USUAL && it.code != BadgeCode.INSURED.code
                }.map {
                    Badge(
                        url = serverUrlResolver.smallBadgeUrl(it.code),
                        title = it.title,
                        code = it.code,
                        text = it.data
                    )
                },
                description = if (isB2b && (reviewInfoEntity.user.isBusinessExecutor || reviewInfoEntity.user.isBusinessAuthor)) {
                    // The same company-name rule as for the creator applies, with the task's B2B
                    // flag passed in by the caller.
                    reviewInfoEntity.user.companyName.orEmpty()
                } else {
                    ""
                }
            ),
            visibilityAction = when (reviewInfoEntity.permissions?.visibilityAction) {
                // NONE, UNKNOWN and absent permissions all map to NONE, so any value the client
                // does not know gives no visibility action.
                ReviewPermissionsEntity.VisibilityActions.NONE, ReviewPermissionsEntity.VisibilityActions.UNKNOWN, null -> ReviewVisibilityAction.NONE
                ReviewPermissionsEntity.VisibilityActions.CAN_BE_HIDDEN -> ReviewVisibilityAction.CAN_BE_HIDDEN
                ReviewPermissionsEntity.VisibilityActions.CAN_BE_SHOWN -> ReviewVisibilityAction.CAN_BE_SHOWN
            },
            canEditReview = reviewInfoEntity.permissions?.canBeEdited == true,
            canBeEditedForDays = reviewInfoEntity.permissions?.canBeEditedFor ?: 0,
            media = reviewInfoEntity.media,
        )
    }

    /**
     * Every call runs a new load and reads the feature flag again; nothing is kept between calls.
     * Empty gives null instead of an entity.
     */
    suspend fun getDetails(): DetailsEntity? {
        // This suspends until the card state source gives its result; the when below has branches
        // only for Success and Empty.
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
