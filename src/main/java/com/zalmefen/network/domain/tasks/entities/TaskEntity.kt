/*
 * Holds one task as the domain layer sees it: its creator, executor, offers, reviews, prices,
 * dates and many flags, all in a single immutable value. A few helpers search the offers and
 * reviews lists to pick out one record, or to work out the role a given user plays on the task.
 * Nested enums turn raw integer codes into named states. Each one falls back to an unknown or
 * default constant when the code is null or unmatched, so an unexpected code never throws while
 * the value is built.
 */
package com.zalmefen.network.domain.tasks.entities

import app.task.entity.AddressEntity
import app.task.entity.BonusesForPayingSettingsEntity
import app.task.entity.BudgetEntity
import app.task.entity.CreatorEntity
import app.task.entity.PelneVelEntity
import app.task.entity.Media
import app.task.entity.OfferCreatorEntity
import app.task.entity.PhoneEntity
import app.task.entity.PriceDetailsEntity
import app.task.entity.PriceRangeValuesEntity
import app.task.entity.ReviewInfoEntity
import app.task.entity.SubcategoryPackInfoEntity
import app.task.entity.TaskLocation
import app.task.entity.TaskPermissions
import com.zalmefen.types.ObjectType
import com.zalmefen.types.TaskCourierCargoCostGrade
import com.zalmefen.types.TaskState
import com.zalmefen.types.UserRole

/**
 * Every property must be supplied by the caller except isRisky, which defaults to false when left
 * out.
 */
