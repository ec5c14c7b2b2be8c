/*
 * Request body for setReviewHidden, serialized by Gson under the JSON names ReviewId and IsHidden.
 * Equality, hash and text all use both fields.
 */
package reviews

import com.google.gson.annotations.SerializedName
class ChangeReviewVisibilityRequestDTO(
    @field:SerializedName(value = "ReviewId") private val reviewId: Long,
    @field:SerializedName(value = "IsHidden") private val isHidden: Boolean
) {
    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true

            other !is ChangeReviewVisibilityRequestDTO -> return false
        }

        if (reviewId != other.reviewId) return false
        if (isHidden != other.isHidden) return false

        return true
    }

    override fun hashCode(): Int {
        var result = reviewId.hashCode()
        // For example, reviewId 1 and isHidden true give 31 * 1 + 1231 = 1262.
        result = 31 * result + isHidden.hashCode()
        return result
    }

    override fun toString(): String {
        return "ChangeReviewVisibilityRequestDTO(" +
            "reviewId=$reviewId, " +
            "isHidden=$isHidden" +
            ")"
    }
}
