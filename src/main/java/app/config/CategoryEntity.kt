/*
 * Models a category as an immutable value holding its nested subcategories and optional price
 * bounds; data class equality compares every field, including the whole subcategory list.
 */
package app.config

data class CategoryEntity(
        val id: Long,
        val hideAddress: Boolean?,
        val subcategories: List<Subcategory>,
        val middlePrice: Int?,
        val middleRangeMax: Int?,
        val text: String,
        val maxPrice: Int?,
        val code: String,
        val minPrice: Int?,
        val middleRangeMin: Int?,
        val location: String?
) {
    /**
     * Unlike the parent category, minPrice and averagePrice are required here, so readers of a
     * subcategory need no null check on them.
     */
    data class Subcategory(
            val order: Int?,
            val isDefault: Boolean?,
            val description: String?,
            val text: String,
            val code: String,
            val exampleName: String?,
            val minPrice: Int,
            val averagePrice: Int,
            val useBudget: Boolean?,
            val question: String?,
            val id: Long
    )
}
