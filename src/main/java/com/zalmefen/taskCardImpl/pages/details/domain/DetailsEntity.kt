/*
 * Holds the data for a task details page as one data class, with nested types for addresses, form
 * controls, reviews and their users, the creator, similar tasks and scroll state. It has no logic
 * of its own beyond what Kotlin generates for data classes. Most properties are read-only, but a
 * few can be changed in place after construction.
 */
package com.zalmefen.taskCardImpl.pages.details.domain

import com.zalmefen.config.domain.entity.ControlGroupEntity
import com.zalmefen.types.Sex
import com.zalmefen.types.TaskCourierCargoCostGrade
import com.zalmefen.types.TaskState
import com.zalmefen.types.UserRole
import app.task.entity.Media

/**
 * scrollInfo is a var, so the whole ScrollInfo can be replaced as well as changed through its own
 * var flags; equals and hashCode include it, so two entities compare differently after either kind
 * of change.
 */
data class DetailsEntity(
    val roundTripEnabled: Boolean,
    val mustReturnPayment: Boolean,
    val addresses: List<Address>,
    val taskState: TaskState,
    val taskCategoryId: Long,
    val taskSubcategoryId: Long,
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

    val taskId: Long,
    val taskCreationDate: Double,
    var scrollInfo: ScrollInfo,
    val offerPosition: Int?,
    val isVacancy: Boolean,
    val courierCargoCostInfo: String,
    val courierCargoCostGrade: TaskCourierCargoCostGrade,
    val isPaymentSelectedLater: Boolean,
) {
    /**
     * visibilityAction is the only var here, and the generated hashCode includes it, so a Review
     * kept in a HashSet or used as a map key cannot be found again after it is reassigned.
     */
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
        var visibilityAction: ReviewVisibilityAction,
        val canEditReview: Boolean,
        val canBeEditedForDays: Int,
        val media: List<Media>
    )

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

    enum class ReviewVisibilityAction {
        NONE, CAN_BE_SHOWN, CAN_BE_HIDDEN
    }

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
        val description: String,
        val userPhone: String?
    )

    data class Address(
        val address: String,
        val latitude: Double,
        val longitude: Double,
        val routeDistance: Double?,
    )

    /**
     * attributeValue is typed Any?, so any reader has to check its runtime type before using it;
     * values can be null or an empty list, and the two are distinct states.
     */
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
    
    /**
     * Both flags are vars, so one instance can be updated in place; DetailsEntity.copy() copies
     * only the reference, so copies share this object unless a new ScrollInfo is passed in.
     */
    data class ScrollInfo(
        var alreadyScrolled: Boolean,
        var scrollToReview: Boolean
    )
}
