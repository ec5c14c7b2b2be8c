/*
 * Turns the task details entity from the repository into a UI-facing Result. The entity is read
 * while holding a shared data lock, and the lock is released before any mapping starts. A missing
 * entity yields Empty. Otherwise Success is built by copying fields into nested data classes, with
 * mapReview handling both reviews. Two values are not in the entity: they are computed at reduce
 * time from the icon cache and the map display manager.
 */
package com.zalmefen.taskCardImpl.pages.details.interactors

import android.graphics.Bitmap
import app.imageLoading.CategoryPinIconCache
import app.task.entity.Media
import com.zalmefen.config.domain.entity.ControlGroupEntity
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.platform.map.PlatformMapDisplayManager
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.taskCardImpl.pages.details.data.DetailsRepository
import com.zalmefen.taskCardImpl.pages.details.domain.DetailsEntity
import com.zalmefen.types.Sex
import com.zalmefen.types.TaskCourierCargoCostGrade
import com.zalmefen.types.TaskState
import com.zalmefen.types.UserRole
import com.zalmefen.utils.AppLogger.log as logMessage

/**
 * The DataLocker guards only the repository read. The icon cache and the map manager are called
 * afterwards, outside the lock, while the Success object is being built.
 */
class DetailsReducer(
    private val dataLocker: DataLocker,
    private val repository: DetailsRepository,
    private val categoryPinIconManager: CategoryPinIconCache,
    private val platformMapDisplayManager: PlatformMapDisplayManager
) : BaseReducer<DetailsReducer.Result>() {

    /**
     * Consumers tell the two outcomes apart by type: Empty means the repository returned null, and
     * Success means the full details were mapped.
     */
    sealed class Result {
        data object Empty : Result()
        /**
         * Nearly every field is copied unchanged from the entity. The exceptions are
         * taskCategoryPinBitmap, which is loaded from the icon cache, and isMapFeatureEnabled,
         * which is read from the map manager. isPaymentTypeSelectionLater takes its value from the
         * entity's isPaymentSelectedLater. The price and coupon values are passed through with no
         * arithmetic done here.
         */
        data class Success(
            val roundTripEnabled: Boolean,
            val mustReturnPayment: Boolean,
            val addresses: List<Address>,
            val taskState: TaskState,
            val taskCategoryId: Long,
            val taskCategoryPinBitmap: Bitmap,
            val description: String,
            val privateInfo: String?,
            val autoInfo: String?,
            val controls: List<Control>,
            val dateNeedBegin: Long?,
            val dateNeedEnd: Long?,
            val hideTime: Boolean,
            val creationDate: Long,
            val isSbr: Boolean,
            val isB2b: Boolean,
            val isBonusesFeatureEnable: Boolean,
            val isUserVerified: Boolean,
            val userRole: UserRole,
            val userPhone: String?,
            val couponsForPaying: Int,
            val originPrice: Int,
            val priceWithoutCoupons: Int,
            val notificationTypes: Int,
            val isPrivate: Boolean,
            val subcategoriesText: String,
            val executorReview: Review?,
            val creatorReview: Review?,
            val creator: Creator,
            val canCancel: Boolean,
            val similarTasks: List<SimilarTask>,
            val scrollInfo: ScrollInfo,
            val isVacancy: Boolean,
            val courierCargoCostInfo: String,
            val courierCargoCostGrade: TaskCourierCargoCostGrade,
            val isMapFeatureEnabled: Boolean,
            val isPaymentTypeSelectionLater: Boolean
        ) : Result() {

            // routeDistance stays null when the entity has none, so the UI must handle a missing
            // distance itself.
            data class Address(
                val address: String,
                val latitude: Double,
                val longitude: Double,
                val routeDistance: Double?
            )

            // A values list that is null stays null rather than becoming an empty list, so callers
            // can tell "no options" apart from "empty options". attributeValue is untyped and is
            // copied as-is.
            data class Control(
                val attributeValue: Any?,
                val order: Int,
                val propertyName: String,
                val parentControl: Int?,
                val code: Int,
                val text: String,
                val type: ControlGroupEntity.Type,
                val key: String,
                val values: List<ValuesItem>?
            )

            data class ValuesItem(
                val value: Int,
                val text: String
            )

            // The sub-scores are nullable and pass through unchanged. media is assigned by
            // reference, so it is the same list object the entity holds.
            data class Review(
                val id: Long,
                val score: Int,
                val qualityScore: Int?,
                val adequacyScore: Int?,
                val punctualityScore: Int?,
                val politenessScore: Int?,
                val costOfServiceScore: Int?,
                val feedbackText: String,
                val reviewDate: Long?,
                val user: User,
                val visibilityAction: ReviewVisibilityAction,
                val canEditReview: Boolean,
                val canBeEditedForDays: Int,
                val media: List<Media>
            ) {

                /**
                 * Mirrors DetailsEntity.ReviewVisibilityAction constant for constant. The mapping
                 * in mapReview is an exhaustive when, so adding a constant to the entity enum
                 * stops compilation until a branch is added there.
                 */
                enum class ReviewVisibilityAction {
                    NONE,
                    CAN_BE_SHOWN,
                    CAN_BE_HIDDEN
                }

                data class User(
                    val id: Long,
                    val firstName: String?,
                    val lastName: String?,
                    val avatarUrl: String?,
                    val positiveReviewCount: Int,
                    val negativeReviewCount: Int,
                    val validationStatusText: String?,
                    val badges: List<Badge>,
                    val description: String
                )

                data class Badge(
                    val url: String,
                    val text: String?,
                    val code: String,
                    val title: String
                )
            }

            // Filled from details.creator. The creator's phone is not stored here; it goes into
            // the top-level userPhone instead.
            data class Creator(
                val id: Long,
                val firstName: String?,
                val lastName: String?,
                val companyName: String?,
                val avatarUrl: String?,
                val isOnline: Boolean,
                val lastActivityDate: Long?,
                val sex: Sex,
                val positiveReviewCount: Int,
                val negativeReviewCount: Int,
                val description: String
            )

            // budgetMin, budgetMax and amount are nullable and copied unchanged. Tags are rebuilt
            // one by one into Tag objects.
            data class SimilarTask(
                val id: Long,
                val title: String,
                val address: String,
                val budgetMin: Int?,
                val budgetMax: Int?,
                val amount: Int?,
                val isSbr: Boolean,
                val taskCategoryId: Long,
                val isRecommended: Boolean,
                val preferInsuredExecutor: Boolean,
                val tags: List<Tag>
            )

            data class Tag(
                val text: String,
                val color: Int
            )

            // These fields are the only vars in Success, so the UI can flip them after a scroll.
            // Each reduce builds a fresh ScrollInfo, so such changes do not reach the entity's own
            // scrollInfo.
            data class ScrollInfo(
                var alreadyScrolled: Boolean,
                var scrollToReview: Boolean
            )
        }
    }

    /**
     * Locks, reads one entity, unlocks, and then maps. Because it suspends, the lock may be held
     * across a suspension inside repository.get.
     */
    override suspend fun reduceState(): Result {
        // Reads the details while holding the data lock; the lock is always released
        logMessage(dataLocker, "DataLocker, before lock", "DataStore")
        // The try block's last expression, the entity, becomes the value of details. If
        // repository.get throws, the finally block still unlocks and the exception leaves
        // reduceState, so no Result is produced.
        val details = try {
            dataLocker.lock()
            logMessage(dataLocker, "DataLocker, before block", "DataStore")
            val entity = repository.get()
            logMessage(dataLocker, "DataLocker, after block", "DataStore")
            entity
        } finally {
            logMessage(dataLocker, "DataLocker, before unlock", "DataStore")
            // Unlocking happens before the entity is mapped, so other lock holders can change the
            // stored data while this Success is being built from the entity already read.
            dataLocker.unlock()
            logMessage(dataLocker, "DataLocker, after unlock", "DataStore")
        }
        // The Empty path returns before the icon cache or the map manager is touched.
        if (details == null) return Result.Empty
        // userPhone is taken from the creator, not from the current user.
        return Result.Success(
            roundTripEnabled = details.roundTripEnabled,
            mustReturnPayment = details.mustReturnPayment,
            addresses = details.addresses.map {
                // Arguments are positional. latitude and longitude are both Double, so swapping
                // them would still compile and would silently misplace the address.
                Result.Success.Address(
                    it.address,
                    it.latitude,
                    it.longitude,
                    it.routeDistance
                )
            },
            taskState = details.taskState,
            taskCategoryId = details.taskCategoryId,
            description = details.description,
            privateInfo = details.privateInfo,
            autoInfo = details.autoInfo,
            controls = details.controls.map {
                // Arguments are positional, in the order of the Control constructor. order and
                // code are both Int, and propertyName, text and key are all Strings, so reordering
                // them would compile without error.
                Result.Success.Control(
                    it.attributeValue,
                    it.order,
                    it.propertyName,
                    it.parentControl,
                    it.code,
                    it.text,
                    it.type,
                    it.key,
                    it.values?.map { valuesItem ->
                        Result.Success.ValuesItem(
                            valuesItem.value,
                            valuesItem.text
                        )
                    }
                )
            },
            dateNeedBegin = details.dateNeedBegin,
            dateNeedEnd = details.dateNeedEnd,
            hideTime = details.hideTime,
            creationDate = details.creationDate,
            isSbr = details.isSbr,
            isB2b = details.isB2b,
            isBonusesFeatureEnable = details.isBonusesFeatureEnable,
            isUserVerified = details.isUserVerified,
            userRole = details.userRole,
            userPhone = details.creator.userPhone,
            couponsForPaying = details.couponsForPaying,
            originPrice = details.originPrice,
            priceWithoutCoupons = details.priceWithoutCoupons,
            notificationTypes = details.notificationTypes,
            isPrivate = details.isPrivate,
            subcategoriesText = details.subcategoriesText,
            executorReview = mapReview(details.executorReview),
            creatorReview = mapReview(details.creatorReview),
            creator = Result.Success.Creator(
                id = details.creator.id,
                firstName = details.creator.firstName,
                lastName = details.creator.lastName,
                companyName = details.creator.companyName,
                avatarUrl = details.creator.avatarUrl,
                isOnline = details.creator.isOnline,
                lastActivityDate = details.creator.lastActivityDate,
                sex = details.creator.sex,
                positiveReviewCount = details.creator.positiveReviewCount,
                negativeReviewCount = details.creator.negativeReviewCount,
                description = details.creator.description
            ),
            canCancel = details.canCancel,
            similarTasks = details.similarTasks.map { task ->
                Result.Success.SimilarTask(
                    id = task.id,
                    title = task.title,
                    address = task.address,
                    budgetMin = task.budgetMin,
                    budgetMax = task.budgetMax,
                    amount = task.amount,
                    isSbr = task.isSbr,
                    taskCategoryId = task.taskCategoryId,
                    isRecommended = task.isRecommended,
                    preferInsuredExecutor = task.preferInsuredExecutor,
                    tags = task.tags.map { tag -> Result.Success.Tag(tag.text, tag.color) }
                )
            },
            scrollInfo = Result.Success.ScrollInfo(
                alreadyScrolled = details.scrollInfo.alreadyScrolled,
                scrollToReview = details.scrollInfo.scrollToReview
            ),
            taskCategoryPinBitmap = categoryPinIconManager.loadCategoryIcon(details.taskCategoryId),
            isVacancy = details.isVacancy,
            courierCargoCostInfo = details.courierCargoCostInfo,
            courierCargoCostGrade = details.courierCargoCostGrade,
            isMapFeatureEnabled = platformMapDisplayManager.isMapEnabled(),
            isPaymentTypeSelectionLater = details.isPaymentSelectedLater
        )
    }

    /**
     * A null review gives null through let. Otherwise the review is deep-mapped, including its
     * user and each badge, so the result does not expose the entity's User or Badge types.
     */
    private fun mapReview(
        me: DetailsEntity.Review?
    ): Result.Success.Review? = me?.let { review ->
        Result.Success.Review(
            id = review.id,
            score = review.score,
            qualityScore = review.qualityScore,
            adequacyScore = review.adequacyScore,
            punctualityScore = review.punctualityScore,
            politenessScore = review.politenessScore,
            costOfServiceScore = review.costOfServiceScore,
            feedbackText = review.feedbackText,
            reviewDate = review.reviewDate,
            user = Result.Success.Review.User(
                id = review.user.id,
                firstName = review.user.firstName,
                lastName = review.user.lastName,
                avatarUrl = review.user.avatarUrl,
                positiveReviewCount = review.user.positiveReviewCount,
                negativeReviewCount = review.user.negativeReviewCount,
                validationStatusText = review.user.validationStatusText,
                badges = review.user.badges.map { badge ->
                    Result.Success.Review.Badge(
                        badge.url,
                        badge.text,
                        badge.code,
                        badge.title
                    )
                },
                description = review.user.description
            ),
            visibilityAction = when (review.visibilityAction) {
                // Each entity constant maps to the constant of the same name; for example
                // CAN_BE_HIDDEN becomes
                // Result.Success.Review.ReviewVisibilityAction.CAN_BE_HIDDEN.
                DetailsEntity.ReviewVisibilityAction.NONE -> Result.Success.Review.ReviewVisibilityAction.NONE
                DetailsEntity.ReviewVisibilityAction.CAN_BE_SHOWN -> Result.Success.Review.ReviewVisibilityAction.CAN_BE_SHOWN
                DetailsEntity.ReviewVisibilityAction.CAN_BE_HIDDEN -> Result.Success.Review.ReviewVisibilityAction.CAN_BE_HIDDEN
            },
            canEditReview = review.canEditReview,
            canBeEditedForDays = review.canBeEditedForDays,
            media = review.media
        )
    }
}
