/*
 * Turns the state of BottomSheetForExecutorReducer into calls on BottomSheetForExecutorView for
 * the executor's own offer on a task. onResultUpdated gets a State: Empty only hides the content,
 * and Success goes to renderOffer together with the update reason, narrowed to OfferUpdateReason
 * when it is one. renderOffer first sets the visibility of the sheet, the add-offer success
 * container, the security rules and the help text. It then fills the creator header, price and
 * payment feature from the card's first offer, and finally maps offerState to a single
 * applyButtonsState call. applyButtonsState writes every button, title and subtitle setter on each
 * call, so each offer state fully describes the lower section, and the private helpers build the
 * position and viewed-date texts some of those states use.
 */
package com.zalmefen.taskCardImpl.pages.offers.bottomSheetForExecutor.presentation

import androidx.lifecycle.LifecycleOwner

import app.features2.ColorRes
import app.features2.DrawableRes
import app.features2.PluralResources
import app.features2.StringResources
import app.resources.ResourceProvider
import formatting.DateFormatter
import formatting.PriceFormatter
import model.Badge
import presentation.observer.ReducerObserver
import com.zalmefen.data.utils.ServerUrlResolver
import com.zalmefen.network.domain.tasks.entities.OfferEntity
import com.zalmefen.network.domain.users.entities.BadgeEntity
import com.zalmefen.presentation.updater.UpdateReason
import com.zalmefen.taskCardImpl.pages.offers.bottomSheetForExecutor.interactors.BottomSheetForExecutorReducer
import com.zalmefen.taskCardImpl.pages.offers.bottomSheetForExecutor.types.OfferState
import com.zalmefen.taskCardImpl.pages.offers.bottomSheetForExecutor.types.PaymentFeatureType
import com.zalmefen.types.BadgeCode
import com.zalmefen.utils.DateTimeUtils
import com.zalmefen.utils.NameFormatter
import com.zalmefen.utils.const_.NavigationConst
import com.zalmefen.utils.exhaustive

/**
 * Observes the reducer through ReducerObserver bound to lifecycleOwner; the reducer and
 * lifecycleOwner are handed only to the base class, while the view, URL resolver, resource
 * provider and date formatter are kept for rendering.
 */
