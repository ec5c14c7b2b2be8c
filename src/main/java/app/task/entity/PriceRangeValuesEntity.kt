package app.task.entity

/**
 * Price range values entity.
 */
data class PriceRangeValuesEntity(
    val min: Int?,
    val max: Int?
)
