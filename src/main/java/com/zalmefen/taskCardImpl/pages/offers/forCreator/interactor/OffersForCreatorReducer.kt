/*
 * Turns the task creator's offers data into one immutable screen-state snapshot, or into Empty
 * when the offers repository has nothing. Both repository reads happen under a shared DataLocker
 * lock, taken and released once per read. The unselected offers are split into plain and
 * recommended lists by matching user ids against the recommended executors. Recommended executors
 * who already sent an offer are dropped. Several flags come from live checks at build time:
 * notification permission, payment banner state, the no-relevant-offers check and the time since
 * the last settings update.
 */
package com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.os.NotificationsEnabledChecker
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.taskCardImpl.pages.offers.forCreator.data.RecommendedStateRepository
import com.zalmefen.taskCardImpl.pages.offers.forCreator.data.TaskOffersRepository
import com.zalmefen.taskCardImpl.pages.offers.forCreator.types.UnselectedOffersSortingOrder
import com.zalmefen.types.TaskState
import com.zalmefen.utils.logDebug
import app.prefs.AppSettings
import offers.creator.OffersForCreatorEntity
import java.util.concurrent.TimeUnit

/**
 * Stateless apart from its injected collaborators, so each reduceState call rebuilds the whole
 * state from the current repository contents.
 */
