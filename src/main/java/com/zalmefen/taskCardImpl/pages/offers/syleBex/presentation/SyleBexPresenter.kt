/*
 * Turns the Success state of SyleBexReducer into calls on a passive SyleBexView for one offer
 * card: the executor header, badges, price, payment type, commission note, date and action
 * buttons. ReducerObserver, tied to the given lifecycle owner, calls onResultUpdated with each new
 * state, and only a Success state reaches render. render derives every text and visibility flag
 * from the state's user and offer, with small helpers for padding, payment text, commission text
 * and top badges. No state is kept between updates, so each Success calls every view setter again,
 * while other states leave whatever was last drawn.
 */
package com.zalmefen.taskCardImpl.pages.offers.syleBex.presentation

import android.graphics.Color
import androidx.lifecycle.LifecycleOwner
import app.features2.ColorRes
import app.features2.PluralResources
import app.features2.StringResources
import app.resources.ResourceProvider
import com.zalmefen.data.utils.ServerUrlResolver
import com.zalmefen.presentation.updater.UpdateReason
import com.zalmefen.taskCardImpl.pages.offers.syleBex.interactors.SyleBexReducer
import com.zalmefen.taskCardImpl.pages.offers.syleBex.presentation.SyleBexView.Badge
import com.zalmefen.types.BadgeCode
import formatting.DateFormatter
import formatting.PriceFormatter
import offers.creator.OffersForCreatorEntity
import presentation.observer.ReducerObserver

/**
 * reducer and lifecycleOwner go only to ReducerObserver; the view, resource provider, date
 * formatter and URL resolver are kept for render and its helpers.
 */
