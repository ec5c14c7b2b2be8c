package api.dto2

import dh.c_2

data class ReviewsDto(
    @c_2("PositiveReviews")
    val positiveReviews: Int,
    @c_2("NegativeReviews")
    val negativeReviews: Int,
    @c_2("SummaryReviews")
    val summaryReviews: Int,
    @c_2("SummaryScore")
    val summaryScore: Double,
    @c_2("QualityScore")
    val qualityScore: Double,
    @c_2("PolitenessScore")
    val politenessScore: Double,
    @c_2("PriceScore")
    val priceScore: Double,
    @c_2("PunctualityScore")
    val punctualityScore: Double,
    @c_2("AdequacyScore")
    val adequacyScore: Double,
) {
    /**
     * The label prints summaryScore as averageScore, so log lines use a name that differs from the
     * property. Search logs for averageScore when tracing summaryScore values.
     */
    override fun toString() =
        "ReviewsDTO(positiveReviews=$positiveReviews, negativeReviews=$negativeReviews, " +
            "summaryReviews=$summaryReviews, averageScore=$summaryScore, " +
            "qualityScore=$qualityScore, politenessScore=$politenessScore, " +
            "priceScore=$priceScore, punctualityScore=$punctualityScore, adequacyScore=$adequacyScore)"
}
