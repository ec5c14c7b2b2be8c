/*
 * Immutable record of one task as shown in a list, combining identity, category, timing, pricing,
 * location, contact and status flags. Many flags are nullable Booleans, so null is a third state
 * that callers must treat on their own.
 */
package app.task.entity

import com.zalmefen.types.TaskCourierCargoCostGrade
import com.zalmefen.types.TimeType

data class TaskItemEntity(
    val id: Long,
    val creatorId: Long,
    val name: String,
    val description: String,
    val courierCargoCostGrade: TaskCourierCargoCostGrade,
    val isPrivate: Boolean?,
    val isRecommended: Boolean,
    val isOuter: Boolean?,
    val creationDate: Double?,
    val hideTime: Boolean,
    val dateNeedBegin: Double?,
    val dateNeedEnd: Double?,
    val categoryCode: Long,
    val categoryName: String?,
    val subcategoryId: Long,
    val stateCode: Int,
    val rating: Int?,
    val currencyId: Int?,
    val amount: Float,
    val priceDetails: PriceDetailsEntity,
    val viewed: Boolean,
    val location: TaskLocation?,
    val userPhone: PhoneEntity?,
    val openPrice: Boolean?,
    val complaintPosted: Boolean?,
    val isRegular: Boolean,
    val isActual: Boolean,
    val feeFree: Boolean?,
    val budget: BudgetEntity?,
    val isDraft: Boolean?,
    val taskTimeType: TimeType,
    val isSbr: Boolean,
    val isB2B: Boolean,
    val isPreferInsuredExecutor: Boolean,
    val bonusAmountForSbrExecution: Int?,
    val showWaitingClosureDocuments: Boolean,
    val courierCargoCostInfo: String?,
    val distance: Double?,
    val datePublish: Long?,
    val tags: List<TaskTags>?,
    val isOffered: Boolean
)
