/*
 * Immutable description of a named control, its integer type codes and its entries.
 */
package app.task.entity

data class FlexibleControlEntity(
    val name: String,
    val label: String?,
    val dataType: Int,
    val type: Int,
    val controlData: List<FlexibleControlDataEntity>
)
