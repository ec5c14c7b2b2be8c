/*
 * Groups ordered price ranges per subcategory with an active flag; either price bound of a range
 * may be null.
 */
package app.pricing.ranges

data class PriceRangeSet(
    val ranges: List<PriceRange>,
    val subcategoryId: Long,
    val isActive: Boolean,
    val id: Long,
) {
    data class PriceRange(
        val order: Int,
        val descriptionShort: String,
        val type: Int,
        val minPrice: Int?,
        val description: String,
        val maxPrice: Int?,
        val id: Long,
    )
}
