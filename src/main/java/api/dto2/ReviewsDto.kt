/*
 * Holds three review counts and six scores that Gson reads from the PascalCase keys.
 */
package api.dto2

import com.google.gson.annotations.SerializedName
/**
 * The counts are Int and the scores Double, and no rule ties the fields together: summaryReviews
 * is stored as received, not summed from the positive and negative counts.
 */
data class ReviewsDto(
    @SerializedName("PositiveReviews")
    val positiveReviews: Int,
    @SerializedName("NegativeReviews")
    val negativeReviews: Int,
    @SerializedName("SummaryReviews")
    val summaryReviews: Int,
    @SerializedName("SummaryScore")
    val summaryScore: Double,
    @SerializedName("QualityScore")
    val qualityScore: Double,
    @SerializedName("PolitenessScore")
    val politenessScore: Double,
    @SerializedName("PriceScore")
    val priceScore: Double,
    @SerializedName("PunctualityScore")
    val punctualityScore: Double,
    @SerializedName("AdequacyScore")
    val adequacyScore: Double,
) {
    /**
     * Prints summaryScore under the label averageScore, while every other field keeps its property
     * name.
     */
    override fun toString() =
        "ReviewsDTO(positiveReviews=$positiveReviews, negativeReviews=$negativeReviews, " +
            "summaryReviews=$summaryReviews, averageScore=$summaryScore, " +
            "qualityScore=$qualityScore, politenessScore=$politenessScore, " +
            "priceScore=$priceScore, punctualityScore=$punctualityScore, adequacyScore=$adequacyScore)"
}
