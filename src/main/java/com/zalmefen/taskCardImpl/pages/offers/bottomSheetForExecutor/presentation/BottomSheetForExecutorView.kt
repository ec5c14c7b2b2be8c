/*
 * Declares the passive screen that BottomSheetForExecutorPresenter drives: each method sets one
 * visible property, such as a text, a visibility flag or a resource, and holds no logic of its
 * own. The presenter writes the whole lower section through it on every Success state, so an
 * implementation only needs to apply each value as it arrives.
 */
package com.zalmefen.taskCardImpl.pages.offers.bottomSheetForExecutor.presentation

import com.zalmefen.taskCardImpl.pages.offers.bottomSheetForExecutor.types.PaymentFeatureType
import model.Badge

interface BottomSheetForExecutorView {
    fun setContentVisible(isVisible: Boolean)

    /**
     * showWithAnimation is true only when the update reason marks the end of the add-offer success
     * or security rules animation.
     */
    fun setBottomSheetVisible(
        isVisible: Boolean,
        showWithAnimation: Boolean,
    )

    /**
     * hideWithAnimation is true only for the reason that ends this container's own animation;
     * setSecurityRulesVisible works the same way.
     */
    fun setPinnedContainerVisible(
        isVisible: Boolean,
        hideWithAnimation: Boolean,
    )

    fun setSecurityRulesVisible(
        isVisible: Boolean,
        hideWithAnimation: Boolean,
    )

    fun setButtonsPinned(
        isPinned: Boolean,
    )

    fun setPinnedTitleVisible(
        isVisible: Boolean,
    )

    fun setPinnedTitle(
        text: String,
    )

    fun setPinnedSubtitleVisible(
        isVisible: Boolean,
    )

    fun setPinnedSubtitle(
        text: String,
    )

    fun setPinnedGroupVisible(
        isVisible: Boolean,
    )

    fun setMainButtonVisible(
        isVisible: Boolean,
    )

    fun setMainButtonText(
        text: String,
    )

    /**
     * resInt is a drawable resource, or 0 in states that hide the main button; the second button
     * background follows the same rule.
     */
    fun setMainButtonBackground(
        resInt: Int,
    )

    fun setMainButtonDrawableRight(
        resInt: Int,
    )

    fun setMainButtonPadding(
        padding: Int,
    )

    fun setSecondButtonVisible(
        isVisible: Boolean,
    )

    fun setSecondButtonText(
        text: String,
    )

    fun setSecondButtonBackground(
        resInt: Int,
    )

    fun setSecondButtonTextColor(
        color: Int,
    )

    fun setContactButtonsGroupVisible(
        isVisible: Boolean,
    )

    fun setWriteButtonVisible(
        isVisible: Boolean,
    )

    fun setWriteButtonText(
        text: String,
    )

    fun setCallButtonVisible(
        isVisible: Boolean,
    )

    fun setContactButtonsDividerVisible(
        isVisible: Boolean,
    )

    fun setExpandedTitle(
        text: String,
    )

    fun setExpandedSubtitleVisible(
        isVisible: Boolean,
    )

    fun setExpandedSubtitle(
        text: String,
    )

    /**
     * Receives the viewed icon, or 0 when there is no view date or the state shows no icon.
     */
    fun setExpandedSubtitleIcon(
        resInt: Int
    )

    fun setHelpText(
        text: String,
    )

    /**
     * Receives whatever URL the server URL resolver builds for the creator's avatar, which may be
     * null.
     */
    fun setAvatar(
        avatarUrl: String?,
    )

    fun setVerifiedVisible(
        isVisible: Boolean,
    )

    fun setUserName(
        name: String,
    )

    fun setTasksCount(
        count: Int,
    )

    fun setReviewsCount(
        count: Int,
    )

    fun setStatusVisible(
        isVisible: Boolean,
    )

    /**
     * status is null when the creator has no VALIDATED badge with a title; setStatusVisible is
     * then false.
     */
    fun setBadgeStatus(
        status: String?,
    )

    fun setBadges(
        badges: List<Badge>,
    )

    fun setPrice(
        price: String,
    )

    fun setPaymentFeatureVisible(
        isVisible: Boolean,
    )

    /**
     * title is null unless bonuses are enabled and the coupon amount is above zero.
     */
    fun setPaymentFeatureTitle(
        title: String?,
    )

    fun setSbrVisible(
        isVisible: Boolean,
    )

    /**
     * iconId is null when paymentFeatureType is NONE.
     */
    fun setPaymentFeatureIcon(iconId: Int?, paymentFeatureType: PaymentFeatureType)

    fun setPaymentFeatureText(text: String)

    fun setDescription(
        description: String,
    )

    /**
     * date is null when the offer has neither an update date nor an added date.
     */
    fun setDate(
        date: String?,
    )

    fun setDescriptionVisible(
        isVisible: Boolean,
    )

    fun setRatingVisible(
        isVisible: Boolean,
    )
}
