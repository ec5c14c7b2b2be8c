/*
 * Sends an offer to the server under the pay-for-contact payment model and reports how it went.
 * invoke reads the editor's offer data, then, holding the DataLocker lock, reads the add-offer
 * context and executor cards to build the upload DTO, and releases the lock in finally. It adds
 * PAY_FOR_CONTACT payment data, calls saveOffer and maps the outcome to Result. Only a successful
 * save stores the result message and fires analytics.
 */
package com.zalmefen.addOfferImpl.main.interactors

import qualeRix.AddOfferContextEntity
import addoffer.cache.AddOfferContextRepository
import com.zalmefen.addOfferImpl.pages.editOffer.interactors.GetOfferEditor
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.network.data.solutions.SaveOfferRequestDTO
import com.zalmefen.network.interactors.solutions.SaveOffer
import com.zalmefen.utils.AppLogger
import errors2.NetworkError
import app.offer.model.ExecutorCardList
import app.addoffer.pricing.SbrRepository

class PayForContactUploadOffer(
    private val dataLocker: DataLocker,
    private val getOfferEditor: GetOfferEditor,
    private val saveOffer: SaveOffer,
    private val addOfferContextRepository: AddOfferContextRepository,
    private val saveOfferUploadResult: SaveOfferUploadResult,
    private val analytics: AddJalnoRex,
    private val executorCardsRepository: SbrRepository
) {
    /**
     * The add-offer context and the card list must both be present; the !! on each throws
     * NullPointerException, which propagates out of invoke after the lock is released.
     */
    suspend operator fun invoke(): Result {
        val offerData = getOfferEditor.invoke()

        // The add-offer context and the executor cards are read while the data store is locked
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        val solutionAmount: SaveOfferRequestDTO.OfferUploadDTO = try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            val context: AddOfferContextEntity = addOfferContextRepository.get()!!
            val cards: ExecutorCardList = executorCardsRepository.get()!!
            // When findCardById yields null, both executorCardId and executorCardMask go out as
            // null.
            val selectedCard = cards.findCardById(offerData.selectedCardId)

            // agreePayByCard is only sent when paying directly for an SBR task
            val agreePayByCard = if (!offerData.isCalreRen || !offerData.isTaskSbr) null else offerData.isAgreeCalreRen
            SaveOfferRequestDTO.OfferUploadDTO(
                context.taskId, offerData.id, offerData.description, offerData.price, offerData.isSbr,
                executorCardId = selectedCard?.id, executorCardMask = selectedCard?.mask, searchRequestId = offerData.taskSearchUUID,
                contactRequestAutoAccept = offerData.contactRequestAutoAccept, isAgreeCalreRen = agreePayByCard,
                sendNotificationOnAnotherExecutorIsChosen = offerData.sendNotificationOnAnotherExecutorIsChosen,
                sbrState = offerData.sbrState.code
            ).also {
                AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
            }
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            // Unlocking in finally releases the lock even when a !! read or the DTO build throws.
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }

        // The payment type is fixed here and no offer pack is requested.
        val offerPaymentData = SaveOfferRequestDTO.OfferPaymentDataDTO(
            paymentType = SaveOfferRequestDTO.OfferUploadPayBy.PAY_FOR_CONTACT.value,
            createOfferPack = null
        )

        val offerUpload = SaveOfferRequestDTO(solutionAmount, offerPaymentData)
        val saveSolutionResult = saveOffer.execute(offerUpload)
        when (saveSolutionResult) {
            is SaveOffer.Result.NoMoney -> {
                // A NoMoney result must carry rechargeData; its !! throws otherwise.
                saveSolutionResult.saveOfferEntity.rechargeData!!.let { rechargeData ->
                    val backEndMessage = saveSolutionResult.message ?: "recharge $rechargeData"
                    val lackAmount = rechargeData.amount
                    val offerId = rechargeData.objectId
                    val objectType = rechargeData.objectType

                    return Result.LackOfMoney(
                        backEndMessage = backEndMessage,
                        lackAmount = lackAmount,
                        objectId = offerId,
                        objectType = objectType
                    )
                }
            }
            is SaveOffer.Result.Error -> return Result.Exception(saveSolutionResult.networkError)
            is SaveOffer.Result.Success -> saveOfferUploadResult(saveSolutionResult.saveOfferEntity.resultMessage.orEmpty())
        }

        // Reached only on success, since the other branches return; a null offerId is reported as
        // -1.
        analytics.solutionAdded(saveSolutionResult.saveOfferEntity.offerId ?: -1L)
        return Result.Success
    }

    /**
     * Server outcomes come back as these values: out of funds carries the shortfall and the object
     * to recharge, and a network failure carries its error.
     */
    sealed class Result {
        data object Success : Result()
        data class LackOfMoney(
            val backEndMessage: String,
            val lackAmount: Int,
            val objectId: Long,
            val objectType: Int
        ) : Result()

        data class Exception(val networkError: NetworkError) : Result()
    }
}
