/*
 * Turns the page data held by PelneVelRepository into a Result for the screen. reduceState reads
 * the entity while holding the DataLocker lock and releases it before any mapping runs. A null
 * entity gives Result.Empty. Otherwise it builds Result.Success from the task fields, a category
 * pin bitmap, the map flag and up to two reviews. Each review is converted by toReview, which
 * calls mapBadges for the reviewer's badges. reduceState is the only non-private method.
 */
package com.zalmefen.taskCardImpl.pages.pelneVel.interactors

import android.graphics.Bitmap
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.utils.ServerUrlResolver
import com.zalmefen.network.domain.tasks.entities.ReviewPermissionsEntity
import com.zalmefen.network.domain.users.entities.BadgeEntity
import com.zalmefen.platform.map.PlatformMapDisplayManager
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.taskCardImpl.pages.pelneVel.data.PelneVelRepository
import com.zalmefen.taskCardImpl.pages.pelneVel.domain.PelneVelEntity
import com.zalmefen.taskCardImpl.pages.pelneVel.domain.PelneVelStepsModel
import com.zalmefen.types.BadgeCode
import com.zalmefen.types.TaskState
import com.zalmefen.types.UserRole
import com.zalmefen.utils.log
import com.zalmefen.utils.nonZeroOrNull
import app.imageLoading.CategoryPinIconCache
import app.util.DateTimeUtils2
import app.task.entity.AddressEntity
import app.task.entity.ReviewInfoEntity
import app.task.entity.Media

