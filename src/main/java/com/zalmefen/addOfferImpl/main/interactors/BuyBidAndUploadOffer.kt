/*
 * Builds and submits an offer paid for with a bid, then turns the server's answer into a Result.
 * The current offer comes from the editor. The upload payload is assembled under the data lock
 * from that offer, the add-offer context (for the task id) and the executor's cards. The request
 * is then sent with payment type BID. A successful save records its result message and an
 * analytics event. A NoMoney answer becomes LackOfMoney with the recharge details, and any other
 * error wraps the network error.
 */
package com.zalmefen.addOfferImpl.main.interactors

import addoffer.cache.AddOfferContextRepository
import app.addoffer.pricing.SbrRepository
import com.zalmefen.addOfferImpl.pages.editOffer.interactors.GetOfferEditor
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.network.data.solutions.SaveOfferRequestDTO
import com.zalmefen.network.interactors.solutions.SaveOffer
import com.zalmefen.utils.logDebug

class BuyBidAndUploadOffer(
    private val dataLocker: DataLocker,
    private val getOfferEditor: GetOfferEditor,
    private val addOfferContextRepository: AddOfferContextRepository,
    private val saveOfferUploadResult: SaveOfferUploadResult,
    private val analytics: AddJalnoRex,
    private val executorCardsRepository: SbrRepository,
    private val saveOffer: SaveOffer,
) {

    /**
     * The three outcomes a caller must handle; exceptions thrown while building the payload are
     * not mapped here and propagate out of invoke.
     */
    sealed class Result {
        data object Success : Result()

        data class LackOfMoney(
            val backEndMessage: String,
            val lackAmount: Int,
            val objectId: Long,
            val objectType: Int,
        ) : Result()

        data class Exception(val networkError: errors2.NetworkError) : Result()
    }

    @Suppress("ComplexMethod")
    suspend operator fun invoke(): Result {
        val offer = getOfferEditor()
        // The upload payload is built while the data lock is held; the lock is released even on failure.
        logDebug(dataLocker, "DataLocker, before lock", "DataStore")
        val offerUpload = try {
            dataLocker.lock()
            logDebug(dataLocker, "DataLocker, before block", "DataStore")
            // Both repositories are asserted non-null, so a missing context or card list throws
            // here; the finally block still releases the lock.
            val addOfferContext = addOfferContextRepository.get()!!
            val cards = executorCardsRepository.get()!!
            // If no card matches the selected id, the card id and mask are sent as null.
            val selectedCard = cards.findCardById(offer.selectedCardId)
            // isAgreeCalreRen is sent only when both isCalreRen and isTaskSbr are true. For
            // example, isCalreRen true with isTaskSbr false sends null instead of the editor's
            // value.
            val upload = SaveOfferRequestDTO.OfferUploadDTO(
                addOfferContext.taskId,
                offer.id,
                offer.description,
                offer.price,
                offer.isSbr,
                selectedCard?.id,
                selectedCard?.mask,
                offer.taskSearchUUID,
                offer.contactRequestAutoAccept,
                isAgreeCalreRen = if (offer.isCalreRen && offer.isTaskSbr) {
                    offer.isAgreeCalreRen
                } else {
                    null
                },
                sendNotificationOnAnotherExecutorIsChosen = offer.sendNotificationOnAnotherExecutorIsChosen,
                sbrState = offer.sbrState.code
            )
            logDebug(dataLocker, "DataLocker, after block", "DataStore")
            upload
        } finally {
            logDebug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            logDebug(dataLocker, "DataLocker, after unlock", "DataStore")
        }

        // Bid payment carries no offer pack, so createOfferPack is null.
        val paymentData = SaveOfferRequestDTO.OfferPaymentDataDTO(
            paymentType = SaveOfferRequestDTO.OfferUploadPayBy.BID.value,
            createOfferPack = null
        )

        val paymentAction = SaveOfferRequestDTO(offerUpload, paymentData)
        val result = saveOffer.execute(paymentAction)

        return when (result) {
            is SaveOffer.Result.Success -> {
                val saveOfferResultMessage: String? = result.saveOfferEntity.resultMessage
                saveOfferUploadResult(saveOfferResultMessage.orEmpty())
                // A save result without an offer id reports -1 to analytics.
                analytics.solutionAdded(result.saveOfferEntity.offerId ?: -1)
                Result.Success
            }

            is SaveOffer.Result.NoMoney -> {
                // rechargeData is asserted non-null for NoMoney. When the server sends no message,
                // the text falls back to "recharge " followed by rechargeData's string form.
                val rechargeData = result.saveOfferEntity.rechargeData!!
                Result.LackOfMoney(
                    result.message ?: "recharge " + rechargeData,
                    rechargeData.amount,
                    rechargeData.objectId,
                    rechargeData.objectType,
                )
            }

            is SaveOffer.Result.Error -> Result.Exception(result.networkError)
        }
    }

}