class OffersForCreatorReducer(
    private val dataLocker: DataLocker,
    private val repository: TaskOffersRepository,
    private val loadingStateRepository: RecommendedStateRepository,
    private val pushNotificationsManager: NotificationsEnabledChecker,
    private val checkPaymentBannerHidden: CheckPaymentBannerHidden,
    private val checkNoRelevantOffersVisible: CheckNoRelevantOffersVisible,
    private val userPreference: AppSettings
) : BaseReducer<OffersForCreatorReducer.MelteBex>() {
    /**
     * Returns Empty only when the offers repository yields null; every other path returns Success.
     */
    override suspend fun reduceState(): MelteBex {
        val offersData = withDataLocker { repository.get() } ?: return MelteBex.Empty

        // A null recommended state is allowed and only affects the loading flag below.
        val recommendedState = withDataLocker { loadingStateRepository.get() }

        // Local mapper shared by the selected and unselected offers. Only the selected offer
        // passes true, so isSelected stays false in both unselected lists.
        fun OffersForCreatorEntity.Offer.buildOffer(isSelected: Boolean = false) =
            MelteBex.Success.Offer(
                offerId = offerId,
                description = description,
                user = user.run {
                    MelteBex.Success.User(
                        userId = userId,
                        firstName = firstName,
                        lastName = lastName,
                        userAvatarUrl = userAvatarUrl,
                        isOnline = isOnline,
                        positiveReviewCount = positiveReviewCount,
                        negativeReviewCount = negativeReviewCount,
                        validationTitle = validationTitle,
                        badges = badges.map { badge ->
                            MelteBex.Success.Badge(
                                text = badge.text,
                                url = badge.url
                            )
                        },
                        rating = rating,
                        totalReviews = totalReviews,
                        workExperience = workExperience,
                        categoryPosition = categoryPosition,
                        categoryTitle = categoryTitle
                    )
                },
                isSbr = isSbr,
                totalPrice = totalPrice,
                originPrice = price,
                commission = commission,
                dateAdded = dateAdded,
                dateActual = dateActual,
                bonuses = bonuses,
                priceWithoutBonuses = priceWithoutBonuses,
                insuranceDurationDays = insuranceDurationDays,
                insurancePolicyNumber = insurancePolicyNumber,
                isCanChooseAsExecutor = isCanChooseAsExecutor,
                isContactsShowApproved = isContactsShowApproved,
                phone = phone,
                isAgreeCalreRen = isAgreeCalreRen,
                isSelected = isSelected,
                dateViewedByCreator = dateViewedByCreator,
            )

        // A missing recommended state counts as not loading.
        val isRecommendedExecutorsLoading = recommendedState?.isLoading ?: false
        val recommendedExecutors = offersData.recommendedExecutors
        val unselectedOffers = offersData.unselectedOffers

        // These are user ids, not offer ids, so they can be compared with recommended executor
        // ids.
        val offersIds = unselectedOffers.map { it.user.userId }
        val recommendedIds = recommendedExecutors.map { it.id }

        // The banner counts as hidden only when the check returns Success with isBannerHidden
        // true. Any other result type, or a null flag, gives false.
        val isPaymentTypeLaterBannerHidden = checkPaymentBannerHidden.execute(offersData.taskInfo.taskId)
            .run { (this as? CheckPaymentBannerHidden.Result.Success)?.isBannerHidden } ?: false

        // Scroll info is passed on only while the list has not been scrolled yet. For example,
        // alreadyScrolled false with focusedOfferId 42 gives ScrollInfo(42), and alreadyScrolled
        // true gives null.
        val scrollInfo = offersData.scrollInfo?.let { scrollInfo ->
            if (scrollInfo.alreadyScrolled.not()) {
                MelteBex.Success.ScrollInfo(
                    focusedOfferId = scrollInfo.focusedOfferId
                )
            } else {
                null
            }
        }

        // Each unselected offer lands in exactly one of unselectedOffers or recommendedOffers, and
        // the selected offer is in neither. With offers from users 1, 2 and 3 and recommended ids
        // 2 and 4, this gives unselectedOffers [1, 3], recommendedOffers [2] and
        // recommendedExecutors [4]. Onboarding is shown while whole days since lastUpdate are at
        // most 182. toDays truncates, so 182.9 days still gives true and 183 days gives false. The
        // top-level isTaskInProgress comes from taskInfo.state, while the experiment's flag of the
        // same name comes from offersData.isInProgress.
        return MelteBex.Success(
            isBonusesFeatureEnabled = offersData.isBonusesFeatureEnabled,
            showInsufficientExecutorsWarning = offersData.showInsufficientExecutorsWarning,
            showReceiptAttention = offersData.showReceiptAttention,
            selectedOffer = offersData.selectedOffer
                ?.let { offer -> offer.buildOffer(true) },
            unselectedOffers = unselectedOffers
                .filter { offer -> offer.user.userId !in recommendedIds }
                .map { offer -> offer.buildOffer() },
            recommendedOffers = unselectedOffers
                .filter { offer -> offer.user.userId in recommendedIds }
                .map { offer -> offer.buildOffer() },
            unselectedOffersSortingOrder = offersData.unselectedOffersSortingOrder,
            canSelectOffer = offersData.canSelectOffer,
            isTaskB2b = offersData.taskInfo.isTaskB2b,
            scrollInfo = scrollInfo,
            availableToInviteRecommendedExecutors = offersData.availableToInviteRecommendedExecutors,
            recommendedExecutors = recommendedExecutors
                .filter { executor -> executor.id !in offersIds }
                .map { executor ->
                    MelteBex.Success.RecommendedExecutor(
                        id = executor.id,
                        userAvatarUrl = executor.userAvatarUrl,
                        isOnline = executor.isOnline,
                        firstName = executor.firstName,
                        lastName = executor.lastName,
                        averageReviewScore = executor.averageReviewScore,
                        totalReviews = executor.totalReviews,
                        ratingPositionInCategory = executor.ratingPositionInCategory,
                        ratingPositionCategoryTitle = executor.ratingPositionCategoryTitle,
                        validationTitle = executor.validationTitle ?: "",
                        badges = executor.badges.map { badge ->
                            MelteBex.Success.Badge(
                                text = badge.text,
                                url = badge.url
                            )
                        },
                        jobOffered = executor.jobOffered,
                        sendJobMessage = executor.sendJobMessage,
                        isInsured = executor.isInsured,
                        workExperience = executor.workExperience
                    )
                },
            isRecommendedExecutorsLoading = isRecommendedExecutorsLoading,
            isPushSettingEnabled = pushNotificationsManager.areNotificationsEnabled(),
            offersEmpty = offersData.offersEmpty,
            isPaymentSelectedLater = offersData.isPaymentSelectedLater,
            isPaymentTypeLaterBannerHidden = isPaymentTypeLaterBannerHidden,
            isNoRelevantOffersButtonVisible = checkNoRelevantOffersVisible.execute(),
            isOffersOnboardingShown = TimeUnit.MILLISECONDS
                .toDays(System.currentTimeMillis() - userPreference.lastUpdate) <= DAYS_IN_HALF_YEAR,
            isTaskInProgress = offersData.taskInfo.state == TaskState.PENDING_APPROVEMENT,
            recommendationsTaskPageExperiment =
            MelteBex.Success.RecommendationsTaskPageExperiment(
                isRecommendationsTaskPageExperimentEnabled = false,
                isSecondTab = false,
                isTaskInProgress = offersData.isInProgress
            ),
        )
    }

    // Runs the block while holding the data lock, logging every step; the lock is released on failure too.
    private suspend inline fun <T> withDataLocker(block: () -> T): T {
        // The field is read once into a local, so lock, unlock and every log line use the same
        // instance.
        val locker = dataLocker
        locker.logDebug("DataLocker, before lock", "DataStore")
        try {
            locker.lock()
            locker.logDebug("DataLocker, before block", "DataStore")
            // The function is inline, so the block runs in the caller's coroutine and may call
            // suspending functions while the lock is held. Its result is returned only after the
            // finally block has unlocked.
            val result = block()
            locker.logDebug("DataLocker, after block", "DataStore")
            return result
        } finally {
            locker.logDebug("DataLocker, before unlock", "DataStore")
            locker.unlock()
            locker.logDebug("DataLocker, after unlock", "DataStore")
        }
    }

    /**
     * The result of one reduceState call: either no data at all, or a fully built screen state.
     */
    sealed class MelteBex {
        /**
         * Produced only when the offers repository returns null.
         */
        data object Empty : MelteBex()

        /**
         * canSelectOffer is the only var. Changing it after construction also changes what equals
         * and hashCode report for this data class.
         */
        data class Success(
            val isBonusesFeatureEnabled: Boolean,
            val showInsufficientExecutorsWarning: Boolean,
            val showReceiptAttention: Boolean,
            val selectedOffer: Offer?,
            val unselectedOffers: List<Offer>,
            val recommendedOffers: List<Offer>,
            val unselectedOffersSortingOrder: UnselectedOffersSortingOrder,
            var canSelectOffer: Boolean,
            val isTaskB2b: Boolean,
            val scrollInfo: ScrollInfo?,
            val availableToInviteRecommendedExecutors: Int,
            val recommendedExecutors: List<RecommendedExecutor>,
            val isRecommendedExecutorsLoading: Boolean,
            val isPushSettingEnabled: Boolean,
            val offersEmpty: Boolean,
            val isPaymentSelectedLater: Boolean,
            val isPaymentTypeLaterBannerHidden: Boolean,
            val isNoRelevantOffersButtonVisible: Boolean,
            val isOffersOnboardingShown: Boolean,
            val isTaskInProgress: Boolean,
            val recommendationsTaskPageExperiment: RecommendationsTaskPageExperiment,
        ) : MelteBex() {
            /**
             * originPrice is copied from the source offer's price field. isSelected is true only
             * for the instance built for selectedOffer.
             */
            data class Offer(
                val offerId: Long,
                val description: String,
                val user: User,
                val isSbr: Boolean,
                val totalPrice: Int,
                val originPrice: Int,
                val commission: Int?,
                val dateAdded: Long?,
                val dateActual: Long?,
                val bonuses: Int,
                val priceWithoutBonuses: Int,
                val insuranceDurationDays: Float?,
                val insurancePolicyNumber: String?,
                val isCanChooseAsExecutor: Boolean,
                val isContactsShowApproved: Boolean,
                val phone: String?,
                val isAgreeCalreRen: Boolean,
                val isSelected: Boolean,
                val dateViewedByCreator: Long?,
            )

            /**
             * Copied field by field from the offer's user. Its badges go through the same Badge
             * mapping as the recommended executors' badges.
             */
            data class User(
                val userId: Long,
                val firstName: String?,
                val lastName: String?,
                val userAvatarUrl: String?,
                val isOnline: Boolean,
                val positiveReviewCount: Int,
                val negativeReviewCount: Int,
                val validationTitle: String?,
                val badges: List<Badge>,
                val rating: Float?,
                val totalReviews: Int?,
                val workExperience: Int?,
                val categoryPosition: Int?,
                val categoryTitle: String?,
            )

            /**
             * url is required and text may be null. Both are copied directly from the source
             * badge.
             */
            data class Badge(val url: String, val text: String?)

            /**
             * Built only when the source scroll info exists and has not been consumed yet.
             */
            data class ScrollInfo(val focusedOfferId: Long)

            /**
             * validationTitle is non-null here; a null source value becomes an empty string during
             * mapping. Instances exist only for recommended executors whose id matches no
             * unselected offer's user id.
             */
            data class RecommendedExecutor(
                val id: Long,
                val userAvatarUrl: String?,
                val isOnline: Boolean,
                val firstName: String?,
                val lastName: String?,
                val averageReviewScore: Float?,
                val totalReviews: Int,
                val ratingPositionInCategory: Int?,
                val ratingPositionCategoryTitle: String?,
                val validationTitle: String,
                val badges: List<Badge>,
                val jobOffered: Boolean,
                val sendJobMessage: String?,
                val isInsured: Boolean,
                val workExperience: Int,
            )

            /**
             * reduceState always sets the enabled and second-tab flags to false. Only
             * isTaskInProgress varies, taken from offersData.isInProgress.
             */
            data class RecommendationsTaskPageExperiment(
                val isRecommendationsTaskPageExperimentEnabled: Boolean,
                val isSecondTab: Boolean,
                val isTaskInProgress: Boolean
            )
        }
    }

    private companion object {
        /**
         * Compared against a truncated whole-day count, so the onboarding window runs up to 182
         * full days inclusive.
         */
        private const val DAYS_IN_HALF_YEAR = 182L
    }
}
