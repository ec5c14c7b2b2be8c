/*
 * Carries one task as seen from a contact, pairing its category, permissions and flags with a
 * single offer plus offer and price totals; only the budget may be absent.
 */
package app.task.entity

import com.zalmefen.types.TaskState

data class ContactTaskEntity(
    val id: Int,
    val creatorId: Int,
    val taskName: String,
    val state: TaskState,
    val categoryCode: Int,
    val categoryName: String,
    val subcategoryId: Int,
    val canChooseAsExecutor: Boolean,
    val canWriteReview: Boolean,
    val isB2B: Boolean,
    val isSbr: Boolean,
    val offer: ContactOfferEntity,
    val totalOffers: Int,
    val totalPrice: Int,
    val budgetEntity: BudgetEntity?
)
