/*
 * Draws the offer-editor screen on an EditOfferView from the state that OfferEditorReducer
 * publishes. ReducerObserver delivers two callbacks. Progress changes only toggle the progress
 * indicator. Each result goes to renderState, which sets the title and then either shows loading
 * for an Empty state or pushes every part of the screen for a Value state: subtitle, budget and
 * price sections, payment mode, action caption and bank card block. Private helpers turn prices,
 * ranges and bonus counts into localized strings through the ResourceProvider. The request picks
 * the title and the add-or-edit payment branch, and serverUrlResolver feeds only the terms text.
 */
package com.zalmefen.addOfferImpl.pages.editOffer.presentation

import androidx.lifecycle.LifecycleOwner
import app.offer.model.OfferBudget
import app.offer.model.OfferPriceRange
import cardentities.CardItem
import com.zalmefen.addOffer.AddOfferRequest
import com.zalmefen.addOfferImpl.pages.editOffer.interactors.OfferEditorReducer
import com.zalmefen.data.utils.ServerUrlResolver
import com.zalmefen.presentation.updater.UpdateReason2
import com.zalmefen.utils.capitalize
import formatting.PriceFormatter.formatPrice
import presentation.observer.ReducerObserver
import res.R
import app.resources.ResourceProvider

/**
 * reducer and lifecycleOwner go straight to ReducerObserver and are not kept here. The four
 * private fields are read again on every render.
 */
