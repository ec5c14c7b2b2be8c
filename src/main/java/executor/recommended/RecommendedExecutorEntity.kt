/*
 * Holds one recommended executor's profile and rating figures as a value with content-based
 * equality. All seventeen properties are read-only and set once by the single constructor, so an
 * instance's references never change after creation. equals, hashCode and toString each cover
 * every property in the same declaration order. Together they behave like a data class's generated
 * members, but with no copy or component functions. Because badges is a List, equality also rests
 * on the element-by-element comparison that List equality performs using BadgeEntity's own equals.
 */
package executor.recommended

import com.zalmefen.network.domain.users.entities.BadgeEntity

class RecommendedExecutorEntity {
    val id: Long
    val avatarId: Long
    val isOnline: Boolean
    val firstName: String?
    val lastName: String?
    val successLevel: Float?
    val executionLevel: Int?
    val ratingCategoryId: Long
    val ratingPositionInCategory: Int?
    val summaryScoreByCategory: Float?
    val averageReviewScore: Float?
    val totalReviewsByCategory: Int?
    val totalReviews: Int?
    val validationStatus: String
    /**
     * List equality is order-sensitive, so the same badges in a different order make two entities
     * unequal.
     */
    val badges: List<BadgeEntity>
    val isInsured: Boolean
    val workExperience: Int

    /**
     * Assigns each parameter to the property of the same name with no checks, so nulls, negative
     * counts and an empty badges list are stored as given. The list is kept by reference, not
     * copied.
     */
    constructor(
        id: Long,
        avatarId: Long,
        isOnline: Boolean,
        firstName: String?,
        lastName: String?,
        successLevel: Float?,
        executionLevel: Int?,
        ratingCategoryId: Long,
        ratingPositionInCategory: Int?,
        summaryScoreByCategory: Float?,
        averageReviewScore: Float?,
        totalReviewsByCategory: Int?,
        totalReviews: Int?,
        validationStatus: String,
        badges: List<BadgeEntity>,
        isInsured: Boolean,
        workExperience: Int
    ) {
        this.id = id
        this.avatarId = avatarId
        this.isOnline = isOnline
        this.firstName = firstName
        this.lastName = lastName
        this.successLevel = successLevel
        this.executionLevel = executionLevel
        this.ratingCategoryId = ratingCategoryId
        this.ratingPositionInCategory = ratingPositionInCategory
        this.summaryScoreByCategory = summaryScoreByCategory
        this.averageReviewScore = averageReviewScore
        this.totalReviewsByCategory = totalReviewsByCategory
        this.totalReviews = totalReviews
        this.validationStatus = validationStatus
        this.badges = badges
        this.isInsured = isInsured
        this.workExperience = workExperience
    }

    /**
     * Compares the seventeen properties one by one and returns false at the first mismatch, after
     * the identity check returns true early for the same instance. A nullable field matches when
     * both sides are null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RecommendedExecutorEntity) return false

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
        if (badges != other.badges) return false
        if (isInsured != other.isInsured) return false
        if (workExperience != other.workExperience) return false

        return true
    }

    /**
     * Folds the properties in equals order by multiplying by 31 and adding each hash, with 0 for a
     * null field and workExperience added as its raw Int. Example: id 1, avatarId 2 and isOnline
     * false give 1, then 31*1+2=33, then 31*33+1237=2260, since false hashes to 1237. Overflow
     * wraps silently. Any property added to equals must be added here too, or equal objects may
     * hash differently.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + avatarId.hashCode()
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
        result = 31 * result + badges.hashCode()
        result = 31 * result + isInsured.hashCode()
        result = 31 * result + workExperience
        return result
    }

    /**
     * Lists every property as name=value in declaration order; a null field prints as null and
     * badges prints through the list's own toString.
     */
    override fun toString(): String {
        return "RecommendedExecutorEntity(" +
                "id=$id, " +
                "avatarId=$avatarId, " +
                "isOnline=$isOnline, " +
                "firstName=$firstName, " +
                "lastName=$lastName, " +
                "successLevel=$successLevel, " +
                "executionLevel=$executionLevel, " +
                "ratingCategoryId=$ratingCategoryId, " +
                "ratingPositionInCategory=$ratingPositionInCategory, " +
                "summaryScoreByCategory=$summaryScoreByCategory, " +
                "averageReviewScore=$averageReviewScore, " +
                "totalReviewsByCategory=$totalReviewsByCategory, " +
                "totalReviews=$totalReviews, " +
                "validationStatus=$validationStatus, " +
                "badges=$badges, " +
                "isInsured=$isInsured, " +
                "workExperience=$workExperience" +
                ")"
    }
}