class BottomSheetForExecutorPresenter(
    reducer: BottomSheetForExecutorReducer,
    lifecycleOwner: LifecycleOwner,
    private val view: BottomSheetForExecutorView,
    private val serverUrlResolver: ServerUrlResolver,
    private val resourcesManager: ResourceProvider,
    private val dateFormatter: DateFormatter
) : ReducerObserver<BottomSheetForExecutorReducer.State>(reducer, lifecycleOwner) {

    /**
     * Builds the expanded subtitle for states that show whether the task creator has seen the
     * offer; a null timestamp means not yet viewed.
     */
    private fun formatViewedDate(dateViewedByCreator: Long?): String {
        if (dateViewedByCreator != null) {
            // Дата форматирование
            val datePrefix = when {
                // Today is checked before tomorrow, and both show only hours and minutes with the
                // TIME_HM template; any other timestamp, earlier or later, falls to the
                // DATE_SHORT_DOTS template.
                DateTimeUtils.isToday(dateViewedByCreator) -> resourcesManager.getString(
                    StringResources.todayAtTime, DateTimeUtils.formatTimestamp(
                        dateViewedByCreator, DateTimeUtils.Template.TIME_HM
                    )
                )

                DateTimeUtils.isTomorrow(dateViewedByCreator) -> resourcesManager.getString(
                    StringResources.tomorrowAtTime, DateTimeUtils.formatTimestamp(
                        dateViewedByCreator, DateTimeUtils.Template.TIME_HM
                    )
                )

                else -> {
                    DateTimeUtils.formatTimestamp(
                        dateViewedByCreator, DateTimeUtils.Template.DATE_SHORT_DOTS
                    )
                }
            }
            // The chosen prefix is always wrapped in viewedAt, so a timestamp from today yields
            // viewedAt filled with the todayAtTime text, which in turn holds the time.
            return resourcesManager.getString(StringResources.viewedAt, datePrefix)
        } else {
            // No date formatting happens on this path; notViewed is returned as is.
            return resourcesManager.getString(StringResources.notViewed)
        }
    }

    /**
     * Gives the icon resource for the expanded subtitle: the viewedIcon drawable when a view date
     * exists, otherwise 0, the same value that states without a viewed date pass for
     * expandedSubtitleIcon.
     */
    private fun getViewedDateColor(dateViewedByCreator: Long?) =
        if (dateViewedByCreator != null) DrawableRes.viewedIcon else 0

    /**
     * A position of 3 gives yourPlace formatted with 3, while null, 0 or any negative number gives
     * yourPlaceEmpty, so only positive places are ever shown.
     */
    private fun formatPositionText(position: Int?): String {
        return if (position != null && position > 0) {
            resourcesManager.getString(StringResources.yourPlace, position)
        } else {
            resourcesManager.getString(StringResources.yourPlaceEmpty)
        }
    }

    /**
     * True only when the card's user phone exists and its internationalFormat is neither null nor
     * empty; a null userPhone short-circuits to null and gives false. TASK_IN_PROGRESS uses it to
     * show the call button and its divider.
     */
    private fun hasOfferText(success: BottomSheetForExecutorReducer.State.Success): Boolean {
        return !success.cardEntity.userPhone?.internationalFormat.isNullOrEmpty()
    }

    /**
     * Prefers the last update date and falls back to the date the offer was added; the result can
     * still be null, which renderOffer passes on to setDate as null.
     */
    private fun getOfferDate(offer: OfferEntity) =
        offer.lastUpdateDate ?: offer.dateAdded

    /**
     * Pushes one complete lower-section configuration to the view. Each parameter goes to exactly
     * one setter, and every state branch supplies all of them, so switching offer state cannot
     * leave a visibility flag or text from the previous state in place.
     */
    private fun applyButtonsState(
        isButtonsPinned: Boolean,
        isPinnedTitleVisible: Boolean,
        pinnedTitleText: String,
        isPinnedSubtitleVisible: Boolean,
        pinnedSubtitleText: String,
        isPinnedGroupVisible: Boolean,
        isMainButtonVisible: Boolean,
        mainButtonText: String,
        mainButtonBackground: Int,
        mainButtonDrawableRight: Int,
        mainButtonHorizontalPadding: Int,
        isSecondButtonVisible: Boolean,
        secondButtonText: String,
        secondButtonBackground: Int,
        secondButtonTextColor: Int,
        isContactButtonsGroupVisible: Boolean,
        isWriteButtonVisible: Boolean,
        writeButtonText: String,
        isCallButtonVisible: Boolean,
        isContactButtonsDividerVisible: Boolean,
        expandedTitleText: String,
        isExpandedSubtitleVisible: Boolean,
        expandedSubtitleText: String,
        expandedSubtitleIcon: Int
    ) {
        // Written in fixed groups: pinned header first, then main button, second button, contact
        // buttons and finally the expanded title and subtitle.
        view.setButtonsPinned(isButtonsPinned)
        view.setPinnedTitleVisible(isPinnedTitleVisible)
        view.setPinnedTitle(pinnedTitleText)
        view.setPinnedSubtitleVisible(isPinnedSubtitleVisible)
        view.setPinnedSubtitle(pinnedSubtitleText)
        view.setPinnedGroupVisible(isPinnedGroupVisible)
        // Главная кнопка
        view.setMainButtonVisible(isMainButtonVisible)
        view.setMainButtonText(mainButtonText)
        view.setMainButtonBackground(mainButtonBackground)
        view.setMainButtonDrawableRight(mainButtonDrawableRight)
        view.setMainButtonPadding(mainButtonHorizontalPadding)
        // Второстепенная кнопка
        view.setSecondButtonVisible(isSecondButtonVisible)
        view.setSecondButtonText(secondButtonText)
        view.setSecondButtonBackground(secondButtonBackground)
        view.setSecondButtonTextColor(secondButtonTextColor)
        // Группа кнопок связи с заказчиком
        view.setContactButtonsGroupVisible(isContactButtonsGroupVisible)
        view.setWriteButtonVisible(isWriteButtonVisible)
        view.setWriteButtonText(writeButtonText)
        view.setCallButtonVisible(isCallButtonVisible)
        view.setContactButtonsDividerVisible(isContactButtonsDividerVisible)
        // Развёрнутый заголовок
        view.setExpandedTitle(expandedTitleText)
        // Развёрнутый второстепенный текст
        view.setExpandedSubtitleVisible(isExpandedSubtitleVisible)
        view.setExpandedSubtitle(expandedSubtitleText)
        view.setExpandedSubtitleIcon(expandedSubtitleIcon)
    }

    /**
     * Renders a Success state; updateReason is null when the reason passed to onResultUpdated is
     * not an OfferUpdateReason, which turns off every animation flag below.
     */
    private fun renderOffer(
        success: BottomSheetForExecutorReducer.State.Success,
        updateReason: OfferUpdateReason?
    ) {
        // The sheet is visible only when neither the add-offer success container nor the security
        // rules are shown; for example showAddOfferSuccess true hides it regardless of the reason.
        // It animates in only when the reason is one of the two finish-animation reasons.
        view.setBottomSheetVisible(
            isVisible = !success.showAddOfferSuccess && !success.showRulesForSecurity,
            showWithAnimation = updateReason == OfferUpdateReason.FinishAddOfferSuccessAnimation || updateReason == OfferUpdateReason.FinishRulesForSecurityAnimation
        )
        // The pinned container follows showAddOfferSuccess, and its hiding is animated only for
        // FinishAddOfferSuccessAnimation; the security rules below follow the same pattern with
        // FinishRulesForSecurityAnimation.
        view.setPinnedContainerVisible(
            isVisible = success.showAddOfferSuccess,
            hideWithAnimation = updateReason == OfferUpdateReason.FinishAddOfferSuccessAnimation
        )
        view.setSecurityRulesVisible(
            isVisible = success.showRulesForSecurity,
            hideWithAnimation = updateReason == OfferUpdateReason.FinishRulesForSecurityAnimation
        )
        // Set before the offer check, so the help link text is written even when the card holds no
        // offer.
        view.setHelpText(
            resourcesManager.getString(
                StringResources.helpLink,
                NavigationConst.ConstantUrls.EXECUTOR_TASK_HELP_URL.url
            )
        )
        // Only the first offer of the card is rendered; any further offers are ignored.
        val offer = success.cardEntity.offers.firstOrNull()

        // With an empty offer list the content is hidden and the method returns before any
        // creator, price or button state is written.
        if (offer == null) {
            view.setContentVisible(false)
            return
        }

        view.setContentVisible(true)

        // Fills the header from the offer's creator. For the badge list only badges at position
        // USUAL count, the first three in list order are kept, and each becomes a Badge of its
        // small badge URL and data, so five usual badges still show three.
        offer.creator.let { creator ->
            // Шапка отклика
            view.setAvatar(
                serverUrlResolver.avatarUrl(creator.avatar.id, creator.avatar.isPreset)
            )
            view.setVerifiedVisible(creator.isOnline)
            view.setUserName(NameFormatter.abbreviateName(creator.firstName, creator.lastName))
            view.setTasksCount(creator.positiveReviews)
            view.setReviewsCount(creator.negativeReviews)
            // Статус
            creator.badges.firstOrNull { badge -> badge.code == BadgeCode.VALIDATED.code }?.title.let { status ->
                view.setStatusVisible(status != null)
                // The let above is not a safe call, so it also runs when no badge has the
                // VALIDATED code or its title is null; the status is then hidden and null is
                // passed here.
                view.setBadgeStatus(status)
            }

            // Список значков
            view.setBadges(
                creator.badges.filter { it.position == BadgeEntity.BadgePosition.USUAL }.take(3)
                    .map { badge ->
                        Badge(
                            serverUrlResolver.smallBadgeUrl(badge.code),
                            badge.data
                        )
                    }
            )
        }


        // Fills the price line from the offer's price details, with totalPrice formatted by
        // PriceFormatter through the resource provider.
        offer.priceDetails.let { priceDetails ->
            // Информация о заказе
            view.setPrice(PriceFormatter.formatPrice(priceDetails.totalPrice, resourcesManager))
            // The payment feature title is a bonus count text or null; null results whenever the
            // bonus feature is off or the coupon amount rounds down to zero.
            view.setPaymentFeatureTitle(
                priceDetails.couponsForPaying.takeIf {
                    // Both parts must hold: with the feature enabled, an amount of 5 gives the
                    // bonuses plural with quantity 5 and 5 as its argument, while an amount whose
                    // toInt() is 0 gives a null title.
                    success.isBonusesFeatureEnabled && it.toInt() > 0
                }?.let { bonusAmount ->
                    resourcesManager.getQuantityString2(
                        PluralResources.bonuses, bonusAmount.toInt(), bonusAmount.toInt()
                    )
                }
            )
        }

        // B2B on the card wins over SBR on the offer, so a B2B card whose offer has isSbr true
        // still gets B2B; an isSbr of null counts like false.
        val paymentFeatureType = when {
            success.cardEntity.isB2B -> PaymentFeatureType.B2B
            offer.isSbr == true -> PaymentFeatureType.SBR
            else -> PaymentFeatureType.NONE
        }

        // The feature block is shown for B2B and SBR, while the separate SBR element is shown only
        // for SBR.
        view.setPaymentFeatureVisible(paymentFeatureType != PaymentFeatureType.NONE)
        view.setSbrVisible(paymentFeatureType == PaymentFeatureType.SBR)

        // NONE has no icon and passes null; the type is passed along with the icon so the view
        // gets both.
        val iconId = when (paymentFeatureType) {
            PaymentFeatureType.NONE -> null
            PaymentFeatureType.B2B -> DrawableRes.b2bIcon
            PaymentFeatureType.SBR -> DrawableRes.sbrIcon
        }

        view.setPaymentFeatureIcon(iconId, paymentFeatureType)

        // A text is resolved for all three types, NONE included, even though the feature block is
        // hidden for NONE.
        val stringId = when (paymentFeatureType) {
            PaymentFeatureType.NONE -> resourcesManager.getString(StringResources.paymentFeatureNone)
            PaymentFeatureType.B2B -> resourcesManager.getString(StringResources.paymentFeatureB2b)
            PaymentFeatureType.SBR -> resourcesManager.getString(StringResources.paymentFeatureSbr)
        }

        view.setPaymentFeatureText(stringId)

        // A null description is shown as an empty string.
        view.setDescription(offer.description.orEmpty())
        val date = getOfferDate(offer)
        // The date comes from getOfferDate and is formatted only when present; otherwise null is
        // passed to the view.
        view.setDate(date?.let { dateFormatter.formatTimestamp(it, true, true, true) })
        view.setDescriptionVisible(offer.permissions.isCanEdit)
        view.setRatingVisible(offer.permissions.isCanDelete)

        // Picks the lower-section configuration from offerState. NONE, NONE_WITH_YOUR_PLACE and
        // IN_COURT keep the buttons unpinned and show the main button only when similar tasks
        // exist, while all other states pin the buttons and show a pinned title.
        when (success.offerState) {
            // Similar-tasks main button plus second button, no contact buttons, and the
            // empty-place text as the expanded title with no subtitle.
            OfferState.NONE -> applyButtonsState(
                isButtonsPinned = false,
                isPinnedTitleVisible = false,
                pinnedTitleText = "",
                isPinnedSubtitleVisible = false,
                pinnedSubtitleText = "",
                isPinnedGroupVisible = false,
                isMainButtonVisible = success.hasSimilarTasks,
                mainButtonText = resourcesManager.getString(StringResources.similarTasksButton),
                mainButtonBackground = DrawableRes.mainButtonBackground,
                mainButtonDrawableRight = 0,
                mainButtonHorizontalPadding = 0,
                isSecondButtonVisible = true,
                secondButtonText = resourcesManager.getString(StringResources.offerSecondButton),
                secondButtonBackground = DrawableRes.secondButtonBackground,
                secondButtonTextColor = resourcesManager.getColor(ColorRes.secondButtonText),
                isContactButtonsGroupVisible = false,
                isWriteButtonVisible = false,
                writeButtonText = "",
                isCallButtonVisible = false,
                isContactButtonsDividerVisible = false,
                expandedTitleText = resourcesManager.getString(StringResources.yourPlaceEmpty),
                isExpandedSubtitleVisible = false,
                expandedSubtitleText = "",
                expandedSubtitleIcon = 0
            )

            // Same buttons as NONE, but the contact group is shown with its write and call buttons
            // hidden, the expanded title carries the position, and the subtitle shows whether and
            // when the creator viewed the offer.
            OfferState.NONE_WITH_YOUR_PLACE -> applyButtonsState(
                isButtonsPinned = false,
                isPinnedTitleVisible = false,
                pinnedTitleText = "",
                isPinnedSubtitleVisible = false,
                pinnedSubtitleText = "",
                isPinnedGroupVisible = false,
                isMainButtonVisible = success.hasSimilarTasks,
                mainButtonText = resourcesManager.getString(StringResources.similarTasksButton),
                mainButtonBackground = DrawableRes.mainButtonBackground,
                mainButtonDrawableRight = 0,
                mainButtonHorizontalPadding = 0,
                isSecondButtonVisible = true,
                secondButtonText = resourcesManager.getString(StringResources.offerSecondButton),
                secondButtonBackground = DrawableRes.secondButtonBackground,
                secondButtonTextColor = resourcesManager.getColor(ColorRes.secondButtonText),
                isContactButtonsGroupVisible = true,
                isWriteButtonVisible = false,
                writeButtonText = "",
                isCallButtonVisible = false,
                isContactButtonsDividerVisible = false,
                expandedTitleText = formatPositionText(success.cardEntity.positionAtTaskOffers),
                isExpandedSubtitleVisible = true,
                expandedSubtitleText = formatViewedDate(offer.dateViewedByCreator),
                expandedSubtitleIcon = getViewedDateColor(offer.dateViewedByCreator)
            )

            // Same buttons as NONE, with in-court title and subtitle texts and no subtitle icon.
            OfferState.IN_COURT -> applyButtonsState(
                isButtonsPinned = false,
                isPinnedTitleVisible = false,
                pinnedTitleText = "",
                isPinnedSubtitleVisible = false,
                pinnedSubtitleText = "",
                isPinnedGroupVisible = false,
                isMainButtonVisible = success.hasSimilarTasks,
                mainButtonText = resourcesManager.getString(StringResources.similarTasksButton),
                mainButtonBackground = DrawableRes.mainButtonBackground,
                mainButtonDrawableRight = 0,
                mainButtonHorizontalPadding = 0,
                isSecondButtonVisible = true,
                secondButtonText = resourcesManager.getString(StringResources.offerSecondButton),
                secondButtonBackground = DrawableRes.secondButtonBackground,
                secondButtonTextColor = resourcesManager.getColor(ColorRes.secondButtonText),
                isContactButtonsGroupVisible = false,
                isWriteButtonVisible = false,
                writeButtonText = "",
                isCallButtonVisible = false,
                isContactButtonsDividerVisible = false,
                expandedTitleText = resourcesManager.getString(StringResources.inCourtTitle),
                isExpandedSubtitleVisible = true,
                expandedSubtitleText = resourcesManager.getString(StringResources.inCourtSubtitle),
                expandedSubtitleIcon = 0
            )

            // Pinned title and an add-review main button only; the second button and contact
            // buttons are hidden.
            OfferState.ADD_REVIEW -> applyButtonsState(
                isButtonsPinned = true,
                isPinnedTitleVisible = true,
                pinnedTitleText = resourcesManager.getString(StringResources.addReviewTitle),
                isPinnedSubtitleVisible = false,
                pinnedSubtitleText = "",
                isPinnedGroupVisible = true,
                isMainButtonVisible = true,
                mainButtonText = resourcesManager.getString(StringResources.addReviewButton),
                mainButtonBackground = DrawableRes.mainButtonBackground,
                mainButtonDrawableRight = 0,
                mainButtonHorizontalPadding = 0,
                isSecondButtonVisible = false,
                secondButtonText = "",
                secondButtonBackground = 0,
                secondButtonTextColor = resourcesManager.getColor(ColorRes.secondButtonText),
                isContactButtonsGroupVisible = false,
                isWriteButtonVisible = false,
                writeButtonText = "",
                isCallButtonVisible = false,
                isContactButtonsDividerVisible = false,
                expandedTitleText = resourcesManager.getString(StringResources.yourPlaceEmpty),
                isExpandedSubtitleVisible = false,
                expandedSubtitleText = "",
                expandedSubtitleIcon = 0
            )

            // Pinned title and main button, plus the write button; the call button and its divider
            // appear only when hasOfferText finds a phone number, e.g. a card with no userPhone
            // shows only the write button.
            OfferState.TASK_IN_PROGRESS -> applyButtonsState(
                isButtonsPinned = true,
                isPinnedTitleVisible = true,
                pinnedTitleText = resourcesManager.getString(StringResources.taskInProgressTitle),
                isPinnedSubtitleVisible = false,
                pinnedSubtitleText = "",
                isPinnedGroupVisible = true,
                isMainButtonVisible = true,
                mainButtonText = resourcesManager.getString(StringResources.taskInProgressButton),
                mainButtonBackground = DrawableRes.mainButtonBackground,
                mainButtonDrawableRight = 0,
                mainButtonHorizontalPadding = 0,
                isSecondButtonVisible = false,
                secondButtonText = "",
                secondButtonBackground = 0,
                secondButtonTextColor = resourcesManager.getColor(ColorRes.secondButtonText),
                isContactButtonsGroupVisible = true,
                isWriteButtonVisible = true,
                writeButtonText = resourcesManager.getString(StringResources.writeButton),
                isCallButtonVisible = hasOfferText(success),
                isContactButtonsDividerVisible = hasOfferText(success),
                expandedTitleText = resourcesManager.getString(StringResources.yourPlaceEmpty),
                isExpandedSubtitleVisible = false,
                expandedSubtitleText = "",
                expandedSubtitleIcon = 0
            )

            // No main or second button; only the contact group with the write button, using the
            // hasContactedWriteButton text.
            OfferState.HAS_CONTACTED -> applyButtonsState(
                isButtonsPinned = true,
                isPinnedTitleVisible = true,
                pinnedTitleText = resourcesManager.getString(StringResources.hasContactedTitle),
                isPinnedSubtitleVisible = false,
                pinnedSubtitleText = "",
                isPinnedGroupVisible = true,
                isMainButtonVisible = false,
                mainButtonText = "",
                mainButtonBackground = 0,
                mainButtonDrawableRight = 0,
                mainButtonHorizontalPadding = 0,
                isSecondButtonVisible = false,
                secondButtonText = "",
                secondButtonBackground = 0,
                secondButtonTextColor = resourcesManager.getColor(ColorRes.secondButtonText),
                isContactButtonsGroupVisible = true,
                isWriteButtonVisible = true,
                writeButtonText = resourcesManager.getString(StringResources.hasContactedWriteButton),
                isCallButtonVisible = false,
                isContactButtonsDividerVisible = false,
                expandedTitleText = resourcesManager.getString(StringResources.yourPlaceEmpty),
                isExpandedSubtitleVisible = false,
                expandedSubtitleText = "",
                expandedSubtitleIcon = 0
            )

            // Like HAS_CONTACTED, except the title text and the write button use the general
            // writeButton text.
            OfferState.CONTACT_ACCEPTED -> applyButtonsState(
                isButtonsPinned = true,
                isPinnedTitleVisible = true,
                pinnedTitleText = resourcesManager.getString(StringResources.contactAcceptedTitle),
                isPinnedSubtitleVisible = false,
                pinnedSubtitleText = "",
                isPinnedGroupVisible = true,
                isMainButtonVisible = false,
                mainButtonText = "",
                mainButtonBackground = 0,
                mainButtonDrawableRight = 0,
                mainButtonHorizontalPadding = 0,
                isSecondButtonVisible = false,
                secondButtonText = "",
                secondButtonBackground = 0,
                secondButtonTextColor = resourcesManager.getColor(ColorRes.secondButtonText),
                isContactButtonsGroupVisible = true,
                isWriteButtonVisible = true,
                writeButtonText = resourcesManager.getString(StringResources.writeButton),
                isCallButtonVisible = false,
                isContactButtonsDividerVisible = false,
                expandedTitleText = resourcesManager.getString(StringResources.yourPlaceEmpty),
                isExpandedSubtitleVisible = false,
                expandedSubtitleText = "",
                expandedSubtitleIcon = 0
            )

            // Main and second button plus the position and viewed-date texts, as in
            // NONE_WITH_YOUR_PLACE. In this state priceDetails.contactPrice must be non-null,
            // because it is unwrapped with !! to fill the main button text.
            OfferState.CONTACT_REQUESTED -> applyButtonsState(
                isButtonsPinned = true,
                isPinnedTitleVisible = true,
                pinnedTitleText = resourcesManager.getString(StringResources.contactRequestedTitle),
                isPinnedSubtitleVisible = false,
                pinnedSubtitleText = "",
                isPinnedGroupVisible = true,
                isMainButtonVisible = true,
                mainButtonText = resourcesManager.getString(
                    StringResources.contactRequestedButton,
                    offer.priceDetails.contactPrice!!
                ),
                mainButtonBackground = DrawableRes.mainButtonBackground,
                mainButtonDrawableRight = 0,
                mainButtonHorizontalPadding = 0,
                isSecondButtonVisible = true,
                secondButtonText = resourcesManager.getString(StringResources.contactRequestedSecondButton),
                secondButtonBackground = DrawableRes.secondButtonBackground,
                secondButtonTextColor = resourcesManager.getColor(ColorRes.secondButtonText),
                isContactButtonsGroupVisible = false,
                isWriteButtonVisible = false,
                writeButtonText = "",
                isCallButtonVisible = false,
                isContactButtonsDividerVisible = false,
                expandedTitleText = formatPositionText(success.cardEntity.positionAtTaskOffers),
                isExpandedSubtitleVisible = true,
                expandedSubtitleText = formatViewedDate(offer.dateViewedByCreator),
                expandedSubtitleIcon = getViewedDateColor(offer.dateViewedByCreator)
            )

            // Same layout as ADD_REVIEW, with in-court title and button texts.
            OfferState.ADD_REVIEW_IN_COURT -> applyButtonsState(
                isButtonsPinned = true,
                isPinnedTitleVisible = true,
                pinnedTitleText = resourcesManager.getString(StringResources.addReviewInCourtTitle),
                isPinnedSubtitleVisible = false,
                pinnedSubtitleText = "",
                isPinnedGroupVisible = true,
                isMainButtonVisible = true,
                mainButtonText = resourcesManager.getString(StringResources.addReviewInCourtButton),
                mainButtonBackground = DrawableRes.mainButtonBackground,
                mainButtonDrawableRight = 0,
                mainButtonHorizontalPadding = 0,
                isSecondButtonVisible = false,
                secondButtonText = "",
                secondButtonBackground = 0,
                secondButtonTextColor = resourcesManager.getColor(ColorRes.secondButtonText),
                isContactButtonsGroupVisible = false,
                isWriteButtonVisible = false,
                writeButtonText = "",
                isCallButtonVisible = false,
                isContactButtonsDividerVisible = false,
                expandedTitleText = resourcesManager.getString(StringResources.yourPlaceEmpty),
                isExpandedSubtitleVisible = false,
                expandedSubtitleText = "",
                expandedSubtitleIcon = 0
            )

            // Same layout as ADD_REVIEW, with the failure title and button texts.
            OfferState.ADD_REVIEW_FAILED -> applyButtonsState(
                isButtonsPinned = true,
                isPinnedTitleVisible = true,
                pinnedTitleText = resourcesManager.getString(StringResources.addReviewFailedTitle),
                isPinnedSubtitleVisible = false,
                pinnedSubtitleText = "",
                isPinnedGroupVisible = true,
                isMainButtonVisible = true,
                mainButtonText = resourcesManager.getString(StringResources.addReviewFailedButton),
                mainButtonBackground = DrawableRes.mainButtonBackground,
                mainButtonDrawableRight = 0,
                mainButtonHorizontalPadding = 0,
                isSecondButtonVisible = false,
                secondButtonText = "",
                secondButtonBackground = 0,
                secondButtonTextColor = resourcesManager.getColor(ColorRes.secondButtonText),
                isContactButtonsGroupVisible = false,
                isWriteButtonVisible = false,
                writeButtonText = "",
                isCallButtonVisible = false,
                isContactButtonsDividerVisible = false,
                expandedTitleText = resourcesManager.getString(StringResources.yourPlaceEmpty),
                isExpandedSubtitleVisible = false,
                expandedSubtitleText = "",
                expandedSubtitleIcon = 0
            )
        }.exhaustive
    }

    /**
     * Used for the Empty state; only content visibility changes, so the sheet, overlays and help
     * text keep whatever was last set.
     */
    private fun hideContent() {
        view.setContentVisible(false)
    }

    /**
     * Receives a reducer State with its reason and dispatches on the two State kinds, Empty and
     * Success.
     */
    override fun onResultUpdated(result: BottomSheetForExecutorReducer.State, updateReason: UpdateReason) {
        when (result) {
            is BottomSheetForExecutorReducer.State.Empty -> {
                hideContent()
            }

            is BottomSheetForExecutorReducer.State.Success -> {
                // The as? cast turns any reason that is not an OfferUpdateReason into null, so
                // such an update renders without show or hide animations.
                renderOffer(
                    success = result,
                    updateReason = updateReason as? OfferUpdateReason
                )
            }
        }.exhaustive
    }
}