class PelneVelReducer(
    private val dataLocker: DataLocker,
    private val repository: PelneVelRepository,
    private val categoryPinIconManager: CategoryPinIconCache,
    private val serverUrlResolver: ServerUrlResolver,
    private val platformMapDisplayManager: PlatformMapDisplayManager
) : BaseReducer<PelneVelReducer.Result>() {

    /**
     * The result is either a filled Success or the Empty object, so consumers must handle both
     * cases.
     */
    sealed class Result {
        data class Success(
            val taskId: Long,
            val taskState: TaskState,
            val taskCategoryId: Long,
            val taskCategoryPinBitmap: Bitmap,
            val canEdit: Boolean,
            val addresses: List<AddressEntity>,
            val pelneVelEntity: PelneVelStepsModel,
            val customerReview: Review?,
            val executorReview: Review?,
            val isMapFeatureEnabled: Boolean,
            val scrollInfo: ScrollInfo,
            val userRole: UserRole,
            val warningMessageIsClosed: Boolean
        ) : Result() {
            /**
             * Sub-scores stay nullable because toReview passes each through nonZeroOrNull, and a
             * missing source value stays null. feedbackText is an empty string when the review has
             * no text.
             */
            data class Review(
                val id: Long,
                val score: Int,
                val qualityScore: Int?,
                val adequacyScore: Int?,
                val punctualityScore: Int?,
                val politenessScore: Int?,
                val costOfServiceScore: Int?,
                val feedbackText: String,
                val reviewDate: Long?,
                val user: User,
                val visibilityAction: ReviewVisibilityAction,
                val canEditReview: Boolean,
                val canBeEditedForDays: Int,
                val media: List<Media>
            ) {
                data class User(
                    val id: Long,
                    val firstName: String?,
                    val lastName: String?,
                    val avatarUrl: String?,
                    val positiveReviewCount: Int,
                    val negativeReviewCount: Int,
                    val validationStatusText: String?,
                    val badges: List<Badge>,
                    val description: String
                )

                data class Badge(
                    val url: String,
                    val text: String?,
                    val code: String,
                    val title: String,
                    val position: Position
                ) {
                    /**
                     * mapBadges keeps only USUAL badges, so the badges it produces never carry
                     * SPECIAL.
                     */
                    enum class Position {
                        USUAL,
                        SPECIAL
                    }
                }

                /**
                 * NONE also stands for missing review permissions and for the UNKNOWN source
                 * action.
                 */
                enum class ReviewVisibilityAction {
                    NONE,
                    CAN_BE_SHOWN,
                    CAN_BE_HIDDEN
                }
            }

            /**
             * The fields are var, so a Success can have its scroll flags changed after it is built
             * without creating a new object.
             */
            data class ScrollInfo(
                var alreadyScrolled: Boolean,
                var scrollToReview: Boolean
            )
        }

        /**
         * Returned when the repository yields no entity.
         */
        data object Empty : Result()
    }

    override suspend fun reduceState(): Result {
        // The repository is read while holding the shared data lock
        dataLocker.log("DataLocker, before lock", "DataStore")
        // The unlock sits in finally, so the lock is released whether repository.get returns or
        // throws. If it throws, the exception leaves reduceState and no Result is built.
        val pelneVelEntity: PelneVelEntity? = try {
            dataLocker.lock()
            dataLocker.log("DataLocker, before block", "DataStore")
            val entity = repository.get()
            dataLocker.log("DataLocker, after block", "DataStore")
            entity
        } finally {
            dataLocker.log("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.log("DataLocker, after unlock", "DataStore")
        }
        // All mapping below, including icon loading and URL building, runs after the lock is
        // released.
        return if (pelneVelEntity == null) {
            Result.Empty
        } else {
            Result.Success(
                taskId = pelneVelEntity.taskId,
                taskState = pelneVelEntity.taskState,
                taskCategoryId = pelneVelEntity.taskCategoryId,
                taskCategoryPinBitmap = categoryPinIconManager.loadCategoryIcon(pelneVelEntity.taskCategoryId),
                canEdit = pelneVelEntity.permissions.canEdit,
                addresses = pelneVelEntity.addresses ?: listOf(),
                pelneVelEntity = pelneVelEntity.pelneVelEntity,
                customerReview = pelneVelEntity.customerReview?.toReview(pelneVelEntity.isB2b),
                executorReview = pelneVelEntity.executorReview?.toReview(pelneVelEntity.isB2b),
                isMapFeatureEnabled = platformMapDisplayManager.isMapEnabled(),
                scrollInfo = pelneVelEntity.scrollInfo.let { scrollInfo ->
                    Result.Success.ScrollInfo(
                        alreadyScrolled = scrollInfo.alreadyScrolled,
                        scrollToReview = scrollInfo.scrollToReview
                    )
                },
                userRole = pelneVelEntity.userRole,
                warningMessageIsClosed = pelneVelEntity.warningMessageIsClosed
            )
        }
    }

    /**
     * Only USUAL badges whose code is not INSURED are kept. For example, [USUAL VALIDATED, SPECIAL
     * X, USUAL INSURED] becomes [VALIDATED] with a small badge URL. The SPECIAL branch below is
     * there only because the when must cover every position.
     */
    private fun mapBadges(badges: List<BadgeEntity>): List<Result.Success.Review.Badge> =
        badges
            .filter { badge -> badge.position == BadgeEntity.BadgePosition.USUAL && badge.code != BadgeCode.INSURED.code }
            .map {
                Result.Success.Review.Badge(
                    url = serverUrlResolver.smallBadgeUrl(it.code),
                    text = it.data,
                    code = it.code,
                    title = it.title,
                    position = when (it.position) {
                        BadgeEntity.BadgePosition.SPECIAL -> Result.Success.Review.Badge.Position.SPECIAL
                        BadgeEntity.BadgePosition.USUAL -> Result.Success.Review.Badge.Position.USUAL
                    }
                )
            }

    /**
     * This is an extension on a nullable receiver that returns null for a null review. reduceState
     * already calls it through ?., so the null branch only matters for other callers.
     */
    private fun ReviewInfoEntity?.toReview(isB2b: Boolean): Result.Success.Review? {
        val reviewInfo = this

        return if (reviewInfo == null) {
            null
        } else with(reviewInfo) {
            Result.Success.Review(
                id = id,
                score = score,
                qualityScore = qualityScore?.nonZeroOrNull(),
                adequacyScore = adequacyScore?.nonZeroOrNull(),
                punctualityScore = punctualityScore?.nonZeroOrNull(),
                politenessScore = politenessScore?.nonZeroOrNull(),
                costOfServiceScore = priceScore?.nonZeroOrNull(),
                feedbackText = text ?: "",
                reviewDate = DateTimeUtils2.parseDigitsToLong(date),
                user = Result.Success.Review.User(
                    id = user.id,
                    firstName = user.firstName,
                    lastName = user.lastName,
                    avatarUrl = serverUrlResolver.avatarUrl(
                        avatarId = user.avatar.id,
                        isPreset = user.avatar.isPreset
                    ),
                    positiveReviewCount = user.positiveReviews,
                    negativeReviewCount = user.negativeReviews,
                    validationStatusText = user.badges.find { badge -> badge.code == BadgeCode.VALIDATED.code }?.title,
                    badges = mapBadges(badges = user.badges),
                    description = if (isB2b && (user.isBusinessExecutor || user.isBusinessAuthor)) {
                        user.companyName ?: ""
                    } else {
                        ""
                    }
                ),
                visibilityAction = when (permissions?.visibilityAction) {
                    null,
                    ReviewPermissionsEntity.VisibilityActions.UNKNOWN,
                    ReviewPermissionsEntity.VisibilityActions.NONE -> Result.Success.Review.ReviewVisibilityAction.NONE
                    ReviewPermissionsEntity.VisibilityActions.CAN_BE_SHOWN -> Result.Success.Review.ReviewVisibilityAction.CAN_BE_SHOWN
                    ReviewPermissionsEntity.VisibilityActions.CAN_BE_HIDDEN -> Result.Success.Review.ReviewVisibilityAction.CAN_BE_HIDDEN
                },
                canEditReview = permissions?.canBeEdited ?: false,
                canBeEditedForDays = permissions?.canBeEditedFor ?: 0,
                media = media
            )
        }
    }
}