class EditOfferPresenter(
    reducer: OfferEditorReducer,
    lifecycleOwner: LifecycleOwner,
    private val view: EditOfferView,
    private val resourcesManager: ResourceProvider,
    private val request: AddOfferRequest,
    private val serverUrlResolver: ServerUrlResolver
) : ReducerObserver<OfferEditorReducer.State>(reducer, lifecycleOwner) {

    /**
     * Only the progress flag is used here; screen content arrives separately through
     * onResultUpdated.
     */
    override fun onStateUpdated(isProgress: Boolean, updateReason: UpdateReason2) {
        view.setProgressVisible(isProgress)
    }

    override fun onResultUpdated(result: OfferEditorReducer.State, updateReason: UpdateReason2) {
        // Every result redraws the whole screen, so each view setter is called again even when its
        // value has not changed.
        renderState(result, updateReason)
    }

    private fun renderState(result: OfferEditorReducer.State, updateReason: UpdateReason2) {
        // The title is set before the state is checked, so it is also set while the state is still
        // Empty.
        view.setTitle(getTitleText())
        when (result) {
            is OfferEditorReducer.State.Value -> {
                view.setLoading(false)
                // True only when both result.isCalreRen and result.isTaskSbr are true. It is
                // computed once and reused for the warning, direct payment, payment method text
                // and setCalreRen.
                val isCalreRen = isCalreRenAllowed(result)
                // For example, isPayForContact = true with contactRequestAutoAccept = true hides
                // the block; it shows only with auto-accept off.
                view.setSbrVisible(result.isPayForContact && result.contactRequestAutoAccept.not())
                val priceString = formatPrice(result.payForContactPrice, resourcesManager, false)
                // payForContactPrice does two jobs: it picks the plural form of
                // quantity_responses, and in its formatted form priceString it is inserted into
                // that plural. The result is then wrapped in the contact-cost title.
                view.setSubtitle(
                    resourcesManager.getString(
                        R.string.offer_editor_modal_title_contact_cost,
                        resourcesManager.getQuantityString2(R.plurals.quantity_responses, result.payForContactPrice, priceString)
                    )
                )
                view.setHint(resourcesManager.getString(R.string.offer_editor_modal_price_auto_send_body))
                view.setSectionTitle(resourcesManager.getString(R.string.offer_editor_section_modal_budget_title))
                // The presence of a price range alone decides the layout: with a range the budget
                // section shows and the price block and budget hint hide, and without one the
                // reverse.
                val hasCommission = result.budget.offerPriceRange != null
                result.budget.offerPriceRange?.let {
                    // setProposalCost is called only when a range exists; otherwise the view keeps
                    // whatever it was last given.
                    view.setProposalCost(result.taskName, formatRangeText(it))
                }
                view.setBudgetSectionVisible(hasCommission)
                view.setPriceBlockVisible(hasCommission.not())
                view.setBudgetHintVisible(hasCommission.not())
                view.setDescription(result.description)
                // Range subtitle when a range exists, otherwise the formatted total budget.
                view.setPriceRangeText(formatPriceDescription(result))
                val hint = buildProposalHint(result.budget, result.price)
                // A null hint hides the description area instead of showing an empty hint.
                if (hint != null) {
                    view.setDescriptionVisible(true)
                    view.setPriceHint(hint)
                } else {
                    view.setDescriptionVisible(false)
                }
                view.setOfferInvalid(result.descriptionInvalid)
                // Branch order matters: isSbrAvailable is checked first and overrides the start
                // type. ADD_OFFER and any other start type give the same plain-payment setup. Only
                // EDIT_OFFER looks at result.isSbr.
                when {
                    result.isSbrAvailable -> {
                        view.setPaymentBlockVisible(false)
                        view.setSbrMode(result.isSbr)
                        // Editing stays enabled only when the task itself is not Sbr.
                        view.setEditEnabled(result.isTaskSbr.not())
                        view.setWarningVisible(result.isTaskB2b.not() && isCalreRen.not())
                    }
                    request.startType == AddOfferRequest.StartType.ADD_OFFER -> {
                        view.setPaymentBlockVisible(true)
                        view.setSbrMode(false)
                        view.setEditEnabled(false)
                        view.setWarningVisible(false)
                    }
                    request.startType == AddOfferRequest.StartType.EDIT_OFFER -> {
                        if (result.isSbr) {
                            view.setPaymentBlockVisible(false)
                            view.setSbrMode(result.isSbr)
                            // Inside this branch result.isSbr is already true, so this reduces to
                            // result.isTaskSbr.not().
                            view.setEditEnabled(result.isSbr && result.isTaskSbr.not())
                            view.setWarningVisible(result.isTaskB2b.not() && isCalreRen.not())
                        } else {
                            view.setPaymentBlockVisible(true)
                            view.setSbrMode(false)
                            view.setEditEnabled(false)
                            view.setWarningVisible(false)
                        }
                    }
                    else -> {
                        view.setPaymentBlockVisible(true)
                        view.setSbrMode(false)
                        view.setEditEnabled(false)
                        view.setWarningVisible(false)
                    }
                }
                // The card id is null when the state has no selected card.
                view.setCalreRen(isCalreRen, result.selectedCard?.id)
                view.setBudgetEmpty(hasCommission.not())
                view.setPaymentMethodText(getPaymentMethodText(isCalreRen, result.isSbrAvailable))
                view.setDirectPaymentVisible(isCalreRen)
                view.setNotifyEnabled(result.isAgreeCalreRen)
                view.setCommissionVisible(result.contactRequestAutoAccept)
                // The offer price input is filled only for the Init reason, so later results leave
                // the view's price field as it is.
                if (updateReason is EditOfferUpdateReason.Init) {
                    view.setOfferPrice(result.price)
                }
                view.setCostNeeded(hasCommission)
                // The label and the offer price info use the same text, chosen by whether a range
                // exists.
                view.setPriceLabel(getPriceRangeLabel(result.budget.offerPriceRange))
                view.setOfferPriceInfo(result.priceInvalid, getPriceRangeLabel(result.budget.offerPriceRange))
                // The when is used as an expression without else, so a new EditorAction subtype
                // needs its own branch here or this stops compiling. Both paying actions put their
                // formatted offerPrice into the same caption string.
                val offerTypeText = when (val action = result.offerEditorAction) {
                    is OfferEditorReducer.EditorAction.EditOffer -> resourcesManager.getString(R.string.offer_editor_action_button_name_edit)
                    is OfferEditorReducer.EditorAction.PayBid -> resourcesManager.getString(
                        R.string.offer_editor_action_button_name_direct_pay,
                        formatPrice(action.offerPrice, resourcesManager)
                    )
                    is OfferEditorReducer.EditorAction.SelectVariant -> resourcesManager.getString(R.string.offer_editor_action_button_name_task_free)
                    is OfferEditorReducer.EditorAction.PayForB2bBid -> resourcesManager.getString(
                        R.string.offer_editor_action_button_name_direct_pay,
                        formatPrice(action.offerPrice, resourcesManager)
                    )
                    is OfferEditorReducer.EditorAction.PayForContact -> resourcesManager.getString(R.string.offer_editor_action_button_name_contact_pay)
                }
                // The submit control follows autoReceipt directly.
                view.setSubmitEnabled(result.autoReceipt)
                view.setActionText(offerTypeText)
                // Button text priority comes first. A B2b pay action without auto receipt shows
                // the terms text. Otherwise an Sbr offer on a non-B2b task shows the bubble text,
                // or empty if there is none. Every other case clears it.
                if (result.offerEditorAction is OfferEditorReducer.EditorAction.PayForB2bBid && result.autoReceipt.not()) {
                    view.setButtonText(getServerTermsText())
                } else if (result.isSbr && result.isTaskB2b.not()) {
                    val buttonText = result.sbrBubbleText
                    if (buttonText.isNullOrEmpty()) {
                        view.setButtonText("")
                    } else {
                        // The bubble text carries a placeholder for the action button's caption
                        view.setButtonText(buttonText.replace("%button_name%", offerTypeText))
                    }
                } else {
                    view.setButtonText("")
                }
                // The bank card block is rendered last, from the same state flags used above.
                showBankCard(
                    result.isSbr,
                    result.hasBoundCards,
                    result.selectedCard,
                    result.isSbrAvailable,
                )
            }
            is OfferEditorReducer.State.Empty -> view.setLoading(true)
        }
    }

    /**
     * The range is prefixed with the range label. With both bounds it gives "label min-max", with
     * only min "label from-text min", with only max "label to-text max", and with neither an empty
     * string. In the two-bound case min is formatted with false as the third argument, unlike the
     * other bounds.
     */
    private fun formatRangeText(range: OfferPriceRange): String {
        val min = range.min
        val max = range.max
        val text = resourcesManager.getString(R.string.offer_editor_section_modal_price_range)
        return when {
            min != null && max != null -> {
                val minText = formatPrice(min, resourcesManager, false)
                val maxText = formatPrice(max, resourcesManager)
                "$text $minText-$maxText"
            }
            min != null -> {
                val minText = formatPrice(min, resourcesManager)
                "$text ${resourcesManager.getString(R.string.offer_editor_task_price_range_from)} $minText"
            }
            max != null -> {
                val maxText = formatPrice(max, resourcesManager)
                "$text ${resourcesManager.getString(R.string.offer_editor_task_price_range_to)} $maxText"
            }
            else -> ""
        }
    }

    /**
     * The formatted totalCost is wrapped twice: first into the about-price sentence, then into the
     * price string.
     */
    private fun formatBudget(budget: OfferBudget): String {
        val budgetText = formatPrice(budget.totalCost, resourcesManager)
        val price = resourcesManager.getString(R.string.offer_editor_section_modal_text_about_price, budgetText)
        return resourcesManager.getString(R.string.offer_editor_section_modal_price, price)
    }

    /**
     * When a range exists its subtitle is used even if both bounds are null, which gives an empty
     * string rather than falling back to the budget.
     */
    private fun formatPriceDescription(result: OfferEditorReducer.State.Value): String = result
        .budget
        .offerPriceRange
        ?.let { range ->
            formatPriceRange(range)
        } ?: formatBudget(result.budget)

    private fun getTitleText(): String {
        // The when covers all three TitleType values, and the chosen string is capitalized before
        // it is returned.
        val title = when (request.title) {
            AddOfferRequest.TitleType.BID -> resourcesManager.getString(R.string.offer_editor_title_bid)
            AddOfferRequest.TitleType.POST_PAYMENT -> resourcesManager.getString(R.string.offer_editor_title_post_payment)
            AddOfferRequest.TitleType.DEFAULT -> resourcesManager.getString(R.string.offer_editor_title_offer)
        }
        return title.capitalize()
    }

    // Shows only the last two characters of the card number behind a bullet prefix
    private fun maskCardNumber(lineNumber: String?) =
        lineNumber?.takeIf { it.length >= 2 }
            ?.let { "\u2022\u2022${it.slice((it.length - 2) until it.length)}" }
            ?: lineNumber?.let { "\u2022\u2022$it" }
            ?: ""

    /**
     * isSbr gates both visible cases. A non-null selected card becomes SelectedCard, and with no
     * selected card but bound cards present it becomes NewCard. Anything else hides the block.
     */
    private fun showBankCard(
        isSbr: Boolean,
        hasBoundCards: Boolean,
        selectedCard: CardItem?,
        isSbrAvailable: Boolean
    ) {
        val bankCard = when {
            isSbr && selectedCard != null -> {
                // cardNumber goes through maskCardNumber: mask "1234" becomes "••34", a
                // one-character mask "7" becomes "••7", and a null mask becomes an empty string.
                BankCardBlockVo.SelectedCard(
                    bankCardIcon = selectedCard.cardSystem.iconId,
                    cardNumber = maskCardNumber(selectedCard.mask),
                    cardId = selectedCard.id,
                    isSbrAvailable = isSbrAvailable
                )
            }
            isSbr && hasBoundCards -> {
                BankCardBlockVo.NewCard
            }
            else -> null
        }
        // A non-null block is shown enabled when isSbrAvailable is true and disabled otherwise, so
        // exactly one of the three view calls runs.
        if (bankCard != null && isSbrAvailable) {
            view.showBankCard(bankCard)
        } else if (bankCard != null && isSbrAvailable.not()) {
            view.showBankCardDisabled(bankCard)
        } else {
            view.hideBankCard()
        }
    }

    /**
     * A bonusCount of zero or less gives no hint. With a range, only the plural bonus phrase is
     * shown. Without a range, the hint is the cost minus the bonus followed by that phrase. For
     * example, cost 1000 and bonus 300 give the formatted 700 plus the phrase for 300. A null
     * cost, or a cost of at most the bonus, gives null.
     */
    private fun buildProposalHint(budget: OfferBudget, proposalCost: Int?): String? = when {
        budget.bonusCount > 0 -> {
            val hasCommission = budget.offerPriceRange != null
            val bonusCount = budget.bonusCount
            if (hasCommission) {
                resourcesManager.getQuantityString2(R.plurals.offer_editor_task_price_bonus_with_range_part, bonusCount, bonusCount)
            } else {
                if (proposalCost == null || proposalCost <= bonusCount) {
                    null
                } else {
                    resourcesManager.getQuantityString2(R.plurals.offer_editor_task_price_bonus_part, bonusCount, bonusCount).let { bonusAccurate ->
                        val payTotal = formatPrice((proposalCost - bonusCount), resourcesManager)
                        "$payTotal $bonusAccurate"
                    }
                }
            }
        }
        else -> null
    }

    /**
     * Each non-empty case fills the same subtitle string with one formatted bound; when both
     * bounds exist that bound is max. No bounds gives an empty string.
     */
    private fun formatPriceRange(range: OfferPriceRange): String {
        val min = range.min
        val max = range.max
        return when {
            min != null && max != null -> {
                val maxText = formatPrice(max, resourcesManager)
                resourcesManager.getString(R.string.offer_editor_section_modal_subtitle_price_range, maxText)
            }
            min != null -> {
                val minText = formatPrice(min, resourcesManager)
                resourcesManager.getString(R.string.offer_editor_section_modal_subtitle_price_range, minText)
            }
            max != null -> {
                val maxText = formatPrice(max, resourcesManager)
                resourcesManager.getString(R.string.offer_editor_section_modal_subtitle_price_range, maxText)
            }
            else -> ""
        }
    }

    /**
     * The label depends only on whether a range object exists, not on its bounds.
     */
    private fun getPriceRangeLabel(priceRangeValues: OfferPriceRange?) = when {
        priceRangeValues != null -> resourcesManager.getString(R.string.offer_editor_section_modal_subheader_title_offer_price_task)
        else -> resourcesManager.getString(R.string.offer_editor_section_modal_subheader_title_offer_price)
    }

    private fun isCalreRenAllowed(result: OfferEditorReducer.State.Value): Boolean = result.isCalreRen && result.isTaskSbr

    /**
     * The text is by-agreement when isCalreRen is true and online-only otherwise.
     */
    private fun getPaymentMethodText(isCalreRen: Boolean, isSbrAvailable: Boolean): String = when {
        isCalreRen -> resourcesManager.getString(R.string.offer_editor_section_modal_payment_method_by_agreement)
        else -> resourcesManager.getString(R.string.offer_editor_section_modal_payment_method_online_only)
    }

    /**
     * The terms string must hold a format placeholder, which String.format fills with the resolved
     * terms URL.
     */
    private fun getServerTermsText(): String {
        val url = serverUrlResolver.termsUrl()
        return String.format(resourcesManager.getString(R.string.offer_editor_section_modal_agree_and_pay_terms), url)
    }
}
