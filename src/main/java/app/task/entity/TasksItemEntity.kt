/*
 * Summarizes one task for a list: its ids, name, flags, variant, budget and offer counts.
 */
package app.task.entity

/**
 * Only offerId, location and permissions may be null; every other field is always present.
 */
data class TasksItem(
    val taskId: Long,
    val offerId: Long?,
    val categoryId: Long,
    val subcategoryId: Long,
    val name: String,
    val isRecommended: Boolean,
    val isRegular: Boolean,
    val taskVariant: TaskVariantEntity,
    val budget: TaskBudgetEntity,
    val isSbr: Boolean,
    val isB2b: Boolean,
    val location: TaskLocation?,
    val permissions: TaskPermissions?,
    val offersCount: Long,
    val newOffersCount: Long
)
