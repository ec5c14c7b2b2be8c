/*
 * Builds the offer editor screen state by reading several cached repositories while holding a
 * shared DataLocker and combining them into one snapshot. reduceState reads the executor cards,
 * the offer draft, the task package price list, the validation errors and the add-offer context.
 * It returns Empty when any required piece is missing, and otherwise a Value carrying the payment
 * action the editor should offer. The unlock sits in a finally block, so it runs on every exit
 * path, including early returns and exceptions.
 */
package com.zalmefen.addOfferImpl.pages.editOffer.interactors

import addoffer.cache.AddOfferContextRepository
import addoffer.cache.TaskPackagesPriceListRepository
import qualeRix.PaymentOptions
import cardentities.CardItem
import com.zalmefen.addOfferImpl.pages.editOffer.data.OfferValidationErrorsContainer
import com.zalmefen.addOfferImpl.pages.editOffer.interactors.OfferEditorReducer.EditorAction.EditOffer
import com.zalmefen.addOfferImpl.pages.editOffer.interactors.OfferEditorReducer.EditorAction.PayBid
import com.zalmefen.addOfferImpl.pages.editOffer.interactors.OfferEditorReducer.EditorAction.PayForB2bBid
import com.zalmefen.addOfferImpl.pages.editOffer.interactors.OfferEditorReducer.EditorAction.PayForContact
import com.zalmefen.addOfferImpl.pages.editOffer.interactors.OfferEditorReducer.EditorAction.SelectVariant
import com.zalmefen.addOfferImpl.pages.editOffer.interactors.OfferEditorReducer.State.Empty
import com.zalmefen.addOfferImpl.pages.editOffer.interactors.OfferEditorReducer.State.Value
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.types.SbrState
import com.zalmefen.utils.AppLogger
import featuring.FeaturingManager
import app.addoffer.pricing.SbrRepository
import app.addoffer.pricing.SbrRepositoryView
import app.offer.model.OfferBudget

