/*
 * Turns cached profile review data into a screen state with a customers page, an executors page
 * and a pair of positive and negative tab buttons. fetchUiData reads the repository while holding
 * the DataLocker lock. It then maps an error result to an error state and passes a success result
 * through toUiState. toUiState fills each present page only with the subtype chosen by
 * selectedButton, converts every review through toReviewItem and appends a LoadMore marker while
 * that subtype has progress. The button counts come from whichever page selectedPage names, and a
 * missing page there yields Empty.
 */
package com.zalmefen.braleBexImpl.main.presentation

import app.bralebex.BraleBexCacheRepository
import app.registration6.ReviewStringIds
import app.registration6.ReviewStrings
import app.registration6.TabColors
import app.resources.ResourceProvider
import appservices.ServiceAccess
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.utils.ServerUrlResolver
import com.zalmefen.presentation.compose.UiStateReducer
import com.zalmefen.braleBexImpl.types.BraleBexPageSubtype
import com.zalmefen.braleBexImpl.types.BraleBexPageType
import com.zalmefen.braleBexImpl.types.BraleBexVisibilityAction
import com.zalmefen.types.Sex
import com.zalmefen.utils.NameFormatter
import errors2.NetworkError
import formatting.DateFormatter
import formatting.PriceFormatter
import app.task.entity.Media
import app.profile.reviews.BraleBexState as ProfileReviewsResult

/**
 * Only fetchUiData is public; the private helpers are called from toUiState and toReviewItem, and
 * read strings and dates through the injected resourcesManager and dateFormatter.
 */
