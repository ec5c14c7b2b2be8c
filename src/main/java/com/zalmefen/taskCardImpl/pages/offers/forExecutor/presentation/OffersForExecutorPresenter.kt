/*
 * Observes OffersForExecutorReducer states and turns a successful state into display models for
 * OffersForExecutorView. renderResult picks one of three layouts: position text alone when there
 * is no offer, an unselected offer item with a position caption, or a selected offer item. Both
 * offer layouts share buildOffer, which turns the raw offer into display text through
 * ResourceProvider: price, dates, reviews, payment and contact texts. formatTimeLeft and
 * pickDateIcon both measure the time left until the offer's actuality date against the current
 * clock, so their output depends on when rendering happens.
 */
package com.zalmefen.taskCardImpl.pages.offers.forExecutor.presentation

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import app.features2.ColorRes
import app.features2.DrawableRes
import app.features2.PluralResources
import app.features2.StringResources
import app.resources.ResourceProvider
import model.Badge
import com.zalmefen.taskCardImpl.pages.offers.forExecutor.interactor.OffersForExecutorReducer
import com.zalmefen.taskCardImpl.pages.offers.forExecutor.interactor.OffersForExecutorReducer.State
import com.zalmefen.taskCardImpl.pages.offers.forExecutor.presentation.OffersForExecutorView.Offer
import com.zalmefen.taskCardImpl.pages.offers.forExecutor.presentation.OffersForExecutorView.SelectedOfferItem
import com.zalmefen.taskCardImpl.pages.offers.forExecutor.presentation.OffersForExecutorView.UnselectedOfferItem
import com.zalmefen.taskCardImpl.pages.offers.forExecutor.presentation.OffersForExecutorView.User
import formatting.DateFormatter
import formatting.PriceFormatter
import mathutils.MathUtils
import presentation.observer.ReducerObserver
import java.util.concurrent.TimeUnit

/**
 * lifecycle and reducer go straight to ReducerObserver; context is used here only to resolve color
 * values.
 */
