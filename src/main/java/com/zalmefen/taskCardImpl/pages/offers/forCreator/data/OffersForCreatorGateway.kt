/*
 * Builds the offer screen data that a task's creator sees, and pages through further recommended
 * executors. getOffersForCreatorEntity loads the task card first. It then requests the executors
 * already offered the job, page 1 of recommended executors and the category list, plus an escrow
 * state when a feature toggle is on. mapOffers then folds all of this into one
 * OffersForCreatorEntity. Only a failed card load yields an error. Every other failed request
 * falls back to an empty list, zero, false or null, so the screen still builds. No mutable state
 * is kept between calls, so the card is reloaded on every call.
 */
package com.zalmefen.taskCardImpl.pages.offers.forCreator.data

import app.config.CategoryEntity
import app.config.EscrowConfigEntity
import app.data.results.CategoriesLoader
import app.data.results.EscrowConfigLoader
import app.di2.AppComponent
import app.prefs.AppSettings
import app.taskcard.state.CardStateSource
import app.util.DateTimeUtils2
import com.zalmefen.data.utils.ServerUrlResolver
import com.zalmefen.experiments.domain.experiments.SortByDateInResponseListAndroidExperiment
import com.zalmefen.featuring.FeatureType
import featuring.FeaturingManager
import com.zalmefen.network.domain.tasks.entities.OfferEntity
import com.zalmefen.network.domain.tasks.entities.TaskEntity
import com.zalmefen.network.domain.users.entities.BadgeEntity
import com.zalmefen.network.interactors.config.GetCards
import com.zalmefen.network.interactors.recommendedExecutors.GetOfferedRecommendedExecutors
import com.zalmefen.network.interactors.recommendedExecutors.GetRecommendedExecutors
import com.zalmefen.taskCardImpl.pages.offers.forCreator.types.UnselectedOffersSortingOrder
import com.zalmefen.types.BadgeCode
import com.zalmefen.types.SbrState
import com.zalmefen.types.TaskState
import executor.recommended.RecommendedExecutorEntity
import offers.creator.OffersForCreatorEntity

/**
 * All collaborators arrive through the constructor except the sort-by-date experiment, which
 * mapOffers reads from the global AppComponent; neither public method depends on an earlier call
 * having been made.
 */
