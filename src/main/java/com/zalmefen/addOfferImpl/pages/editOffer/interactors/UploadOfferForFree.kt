/*
 * Builds an offer upload request from the locally edited offer and the chosen executor card, sends
 * it through SaveOffer, and reduces the answer to Success or Error. Both repositories are read
 * while DataLocker is locked, and the network call runs only after the lock is released. On
 * success the server message goes to SaveOfferUploadResult, and AddJalnoRex is told about the
 * offer only when a purchase type was passed in.
 */
package com.zalmefen.addOfferImpl.pages.editOffer.interactors

import com.zalmefen.addOfferImpl.main.interactors.AddJalnoRex
import com.zalmefen.addOfferImpl.main.interactors.SaveOfferUploadResult
import com.zalmefen.analytics.PurchaseType
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.network.data.solutions.SaveOfferRequestDTO
import com.zalmefen.network.interactors.solutions.SaveOffer
import com.zalmefen.utils.logDebug
import errors2.NetworkError
import app.addoffer.pricing.SbrRepository
import app.addoffer.pricing.SbrRepositoryView

class UploadOfferForFree(
    private val taskId: Long,
    private val saveOffer: SaveOffer,
    private val offerEditorRepository: SbrRepositoryView,
    private val dataLocker: DataLocker,
    private val saveOfferUploadResult: SaveOfferUploadResult,
    private val addJalnoRex: AddJalnoRex,
    private val executorCardsRepository: SbrRepository
) {
    suspend operator fun invoke(purchaseType: PurchaseType?): Result {
        // The request is built while the data lock is held; the lock is released even on failure
        dataLocker.logDebug("DataLocker, before lock", "DataStore")
        val offerData = try {
            dataLocker.lock()
            dataLocker.logDebug("DataLocker, before block", "DataStore")
            // Both repositories must already hold values, because a null from either throws here;
            // since this is inside try, the finally block still unlocks.
            val offerEntity = offerEditorRepository.get()!!
            val cardList = executorCardsRepository.get()!!
            // When no card matches selectedCardId, selectedCard is null, so both the card id and
            // the mask are sent as null.
            val selectedCard = cardList.findCardById(offerEntity.selectedCardId)
            SaveOfferRequestDTO.OfferUploadDTO(
                taskId = taskId,
                id = offerEntity.id,
                description = offerEntity.description,
                proposalPrice = offerEntity.price,
                isSbr = offerEntity.isSbr,
                executorCardId = selectedCard?.id,
                executorCardMask = selectedCard?.mask,
                searchRequestId = offerEntity.taskSearchUUID,
                contactRequestAutoAccept = offerEntity.contactRequestAutoAccept,
                isAgreeCalreRen = if (offerEntity.isCalreRen && offerEntity.isTaskSbr) {
                    // The flag is sent only when isCalreRen and isTaskSbr are both true. For
                    // example, isCalreRen true with isTaskSbr false sends null, whatever
                    // isAgreeCalreRen holds.
                    offerEntity.isAgreeCalreRen
                } else {
                    null
                },
                sendNotificationOnAnotherExecutorIsChosen = offerEntity.sendNotificationOnAnotherExecutorIsChosen,
                sbrState = offerEntity.sbrState.code
            ).also {
                dataLocker.logDebug("DataLocker, after block", "DataStore")
            }
        } finally {
            dataLocker.logDebug("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.logDebug("DataLocker, after unlock", "DataStore")
        }

        // Only the offer part of the request is filled, and the second argument stays null.
        val request = SaveOfferRequestDTO(
            offerData,
            null
        )
        // NoMoney and Error both map to the same Result.Error, so callers cannot tell them apart
        // from the returned type alone.
        when (val result = saveOffer.execute(request)) {
            is SaveOffer.Result.Success -> {
                // A missing result message is passed on as an empty string.
                saveOfferUploadResult(result.saveOfferEntity.resultMessage.orEmpty())
                if (purchaseType != null) {
                    // When the server returns no offer id, -1 is reported instead.
                    addJalnoRex.solutionAdded(
                        offerId = result.saveOfferEntity.offerId ?: -1,
                    )
                }
            }
            is SaveOffer.Result.NoMoney -> return Result.Error(result.networkError)
            is SaveOffer.Result.Error -> return Result.Error(result.networkError)
        }
        return Result.Success
    }

    /**
     * Error carries the NetworkError from whichever failure branch was taken.
     */
    sealed class Result {
        data object Success : Result()
        data class Error(val networkError: NetworkError) : Result()
    }
}
