/*
 * Describes one recommended executor as Gson maps it from JSON, keyed by the capitalised names in
 * each SerializedName. Setters are private, so values come only from deserialization. Absent keys
 * keep their defaults: 0 or false for primitives, null for nullable fields, and uninitialized for
 * the two lateinit fields. equals, hashCode and toString read every field, including
 * validationStatus and specialBadges, so those two must be present in the JSON before any of them
 * is called.
 */
package recommended.executors.dto

import api.dto2.BadgeDto
import com.google.gson.annotations.SerializedName
class RecommendedExecutor {
    /**
     * This is a primitive Long, so a missing "Id" reads as 0 rather than null.
     */
    @SerializedName("Id")
    var id: Long = 0
        private set

    @SerializedName("AvatarId")
    var avatarId: Long = 0
        private set

    @SerializedName("IsOnline")
    var isOnline: Boolean = false
        private set

    @SerializedName("FirstName")
    var firstName: String? = null
        private set

    @SerializedName("LastName")
    var lastName: String? = null
        private set

    /**
     * The nullable score and count fields below stay null when their key is absent, so callers can
     * tell a missing value from zero.
     */
    @SerializedName("SuccessLevel")
    var successLevel: Float? = null
        private set

    @SerializedName("ExecutionLevel")
    var executionLevel: Int? = null
        private set

    @SerializedName("RatingCategoryId")
    var ratingCategoryId: Long = 0
        private set

    @SerializedName("RatingPositionInCategory")
    var ratingPositionInCategory: Int? = null
        private set

    @SerializedName("SummaryScoreByCategory")
    var summaryScoreByCategory: Float? = null
        private set

    @SerializedName("AverageReviewScore")
    var averageReviewScore: Float? = null
        private set

    @SerializedName("TotalReviewsByCategory")
    var totalReviewsByCategory: Int? = null
        private set

    @SerializedName("TotalReviews")
    var totalReviews: Int? = null
        private set

    /**
     * As a lateinit field, reading it before Gson has set it throws
     * UninitializedPropertyAccessException.
     */
    @SerializedName("ValidationStatus")
    lateinit var validationStatus: String
        private set

    @SerializedName("SpecialBadges")
    lateinit var specialBadges: List<BadgeDto>
        private set

    @SerializedName("IsInsured")
    var isInsured: Boolean? = null
        private set

    @SerializedName("WorkExperience")
    var workExperience: Int? = null
        private set

    /**
     * Compares all seventeen fields in declaration order and returns false at the first mismatch.
     * An identical reference returns true at once.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RecommendedExecutor) return false
        if (id != other.id) return false
        if (avatarId != other.avatarId) return false
        if (isOnline != other.isOnline) return false
        if (firstName != other.firstName) return false
        if (lastName != other.lastName) return false
        if (successLevel != other.successLevel) return false
        if (executionLevel != other.executionLevel) return false
        if (ratingCategoryId != other.ratingCategoryId) return false
        if (ratingPositionInCategory != other.ratingPositionInCategory) return false
        if (summaryScoreByCategory != other.summaryScoreByCategory) return false
        if (averageReviewScore != other.averageReviewScore) return false
        if (totalReviewsByCategory != other.totalReviewsByCategory) return false
        if (totalReviews != other.totalReviews) return false
        if (validationStatus != other.validationStatus) return false
        if (specialBadges != other.specialBadges) return false
        if (isInsured != other.isInsured) return false
        if (workExperience != other.workExperience) return false
        return true
    }

    /**
     * Folds each field into result with the multiply-by-31 step, in the same order as equals. Null
     * fields add 0, so equal objects hash alike.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + avatarId.hashCode()
        // Boolean hashes as 1231 for true and 1237 for false. For example, id 5, avatarId 0 and
        // online give (31 * 5 + 0) * 31 + 1231 = 6036 at this step.
        result = 31 * result + isOnline.hashCode()
        result = 31 * result + (firstName?.hashCode() ?: 0)
        result = 31 * result + (lastName?.hashCode() ?: 0)
        result = 31 * result + (successLevel?.hashCode() ?: 0)
        result = 31 * result + (executionLevel?.hashCode() ?: 0)
        result = 31 * result + ratingCategoryId.hashCode()
        result = 31 * result + (ratingPositionInCategory?.hashCode() ?: 0)
        result = 31 * result + (summaryScoreByCategory?.hashCode() ?: 0)
        result = 31 * result + (averageReviewScore?.hashCode() ?: 0)
        result = 31 * result + (totalReviewsByCategory?.hashCode() ?: 0)
        result = 31 * result + (totalReviews?.hashCode() ?: 0)
        result = 31 * result + validationStatus.hashCode()
        result = 31 * result + specialBadges.hashCode()
        result = 31 * result + (isInsured?.hashCode() ?: 0)
        result = 31 * result + (workExperience?.hashCode() ?: 0)
        return result
    }

    /**
     * The text labels the class RecommendedExecutorDTO and prints specialBadges as badges, so log
     * searches must use those labels.
     */
    override fun toString(): String {
        return "RecommendedExecutorDTO(id=$id, avatarId=$avatarId, isOnline=$isOnline, firstName=$firstName, " +
                "lastName=$lastName, successLevel=$successLevel, executionLevel=$executionLevel, " +
                "ratingCategoryId=$ratingCategoryId, ratingPositionInCategory=$ratingPositionInCategory, " +
                "summaryScoreByCategory=$summaryScoreByCategory, averageReviewScore=$averageReviewScore, " +
                "totalReviewsByCategory=$totalReviewsByCategory, totalReviews=$totalReviews, " +
                "validationStatus=$validationStatus, badges=$specialBadges, isInsured=$isInsured, " +
                "workExperience=$workExperience)"
    }
}
