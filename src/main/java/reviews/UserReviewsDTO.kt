/*
 * One page of reviews from getUserReviewsPage, plus a flag for whether more pages exist. Both
 * fields stay null when absent.
 */
package reviews

import com.google.gson.annotations.SerializedName
class UserReviewsDTO {
    @SerializedName(value = "Reviews")
    var reviews: List<ReviewDTO>? = null

    @SerializedName(value = "CanLoadMore")
    var canLoadMore: Boolean? = null

    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true

            other !is UserReviewsDTO -> return false
        }

        if (reviews != other.reviews) return false
        if (canLoadMore != other.canLoadMore) return false

        return true
    }

    override fun hashCode(): Int {
        // With both fields null, the hash is 0. A list's hash is built from its ReviewDTO hashes
        // in order.
        var result = reviews?.hashCode() ?: 0
        result = 31 * result + (canLoadMore?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "UserReviewsDTO(" +
            "reviews=$reviews, " +
            "canLoadMore=$canLoadMore" + ")"
    }
}