class BraleBexUiStateReducer(
    private val dataLocker: DataLocker,
    private val repository: BraleBexCacheRepository,
    private val resourcesManager: ResourceProvider,
    private val dateFormatter: DateFormatter
) : UiStateReducer<BraleBexState>() {

    /**
     * Builds one tab button. A button is active only when its subtype equals selectedSubtype and
     * enabled only when count > 0, so a selected tab with zero reviews is active but disabled.
     * NONE gets icon 0 and an empty title, though toUiState only asks for POSITIVE and NEGATIVE.
     */
    private fun createTabState(
        subtype: BraleBexPageSubtype,
        count: Int,
        selectedSubtype: BraleBexPageSubtype
    ): BraleBexState.Success.Button {
        val icon: Int = when (subtype) {
            BraleBexPageSubtype.NONE -> 0
            BraleBexPageSubtype.POSITIVE -> TabColors.positive
            BraleBexPageSubtype.NEGATIVE -> TabColors.negative
        }
        val title: String = when (subtype) {
            BraleBexPageSubtype.NONE -> ""
            BraleBexPageSubtype.POSITIVE -> resourcesManager.getString(ReviewStrings.positiveReviewsCount, count)
            BraleBexPageSubtype.NEGATIVE -> resourcesManager.getString(ReviewStrings.negativeReviewsCount, count)
        }
        val isActive: Boolean = subtype == selectedSubtype
        val isEnabled: Boolean = count > 0
        return BraleBexState.Success.Button(icon, title, isActive, isEnabled, subtype)
    }

    /**
     * Averages the quality, politeness and price scores. The sum is made a Float before dividing,
     * so 5, 4 and 4 give 13 / 3 ≈ 4.33 rather than the integer 4. The comma is swapped for a dot
     * so locales that print a decimal comma still show a point.
     */
    private fun ProfileReviewsResult.SuccessState.Review.formatCustomerRating(): String {
        val rating: Float = (qualityScore + politenessScore + priceScore).toFloat() / 3.0f
        return resourcesManager.getString(ReviewStrings.ratingFormat, rating)
            .replace(',', '.')
    }

    /**
     * Same averaging as formatCustomerRating but over punctuality, adequacy and politeness;
     * politenessScore is the only score both page types share.
     */
    private fun ProfileReviewsResult.SuccessState.Review.formatExecutorRating(): String {
        val rating: Float = (punctualityScore + adequacyScore + politenessScore).toFloat() / 3.0f
        return resourcesManager.getString(ReviewStrings.ratingFormat, rating)
            .replace(',', '.')
    }

    /**
     * Maps one cached review to a list item. pageType decides which scores are kept and which
     * average is shown, while pageSubtype decides the icon and the positive flag.
     */
    private fun ProfileReviewsResult.SuccessState.Review.toReviewItem(
        pageType: BraleBexPageType,
        pageSubtype: BraleBexPageSubtype
    ): BraleBexState.Success.ReviewItem.Review {
        val reviewId: Long = reviewId
        val userId: Long = userId
        val avatarUrl: String? = avatarUrl
        val isOnline: Boolean = isOnline
        val name: String = NameFormatter.abbreviateName(firstName, lastName)
        // The company name becomes the description only for B2B reviews where the executor or the
        // author is a business; in every other case the description is null.
        val companyName: String? = if (isB2b && (isBusinessExecutor || isBusinessAuthor)) companyName else null
        val positivePrice: String = PriceFormatter.formatPrice(positiveReviewsCount, resourcesManager, false)
        val negativePrice: String = PriceFormatter.formatPrice(negativeReviewsCount, resourcesManager, false)
        val validationText: String? = validationText
        val badges: MutableList<BraleBexState.Success.ReviewItem.Badge>
        val badgesQuantityText: String?
        if (this.badges.isNotEmpty()) {
            val resId: Int = when (sex) {
                Sex.MALE -> ReviewStrings.badgesMale
                Sex.FEMALE -> ReviewStrings.badgesFemale
            }
            val badgesWord: String = resourcesManager.getString(resId)
            badgesQuantityText = resourcesManager.getQuantityString2(ReviewStringIds.badgesCount, this.badges.size, badgesWord, this.badges.size)
        } else {
            badgesQuantityText = null
        }
        val list: List<ProfileReviewsResult.SuccessState.Badge> = this.badges
        badges = ArrayList(list.size)
        for (item in list) {
            badges.add(
                BraleBexState.Success.ReviewItem.Badge(
                    url = item.url,
                    text = item.text
                )
            )
        }
        // Chooses between two wording variants of the task line by comparing the review's userId
        // with the long read from ServiceAccess.
        val taskNameText: String = if (userId == ServiceAccess.readLong()) {
            resourcesManager.getString(ReviewStrings.taskNameSameUser, taskName)
        } else {
            resourcesManager.getString(ReviewStrings.taskNameOtherUser, taskName)
        }
        val taskId: Long = taskId
        val taskName: String = taskName
        val isPositive: Boolean = (pageSubtype == BraleBexPageSubtype.POSITIVE)
        // Any subtype other than POSITIVE, NONE included, gets the negative colour, while
        // isPositive is false for it.
        val tabColor: Int = if (pageSubtype == BraleBexPageSubtype.POSITIVE) TabColors.positive else TabColors.negative
        val reviewText: String = reviewText
        // With pageType NONE the average score text is empty.
        val scoreText: String = when (pageType) {
            BraleBexPageType.NONE -> ""
            BraleBexPageType.FROM_CUSTOMERS -> formatCustomerRating()
            BraleBexPageType.FROM_EXECUTORS -> formatExecutorRating()
        }
        val politenessScore: Int = politenessScore
        // Scores that belong to the other page type are set to null so the item carries only the
        // scores that apply to its page.
        val customerQuality: Int? = if (pageType == BraleBexPageType.FROM_CUSTOMERS) qualityScore else null
        val customerPrice: Int? = if (pageType == BraleBexPageType.FROM_CUSTOMERS) priceScore else null
        val executorPunctuality: Int? = if (pageType == BraleBexPageType.FROM_EXECUTORS) punctualityScore else null
        val executorAdequacy: Int? = if (pageType == BraleBexPageType.FROM_EXECUTORS) adequacyScore else null
        val visibilityAction: BraleBexVisibilityAction = visibilityAction
        // isReviewHidden is taken as true exactly when the available action is CAN_BE_SHOWN. With
        // NONE the review counts as not hidden and has no action text.
        val canBeShown: Boolean = (visibilityAction == BraleBexVisibilityAction.CAN_BE_SHOWN)
        val visibilityText: String? = when (visibilityAction) {
            BraleBexVisibilityAction.NONE -> null
            BraleBexVisibilityAction.CAN_BE_HIDDEN -> resourcesManager.getString(ReviewStrings.hideReview)
            BraleBexVisibilityAction.CAN_BE_SHOWN -> resourcesManager.getString(ReviewStrings.showReview)
        }
        val visibilityAction2: BraleBexVisibilityAction = visibilityAction
        // A null date yields an empty string; otherwise the value is widened to Long before
        // formatting.
        val dateText: String = date?.let { dateFormatter.formatTimestamp(it.toLong(), true, false, true) } ?: ""
        val isCanEditReview: Boolean = canEditReview
        val canBeEditedForDays: Int = canBeEditedForDays
        // The edit-days title is built from canBeEditedForDays even when canEditReview is false.
        val canBeEditedText: String = resourcesManager.getQuantityString2(ReviewStringIds.canBeEditedDays, canBeEditedForDays, canBeEditedForDays)
        val media2: List<Media> = this.media
        // Photo URLs and photo ids are built in two passes over the same media list, so index i in
        // photos and photosIds always refers to the same media item.
        val mediaUrls: MutableList<String> = ArrayList(media2.size)
        for (item2 in media2) {
            mediaUrls.add(ServerUrlResolver.contentUrl(item2.id))
        }
        val media3: List<Media> = this.media
        val mediaIds2: MutableList<Long> = ArrayList(media3.size)
        for (item3 in media3) {
            mediaIds2.add(item3.id)
        }
        return BraleBexState.Success.ReviewItem.Review(
            reviewId = reviewId,
            userId = userId,
            avatarUrl = avatarUrl,
            isOnline = isOnline,
            name = name,
            description = companyName,
            positiveReviewsCount = positivePrice,
            negativeReviewsCount = negativePrice,
            validationText = validationText,
            badges = badges,
            badgesTitle = badgesQuantityText,
            reviewFromText = taskNameText,
            taskId = taskId,
            taskName = taskName,
            isReviewIconPositive = isPositive,
            reviewIcon = tabColor,
            reviewText = reviewText,
            averageScore = scoreText,
            priceScore = customerPrice,
            qualityScore = customerQuality,
            adequacyScore = executorAdequacy,
            politenessScore = politenessScore,
            punctualityScore = executorPunctuality,
            isReviewHidden = canBeShown,
            reviewVisibilityActionText = visibilityText,
            visibilityAction = visibilityAction2,
            reviewDate = dateText,
            canEditReview = isCanEditReview,
            canEditReviewTitle = canBeEditedText,
            photos = mediaUrls,
            photosIds = mediaIds2
        )
    }

    /**
     * pageToShow starts at 0 and becomes 1 only in the executors branch below.
     */
    private fun ProfileReviewsResult.SuccessState.toUiState(): BraleBexState {
        var pageToShow = 0
        val pages: MutableList<BraleBexState.Success.ReviewPage> = mutableListOf()
        val customersPage: ProfileReviewsResult.SuccessState.PageState? = customersReviewsPage
        if (customersPage != null) {
            val items: MutableList<BraleBexState.Success.ReviewItem> = mutableListOf()
            val error: NetworkError?
            val isLoading: Boolean
            // With NONE the page is still added, but with no items, no progress and no error.
            when (selectedButton) {
                BraleBexPageSubtype.NONE -> {
                    error = null
                    isLoading = false
                }
                BraleBexPageSubtype.POSITIVE -> {
                    val pageState = customersPage.positiveInfo
                    for (review in pageState.reviews) {
                        items.add(review.toReviewItem(BraleBexPageType.FROM_CUSTOMERS, selectedButton))
                    }
                    // LoadMore goes after the reviews whenever the subtype has progress, so the
                    // list can ask for the next chunk.
                    if (pageState.hasProgress) {
                        items.add(BraleBexState.Success.ReviewItem.LoadMore)
                    }
                    // Page-level progress is set only when loading with no reviews yet. For
                    // example, hasProgress with 3 reviews gives 3 items plus LoadMore and no
                    // full-page progress, while hasProgress with 0 reviews gives only LoadMore and
                    // full-page progress.
                    isLoading = pageState.hasProgress && pageState.reviews.isEmpty()
                    error = pageState.error
                }
                BraleBexPageSubtype.NEGATIVE -> {
                    val pageState = customersPage.negativeInfo
                    for (review in pageState.reviews) {
                        items.add(review.toReviewItem(BraleBexPageType.FROM_CUSTOMERS, selectedButton))
                    }
                    if (pageState.hasProgress) {
                        items.add(BraleBexState.Success.ReviewItem.LoadMore)
                    }
                    isLoading = pageState.hasProgress && pageState.reviews.isEmpty()
                    error = pageState.error
                }
            }
            pages.add(
                BraleBexState.Success.ReviewPage(
                    title = resourcesManager.getString(ReviewStrings.customersPageTitle),
                    pageType = BraleBexPageType.FROM_CUSTOMERS,
                    pageSubtype = selectedButton,
                    items = items,
                    hasProgress = isLoading,
                    error = error
                )
            )
        }
        val executorPage: ProfileReviewsResult.SuccessState.PageState? = executorsReviewsPage
        if (executorPage != null) {
            val items: MutableList<BraleBexState.Success.ReviewItem> = mutableListOf()
            val error: NetworkError?
            val isLoading: Boolean
            // Same subtype handling as the customers page, with FROM_EXECUTORS scores and
            // averages.
            when (selectedButton) {
                BraleBexPageSubtype.NONE -> {
                    error = null
                    isLoading = false
                }
                BraleBexPageSubtype.POSITIVE -> {
                    val pageState = executorPage.positiveInfo
                    for (review in pageState.reviews) {
                        items.add(review.toReviewItem(BraleBexPageType.FROM_EXECUTORS, selectedButton))
                    }
                    if (pageState.hasProgress) {
                        items.add(BraleBexState.Success.ReviewItem.LoadMore)
                    }
                    isLoading = pageState.hasProgress && pageState.reviews.isEmpty()
                    error = pageState.error
                }
                BraleBexPageSubtype.NEGATIVE -> {
                    val pageState = executorPage.negativeInfo
                    for (review in pageState.reviews) {
                        items.add(review.toReviewItem(BraleBexPageType.FROM_EXECUTORS, selectedButton))
                    }
                    if (pageState.hasProgress) {
                        items.add(BraleBexState.Success.ReviewItem.LoadMore)
                    }
                    isLoading = pageState.hasProgress && pageState.reviews.isEmpty()
                    error = pageState.error
                }
            }
            pages.add(
                BraleBexState.Success.ReviewPage(
                    title = resourcesManager.getString(ReviewStrings.executorsPageTitle),
                    pageType = BraleBexPageType.FROM_EXECUTORS,
                    pageSubtype = selectedButton,
                    items = items,
                    hasProgress = isLoading,
                    error = error
                )
            )
            // The executors page is at index 1 only when the customers page was added first. If it
            // is the only page, it sits at index 0 and pageToShow stays 0.
            if (selectedPage == BraleBexPageType.FROM_EXECUTORS && pages.size > 1) {
                pageToShow = 1
            }
        }
        // Button counts come from the page selectedPage names, not from the pages built above.
        // With selectedPage NONE, or a null page for the selection, the result is Empty even if
        // the other page was built.
        val currentPage: ProfileReviewsResult.SuccessState.PageState? = when (selectedPage) {
            BraleBexPageType.NONE -> null
            BraleBexPageType.FROM_CUSTOMERS -> customersReviewsPage
            BraleBexPageType.FROM_EXECUTORS -> executorsReviewsPage
        }
        if (currentPage == null) {
            return BraleBexState.Empty
        }
        return BraleBexState.Success(
            pages = pages,
            initialPageToShowIndex = pageToShow,
            positiveButton = createTabState(
                subtype = BraleBexPageSubtype.POSITIVE,
                count = currentPage.positiveInfo.count,
                selectedSubtype = selectedButton
            ),
            negativeButton = createTabState(
                subtype = BraleBexPageSubtype.NEGATIVE,
                count = currentPage.negativeInfo.count,
                selectedSubtype = selectedButton
            )
        )
    }

    /**
     * The cache is read under the lock, but the mapping to UI state runs after the lock is
     * released.
     */
    override suspend fun fetchUiData(): BraleBexState {
        val locker: DataLocker = dataLocker
        com.zalmefen.utils.AppLogger.debug(locker, "DataLocker, before lock", "DataStore")
        val data: ProfileReviewsResult = try {
            locker.lock()
            com.zalmefen.utils.AppLogger.debug(locker, "DataLocker, before block", "DataStore")
            // A null cache returns Empty straight from inside try; the finally block still runs,
            // so the lock is released on this path as well as on exceptions.
            val result: ProfileReviewsResult = repository.get() ?: return BraleBexState.Empty
            com.zalmefen.utils.AppLogger.debug(locker, "DataLocker, after block", "DataStore")
            result
        } finally {
            com.zalmefen.utils.AppLogger.debug(locker, "DataLocker, before unlock", "DataStore")
            locker.unlock()
            com.zalmefen.utils.AppLogger.debug(locker, "DataLocker, after unlock", "DataStore")
        }
        // The error and success branches of the result map to the Error state and to toUiState
        // respectively.
        return when (data) {
            is ProfileReviewsResult.Error -> BraleBexState.Error(data.error)
            is ProfileReviewsResult.SuccessState -> data.toUiState()
        }
    }
}