class OffersForCreatorGateway(
    private val userPreference: AppSettings,
    private val serverUrlResolver: ServerUrlResolver,
    private val featuringManager: FeaturingManager,
    private val getCategories: CategoriesLoader,
    private val getRecommendedExecutors: GetRecommendedExecutors,
    private val getOfferedRecommendedExecutors: GetOfferedRecommendedExecutors,
    private val getTaskCardInfo: CardStateSource,
    private val getCards: GetCards,
    private val getEscrowConfig: EscrowConfigLoader,
) {

    companion object {}

    /**
     * Success pairs the mapped entity with the canLoadMore flag of the first recommended page;
     * Error is returned only when the task card itself cannot be loaded.
     */
    sealed class OffersResult {
        data class Success(
            val entity: OffersForCreatorEntity,
            val canLoadMoreRecommendedOffers: Boolean,
        ) : OffersResult()

        data object Error : OffersResult()
    }

    /**
     * Error covers a failed card load or a failed recommended-executors request; a failed category
     * load still gives Success, just with null category titles.
     */
    sealed class RecommendedOffersResult {
        data class Success(
            val list: List<OffersForCreatorEntity.RecommendedExecutor>,
            val canLoadMore: Boolean,
        ) : RecommendedOffersResult()

        data object Error : RecommendedOffersResult()
    }

    /**
     * Loads the escrow config, builds the cards URL from its base domain and getAuthorCards
     * segment, then fetches the cards; a failed config load, a failed cards fetch or a response
     * without sbrState each give null.
     */
    private suspend fun getSbrState(taskId: Long): SbrState? {
        return when (val result = getEscrowConfig.load()) {
            is EscrowConfigLoader.EscrowConfigResult.Success -> {
                val url = buildEscrowUrl(result.escrowConfig, result.escrowConfig.apiConfig.getAuthorCards)
                // The toggle is read again here and forwarded as withSbrCheck; the only caller
                // already checked it, so it is true here unless it changed between the two reads.
                val isSbrCheckAvailabilityFeatureToggled = featuringManager.isEnabled(FeatureType.SBR_CHECK_AVAILABILITY_V2)
                val cardsResponse = getCards.fetchCards(
                    url = url,
                    taskId = taskId,
                    withSbrCheck = isSbrCheckAvailabilityFeatureToggled,
                )
                when (cardsResponse) {
                    is GetCards.Result.Success -> {
                        // The raw sbrState is narrowed with toInt before being looked up by code.
                        cardsResponse.sbrState?.let { SbrState.findByCode(it.toInt()) }
                    }
                    else -> null
                }
            }
            else -> null
        }
    }

    /**
     * Kotlin's all and none both return true for an empty list, and a non-empty list cannot
     * satisfy both. The result is therefore true exactly when no offer is selected and
     * unselectedOffers is empty, and recommendedExecutorIds never changes it. Example: one
     * unselected offer whose user is recommended gives all = true and none = false, so false; no
     * offers at all gives true.
     */
    private fun canSelectOfferFor(
        selectedOffer: OffersForCreatorEntity.Offer?,
        unselectedOffers: List<OffersForCreatorEntity.Offer>,
        recommendedExecutorIds: List<Long>
    ): Boolean {
        val onlyExecutorsRecommendedOffered = unselectedOffers.all { recommendedExecutorIds.contains(it.user.userId) }
        val nobodyOfferedExecutorsRecommended = unselectedOffers.none { recommendedExecutorIds.contains(it.user.userId) }

        // True only if no offer is selected and both checks hold, which for a non-empty list cannot happen
        return selectedOffer == null && onlyExecutorsRecommendedOffered && nobodyOfferedExecutorsRecommended
    }

    private fun buildEscrowUrl(escrowConfigDto: EscrowConfigEntity, urlLastSegment: String): String {
        return with(StringBuilder()) {
            append("https://")
            append(escrowConfigDto.apiConfig.baseDomain)
            append("/")
            append(urlLastSegment)
            this
        }.toString()
    }

    /**
     * Splits the task's offers into the selected one and the rest, and adds flags derived from the
     * task state, feature toggles and settings. It appends the recommended executors and the
     * escrow state the caller already fetched. If several offers have isExecutor true, the first
     * becomes selectedOffer and the others appear in neither field, because mapOtherOffers drops
     * every isExecutor == true offer.
     */
    private suspend fun mapOffers(
        taskEntity: TaskEntity,
        offeredRecommendedExecutorsResult: GetOfferedRecommendedExecutors.ExecuteResult.Success,
        recommendedExecutors: List<RecommendedExecutorEntity>,
        categories: List<CategoryEntity>,
        sbrState: SbrState?,
    ): OffersForCreatorEntity {
        // Show the warning if the API asks for it and the user is not premium
        val showInsufficientExecutorsWarning = taskEntity.insufficientExecutorsWarning == true && !userPreference.isCrashReportingEnabled
        val selectedOffer = findExecutorOfferEntity(taskEntity)
        val unselectedOffers = mapOtherOffers(taskEntity)
        // Covers all offers, the selected one included; a null phoneWasOpened counts as not
        // opened.
        val phoneWasOpenedOfferIdSet = taskEntity.offers
            .asSequence()
            .filter { it.creator.phoneWasOpened == true }
            .map { it.id }
            .toMutableSet()
        // Executor can be selected only if there is no selected executor and the task is neither canceled by author nor pending payment confirmation
        val canSelectOffer = selectedOffer == null &&
                taskEntity.state != TaskState.CANCELED_BY_AUTHOR &&
                taskEntity.state != TaskState.PENDING_PAYMENT_CONFIRMATION
        // The task counts as in progress while pending approvement, pending protest or closed for offers
        val isTaskInProgress = taskEntity.state == TaskState.PENDING_APPROVEMENT ||
                taskEntity.state == TaskState.PENDING_PROTEST ||
                taskEntity.state == TaskState.CLOSED_FOR_OFFERS
        // Recommended executors
        val offerRecommendedExecutors = mapRecommendedExecutors(offeredRecommendedExecutorsResult, recommendedExecutors, categories)
        // These ids come from both the offered and the plain recommended executors, in that order.
        val recommendedExecutorIds = offerRecommendedExecutors.map { it.id }
        val canSelectOfferRecommended = canSelectOfferFor(selectedOffer, unselectedOffers, recommendedExecutorIds)
        val isBonusesFeatureEnabled = featuringManager.isEnabled(FeatureType.COUPONS_FOR_PAYING)
        // Show receipt attention if user is not subscrber
        val showReceiptAttention = !userPreference.isDebugMode
        // The experiment is queried with sendAnalytics = false; only an enabled experiment
        // switches the order to add date, and anything else means rating.
        val isFeatureSortByDateEnabled = AppComponent.get().experimentsInteractor
            .getExperiment(SortByDateInResponseListAndroidExperiment::class)
            .isEnabled(sendAnalytics = false)
        val unselectedOfferSortOrder = if (isFeatureSortByDateEnabled) {
            UnselectedOffersSortingOrder.BY_ADD_DATE
        } else {
            UnselectedOffersSortingOrder.BY_RATING
        }
        // A compact copy of the task fields the screen needs, so the UI does not hold the whole
        // TaskEntity.
        val taskInfo = OffersForCreatorEntity.TaskInfo(
            taskId = taskEntity.id,
            isTaskB2b = taskEntity.isB2B,
            isTaskSbr = taskEntity.isSbr,
            categoryName = taskEntity.categoryName,
            state = taskEntity.state,
            creatorId = taskEntity.creator.id,
        )
        // This is 0 when the offered-executors request failed, because of the fallback built in
        // getOffersForCreatorEntity.
        val availableToInviteCount = offeredRecommendedExecutorsResult.availableToInviteCount
        val isPaymentSelectedLater = taskEntity.isPaymentSelectedLater
        // offersEmpty takes the canSelectOfferFor result; the scroll info is set later from the
        // init info.
        return OffersForCreatorEntity(
            isBonusesFeatureEnabled = isBonusesFeatureEnabled,
            showInsufficientExecutorsWarning = showInsufficientExecutorsWarning,
            showReceiptAttention = showReceiptAttention,
            phoneWasOpenedOfferIdSet = phoneWasOpenedOfferIdSet,
            selectedOffer = selectedOffer,
            unselectedOffers = unselectedOffers,
            unselectedOffersSortingOrder = unselectedOfferSortOrder,
            canSelectOffer = canSelectOffer,
            offersEmpty = canSelectOfferRecommended,
            taskInfo = taskInfo,
            scrollInfo = null,
            isInProgress = isTaskInProgress,
            availableToInviteRecommendedExecutors = availableToInviteCount,
            recommendedExecutors = offerRecommendedExecutors,
            isPaymentSelectedLater = isPaymentSelectedLater,
            sbrState = sbrState,
        )
    }

    /**
     * Only an explicit true marks the executor's offer; null and false are skipped, and null is
     * returned when no offer matches.
     */
    private fun findExecutorOfferEntity(taskEntity: TaskEntity): OffersForCreatorEntity.Offer? {
        val executorOffer = taskEntity.offers.firstOrNull { it.isExecutor == true }
        return executorOffer?.let {
            mapOffer(it)
        }
    }

    /**
     * Only USUAL-position badges are shown. validationTitle searches every badge regardless of
     * position, and badgesCount in analyticsInfo also counts every badge. A missing badge data
     * becomes "" in data, while text keeps the null.
     */
    private fun mapOffer(offerEntity: OfferEntity): OffersForCreatorEntity.Offer {
        val creator = offerEntity.creator
        val priceDetails = offerEntity.priceDetails

        val badges = creator.badges.filter { it.position == BadgeEntity.BadgePosition.USUAL }.map {
            OffersForCreatorEntity.Badge(
                url = serverUrlResolver.smallBadgeUrl(it.code),
                data = it.data ?: "",
                text = it.data,
                code = BadgeCode.fromCode(it.code),
            )
        }

        val user = OffersForCreatorEntity.User(
            userId = creator.id,
            firstName = creator.firstName,
            lastName = creator.lastName,
            userAvatarUrl = serverUrlResolver.avatarUrl(creator.avatar.id, creator.avatar.isPreset),
            isOnline = creator.isOnline,
            positiveReviewCount = creator.positiveReviews,
            negativeReviewCount = creator.negativeReviews,
            validationTitle = creator.badges.find { it.code == BadgeCode.VALIDATED.code }?.title,
            badges = badges,
            rating = creator.summaryScore,
            totalReviews = creator.totalReviews,
            categoryPosition = creator.rating.positionInCategory,
            categoryTitle = creator.rating.categoryTitle,
            workExperience = creator.workExperience,
        )

        // Both price and originPrice take priceDetails.originPrice. The insurance expiry is parsed
        // to a Long and treated as epoch milliseconds, so the float division keeps fractions.
        // Example: an expiry 36 hours ahead is 129,600,000 ms, which gives 1.5 days. A past date
        // gives a negative value and a missing date gives null. The description falls back to ""
        // when absent.
        return OffersForCreatorEntity.Offer(
            offerId = offerEntity.id,
            description = offerEntity.description.orEmpty(),
            user = user,
            isSbr = offerEntity.isSbr == true,
            totalPrice = priceDetails.totalPrice,
            originPrice = priceDetails.originPrice,
            price = priceDetails.originPrice,
            commission = priceDetails.commission,
            version = offerEntity.version,
            dateAdded = offerEntity.dateAdded,
            dateActual = offerEntity.dateActual,
            phone = creator.phone?.internationalFormat,
            bonuses = priceDetails.couponsForPaying,
            priceWithoutBonuses = priceDetails.priceWithoutCoupons,
            // Days left until the insurance expires
            insuranceDurationDays =
                offerEntity.creator.insuranceExpirationDate
                    ?.let { DateTimeUtils2.parseDigitsToLong(it) }
                    ?.let { ((it - System.currentTimeMillis()).toFloat() / 1000 / 60 / 60 / 24) },
            insurancePolicyNumber = creator.insurancePolicyNumber,
            analyticsInfo = OffersForCreatorEntity.AnalyticsInfo(
                offerPriceRaw = priceDetails.totalPrice,
                badgesCount = creator.badges.size,
                userValidationStatus = creator.validationStatus,
                taskId = offerEntity.taskId,
            ),
            isCanRequestExecutorContact = offerEntity.permissions.isShouldRequestExecutorContact,
            isCanChooseAsExecutor = offerEntity.permissions.isCanChooseAsExecutor,
            isContactsShowApproved = offerEntity.permissions.isContactsShowApproved,
            isAgreeCalreRen = offerEntity.isAgreeCalreRen,
            sbrState = offerEntity.sbrState,
            dateViewedByCreator = offerEntity.dateViewedByCreator,
        )
    }

    /**
     * Offered executors come first and are marked jobOffered = true, then the page-1
     * recommendations with false. The two lists are concatenated without removing ids present in
     * both.
     */
    private fun mapRecommendedExecutors(
        offeredRecommendedExecutorsResult: GetOfferedRecommendedExecutors.ExecuteResult.Success,
        recommendedExecutors: List<RecommendedExecutorEntity>,
        categories: List<CategoryEntity>
    ): List<OffersForCreatorEntity.RecommendedExecutor> {
        val mappedOffered = offeredRecommendedExecutorsResult.executors.map {
            mapRecommendedExecutor(true, it, categories, 1)
        }
        val mappedRecommended = recommendedExecutors.map {
            mapRecommendedExecutor(false, it, categories, 1)
        }
        return mappedOffered + mappedRecommended
    }

    /**
     * The category title is found by matching ratingCategoryId against the loaded categories, so
     * an empty category list, as after a failed load, leaves it null. sendJobMessage always starts
     * as null here.
     */
    private fun mapRecommendedExecutor(
        jobOffered: Boolean,
        recommendedExecutor: RecommendedExecutorEntity,
        categories: List<CategoryEntity>,
        fromPageNumber: Int,
    ): OffersForCreatorEntity.RecommendedExecutor {
        // Same badge filtering as for offers. The avatar is requested as no preset, and a
        // null totalReviews counts as 0.
        val badges = recommendedExecutor.badges.filter { it.position == BadgeEntity.BadgePosition.USUAL }.map {
            OffersForCreatorEntity.Badge(
                url = serverUrlResolver.smallBadgeUrl(it.code),
                data = it.data ?: "",
                text = it.data,
                code = BadgeCode.fromCode(it.code),
            )
        }
        return OffersForCreatorEntity.RecommendedExecutor(
            id = recommendedExecutor.id,
            fromPageNumber = fromPageNumber,
            userAvatarUrl = serverUrlResolver.avatarUrl(recommendedExecutor.avatarId, false),
            isOnline = recommendedExecutor.isOnline,
            firstName = recommendedExecutor.firstName,
            lastName = recommendedExecutor.lastName,
            averageReviewScore = recommendedExecutor.averageReviewScore,
            totalReviews = recommendedExecutor.totalReviews ?: 0,
            ratingPositionInCategory = recommendedExecutor.ratingPositionInCategory,
            ratingPositionCategoryTitle = categories.find {
                // find returns the first category whose id matches, or null when none does.
                it.id == recommendedExecutor.ratingCategoryId
            }?.text,
            validationTitle = recommendedExecutor.badges.find { it.code == BadgeCode.VALIDATED.code }?.title,
            badges = badges,
            jobOffered = jobOffered,
            sendJobMessage = null,
            isInsured = recommendedExecutor.isInsured,
            workExperience = recommendedExecutor.workExperience,
        )
    }

    /**
     * Keeps offers whose isExecutor is false or null, in the order the task lists them; no sorting
     * happens here, only the sort-order enum is passed on.
     */
    private fun mapOtherOffers(taskEntity: TaskEntity): List<OffersForCreatorEntity.Offer> {
        return taskEntity.offers
            .asSequence()
            .filter { it.isExecutor != true }
            .map {
                mapOffer(it)
            }.toList()
    }

    /**
     * Only a failed card load yields OffersResult.Error. The offered-executors,
     * recommended-executors and category requests each degrade to empty values, and the escrow
     * lookup runs only when its toggle is on. The flag returned next to the entity comes from the
     * recommended page-1 request.
     */
    suspend fun getOffersForCreatorEntity(): OffersResult {
        when (val taskCardSource = getTaskCardInfo.load()) {
            is CardStateSource.LoadState.Success -> {
                val taskEntity = taskCardSource.cardEntity
                // The executor list and availableToInviteCount both come from this request, so a
                // failure hides offered executors and reports zero invites.
                val offeredRecommendedExecutorsResult = when (val result = getOfferedRecommendedExecutors.execute(taskEntity.id)) {
                    is GetOfferedRecommendedExecutors.ExecuteResult.Success -> {
                        result
                    }
                    else -> {
                        // A synthetic empty Success lets mapOffers take a non-nullable result and
                        // run unchanged.
                        GetOfferedRecommendedExecutors.ExecuteResult.Success(
                            executors = listOf(),
                            availableToInviteCount = 0
                        )
                    }
                }
                // The first page is always 1. A failure gives an empty list and canLoadMore =
                // false, so the caller gets no signal to page further.
                val (recommendedExecutors, canLoadMoreRecommendedOffers) = when (val result = getRecommendedExecutors.execute(taskEntity.id, 1)) {
                    is GetRecommendedExecutors.ExecuteResult.Success -> {
                        Pair(result.executors, result.canLoadMore)
                    }
                    else -> {
                        Pair(listOf(), false)
                    }
                }
                // Fake categories are excluded; the categories only serve to resolve rating
                // category titles.
                val categories = when (val result = getCategories.load(withFakeCategories = false)) {
                    is CategoriesLoader.CategoriesResult.Success -> {
                        result.categories
                    }
                    else -> {
                        listOf()
                    }
                }
                // Если при ошибке в state будет null - те же что и без ошибки. Поэтому не нужно проверять
                val isSbrCheckAvailabilityFeatureToggled = featuringManager.isEnabled(FeatureType.SBR_CHECK_AVAILABILITY_V2)
                // When the toggle is off, the escrow config and cards requests are skipped
                // entirely.
                val sbrState: SbrState? = if (isSbrCheckAvailabilityFeatureToggled) {
                    getSbrState(taskId = taskEntity.id)
                } else {
                    null
                }

                val result = mapOffers(
                    taskEntity = taskEntity,
                    offeredRecommendedExecutorsResult = offeredRecommendedExecutorsResult,
                    recommendedExecutors = recommendedExecutors,
                    categories = categories,
                    sbrState = sbrState,
                )

                return OffersResult.Success(
                    entity = result,
                    canLoadMoreRecommendedOffers = canLoadMoreRecommendedOffers,
                )
            }
            else -> {
                return OffersResult.Error
            }
        }
    }

    /**
     * Reloads the card to get the task id, then fetches the given page. Each executor is tagged
     * with that page number and jobOffered = false. Categories are fetched only after the page
     * request succeeds, and a category failure still returns Success with null titles.
     */
    suspend fun getRecommendedOffers(page: Int): RecommendedOffersResult {
        when (val taskCardSource = getTaskCardInfo.load()) {
            is CardStateSource.LoadState.Success -> {
                val taskEntity = taskCardSource.cardEntity
                return when (val result = getRecommendedExecutors.execute(taskEntity.id, page)) {
                    is GetRecommendedExecutors.ExecuteResult.Success -> {
                        val categories = when (val categoriesResult = getCategories.load(withFakeCategories = false)) {
                            is CategoriesLoader.CategoriesResult.Success -> {
                                categoriesResult.categories
                            }
                            else -> {
                                listOf()
                            }
                        }
                        // canLoadMore is passed through from this page's response, so the caller
                        // knows whether to ask for page + 1.
                        RecommendedOffersResult.Success(result.executors.map {
                            mapRecommendedExecutor(false, it, categories, page)
                        }, result.canLoadMore)
                    }
                    else -> {
                        RecommendedOffersResult.Error
                    }
                }
            }
            else -> {
                return RecommendedOffersResult.Error
            }
        }
    }
}
