package app.task.entity

/**
 * Price range entity.
 */
data class PriceRangeEntity(
    val order: Int,
    val descriptionShort: String,
    val type: Int,
    val minPrice: Int?,
    val description: String,
    val maxPrice: Int?,
    val id: Long
)