class OffersForExecutorPresenter(
    lifecycle: LifecycleOwner,
    reducer: OffersForExecutorReducer,
    private val view: OffersForExecutorView,
    private val resourcesManager: ResourceProvider,
    private val context: Context,
    private val dateFormatter: DateFormatter,
) : ReducerObserver<State>(reducer, lifecycle) {
    // Builds the actuality text from the time left until dateActual
    private fun formatTimeLeft(dateActual: Long?): String? {
        // Null and 0 both mean no actuality date and produce no text; any other value is compared
        // with the current clock on every call.
        return when {
            dateActual == null || dateActual == 0L -> {
                null
            }

            else -> {
                // The formatted deadline is computed up front and shared by every branch that
                // shows the time remaining.
                val timeLeftMessage = dateFormatter.formatTimestamp(dateActual, true, true, false)
                val diff = (dateActual - System.currentTimeMillis())
                // Milliseconds are truncated to whole minutes before dividing, so 90 minutes 59
                // seconds left gives 1.5 hours, and anything under one minute gives 0.
                val hours = TimeUnit.MILLISECONDS.toMinutes(diff) / 60F

                when {
                    // Twelve hours or more shows only the deadline, with a bare line break in the
                    // slot where the other branches put a duration.
                    hours >= 12 -> {
                        resourcesManager.getString(
                            StringResources.task_card_offer_supply_date_actuality_hint,
                            "\n",
                            timeLeftMessage
                        )
                    }

                    // 12 itself is caught above, so this range covers 1 to just under 12 hours;
                    // the count is rounded through MathUtils.roundToInt and used both to pick the
                    // plural form and as its value.
                    hours in 1f..12f -> {
                        val hoursStr =
                            resourcesManager.getQuantityString2(
                                PluralResources.offer_supply_hours_hint,
                                MathUtils.roundToInt(hours),
                                MathUtils.roundToInt(hours)
                            )
                        resourcesManager.getString(
                            StringResources.task_card_offer_supply_date_actuality_hint,
                            " $hoursStr\n",
                            timeLeftMessage
                        )
                    }

                    // Under one hour switches to whole minutes, e.g. 30 minutes left gives hours
                    // 0.5 and a minutes count of 30.
                    hours > 0f && hours < 1f -> {
                        val minutesLeft = TimeUnit.MILLISECONDS.toMinutes(diff).toInt()
                        val minutes =
                            resourcesManager.getQuantityString2(
                                PluralResources.offer_supply_minutes_hint,
                                minutesLeft,
                                minutesLeft
                            )
                        resourcesManager.getString(
                            StringResources.task_card_offer_supply_date_actuality_hint,
                            " $minutes\n",
                            timeLeftMessage
                        )
                    }

                    // Past deadlines, and those under one minute away (hours 0 after truncation),
                    // show the expired text instead of a duration.
                    hours <= 0 -> {
                        resourcesManager.getString(StringResources.task_card_offer_actuality_left_expired)
                    }

                    else -> {
                        null
                    }
                }
            }
        }
    }

    /**
     * Returns a resolved color value, not a drawable, for the actuality text; only null yields
     * null, so a value of 0 still gets a color.
     */
    private fun pickDateIcon(dateActual: Long?): Int? {
        return when {
            dateActual == null -> {
                null
            }

            else -> {
                val diff = (dateActual - System.currentTimeMillis())

                // Fewer than 60 whole minutes left, including a deadline already passed, picks the
                // warning color; otherwise the notification color is used.
                if (
                    TimeUnit.MILLISECONDS.toMinutes(diff) < 60
                ) {
                    // ContextCompat resolves the resource through the context, so the view
                    // receives a color int rather than a resource id.
                    ContextCompat.getColor(context, ColorRes.colorWarning)
                } else {
                    ContextCompat.getColor(context, ColorRes.colorEventNotification)
                }
            }
        }
    }

    /**
     * The vacancy state is pushed before anything else, then exactly one of three branches fills
     * the view, depending on whether there is an offer and whether it is selected.
     */
    private fun renderResult(result: State.Success) {
        view.showVacancy(result.isVacancy)

        // With no offer, only the caption is shown: the vacancy text, the position text when
        // offerPosition is known, or null when it is not.
        if (result.offer == null) {
            view.showPositionText(
                when (true) {
                    result.isVacancy -> {
                        resourcesManager.getString(StringResources.task_card_offers_your_vacancy)
                    }

                    else -> {
                        result.offerPosition?.let {
                            resourcesManager.getString(StringResources.task_card_offers_your_position, it)
                        }
                    }
                }
            )
        } else if (result.offer.isSelected.not()) {
            // Vacancy wins over position; a position of null or 0 gives the unknown-count text,
            // while e.g. position 3 is formatted into the executors count string.
            val positionText = when (true) {
                result.isVacancy -> {
                    resourcesManager.getString(StringResources.task_card_offers_vacancy)
                }

                (result.offerPosition == null || result.offerPosition == 0) -> {
                    resourcesManager.getString(StringResources.task_card_offers_executors_count_unknown)
                }

                else -> {
                    resourcesManager.getString(
                        StringResources.task_card_offers_executors_count,
                        result.offerPosition
                    )
                }
            }
            view.showUnselectedOffer(
                UnselectedOfferItem(
                    offerPositionText = positionText,
                    offer = buildOffer(result),
                    isMoreMenuShowing = result.isMoreMenuShowing
                )
            )
        } else if (result.offer.isSelected) {
            // A selected offer carries no position caption and no more-menu flag.
            view.showSelectedOffer(SelectedOfferItem(offer = buildOffer(result)))
        }
    }

    /**
     * Requires result.offer to be non-null, and also offer.dateAdded when the added date is the
     * one shown; the !! operators throw otherwise. renderResult calls this only in branches where
     * the offer exists.
     */
    private fun buildOffer(result: State.Success): Offer {
        val offer = result.offer!!
        // The viewed-by-customer message and its icon appear only for an unselected offer that has
        // a view date; otherwise the plain added date is shown with no icon.
        val (dateMessage, dateIcon) = if (offer.dateViewed == null || offer.isSelected) {
            val message = dateFormatter.formatTimestamp(offer.dateAdded!!, true, true, true)
            val icon = null
            message to icon
        } else {
            val message = dateFormatter.formatTimestamp(
                offer.dateViewed,
                true,
                true,
                true
            )
            val msgWithDate = resourcesManager.getString(
                StringResources.task_card_offers_viewed_by_customer,
                message
            )
            val icon = DrawableRes.ic_admin_placetab
            msgWithDate to icon
        }
        // Less than one day shows a fixed single-day text; longer durations are truncated for the
        // plural, e.g. 2.7 days becomes 2. No duration gives null.
        val insuranceDuration = offer.insuranceDurationDays?.let {
            when {
                it < 1f -> resourcesManager.getString(StringResources.task_card_offers_insurance_day)
                else -> {
                    resourcesManager.getQuantityString2(
                        PluralResources.created_tasks_offer_extended_insurance_days,
                        it.toInt(),
                        it.toInt()
                    )
                }
            }
        }
        // Direct contact takes precedence over buying the contact; a missing priceForContact is
        // shown as 0, and when neither flag is set the text is empty.
        val sendOrdPhoneMessage = when {
            offer.isCanContactWithCustomer -> resourcesManager.getString(StringResources.task_card_offers_action_send_phone)

            offer.isCanSendContactForCustomer -> resourcesManager.getString(
                StringResources.task_card_creator_offers_buy_phone,
                offer.priceForContact ?: 0
            )

            else -> ""
        }
        return Offer(
            user = offer.user.let { user ->
                val categoryText = user.categoryPosition.takeIf { user.categoryTitle != null }?.let {
                    resourcesManager.getString(
                        StringResources.task_card_offers_category_caption,
                        it,
                        user.categoryTitle!!
                    )
                }
                User(
                    avatarUrl = user.userAvatarUrl.orEmpty(),
                    userName = user.firstName.orEmpty(),
                    totalReviews = user.rating?.takeIf { it > 0 }?.let { "%.2f".format(it).replace(',', '.') },
                    ratingText = categoryText,
                    badges = user.badges.map { Badge(imageUrl = it.url, text = it.text) },
                    // Users with badges or a category only get the "new user" text when they have exactly zero reviews
                    reviewsCount = when {
                        // Any positive count gets the plural review text, whatever the badges or
                        // category.
                        user.totalReviews != null && user.totalReviews > 0 -> {
                            resourcesManager.getQuantityString2(
                                PluralResources.reviews_count,
                                user.totalReviews,
                                user.totalReviews
                            )
                        }

                        // categoryText is the caption built above, so a missing category title
                        // counts as no category; a null review count in this branch shows no text
                        // at all.
                        user.badges.isNotEmpty() || categoryText != null -> {
                            if (user.totalReviews == 0) {
                                resourcesManager.getString(StringResources.task_card_offers_new_users_deal)
                            } else {
                                null
                            }
                        }

                        else -> {
                            // Without badges or a category, the new-user text is shown even when
                            // totalReviews is null.
                            resourcesManager.getString(StringResources.task_card_offers_new_users_deal)
                        }
                    },
                    validationTitle = user.validationTitle
                )
            },
            offerPrice = PriceFormatter.formatPrice(offer.totalPrice, resourcesManager),
            bonusTitle = offer.bonuses.takeIf {
                // Bonuses are shown only when the feature flag is on and the whole-number value is
                // positive; the same integer picks the plural form and fills it.
                result.isBonusesFeatureEnabled && it.toInt() > 0
            }?.run {
                resourcesManager.getQuantityString2(
                    PluralResources.offer_bonus,
                    toInt(),
                    toInt()
                )
            },
            isSbr = offer.isSbr,
            isB2b = result.isTaskB2b,
            paymentDescription = if (result.isTaskB2b) {
                // The B2B flag decides first; otherwise isSbr chooses between the employer and
                // non-employer texts.
                resourcesManager.getString(StringResources.task_card_offers_payment_type_textinvoce)
            } else if (offer.isSbr) {
                resourcesManager.getString(StringResources.task_card_offers_im_the_employer)
            } else if (!offer.isSbr) {
                resourcesManager.getString(StringResources.task_card_offers_im_not_the_employer)
            } else {
                ""
            },
            description = offer.description,
            phoneNumber = offer.phone.let {
                // Null and empty phone values both hide the number, so an empty string is never
                // formatted into the phone text.
                if (it.isNullOrEmpty()) {
                    null
                } else {
                    resourcesManager.getString(StringResources.task_card_offers_phone_number, it)
                }
            },
            dateMessage = dateMessage,
            dateIcon = dateIcon,
            insuranceDuration = insuranceDuration,
            actualityText = formatTimeLeft(offer.dateActual),
            actualityColor = pickDateIcon(offer.dateActual),
            isCanSendContactForCustomer = offer.isCanSendContactForCustomer,
            isCanContactWithCustomer = offer.isCanContactWithCustomer,
            contactWithCreatorText = sendOrdPhoneMessage,
            canEdit = offer.canEdit,
            canDelete = offer.canDelete
        )
    }

    /**
     * Only Success states are rendered; any other State leaves the view as it was.
     */
    override fun onFirstResult(result: State, isFirstUpdate: Boolean) {
        if (result is State.Success) {
            renderResult(result)
        }
    }
}
