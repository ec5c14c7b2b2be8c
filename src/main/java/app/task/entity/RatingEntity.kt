/*
 * Both fields are nullable, so a rating may lack a position or a category.
 */
package app.task.entity

data class RatingEntity(
    val positionInCategory: Int?,
    val categoryTitle: String?
)
