package app.task.entity

/**
 * Categories item entity.
 */
data class CategoriesItemEntity(
    val id: Long,
    val middlePrice: Int?,
    val middleRangeMax: Int?,
    val text: String,
    val maxPrice: Int?,
    val code: String,
    val minPrice: Int?,
    val middleRangeMin: Int?
)