class OfferEditorReducer(
    private val dataLocker: DataLocker,
    private val offerEditorRepository: SbrRepositoryView,
    private val executorCardsRepository: SbrRepository,
    private val offerValidationErrorsContainer: OfferValidationErrorsContainer,
    private val addOfferContextRepository: AddOfferContextRepository,
    private val taskPackagesPriceListRepository: TaskPackagesPriceListRepository,
    private val featuringManager: FeaturingManager,
) : BaseReducer<OfferEditorReducer.State>() {

    /**
     * Each variant tells the screen which submit flow applies, and the paying variants carry the
     * price to charge. A price of 0 is used when the price list has no matching entry.
     */
    sealed class EditorAction {
        data class PayBid(
            val offerPrice: Int
        ) : EditorAction()

        data class PayForContact(
            val contactPrice: Int
        ) : EditorAction()

        data class PayForB2bBid(
            val offerPrice: Int
        ) : EditorAction()

        data object EditOffer : EditorAction()
        data object SelectVariant : EditorAction()
    }

    sealed class State {

        /**
         * Returned when the price list, offer, executor cards or add-offer context is null, so the
         * screen has nothing to edit.
         */
        data object Empty : State()

        data class Value(
            val taskName: String,
            val description: String,
            val budget: OfferBudget,
            val descriptionInvalid: Boolean,
            val isSbr: Boolean,
            val sbrBubbleText: String?,
            val isTaskSbr: Boolean,
            val isTaskB2b: Boolean,
            val autoReceipt: Boolean,
            val isCalreRen: Boolean,
            val price: Int?,
            val priceInvalid: Boolean,
            val selectedCard: CardItem?,
            val hasBoundCards: Boolean,
            val offerEditorAction: EditorAction,
            val taskIsRegular: Boolean,
            val isPayForContact: Boolean,
            val payForContactPrice: Int,
            val contactRequestAutoAccept: Boolean,
            val isAgreeCalreRen: Boolean,
            val isSbrAvailable: Boolean
        ) : State()
    }

    override suspend fun reduceState(): State {
        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
        return try {
            // All of the repository reads below happen while this lock is held, so they form one
            // consistent set.
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
            val executorCards = executorCardsRepository.get()
            val offer = offerEditorRepository.get()
            // This early return leaves through the finally block, so the lock is still released.
            val offerPrices = taskPackagesPriceListRepository.get() ?: return Empty
            val validationErrors = offerValidationErrorsContainer.get()
            val addOfferContext = addOfferContextRepository.get()
            if (offer == null
                || executorCards == null
                || addOfferContext == null) {
                Empty
            } else {
                // Branch order decides the action. An offer that already has an id always becomes
                // EditOffer, even if the context also says pay-for-contact or B2B.
                val editorAction = when {
                    offer.id != null -> EditOffer
                    // If the price list has no payForContact entry, this still yields
                    // PayForContact(0).
                    addOfferContext.isPayForContact -> {
                        PayForContact(
                            offerPrices.payForContact?.payForContactPrice ?: 0
                        )
                    }
                    // A B2B task uses the bid price when a bid exists, and falls back to 0.
                    addOfferContext.taskIsB2b -> {
                        PayForB2bBid(
                            offerPrices.findBid()?.offerPrice ?: 0
                        )
                    }
                    // A trial-only price list makes the bid free, whatever variants it lists.
                    offerPrices.isTrialOnly() -> {
                        PayBid(0)
                    }
                    else -> {
                        val bid = offerPrices.findBid()
                        // A bid priced at 0 wins before the variants are inspected. So a free bid
                        // gives PayBid(0) even when other payment variants are present.
                        if (bid != null && bid.offerPrice == 0)
                            PayBid(0)
                        else if (offerPrices.paymentVariants.any { it.isNotPayBidVariant() })
                            SelectVariant
                        else if (offerPrices.isBidOnly())
                            // Reached only when no variant is non-Bid and isBidOnly holds, so the
                            // bid's own price becomes the charge.
                            PayBid(offerPrices.findBid()!!.offerPrice)
                        else
                            SelectVariant
                    }
                }
                // Yields null when the offer has no selected card id, or when that id is not among
                // the bound cards.
                val card = offer.selectedCardId?.let { selectedCardId ->
                    executorCards.cardList.firstOrNull { it.id == selectedCardId }
                }
                // Unlike the editor action above, this flag also requires a payForContact price
                // entry. A context marked pay-for-contact but lacking an entry gives
                // PayForContact(0) with isPayForContact false.
                val isPayForContact = addOfferContext.isPayForContact && offerPrices.payForContact != null
                val payForContactPrice = offerPrices.payForContact?.payForContactPrice ?: 0
                // Availability is derived from the offer's SBR state code, not from the task's
                // isSbr flag.
                val isSbrAvailable = SbrState.isAvailable(offer.sbrState.code)
                Value(
                    taskName = addOfferContext.taskName,
                    description = offer.description,
                    budget = offer.budget,
                    descriptionInvalid = validationErrors.descriptionInvalid,
                    isSbr = offer.isSbr,
                    isTaskSbr = addOfferContext.taskIsSbr,
                    sbrBubbleText = offer.sbrBubbleText,
                    autoReceipt = addOfferContext.autoReceipt,
                    price = offer.price,
                    priceInvalid = validationErrors.priceInvalid,
                    selectedCard = card,
                    hasBoundCards = executorCards.cardList.isNotEmpty(),
                    offerEditorAction = editorAction,
                    isPayForContact = isPayForContact,
                    payForContactPrice = payForContactPrice,
                    isTaskB2b = addOfferContext.taskIsB2b,
                    taskIsRegular = addOfferContext.taskIsRegular,
                    isCalreRen = offer.isCalreRen,
                    isAgreeCalreRen = offer.isAgreeCalreRen,
                    contactRequestAutoAccept = addOfferContext.contactRequestAutoAccept,
                    isSbrAvailable = isSbrAvailable
                )
            }
        } finally {
            AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
            // Runs after both Empty and Value results, and also when a repository read throws.
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }

    /**
     * Used to detect whether the user must be offered a choice: any variant that is not a Bid
     * counts.
     */
    private fun PaymentOptions.PaymentVariant.isNotPayBidVariant() = this !is PaymentOptions.PaymentVariant.Bid
}
