package app.task.entity

/**
 * Budget entity.
 */
data class BudgetEntity(
    val id: Long,
    val type: Int,
    val order: Int,
    val min: Int?,
    val max: Int?,
    val descriptionShort: String,
    val description: String
)
