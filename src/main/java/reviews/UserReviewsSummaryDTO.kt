/*
 * Gson model returned by getUserSummary, holding two UserReviewsByActorSummaryDTO count pairs.
 * FromAuthorToExecutorInfo maps to customerReviewsSummary, and FromExecutorToAuthorInfo maps to
 * executorReviewsSummary.
 */
package reviews

import com.google.gson.annotations.SerializedName
class UserReviewsSummaryDTO {
    @SerializedName(value = "FromAuthorToExecutorInfo")
    var customerReviewsSummary: UserReviewsByActorSummaryDTO? = null

    @SerializedName(value = "FromExecutorToAuthorInfo")
    var executorReviewsSummary: UserReviewsByActorSummaryDTO? = null

    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true

            other !is UserReviewsSummaryDTO -> return false
        }

        when {
            // The when returns false at the first summary that differs. If neither differs, it
            // falls through to true.
            customerReviewsSummary != other.customerReviewsSummary -> return false
            executorReviewsSummary != other.executorReviewsSummary -> return false
        }

        return true
    }

    override fun hashCode(): Int {
        // A null summary adds 0. For example, two null summaries hash to 0.
        var result = customerReviewsSummary?.hashCode() ?: 0
        result = 31 * result + (executorReviewsSummary?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "UserReviewsSummaryDTO(" +
            "customerReviewsSummary=$customerReviewsSummary, " +
            "executorReviewsSummary=$executorReviewsSummary)"
    }
}
