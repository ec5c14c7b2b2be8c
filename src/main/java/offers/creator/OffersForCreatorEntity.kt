/*
 * Groups in one data class, with nested data classes, everything describing a task's offers: an
 * optional selected offer, a sorted list of unselected ones, task details, an optional scroll
 * target and recommended executors. Several fields are var and the opened-phone id set is mutable,
 * so code holding an instance can change it in place. Data class copy() is shallow, so copies
 * share the same set and the same nested objects.
 */
package offers.creator

import com.zalmefen.taskCardImpl.pages.offers.forCreator.types.UnselectedOffersSortingOrder
import com.zalmefen.types.BadgeCode
import com.zalmefen.types.SbrState
import com.zalmefen.types.TaskState
import com.zalmefen.types.UserValidationStatus

/**
 * Generated equals and hashCode cover every constructor property, var ones included, so mutating a
 * field changes how the instance compares.
 */
data class OffersForCreatorEntity(
    val isBonusesFeatureEnabled: Boolean,
    var showInsufficientExecutorsWarning: Boolean,
    var showReceiptAttention: Boolean,
    val phoneWasOpenedOfferIdSet: MutableSet<Long>,
    var selectedOffer: Offer?,
    var unselectedOffers: List<Offer>,
    var unselectedOffersSortingOrder: UnselectedOffersSortingOrder,
    var canSelectOffer: Boolean,
    val offersEmpty: Boolean,
    val taskInfo: TaskInfo,
    var scrollInfo: ScrollInfo?,
    var availableToInviteRecommendedExecutors: Int,
    val recommendedExecutors: List<RecommendedExecutor>,
    val isPaymentSelectedLater: Boolean,
    val sbrState: SbrState?,
    val isInProgress: Boolean
) {
    /**
     * Each Offer carries one of these, keeping raw price, badge count, validation status and task
     * id alongside the displayed data.
     */
    data class AnalyticsInfo(
        val offerPriceRaw: Int,
        val badgesCount: Int,
        val userValidationStatus: UserValidationStatus,
        val taskId: Long
    )

    /**
     * Only text may be null; url, data and code are always present.
     */
    data class Badge(val url: String, val data: String, val text: String?, val code: BadgeCode)

    /**
     * No rule ties totalPrice, originPrice, price, commission, bonuses and priceWithoutBonuses
     * together here, and dateViewedByCreator is the only field that can change after construction.
     */
    data class Offer(
        val offerId: Long,
        val description: String,
        val user: User,
        val isSbr: Boolean,
        val totalPrice: Int,
        val originPrice: Int,
        val price: Int,
        val commission: Int?,
        val version: Int,
        val dateAdded: Long?,
        val dateActual: Long?,
        val phone: String?,
        val bonuses: Int,
        val priceWithoutBonuses: Int,
        val insuranceDurationDays: Float?,
        val insurancePolicyNumber: String?,
        val analyticsInfo: AnalyticsInfo,
        val isCanRequestExecutorContact: Boolean,
        val isCanChooseAsExecutor: Boolean,
        val isContactsShowApproved: Boolean,
        val isAgreeCalreRen: Boolean,
        val sbrState: SbrState,
        var dateViewedByCreator: Long?
    )

    /**
     * alreadyScrolled is var so it can be flipped in place while focusedOfferId stays fixed.
     */
    data class ScrollInfo(var alreadyScrolled: Boolean, val focusedOfferId: Long)

    /**
     * Only the B2B and SBR flags can change after construction.
     */
    data class TaskInfo(
        val taskId: Long,
        var isTaskB2b: Boolean,
        var isTaskSbr: Boolean,
        val categoryName: String,
        val state: TaskState,
        val creatorId: Long
    )

    /**
     * Review counts are always present, while rating, total reviews and category data may be null.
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
        val categoryPosition: Int?,
        val categoryTitle: String?,
        val workExperience: Int?
    )

    /**
     * Only jobOffered and sendJobMessage are mutable, and unlike User, workExperience here is
     * never null.
     */
    data class RecommendedExecutor(
        val id: Long,
        val fromPageNumber: Int,
        val userAvatarUrl: String?,
        val isOnline: Boolean,
        val firstName: String?,
        val lastName: String?,
        val averageReviewScore: Float?,
        val totalReviews: Int,
        val ratingPositionInCategory: Int?,
        val ratingPositionCategoryTitle: String?,
        val validationTitle: String?,
        val badges: List<Badge>,
        var jobOffered: Boolean,
        var sendJobMessage: String?,
        val isInsured: Boolean,
        val workExperience: Int
    )
}
