/*
 * Immutable data for one control entry, with an untyped nullable value.
 */
package app.task.entity

data class FlexibleControlDataEntity(
    val label: String?,
    val text: String?,
    val value: Any?,
    val isReadOnly: Boolean
)
