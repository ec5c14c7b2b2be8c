/*
 * Gives success and fail counts for one subcategory. Its id, name and virtual flag are required,
 * and its positions and executor count are optional.
 */
package app.chat.avatar

data class RatingInSubcategoryEntity(
    val subcategoryId: Long,
    val subcategoryName: String,
    val virtualSubcategory: Boolean,
    val successSolutions: Int,
    val failSolutions: Int,
    val position: Int?,
    val positionInUserCity: Int?,
    val executorsCount: Int?
)
