/*
 * Defines what a presenter needs from the offers screen shown to a task's creator: it sends a full
 * list of row models, scrolls to a position, shows insurance and sets visibility. OffersItem is a
 * sealed hierarchy, so a `when` over rows must cover every subtype. Stateless rows such as
 * headers, loaders and banners are data objects. Content rows carry display text that is already
 * formatted, plus flags.
 */
package com.zalmefen.taskCardImpl.pages.offers.forCreator.presentation

import model.Badge

interface OffersView {
    fun showItems(items: List<OffersItem>)

    /**
     * Takes an Int position, not an OffersItem id, which is a nullable Long.
     */
    fun scrollTo(itemIndex: Int)

    fun showInsurance(hasInsurance: Boolean, isSbr: Boolean)

    fun setVisible(isVisible: Boolean)

    /**
     * The id defaults to null. Only rows that override it carry one, and RecommendedExecutor
     * narrows it to a non-null Long, so header and banner rows all share a null id.
     */
    sealed class OffersItem(open val id: Long? = null) {
        class ExecutorCountItem protected constructor() : OffersItem() {
            val count: Int
                get() = throw NullPointerException()
        }

        data class UnselectedRecommendedOffersHeader(
            val sortingOrderText: String,
            val sortOrderAsTextVisible: Boolean
        ) : OffersItem()

        // Scores and review counts arrive as nullable strings, and null means there is nothing to
        // show. canSendJobOffer is a separate flag from jobOfferButtonText, so the label can be
        // present while sending is disabled.
        data class RecommendedExecutor(
            override val id: Long,
            val avatarUrl: String?,
            val isOnline: Boolean,
            val name: String,
            val badges: List<Badge>,
            val averageReviewScore: String?,
            val totalReviews: String?,
            val ratingPositionTitle: String?,
            val validationTitle: String?,
            val jobOfferButtonText: String,
            val canSendJobOffer: Boolean,
            val sendJobMessage: String?,
        ) : OffersItem()

        data object RecommendedExecutorsHeader : OffersItem()

        data object AlreadyChosenExecutor : OffersItem()

        data object MaxExecutorInvitedHeader : OffersItem()

        // showHideSwitcherVisible has a default but is followed by sortOrderAsTextVisible, which
        // has none, so a positional call must still pass all five values.
        data class UnselectedOffersHeader(
            val sortingOrderText: String,
            val switchGroupText: String,
            val switchGroupVisible: Boolean,
            val showHideSwitcherVisible: Boolean = false,
            val sortOrderAsTextVisible: Boolean
        ) : OffersItem()

        data object UnselectedOtherOffersHeader : OffersItem()

        // isFirstUnselectedOffer is set on the row itself, so the view does not have to work out
        // its position in the list. The nullable id sits beside a required userId.
        data class UnselectedOfferCompact(
            override val id: Long?,
            val userId: Long,
            val priceValue: String,
            val showRating: Boolean,
            val averageReviewScore: String?,
            val authorName: String,
            val avatarUrl: String?,
            val isFirstUnselectedOffer: Boolean,
            val isVerified: Boolean,
            val hasInsurance: Boolean,
            val reviewsText: String?,
            val description: String,
            val isHighlighted: Boolean,
        ) : OffersItem()

        data object SelectedOfferCompactHeader : OffersItem()

        // offerId is held separately from the nullable id. The write and call buttons are toggled
        // by two independent flags.
        data class SelectedOfferCompact(
            override val id: Long?,
            val userId: Long,
            val offerId: Long,
            val priceValue: String,
            val showRating: Boolean,
            val averageReviewScore: String?,
            val authorName: String,
            val avatarUrl: String?,
            val isVerified: Boolean,
            val hasInsurance: Boolean,
            val reviewsText: String?,
            val description: String,
            val callWriteVisible: Boolean,
            val callButtonVisible: Boolean
        ) : OffersItem()

        data object LoadingMore : OffersItem()

        class StubListItem protected constructor() : OffersItem() {
            val stub: Stub
                get() = throw NullPointerException()
        }

        class StubOfferItem protected constructor() : OffersItem() {
            val stub: Stub
                get() = throw NullPointerException()
        }

        data object InsufficientExecutorsWarning : OffersItem()

        data object Attention : OffersItem()

        // The invite allowance and workExperience are raw Ints, unlike the score and review
        // fields, which are formatted strings.
        data class CompactRecommendedExecutor(
            override val id: Long?,
            val showRating: Boolean,
            val averageReviewScore: String?,
            val authorName: String,
            val avatarUrl: String?,
            val isVerified: Boolean,
            val hasInsurance: Boolean,
            val reviewsText: String?,
            val jobOfferButtonText: String,
            val canSendJobOffer: Boolean,
            val sendJobMessage: String?,
            val jobOffered: Boolean,
            val availableToInviteRecommendedExecutors: Int,
            val workExperience: Int
        ) : OffersItem()

        data class NoOffersNewDesign(
            val isPushEnabled: Boolean
        ) : OffersItem()

        // hasRecommendedExecutors is the only field beyond those of NoOffersNewDesign.
        data class NoOffersNewDesignExperiment(
            val isPushEnabled: Boolean,
            val hasRecommendedExecutors: Boolean
        ) : OffersItem()

        data object PaymentTypeLaterBanner : OffersItem()

        // Because of the default, NoRelevantOffersButton() and NoRelevantOffersButton(false) are
        // equal under data-class equality.
        data class NoRelevantOffersButton(
            val showDivider: Boolean = false
        ) : OffersItem()
    }

    /**
     * Stub is a plain class, so two instances with the same ref and url are not equal.
     */
    class Stub(val ref: String, val url: String)
}
