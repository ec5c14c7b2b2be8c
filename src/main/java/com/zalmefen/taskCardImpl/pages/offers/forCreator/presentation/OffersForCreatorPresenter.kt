/*
 * Turns each successful reducer result into one flat list of OffersItem rows, passes it to the
 * view, then scrolls to the focused offer if that offer's row is in the list. Results that are not
 * Success are ignored, and the progress state only changes the view's visibility. The layout has
 * two modes. When the recommendations experiment is on, this is the second tab and the task is not
 * in progress, only recommended executors are shown. Otherwise the selected offer, the no-offers
 * block, banners, recommended offers and sorted unselected offers are appended in a fixed order.
 * The loading row and the no-relevant-offers button always come last.
 */
package com.zalmefen.taskCardImpl.pages.offers.forCreator.presentation

import androidx.lifecycle.LifecycleOwner
import app.features2.PluralResources
import app.features2.StringResources
import app.resources.ResourceProvider
import com.zalmefen.presentation.updater.UpdateReason2
import com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor.OffersForCreatorReducer
import com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor.OffersForCreatorReducer.MelteBex
import com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor.OffersForCreatorReducer.MelteBex.Success.Offer
import com.zalmefen.taskCardImpl.pages.offers.forCreator.presentation.OffersView.OffersItem
import com.zalmefen.taskCardImpl.pages.offers.forCreator.types.UnselectedOffersSortingOrder
import com.zalmefen.utils.NameFormatter
import formatting.DateFormatter
import formatting.PriceFormatter
import model.Badge
import presentation.observer.ReducerObserver

/**
 * The reducer and lifecycleOwner go only to ReducerObserver, and results come back through
 * onResultUpdated and onStateUpdated. initInfo.isSecondTab is one of the inputs that choose the
 * layout mode in buildResult.
 */
