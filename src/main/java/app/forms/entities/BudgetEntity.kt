/*
 * Immutable budget record pairing an integer id, type and price with a required description.
 */
package app.forms.entities

data class BudgetEntity(
    val id: Int,
    val type: Int,
    val price: Int,
    val description: String
)
