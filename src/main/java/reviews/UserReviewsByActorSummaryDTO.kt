/*
 * Gson model of positive and negative review counts, read from PositiveCount and NegativeCount.
 * Both are 0 when absent.
 */
package reviews

import com.google.gson.annotations.SerializedName
class UserReviewsByActorSummaryDTO {
    @SerializedName(value = "PositiveCount")
    var positiveReviews: Int = 0

    @SerializedName(value = "NegativeCount")
    var negativeReviews: Int = 0

    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true

            other !is UserReviewsByActorSummaryDTO -> return false
        }

        if (positiveReviews != other.positiveReviews) return false
        if (negativeReviews != other.negativeReviews) return false

        return true
    }

    override fun hashCode(): Int {
        // For example, 3 positive and 1 negative hash to 3 * 31 + 1 = 94.
        var result = positiveReviews
        result = 31 * result + negativeReviews
        return result
    }

    override fun toString(): String {
        // Printed names follow the Kotlin fields, not the JSON names.
        return "UserReviewsByActorSummaryDTO(" +
            "positiveReviews=$positiveReviews, " +
            "negativeReviews=$negativeReviews" + ")"
    }
}