data class TaskEntity(
    val id: Long,
    val creator: CreatorEntity,
    val name: String,
    val description: String,
    val pelneVelEntity: PelneVelEntity?,
    val mediaList: List<Media>,
    val privateInfo: String?,
    val courierCargoCostGrade: TaskCourierCargoCostGrade,
    val isPreferInsuredExecutor: Boolean,
    val hasPrivateInfo: Boolean,
    val isPrivate: Boolean,
    val isOuter: Boolean,
    val creationDate: Double?,
    val dateNeedBegin: Double?,
    val dateFinish: Double?,
    val dateNeedEnd: Double?,
    val hideTime: Boolean,
    val categoryCode: Long,
    val categoryName: String,
    val subcategoryId: Long,
    val state: TaskState,
    val rating: Int,
    val avatarId: Int,
    val city: Long?,
    val addresses: List<AddressEntity>?,
    val priceString: String,
    val currencyId: Int,
    val amount: Float,
    val priceDetails: PriceDetailsEntity,
    val additionalCosts: Int,
    val costsIncluded: Boolean,
    val viewsCounter: Int,
    val viewed: Boolean,
    val reviews: List<ReviewInfoEntity>,
    val totalOffers: Int,
    val location: TaskLocation?,
    val comments: Int,
    val offers: List<OfferEntity>,
    val notificationTypes: Int,
    val userPhone: PhoneEntity?,
    val executor: OfferCreatorEntity?,
    val paymentType: Int?,
    val openPrice: Boolean?,
    val subscribedToCommets: Boolean?,
    val complaintPosted: Boolean?,
    val positionAtTaskOffers: Int?,
    val isRegular: Boolean,
    val feeFree: Boolean?,
    val offerPrice: Int?,
    val budget: BudgetEntity?,
    val priceRangeValues: PriceRangeValuesEntity?,
    val isDraft: Boolean?,
    val subcategoryPackInfo: SubcategoryPackInfoEntity?,
    val taskTimeType: Int?,
    val suggestionId: Long?,
    val suggestionType: Int?,
    val isSbr: Boolean,
    val isB2B: Boolean,
    val dealState: DealState,
    val attributes: Map<String, Any?>?,
    val courierCargoCostInfo: String?,
    val hasSimilarTasksForUser: Boolean?,
    val insufficientExecutorsWarning: Boolean?,
    val outerTaskState: OuterTaskState,
    val permissions: TaskPermissions,
    val taskGuid: String?,
    val bonusesForPayingSettings: BonusesForPayingSettingsEntity?,
    val isRoundTrip: Boolean,
    val type: TaskType,
    val autoReceipt: Boolean,
    val isPaymentSelectedLater: Boolean,
    val raisedInSearch: RaisedInSearchType,
    val isFirstTaskForCustomer: Boolean,
    val maxSolutionsCountForFeeFreeTask: Boolean,
    val isOffered: Boolean,
    val promoCodeWarning: String?,
    // the task is marked risky (the executor's offer sheet shows the safety rules for it)
    val isRisky: Boolean = false
) {

    // Returns the first review whose raw objectType equals the OFFER code, or null when no review
    // matches or the list is empty.
    fun findOfferRecord(): ReviewInfoEntity? = reviews.find { it.objectType == ObjectType.OFFER.code }
    // Does the same first-match lookup as findOfferRecord, but against the TASK code.
    fun findTaskRecord(): ReviewInfoEntity? = reviews.find { it.objectType == ObjectType.TASK.code }
    // Finds the offer made by the assigned executor by matching each offer's creator id against
    // the executor's id.
    fun findExecutorOffer(): OfferEntity? {
        // With no executor assigned there is no offer to match, so the lookup is skipped and null
        // is returned.
        val currentExecutor = executor ?: return null
        return this.offers.find { it.creator.id == currentExecutor.id }
    }

    fun hasPelneVel() = pelneVelEntity != null

    // Works out how the given user relates to this task from the creator, the executor and the
    // offers.
    fun resolveUserRole(currentUserId: Long): UserRole {
        // The branches are checked in order, so an earlier role wins. A user who created the task
        // and also has an offer on it resolves to CREATOR, not APPLICANT. A null executor id never
        // equals the non-null user id, so that branch is simply passed over.
        return when {
            creator.id == currentUserId -> UserRole.CREATOR
            executor?.id == currentUserId -> UserRole.EXECUTOR
            offers.find { it.creator.id == currentUserId } != null -> UserRole.APPLICANT
            else -> UserRole.GUEST
        }
    }

    // True when the only offer on the task is the executor's one
    val isSingleOfferAccepted: Boolean
        get() = offers.size == 1 && offers.first().isExecutor == true

    // Maps raw deal codes 0 to 12 onto named deal states, keeping each code private to the enum.
    enum class DealState(private val code: Int) {
        UNKNOWN(-1),
        CREATED(0),
        PAYMENT_PROCESSING(1),
        PAYMENT_PROCESS_ERROR(2),
        PAID(3),
        PAYOUT_PROCESSING(4),
        PAYOUT_PROCESS_ERROR(5),
        COMPLETED(6),
        CANCELING(7),
        CANCEL_ERROR(8),
        CANCELED(9),
        PAYMENT_HOLD(10),
        PAYMENT_HOLD_PROCESSING(11),
        ARCHIVED(12);

        companion object {
            /**
             * Scans all constants for a matching code. A null or unknown value, such as 13,
             * returns UNKNOWN, and so does -1, since that is UNKNOWN's own code.
             */
            fun fromValue(value: Int?) = values().find { it.code == value } ?: UNKNOWN
        }
    }

    // The codes skip 8, so fromValue(8) finds no constant and returns UNKNOWN, just as null does.
    enum class OuterTaskState(val code: Int) {
        UNKNOWN(-1),
        DRAFT(1),
        OPEN(2),
        IN_PROGRESS(3),
        DONE(4),
        CLOSED_FOR_NEW_OFFERS(5),
        IN_COURT(6),
        DELETED(7),
        PREMODERATION(9),
        NOT_EXECUTED(10),
        CANCELED(11);

        companion object {
            fun fromValue(value: Int?) = values().find { it.code == value } ?: UNKNOWN
        }
    }

    // Its -1, 0 and 1 codes separate a missing or unknown value from an explicit "not raised".
    enum class RaisedInSearchType(private val code: Int) {
        UNKNOWN(-1),
        NOT_RAISED(0),
        RAISED(1);

        companion object {
            fun fromValue(value: Int?) = values().find { it.code == value } ?: UNKNOWN
        }
    }

    // Only code 11 maps to VACANCY. Every other value, including null, returns DEFAULT from
    // fromValue.
    enum class TaskType(private val code: Int) {
        DEFAULT(-1),
        VACANCY(11);

        companion object {
            fun fromValue(value: Int?) = values().find { it.code == value } ?: DEFAULT
        }
    }
}