class SyleBexPresenter(
    reducer: SyleBexReducer,
    lifecycleOwner: LifecycleOwner,
    private val view: SyleBexView,
    private val resourcesManager: ResourceProvider,
    private val dateFormatter: DateFormatter,
    private val serverUrlResolver: ServerUrlResolver
) : ReducerObserver<SyleBexReducer.State>(reducer, lifecycleOwner) {

    companion object {}

    /**
     * States other than Success are ignored, and so is updateReason, so the view keeps its
     * previous content until the next Success arrives.
     */
    override fun onResultUpdated(
        result: SyleBexReducer.State,
        updateReason: UpdateReason,
    ) {
        if (result is SyleBexReducer.State.Success) {
            render(result)
        }
    }

    /**
     * Computes the value passed to setButtonsPadding: a base of 88 when actions are shown,
     * otherwise 40, plus 64 when the DraneZa button is also visible. For example, both true gives
     * 152 and only the DraneZa button gives 104.
     */
    private fun calculatePadding(
        isCallWriteVisible: Boolean,
        isDraneZaButtonVisible: Boolean,
    ) = when {
        isCallWriteVisible && isDraneZaButtonVisible -> 88 + 64
        isCallWriteVisible -> 88
        isDraneZaButtonVisible -> 40 + 64
        else -> 40
    }

    /**
     * Formats the offer's dateAdded timestamp with all three DateFormatter flags set, and yields
     * an empty string when dateAdded is null, so setOfferDate never receives null.
     */
    private fun formatOfferPrice(offer: SyleBexReducer.State.Success.Offer): String {
        return offer.dateAdded?.let { dateFormatter.formatTimestamp(it, true, true, true) }.orEmpty()
    }

    /**
     * A true isSbr picks between the agree-directly and not-agree-directly texts, while a false or
     * null isSbr falls back to the without-Sbr text.
     */
    private fun getAgreementText(isSbr: Boolean?, isAgreeDirectly: Boolean) = when {
        isSbr == true && isAgreeDirectly -> resourcesManager.getString(StringResources.payment_type_sbr_agree_directly)
        isSbr == true && !isAgreeDirectly -> resourcesManager.getString(StringResources.payment_type_sbr_not_agree_directly)
        else -> resourcesManager.getString(StringResources.payment_type_without_sbr)
    }

    /**
     * Checks run in a fixed order: B2B wins over everything, then the later-payment flag hands off
     * to getAgreementText, then isSbr alone. For example, with isB2b false, the flag false and
     * isSbr null the result is an empty string, but with the flag on the same null gives the
     * without-Sbr text.
     */
    private fun getPaymentTypeText(
        isB2b: Boolean,
        isSbr: Boolean?,
        isAgreeDirectly: Boolean,
        paymentTypeLaterFeatureEnabled: Boolean,
    ) = when {
        isB2b -> resourcesManager.getString(StringResources.payment_type_b2b)
        paymentTypeLaterFeatureEnabled -> getAgreementText(isSbr, isAgreeDirectly)
        isSbr == true -> resourcesManager.getString(StringResources.payment_type_sbr)
        isSbr == false -> resourcesManager.getString(StringResources.payment_type_without_sbr)
        else -> ""
    }

    /**
     * Returns null, so setDescription gets no text, when the offer is not Sbr or has no
     * commission. Otherwise both amounts go through PriceFormatter into commission_description,
     * total price first and commission second.
     */
    private fun getCommissionText(
        isSbr: Boolean,
        commission: Int?,
        totalPrice: Int
    ): String? {
        if (!isSbr) return null
        commission ?: return null
        return resourcesManager.getString(
            StringResources.commission_description,
            PriceFormatter.formatPrice(totalPrice, resourcesManager),
            PriceFormatter.formatPrice(commission, resourcesManager),
        )
    }

    /**
     * Maps each TOP_50 category code and TOP_EXECUTOR to its own label, and any other code gets an
     * empty label. Every result uses the same text and background colours as the gold
     * executor-of-year badges in render.
     */
    private fun toTopBadge(badge: OffersForCreatorEntity.Badge): Badge {
        val text = when (badge.code) {
            BadgeCode.TOP_50_AUTO -> resourcesManager.getString(StringResources.badge_top_50_auto)
            BadgeCode.TOP_50_CLERICAL -> resourcesManager.getString(StringResources.badge_top_50_clerical)
            BadgeCode.TOP_50_COMPUTER_HELP -> resourcesManager.getString(StringResources.badge_top_50_computer_help)
            BadgeCode.TOP_50_COURIER -> resourcesManager.getString(StringResources.badge_top_50_courier)
            BadgeCode.TOP_50_DESIGN -> resourcesManager.getString(StringResources.badge_top_50_design)
            BadgeCode.TOP_50_ELECTRONIC_REPAIR -> resourcesManager.getString(StringResources.badge_top_50_electronic_repair)
            BadgeCode.TOP_50_HEALTH_AND_BEAUTY -> resourcesManager.getString(StringResources.badge_top_50_health_and_beauty)
            BadgeCode.TOP_50_HOUSE -> resourcesManager.getString(StringResources.badge_top_50_house)
            BadgeCode.TOP_50_LEGAL_ADVICE -> resourcesManager.getString(StringResources.badge_top_50_legal_advice)
            BadgeCode.TOP_50_PHOTOSHOP -> resourcesManager.getString(StringResources.badge_top_50_photoshop)
            BadgeCode.TOP_50_PROMO -> resourcesManager.getString(StringResources.badge_top_50_promo)
            BadgeCode.TOP_50_SPORT_COACHING -> resourcesManager.getString(StringResources.badge_top_50_sport_coaching)
            BadgeCode.TOP_50_TEACHING -> resourcesManager.getString(StringResources.badge_top_50_teaching)
            BadgeCode.TOP_50_TECH_REPAIR -> resourcesManager.getString(StringResources.badge_top_50_tech_repair)
            BadgeCode.TOP_50_TRUCKING -> resourcesManager.getString(StringResources.badge_top_50_trucking)
            BadgeCode.TOP_50_VIRTUAL_ASSISTANT -> resourcesManager.getString(StringResources.badge_top_50_virtual_assistant)
            BadgeCode.TOP_50_WEB_DEVELOPMENT -> resourcesManager.getString(StringResources.badge_top_50_web_development)
            BadgeCode.TOP_EXECUTOR -> resourcesManager.getString(StringResources.badge_top_executor)
            else -> ""
        }
        return Badge(
            imageUrl = badge.url,
            text = text,
            textColor = Color.parseColor("#E67E00"),
            backgroundColor = Color.parseColor("#FFF7E6")
        )
    }

    /**
     * Writes the view in two passes: the executor header, details line and badges come from
     * result.user, then the price, payment, commission, date and action state come from
     * result.offer.
     */
    private fun render(result: SyleBexReducer.State.Success) {
        val user = result.user

        view.setImageUrl(user.userAvatarUrl)
        view.setExecutorName(user.authorName)
        // The Sbr badge flag and the synthesized VALIDATED badge below both depend on
        // validationTitle being non-blank, so a null, empty or whitespace title hides both.
        view.setSbrBadgeVisible(!user.validationTitle.isNullOrBlank())

        val insuranceAmount = user.insuranceDurationDays
        // insuranceDurationDays is compared with 0F, so a null, zero or negative value hides
        // insurance and also keeps the INSURED badge out of the list.
        val isInsuranceVisible = insuranceAmount != null && insuranceAmount > 0F
        view.setInsuranceVisible(isInsuranceVisible)

        // The commission figure is read from user.rating. Its text is set even when the figure is
        // hidden, and it stays null when rating is null.
        val commissionPercent = user.rating
        val isCommissionVisible = commissionPercent != null && commissionPercent > 0F
        view.setCommissionValue(commissionPercent?.toString())
        view.setCommissionVisible(isCommissionVisible)

        // Builds one line joined by " ∙ ": reviews and experience each get a separator only when
        // something comes before them, and a visible commission counts as coming before even
        // though it is not in this builder. For example, a hidden commission, 0 reviews and 3
        // experience gives the experience part with no separator, while a visible commission makes
        // the string start with the separator.
        val priceDetails = StringBuilder()
        val reviewCount = user.totalReviews
        if (reviewCount != null && reviewCount > 0) {
            if (isCommissionVisible) {
                priceDetails.append(" ∙ ")
            }
            // reviewCount is passed both as the plural selector and as the format argument, and
            // experience below follows the same pattern.
            priceDetails.append(
                resourcesManager.getQuantityString2(
                    PluralResources.reviews, reviewCount, reviewCount
                )
            )
        }
        val experience = user.workExperience
        if (experience != null && experience > 0) {
            // At this point the builder can hold only the reviews text, so isNotBlank tells
            // whether reviews were added.
            if (isCommissionVisible || priceDetails.isNotBlank()) {
                priceDetails.append(" ∙ ")
            }
            priceDetails.append(resourcesManager.getString(StringResources.experience_label))
            priceDetails.append(" ")
            priceDetails.append(resourcesManager.getQuantityString2(PluralResources.experience, experience, experience))
        }

        view.setPriceDetails(priceDetails.toString())
        // The details row is shown when either the commission or the built text exists. An empty
        // string is still sent to setPriceDetails when the row is hidden.
        view.setDetailsVisible(isCommissionVisible || priceDetails.isNotBlank())

        // The final order is the synthesized VALIDATED badge, then INSURED, then the user's own
        // badges in their given order. Entries in user.badges with the same codes are not removed,
        // so a code can appear twice.
        val badges = arrayListOf<OffersForCreatorEntity.Badge>()
        if (!user.validationTitle.isNullOrBlank()) {
            val code = BadgeCode.VALIDATED
            // Synthesized badges get their icon from smallBadgeUrl for the code, with empty data
            // and text. The VALIDATED and INSURED branches below read neither field, so the blanks
            // never reach the view.
            badges.add(
                OffersForCreatorEntity.Badge(
                    url = serverUrlResolver.smallBadgeUrl(code.code),
                    data = "",
                    text = "",
                    code = code
                )
            )
        }
        if (isInsuranceVisible) {
            val code = BadgeCode.INSURED
            badges.add(
                OffersForCreatorEntity.Badge(
                    url = serverUrlResolver.smallBadgeUrl(code.code),
                    data = "",
                    text = "",
                    code = code
                )
            )
        }
        badges.addAll(user.badges)

        // mapNotNull drops only UNKNOWN. This when is the lambda's value and has no else, so it
        // must name every BadgeCode; a new code will not compile until a branch is added here.
        val mappedBadges = badges.mapNotNull { badge ->
            when (badge.code) {
                BadgeCode.UNKNOWN -> null
                // This branch and the CLEAN, COMPLETED and PERCENTAGE branches are the only ones
                // that pass badge.data as imageText; every other branch leaves it null.
                BadgeCode.BKS -> Badge(
                    imageUrl = badge.url,
                    imageText = badge.data,
                    text = resourcesManager.getString(StringResources.badge_partner_blue),
                    textColor = Color.parseColor("#006DF0"),
                    backgroundColor = Color.parseColor("#DEEDFF")
                )
                BadgeCode.CERTIFIED -> Badge(
                    imageUrl = badge.url,
                    text = resourcesManager.getString(StringResources.badge_certified),
                    textColor = Color.parseColor("#D9505C"),
                    backgroundColor = Color.parseColor("#FFF2F2")
                )
                BadgeCode.CLEAN -> Badge(
                    imageUrl = badge.url,
                    imageText = badge.data,
                    text = resourcesManager.getString(StringResources.badge_clean),
                    textColor = Color.parseColor("#5DB545"),
                    backgroundColor = Color.parseColor("#F3FFED")
                )
                BadgeCode.COMPLETED -> Badge(
                    imageUrl = badge.url,
                    imageText = badge.data,
                    text = resourcesManager.getString(StringResources.badge_completed),
                    textColor = Color.parseColor("#0091E6"),
                    backgroundColor = Color.parseColor("#E5F3FF")
                )
                // COMPLETED_50 shares the COMPLETED text and colours but has no imageText, as
                // PERCENTAGE_100 does with PERCENTAGE.
                BadgeCode.COMPLETED_50 -> Badge(
                    imageUrl = badge.url,
                    text = resourcesManager.getString(StringResources.badge_completed),
                    textColor = Color.parseColor("#0091E6"),
                    backgroundColor = Color.parseColor("#E5F3FF")
                )
                // All of these codes go to toTopBadge, which also picks the label. A top code
                // added here must also get a label there, or it shows empty text.
                BadgeCode.TOP_50_AUTO,
                BadgeCode.TOP_50_CLERICAL,
                BadgeCode.TOP_50_COMPUTER_HELP,
                BadgeCode.TOP_50_COURIER,
                BadgeCode.TOP_50_DESIGN,
                BadgeCode.TOP_50_ELECTRONIC_REPAIR,
                BadgeCode.TOP_50_HEALTH_AND_BEAUTY,
                BadgeCode.TOP_50_HOUSE,
                BadgeCode.TOP_50_LEGAL_ADVICE,
                BadgeCode.TOP_50_PHOTOSHOP,
                BadgeCode.TOP_50_PROMO,
                BadgeCode.TOP_50_SPORT_COACHING,
                BadgeCode.TOP_50_TEACHING,
                BadgeCode.TOP_50_TECH_REPAIR,
                BadgeCode.TOP_50_TRUCKING,
                BadgeCode.TOP_50_VIRTUAL_ASSISTANT,
                BadgeCode.TOP_50_WEB_DEVELOPMENT,
                BadgeCode.TOP_EXECUTOR -> toTopBadge(badge)
                // The plain, category and gold executor-of-year codes share one label and the same
                // colours as toTopBadge. The silver and bronze groups below change only the
                // colours.
                BadgeCode.EXECUTOROFYEAR,
                BadgeCode.EXECUTOROFYEAR_50_AUTO,
                BadgeCode.EXECUTOROFYEAR_50_CLERICAL,
                BadgeCode.EXECUTOROFYEAR_50_COMPUTER_HELP,
                BadgeCode.EXECUTOROFYEAR_50_COURIER,
                BadgeCode.EXECUTOROFYEAR_50_DESIGN,
                BadgeCode.EXECUTOROFYEAR_50_ELECTRONIC_REPAIR,
                BadgeCode.EXECUTOROFYEAR_50_HEALTH_AND_BEAUTY,
                BadgeCode.EXECUTOROFYEAR_50_HOUSE,
                BadgeCode.EXECUTOROFYEAR_50_LEGAL_ADVICE,
                BadgeCode.EXECUTOROFYEAR_50_PHOTOSHOP,
                BadgeCode.EXECUTOROFYEAR_50_PROMO,
                BadgeCode.EXECUTOROFYEAR_50_TECH_REPAIR,
                BadgeCode.EXECUTOROFYEAR_50_TRUCKING,
                BadgeCode.EXECUTOROFYEAR_50_VIRTUAL_ASSISTANT,
                BadgeCode.EXECUTOROFYEAR_50_WEB_DEVELOPMENT,
                BadgeCode.EXECUTOROFYEAR_2018,
                BadgeCode.EXECUTOROFYEAR_2019_GOLD,
                BadgeCode.EXECUTOROFYEAR_2020_GOLD,
                BadgeCode.EXECUTOROFYEAR_2021_GOLD,
                BadgeCode.EXECUTOROFYEAR_2022_GOLD,
                BadgeCode.EXECUTOROFYEAR_2023_GOLD,
                BadgeCode.EXECUTOROFYEAR_2024_GOLD,
                BadgeCode.EXECUTOROFYEAR_2025_GOLD -> Badge(
                    imageUrl = badge.url,
                    text = resourcesManager.getString(StringResources.badge_executor_of_year),
                    textColor = Color.parseColor("#E67E00"),
                    backgroundColor = Color.parseColor("#FFF7E6")
                )
                BadgeCode.EXECUTOROFYEAR_2019_SILVER,
                BadgeCode.EXECUTOROFYEAR_2020_SILVER,
                BadgeCode.EXECUTOROFYEAR_2021_SILVER,
                BadgeCode.EXECUTOROFYEAR_2022_SILVER,
                BadgeCode.EXECUTOROFYEAR_2023_SILVER,
                BadgeCode.EXECUTOROFYEAR_2024_SILVER,
                BadgeCode.EXECUTOROFYEAR_2025_SILVER -> Badge(
                    imageUrl = badge.url,
                    text = resourcesManager.getString(StringResources.badge_executor_of_year),
                    textColor = Color.parseColor("#5F5869"),
                    backgroundColor = Color.parseColor("#F5F5FA")
                )
                BadgeCode.EXECUTOROFYEAR_2019_BRONZE,
                BadgeCode.EXECUTOROFYEAR_2020_BRONZE,
                BadgeCode.EXECUTOROFYEAR_2021_BRONZE,
                BadgeCode.EXECUTOROFYEAR_2022_BRONZE,
                BadgeCode.EXECUTOROFYEAR_2023_BRONZE,
                BadgeCode.EXECUTOROFYEAR_2024_BRONZE,
                BadgeCode.EXECUTOROFYEAR_2025_BRONZE -> Badge(
                    imageUrl = badge.url,
                    text = resourcesManager.getString(StringResources.badge_executor_of_year),
                    textColor = Color.parseColor("#AC7033"),
                    backgroundColor = Color.parseColor("#F6E8D9")
                )
                BadgeCode.HENKEL -> Badge(
                    imageUrl = badge.url,
                    text = resourcesManager.getString(StringResources.badge_partner_red),
                    textColor = Color.parseColor("#D82819"),
                    backgroundColor = Color.parseColor("#FFEEEE")
                )
                // INSURED and VALIDATED take some or all of their colours from resources through
                // getColor instead of literal hex strings.
                BadgeCode.INSURED -> Badge(
                    imageUrl = badge.url,
                    text = resourcesManager.getString(StringResources.badge_insured),
                    textColor = resourcesManager.getColor(ColorRes.insured_badge_text),
                    backgroundColor = Color.parseColor("#E5F3FF")
                )
                BadgeCode.IKEA -> Badge(
                    imageUrl = badge.url,
                    text = resourcesManager.getString(StringResources.badge_partner_grey),
                    textColor = Color.parseColor("#5F5869"),
                    backgroundColor = Color.parseColor("#F5F5FA")
                )
                BadgeCode.MTS_BANK -> Badge(
                    imageUrl = badge.url,
                    text = resourcesManager.getString(StringResources.badge_partner_bank),
                    textColor = Color.parseColor("#D9505C"),
                    backgroundColor = Color.parseColor("#FCE6E7")
                )
                BadgeCode.MOSRUFREELANCE -> Badge(
                    imageUrl = badge.url,
                    text = resourcesManager.getString(StringResources.badge_partner_freelance),
                    textColor = Color.parseColor("#D9505C"),
                    backgroundColor = Color.parseColor("#FDEDEF")
                )
                BadgeCode.PERCENTAGE -> Badge(
                    imageUrl = badge.url,
                    imageText = badge.data,
                    text = resourcesManager.getString(StringResources.badge_percentage),
                    textColor = Color.parseColor("#4CAB20"),
                    backgroundColor = Color.parseColor("#F6FFF2")
                )
                BadgeCode.PERCENTAGE_100 -> Badge(
                    imageUrl = badge.url,
                    text = resourcesManager.getString(StringResources.badge_percentage),
                    textColor = Color.parseColor("#4CAB20"),
                    backgroundColor = Color.parseColor("#F6FFF2")
                )
                BadgeCode.VALIDATED -> Badge(
                    imageUrl = badge.url,
                    text = resourcesManager.getString(StringResources.badge_validated),
                    textColor = resourcesManager.getColor(ColorRes.validated_badge_text),
                    backgroundColor = resourcesManager.getColor(ColorRes.validated_badge_background)
                )
                BadgeCode.VERIFIED_BUSINESS_EXECUTOR -> Badge(
                    imageUrl = badge.url,
                    text = resourcesManager.getString(StringResources.badge_verified_business_executor),
                    textColor = Color.parseColor("#41598B"),
                    backgroundColor = Color.parseColor("#EDF0F6")
                )
                BadgeCode.VISA_CASHDESK -> Badge(
                    imageUrl = badge.url,
                    text = resourcesManager.getString(StringResources.badge_partner_cashdesk),
                    textColor = Color.parseColor("#34479F"),
                    backgroundColor = Color.parseColor("#E7EBFA")
                )
                BadgeCode.YOUDO_AMBASSADOR -> Badge(
                    imageUrl = badge.url,
                    text = resourcesManager.getString(StringResources.badge_ambassador),
                    textColor = Color.parseColor("#967ACC"),
                    backgroundColor = Color.parseColor("#F4F0FF")
                )
            }
        }
        view.setBadges(mappedBadges)

        // The displayed price uses originPrice, while the commission note below uses totalPrice.
        val offer = result.offer
        view.setPrice(
            price = resourcesManager.getString(
                StringResources.offer_price, PriceFormatter.formatPrice(offer.originPrice, resourcesManager)
            ),
            sbrHelpText = offer.sbrHelpText
        )

        // isAgreeCalreRen drives the agree-directly choice, and isPaymentSelectedLater acts as the
        // flag that switches to getAgreementText.
        val isSbr = offer.isSbr
        val isPaymentSelectedLater = offer.isPaymentSelectedLater
        val isAgreeCalreRen = offer.isAgreeCalreRen
        val paymentTypeText = getPaymentTypeText(
            isB2b = offer.isB2b,
            isSbr = isSbr,
            isAgreeDirectly = isAgreeCalreRen,
            paymentTypeLaterFeatureEnabled = isPaymentSelectedLater,
        )
        view.setPaymentTypeText(paymentTypeText)
        val description = getCommissionText(offer.isSbr, offer.commission, offer.totalPrice)
        view.setDescription(description)
        // The agree-directly row follows isSbr alone, not isAgreeCalreRen.
        view.setAgreeDirectlyVisible(offer.isSbr)

        // The rating text is taken from offer.description, which may be null.
        view.setRatingText(offer.description)
        view.setOfferDate(formatOfferPrice(offer))

        // Actions show when the offer can be selected or its contacts are approved, but the
        // DraneZa button needs canSelectOffer. For example, approved contacts alone give padding
        // 88, and canSelectOffer true gives 152.
        val isActionsVisible = offer.canSelectOffer || offer.isContactsShowApproved
        val isDraneZaButtonVisible = offer.canSelectOffer
        view.setActionsVisible(isActionsVisible)
        // The note depends only on phone being non-blank and not on the action flags.
        view.setNoteVisible(!offer.phone.isNullOrBlank())
        view.setSecondaryButtonVisible(isDraneZaButtonVisible)
        view.setButtonsPadding(
            calculatePadding(isActionsVisible, isDraneZaButtonVisible)
        )
    }

}
