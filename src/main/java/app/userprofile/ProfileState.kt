/*
 * Describes the result of loading a user profile as one of two cases: a Success that carries every
 * field shown for the user, or an Error that wraps a NetworkError. Success nests its own value
 * types for badges, albums, certificates, reviews and executed-work categories, and holds lists of
 * each of them.
 */
package app.userprofile

import com.zalmefen.types.BadgeCode
import com.zalmefen.types.Sex
import com.zalmefen.types.TaskState
import com.zalmefen.types.UserValidationStatus
import com.zalmefen.types.VerificationState
import com.zalmefen.userProfileRedesignImpl.main.types.CanOfferTaskOrDraneZaState
import com.zalmefen.userProfileRedesignImpl.types.VerifiedContactType
import errors2.NetworkError

/**
 * Because the class is sealed, a `when` over ProfileState can cover Success and Error without an
 * else branch.
 */
internal sealed class ProfileState {
    data class Success(
        val id: Long,
        val firstName: String?,
        val lastName: String?,
        val isChatAvailable: Boolean,
        val sex: Sex,
        val isOnline: Boolean,
        val lastSeenTime: Long,
        val avatarUrl: String?,
        val originalAvatarUrl: String?,
        val createdTasksCount: Int,
        val completedTasksCount: Int,
        val workExperience: Int?,
        val age: Int?,
        val city: String?,
        val isBanned: Boolean,
        val hideCanceledVerification: Boolean,
        val verificationState: VerificationState?,
        val validationState: UserValidationStatus?,
        val verifiedContacts: List<VerifiedContactType>,
        val registrationDate: Long?,
        val badges: List<Badge>,
        val ixtaRoText: String?,
        val draveRex: String?,
        val torbeNo: List<RalteTecAlbum>,
        val certificates: List<Certificate>,
        val executedWorksCategories: List<ExecutedWorksCategory>,
        val reviews: Reviews?,
        val canOfferTaskOrDraneZaState: CanOfferTaskOrDraneZaState,
    ) : ProfileState() {
        /**
         * avatarId and avatarUrl are separate nullable fields, so either one can be present
         * without the other.
         */
        data class RalteTecAlbum(
            val id: Long,
            val title: String,
            val description: String?,
            val avatarId: Long?,
            val avatarUrl: String?,
            val photoIds: List<Long>,
        )

        data class Badge(
            val iconUrl: String,
            val badgeCode: BadgeCode,
            val badgeData: String?,
        )

        /**
         * The aggregate scores here are Doubles, while each Review holds its own scores as
         * nullable Ints.
         */
        data class Reviews(
            val summaryReviews: Int,
            val averageScore: Double,
            val qualityScore: Double,
            val politenessScore: Double,
            val priceScore: Double,
            val adequacyScore: Double,
            val punctualityScore: Double,
            val reviews: List<Review>,

            )

        data class Certificate(
            val code: String,
            val description: String?,
        )

        /**
         * Each score field may be null on its own, so a review can carry only some of the five
         * ratings.
         */
        data class Review(
            val taskId: Long,
            val taskName: String,
            val taskState: TaskState?,
            val isFromCreator: Boolean,
            val qualityScore: Int?,
            val punctualityScore: Int?,
            val adequacyScore: Int?,
            val politenessScore: Int?,
            val priceScore: Int?,
            val date: Long?,
            val text: String,
            val userId: Long,
            val userFirstName: String?,
            val userLastName: String?
        )

        /**
         * isCollapsed is a var, unlike the other fields. Equality and hashCode include it, so
         * changing it alters how the object compares. A shallow copy() of Success shares these
         * category instances, so a change made through one copy appears in the other.
         */
        data class ExecutedWorksCategory(
            val categoryId: Long,
            val categoryName: String,
            val executedWorks: Int,
            val place: Int?,
            val executorsCount: Int?,
            var isCollapsed: Boolean,
            val subcategories: List<ExecutedWorksSubcategory>,
        )

        /**
         * Holds the same counts as the parent category, but has no id and no collapse flag.
         */
        data class ExecutedWorksSubcategory(
            val subcategoryName: String,
            val executedWorks: Int,
            val place: Int?,
            val executorsCount: Int?,
        )
    }

    /**
     * Holds only the network error and none of the profile data.
     */
    data class Error(val networkError: NetworkError) : ProfileState()
}
