/*
 * Task budget with a required total price and optional lower and upper bounds.
 */
package app.task.entity

data class TaskBudgetEntity(
    val totalPrice: Int,
    val min: Int?,
    val max: Int?
)
