package app.task.entity

/**
 * Price range group entity.
 */
data class PriceRangeGroupEntity(
    val ranges: List<PriceRangeEntity>,
    val subcategoryId: Long,
    val isActive: Boolean,
    val id: Long
)
