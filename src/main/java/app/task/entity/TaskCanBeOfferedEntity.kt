/*
 * Immutable snapshot of a task's offer status, invite limits, category, pricing and TaskState.
 */
package app.task.entity

import com.zalmefen.types.TaskState

data class TaskCanBeOfferedEntity(
    val availableToInviteCount: Int,
    val budget: BudgetEntity?,
    val categoryCode: Int,
    val categoryName: String,
    val creatorId: Int,
    val id: Int,
    val isB2B: Boolean,
    val isOffered: Boolean,
    val isSbr: Boolean,
    val maxAvailableToInviteCount: Int,
    val name: String,
    val state: TaskState,
    val subcategoryId: Int,
    val totalOffers: Int,
    val totalPrice: Int,
    val leftOffers: Int
)
