/*
 * Describes a rating within one category. The category code, the success count and the subcategory
 * list are required, and each list item carries its own breakdown.
 */
package app.chat.avatar

data class RatingInCategoryEntity(
    val categoryCode: Int,
    val recentFail: Int?,
    val position: Int?,
    val positionInUserCity: Int?,
    val successSolutions: Int,
    val recentSuccess: Int?,
    val isVirtualCategory: Boolean?,
    val executorsCount: Int?,
    val subcategories: List<RatingInSubcategoryEntity>
)
