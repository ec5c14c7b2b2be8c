/*
 * Holds one set of rating figures with every field nullable: Int positions and counts, Double
 * rating and success level, and a text message.
 */
package app.chat.avatar

data class RatingEntity(
    val positionInCategory: Int?,
    val recentFail: Int?,
    val movement: Int?,
    val executionLevel: Int?,
    val topStatusValue: Int?,
    val position: Int?,
    val successSolutions: Int?,
    val ratingMessage: String?,
    val rating: Double?,
    val successLevel: Double?,
    val recentSuccess: Int?
)