@Suppress("LongParameterList")
class OffersForCreatorPresenter(
    reducer: OffersForCreatorReducer,
    lifecycleOwner: LifecycleOwner,
    private val view: OffersView,
    private val resourcesManager: ResourceProvider,
    private val dateFormatter: DateFormatter,
    private val initInfo: InitInfo
) : ReducerObserver<OffersForCreatorReducer.MelteBex>(reducer, lifecycleOwner) {

    /**
     * Adds nothing when there is no selected offer. Otherwise it adds a header followed by a
     * compact card. While the task is in progress it also tells the view about insurance as a side
     * effect.
     */
    private fun addSelectedOffer(
        result: MelteBex.Success,
        items: MutableList<OffersItem>
    ) {
        val selectedOffer = result.selectedOffer ?: return

        if (result.isTaskInProgress) {
            // A null insuranceDurationDays counts as not insured, and so does any value of 0 or
            // less.
            val isInsured = selectedOffer.insuranceDurationDays?.let { it > 0f } ?: false
            view.showInsurance(isInsured, selectedOffer.isSbr)
        }
        val user = selectedOffer.user
        // The rating is shown based on the review count, not on user.rating, and a null count
        // counts as 0.
        val hasRating = (user.totalReviews ?: 0) > 0
        val reviewsInfo = buildString {
            if ((user.totalReviews ?: 0) > 0) {
                if (hasRating) {
                    // Inside this branch hasRating is always true, so the text starts with the
                    // separator. For example, 3 reviews and 2 years of experience give " ∙ <3
                    // reviews> ∙ <experience label> <plural for 2>".
                    append(" ∙ ")
                }
                append(
                    resourcesManager.getQuantityString2(
                        PluralResources.reviews,
                        user.totalReviews!!.toInt(),
                        user.totalReviews!!.toInt()
                    )
                )
            }
            if ((user.workExperience ?: 0) > 0) {
                // With no reviews the builder is still empty, so no separator is added. For
                // example, 0 reviews and experience 4 give "<experience label> <plural for 4>".
                if (hasRating || !isBlank()) append(" ∙ ")
                append(resourcesManager.getString(StringResources.workExperience))
                append(" ")
                append(
                    resourcesManager.getQuantityString2(
                        PluralResources.workExperience,
                        user.workExperience!!.toInt(),
                        user.workExperience!!.toInt()
                    )
                )
            }
        }
        items.add(OffersItem.SelectedOfferCompactHeader)
        // Both id and offerId are set from offerId. Verification depends on a non-blank
        // validationTitle, and the call button depends on a non-blank phone.
        items.add(
            OffersItem.SelectedOfferCompact(
                userId = user.userId,
                id = selectedOffer.offerId,
                offerId = selectedOffer.offerId,
                priceValue = PriceFormatter.formatPrice(selectedOffer.originPrice, resourcesManager),
                showRating = hasRating,
                averageReviewScore = user.rating?.toString(),
                authorName = NameFormatter.abbreviateName(user.firstName, user.lastName),
                avatarUrl = user.userAvatarUrl,
                isVerified = !user.validationTitle.isNullOrBlank(),
                hasInsurance = selectedOffer.insuranceDurationDays?.let { it > 0f } ?: false,
                reviewsText = reviewsInfo,
                description = selectedOffer.description,
                callWriteVisible = selectedOffer.isContactsShowApproved,
                callButtonVisible = !selectedOffer.phone.isNullOrBlank()
            )
        )
    }

    /**
     * The insufficient-executors warning is added only when the result flags it. buildResult calls
     * this only when the recommendations experiment is off.
     */
    private fun addRecommendationBanner(
        result: MelteBex.Success,
        items: MutableList<OffersItem>
    ) {
        if (result.showInsufficientExecutorsWarning) {
            items.add(OffersItem.InsufficientExecutorsWarning)
        }
    }

    /**
     * Adds at most one of two banners. The payment-later banner needs all of these: payment chosen
     * later, some offers, the banner not hidden, not B2B, and no selected offer. Otherwise the
     * receipt attention needs its flag, no selected offer, at least one unselected offer and
     * payment not chosen later. For example, payment later on a B2B task fails both checks and
     * adds nothing.
     */
    private fun addEmptyState(
        result: MelteBex.Success,
        items: MutableList<OffersItem>
    ) {
        if (result.isPaymentSelectedLater && !result.offersEmpty && !result.isPaymentTypeLaterBannerHidden && !result.isTaskB2b && result.selectedOffer == null) {
            items.add(OffersItem.PaymentTypeLaterBanner)
        } else if (result.showReceiptAttention && result.selectedOffer == null && result.unselectedOffers.isNotEmpty() && !result.isPaymentSelectedLater) {
            items.add(
                OffersItem.Attention
            )
        }
    }

    /**
     * Adds a no-offers row only when there are no offers. The experiment variant also receives
     * whether any recommended executors exist.
     */
    private fun addExecutorSection(
        result: MelteBex.Success,
        items: MutableList<OffersItem>
    ) {
        if (result.offersEmpty) {
            if(result.recommendationsTaskPageExperiment.isRecommendationsTaskPageExperimentEnabled) {
                items.add(
                    OffersItem.NoOffersNewDesignExperiment(
                        result.isPushSettingEnabled,
                        result.recommendedExecutors.isNotEmpty()
                    )
                )
            } else {
                items.add(
                    OffersItem.NoOffersNewDesign(
                        result.isPushSettingEnabled
                    )
                )
            }
        }
    }

    /**
     * With recommended offers, this adds a header, the sorted recommended cards and, if unselected
     * offers exist, the other-offers header that addSortedOffers then appends cards under. Without
     * recommended offers it adds only the unselected-offers header, even when there are no
     * unselected offers.
     */
    private fun addOffersList(
        result: MelteBex.Success,
        items: MutableList<OffersItem>
    ) {
        if (result.recommendedOffers.isNotEmpty()) {
            // Sort text visibility depends on the unselected offers, not the recommended ones. A
            // single unselected offer hides it.
            val hasMoreOffers = result.unselectedOffers.size > 1
            // The when is used as an expression with no else branch, so a new sorting order will
            // not compile here until it is handled.
            val unselectedOffersSortingString = when (result.unselectedOffersSortingOrder) {
                UnselectedOffersSortingOrder.BY_RATING -> resourcesManager.getString(StringResources.sortByRating)
                UnselectedOffersSortingOrder.BY_REVIEW -> resourcesManager.getString(StringResources.sortByReviews)
                UnselectedOffersSortingOrder.BY_ADD_DATE -> resourcesManager.getString(StringResources.sortByAddDate)
            }

            items.add(
                OffersItem.UnselectedRecommendedOffersHeader(
                    sortingOrderText = unselectedOffersSortingString,
                    sortOrderAsTextVisible = hasMoreOffers,
                )
            )

            val offersList = when (result.unselectedOffersSortingOrder) {
                // BY_RATING keeps the order the reducer supplied.
                UnselectedOffersSortingOrder.BY_RATING -> result.recommendedOffers
                // Sorts by totalReviews, highest first. Because the comparator swaps its
                // arguments, null counts go last; for example 12, null, 3 becomes 12, 3, null.
                UnselectedOffersSortingOrder.BY_REVIEW -> result.recommendedOffers.sortedWith(OfferDescendingScoreComparator())
                // Sorts by dateAdded ascending, so offers with a null dateAdded come first.
                UnselectedOffersSortingOrder.BY_ADD_DATE -> result.recommendedOffers.sortedWith(OfferAscendingComparator())
            }

            // The index counts from zero within the recommended list, so only its first card is
            // marked as the first unselected offer in this section.
            offersList.forEachIndexed { index, offer ->
                items.add(createOfferItem(result, offer, index, offer.isCanChooseAsExecutor))
            }

            if (result.unselectedOffers.isNotEmpty()) {
                items.add(OffersItem.UnselectedOtherOffersHeader)
            }
        } else {
            val isSortingAvailable =
                result.selectedOffer != null && result.unselectedOffers.isNotEmpty()
            val hasMoreOffers = result.unselectedOffers.size > 1
            val unselectedOffersSortingString = when (result.unselectedOffersSortingOrder) {
                UnselectedOffersSortingOrder.BY_RATING -> resourcesManager.getString(StringResources.sortByRating)
                UnselectedOffersSortingOrder.BY_REVIEW -> resourcesManager.getString(StringResources.sortByReviews)
                UnselectedOffersSortingOrder.BY_ADD_DATE -> resourcesManager.getString(StringResources.sortByAddDate)
            }
            val offersViewText = resourcesManager.getString(StringResources.offersView)

            items.add(
                OffersItem.UnselectedOffersHeader(
                    sortingOrderText = unselectedOffersSortingString,
                    switchGroupText = offersViewText, switchGroupVisible = isSortingAvailable,
                    sortOrderAsTextVisible = hasMoreOffers
                )
            )
        }
    }

    /**
     * Builds an unselected offer card with the same review and experience text rules as the
     * selected card. An offer is highlighted when dateViewedByCreator is null or 0, and any other
     * value turns the highlight off.
     */
    private fun createOfferItem(
        result: MelteBex.Success,
        offer: Offer,
        index: Int,
        isCanChooseAsExecutor: Boolean
    ): OffersItem {
        val user = offer.user
        val hasRating = (user.totalReviews ?: 0) > 0
        val reviewsInfo = buildString {
            if ((user.totalReviews ?: 0) > 0) {
                if (hasRating) append(" ∙ ")
                append(
                    resourcesManager.getQuantityString2(
                        PluralResources.reviews,
                        user.totalReviews!!.toInt(),
                        user.totalReviews!!.toInt()
                    )
                )
            }
            if ((user.workExperience ?: 0) > 0) {
                if (hasRating || !isBlank()) append(" ∙ ")
                append(resourcesManager.getString(StringResources.workExperience))
                append(" ")
                append(
                    resourcesManager.getQuantityString2(
                        PluralResources.workExperience,
                        user.workExperience!!.toInt(),
                        user.workExperience!!.toInt()
                    )
                )
            }
        }

        return OffersItem.UnselectedOfferCompact(
            id = offer.offerId,
            userId = user.userId,
            priceValue = PriceFormatter.formatPrice(offer.originPrice, resourcesManager),
            showRating = hasRating,
            averageReviewScore = user.rating?.toString(),
            authorName = NameFormatter.abbreviateName(user.firstName, user.lastName),
            isFirstUnselectedOffer = index == 0,
            avatarUrl = user.userAvatarUrl,
            isVerified = !user.validationTitle.isNullOrBlank(),
            hasInsurance = offer.insuranceDurationDays?.let { it > 0f } ?: false,
            reviewsText = reviewsInfo,
            description = offer.description,
            isHighlighted = offer.dateViewedByCreator?.let { it == 0L } ?: true
        )
    }

    /**
     * Returns only the already-chosen row when the experiment is on and the task is in progress.
     * Otherwise it returns an optional header, an optional limit notice and one card per
     * recommended executor, in the reducer's order.
     */
    private fun createRecommendationItems(
        result: MelteBex.Success,
        isRecommendationsTaskPageExperimentEnabled: Boolean
    ): List<OffersItem> {

        if (result.recommendationsTaskPageExperiment.isTaskInProgress && result.recommendationsTaskPageExperiment.isRecommendationsTaskPageExperimentEnabled) {
            return listOf(OffersItem.AlreadyChosenExecutor)
        }

        val items = mutableListOf<OffersItem>()

        // Добавляем заголовок
        if (result.recommendedExecutors.isNotEmpty()) {
            items.add(OffersItem.RecommendedExecutorsHeader)
        }
        // Добавляем блок информации о достижении лимита приглашений
        if (isRecommendationsTaskPageExperimentEnabled && result.availableToInviteRecommendedExecutors <= 0 && result.recommendedExecutors.isNotEmpty()) {
            items.add(
                OffersItem.MaxExecutorInvitedHeader
            )
        }
        // Добавляем всех исполнителей
        items.addAll(result.recommendedExecutors.map { executor ->

            val rating = executor.averageReviewScore
                ?.takeIf { it > 0f }
                ?.let {
                    // String.format uses the default locale, which may use a comma as the decimal
                    // mark, so commas are turned into dots. For example, 4.5 formats as "4,50" in
                    // such a locale and ends up as "4.50".
                    String.format("%.2f", it)
                        .replace(',', '.')
                }

            // The position text is kept only for positions from 1 to 100 that also have a category
            // title. For example, position 150 or a missing title gives null. The takeIf calls act
            // on the presenter itself and serve only as conditions.
            val executorRatingPositionText = executor.ratingPositionInCategory?.let { pos ->
                takeIf { pos > 0 }?.let {
                    takeIf { pos <= 100 }?.let {
                        executor.ratingPositionCategoryTitle?.let {
                            resourcesManager.getString(
                                StringResources.ratingPositionInCategory,
                                pos,
                                it
                            )
                        }
                    }
                }
            }

            // A positive count gives the plural reviews text. The fallback runs only for counts of
            // 0 or less, so a count of 0 always gives the no-reviews text. A negative count with
            // position text gives null.
            val selfDetails = executor.totalReviews
                .takeIf { it > 0 }
                ?.let {
                    resourcesManager.getQuantityString2(
                        PluralResources.reviews,
                        executor.totalReviews,
                        executor.totalReviews
                    )
                }
                ?: if (executorRatingPositionText != null && executor.totalReviews != 0) {
                    null
                } else {
                    resourcesManager.getString(StringResources.noReviews)
                }

            val hasReviews = executor.totalReviews > 0
            // An executor who was already offered the job gets the job-offered label and cannot be
            // invited again. Otherwise the offer-job label is enabled only while invitations
            // remain.
            val (selfActionTitle, isAvailable) = when {
                (executor.jobOffered) -> resourcesManager.getString(
                    StringResources.jobOffered
                ) to false
                result.availableToInviteRecommendedExecutors > 0 -> resourcesManager.getString(
                    StringResources.offerJob
                ) to true
                else -> resourcesManager.getString(
                    StringResources.offerJob
                ) to false
            }

            // Badges are used only by the full card below.
            val badgeList = executor.badges.map {
                Badge(
                    imageUrl = it.url,
                    text = it.text
                )
            }

            // As with offers, the text begins with " ∙ " whenever there are reviews, because
            // hasReviews is then true.
            val reviewsInfo = buildString {
                if (executor.totalReviews > 0) {
                    if (hasReviews) append(" ∙ ")
                    append(
                        resourcesManager.getQuantityString2(
                            PluralResources.reviews,
                            executor.totalReviews,
                            executor.totalReviews
                        )
                    )
                }
                if (executor.workExperience > 0) {
                    if (hasReviews || !isBlank()) append(" ∙ ")
                    append(resourcesManager.getString(StringResources.workExperience))
                    append(" ")
                    append(
                        resourcesManager.getQuantityString2(
                            PluralResources.workExperience,
                            executor.workExperience,
                            executor.workExperience
                        )
                    )
                }
            }
            // The experiment decides between the compact card and the full card. The full card
            // uses an empty name for a null firstName and passes null for an empty
            // validationTitle.
            if (isRecommendationsTaskPageExperimentEnabled) {
                OffersItem.CompactRecommendedExecutor(
                    id = executor.id,
                    showRating = hasReviews,
                    averageReviewScore = rating,
                    authorName = NameFormatter.abbreviateName(executor.firstName, executor.lastName),
                    avatarUrl = executor.userAvatarUrl,
                    isVerified = executor.validationTitle.isNotBlank(),
                    hasInsurance = executor.isInsured,
                    reviewsText = reviewsInfo,
                    jobOfferButtonText = selfActionTitle,
                    canSendJobOffer = isAvailable,
                    sendJobMessage = executor.sendJobMessage,
                    jobOffered = executor.jobOffered,
                    availableToInviteRecommendedExecutors = result.availableToInviteRecommendedExecutors,
                    workExperience = executor.workExperience

                )
            } else {
                OffersItem.RecommendedExecutor(
                    id = executor.id,
                    avatarUrl = executor.userAvatarUrl,
                    isOnline = executor.isOnline,
                    name = executor.firstName ?: "",
                    badges = badgeList,
                    averageReviewScore = rating,
                    totalReviews = selfDetails,
                    ratingPositionTitle = executorRatingPositionText,
                    validationTitle = executor.validationTitle.takeIf { it.isNotEmpty() },
                    jobOfferButtonText = selfActionTitle,
                    canSendJobOffer = isAvailable,
                    sendJobMessage = executor.sendJobMessage
                )
            }
        })

        return items
    }

    /**
     * The mode depends on three flags. For example, experiment on, second tab and task not in
     * progress show recommendations only. Experiment on and first tab show the offer sections
     * without executors. Experiment off shows the offer sections plus the warning and executors on
     * either tab.
     */
    private fun buildResult(
        result: MelteBex.Success,
        updateReason: UpdateReason2
    ) {
        val items = mutableListOf<OffersItem>()
        val isSecondTab = initInfo.isSecondTab
        val isRecommendationsTaskPageExperimentEnabled =
            result.recommendationsTaskPageExperiment.isRecommendationsTaskPageExperimentEnabled
        val isRecommendationsTaskPageExperimentLogSend =
            result.recommendationsTaskPageExperiment.isTaskInProgress
        val shouldShowRecommendationsOnly =
            isRecommendationsTaskPageExperimentEnabled && isSecondTab && !isRecommendationsTaskPageExperimentLogSend
        if (shouldShowRecommendationsOnly) {
            items.addAll(
                createRecommendationItems(
                    result,
                    isRecommendationsTaskPageExperimentEnabled
                )
            )
        } else {
            // The call order sets the order on screen. addOffersList must run before
            // addSortedOffers, because the other-offers header belongs above the sorted cards.
            addSelectedOffer(result, items)
            addExecutorSection(result, items)
            addEmptyState(result, items)
            addOffersList(result, items)
            addSortedOffers(result, items)

            if (!isRecommendationsTaskPageExperimentEnabled) {
                addRecommendationBanner(result, items)
                items.addAll(
                    createRecommendationItems(
                        result,
                        isRecommendationsTaskPageExperimentEnabled
                    )
                )
            }
        }

        // The loading row and the button are appended after the content in both modes.
        if (result.isRecommendedExecutorsLoading) {
            items.add(OffersItem.LoadingMore)
        }
        if (result.isNoRelevantOffersButtonVisible) {
            items.add(OffersItem.NoRelevantOffersButton())
        }

        // The whole list is replaced each time, so scroll indices count every row, headers
        // included.
        view.showItems(items)

        // The scroll target is matched by item id. When no row matches, indexOfFirst returns -1
        // and no scroll happens.
        result.scrollInfo?.let { scrollInfo ->
            val index = items.indexOfFirst { offerItem ->
                offerItem.id == scrollInfo.focusedOfferId
            }
            if (index == -1) return@let
            view.scrollTo(index)
        }
    }

    /**
     * Appends the unselected offer cards, with indices starting from zero. BY_REVIEW sorts by
     * totalReviews highest first with null counts last, BY_ADD_DATE sorts by dateAdded ascending,
     * and BY_RATING keeps the given order.
     */
    private fun addSortedOffers(
        result: MelteBex.Success,
        items: MutableList<OffersItem>
    ) {
        val currentOffers = when (result.unselectedOffersSortingOrder) {
            UnselectedOffersSortingOrder.BY_RATING -> result.unselectedOffers
            UnselectedOffersSortingOrder.BY_REVIEW -> result.unselectedOffers.sortedWith(
                OfferDescendingRatingComparator()
            )

            UnselectedOffersSortingOrder.BY_ADD_DATE -> result.unselectedOffers.sortedWith(
                OfferAscendingDateComparator()
            )
        }

        currentOffers.forEachIndexed { index, offer ->
            items.add(
                createOfferItem(
                    result,
                    offer,
                    index,
                    true
                )
            )
        }
    }

    /**
     * The view is visible exactly while the reducer reports progress.
     */
    override fun onStateUpdated(isProgress: Boolean, updateReason: UpdateReason2) {
        view.setVisible(isProgress)
    }

    /**
     * Results that are not Success leave the last shown list on screen.
     */
    override fun onResultUpdated(result: MelteBex, updateReason: UpdateReason2) {
        if (result is MelteBex.Success) {
            buildResult(result, updateReason)
        }
    }
}
