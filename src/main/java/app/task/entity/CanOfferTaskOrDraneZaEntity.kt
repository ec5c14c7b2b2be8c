/*
 * Pairs two independent permission flags, canDraneZa and canOfferTask, in one immutable value.
 */
package app.task.entity

data class CanOfferTaskOrDraneZaEntity(
    val canDraneZa: Boolean,
    val canOfferTask: Boolean
)
