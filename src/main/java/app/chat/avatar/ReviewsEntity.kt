/*
 * Summarizes reviews as three non-null Int counts and six non-null Double scores: one average
 * score and five named scores.
 */
package app.chat.avatar

data class ReviewsEntity(
    val positiveReviews: Int,
    val negativeReviews: Int,
    val summaryReviews: Int,
    val averageScore: Double,
    val qualityScore: Double,
    val politenessScore: Double,
    val priceScore: Double,
    val punctualityScore: Double,
    val adequacyScore: Double
)
