/*
 * Saves the current offer as paid by package, with a trial started, and maps the network outcome
 * to a two-case result. It reads the offer editor, then, holding the data lock, reads the
 * add-offer context and executor cards to build the upload and releases the lock. It locks again
 * to find the trial price. The upload, the task's category id and the trial's size type then form
 * one package-paid save request. On success it stores the result message and sends analytics
 * events.
 */
package com.zalmefen.addOfferImpl.main.interactors

import addoffer.cache.AddOfferContextRepository
import addoffer.cache.TaskPackagesPriceListRepository
import com.zalmefen.addOfferImpl.pages.editOffer.interactors.GetOfferEditor
import com.zalmefen.analytics.PurchaseType
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.network.data.solutions.SaveOfferRequestDTO
import com.zalmefen.network.interactors.solutions.SaveOffer
import com.zalmefen.utils.AppLogger
import errors2.NetworkError
import app.addoffer.pricing.SbrRepository
import api.dto3.SaveOfferPackRequestDTO

/**
 * Holds no state of its own, so each invoke call reads the repositories again.
 */
class ActivateTrialAndUploadOffer(
    private val saveOffer: SaveOffer,
    private val taskPackagesPriceListRepository: TaskPackagesPriceListRepository,
    private val dataLocker: DataLocker,
    private val addOfferContextRepository: AddOfferContextRepository,
    private val getOfferEditor: GetOfferEditor,
    private val analytics: AddJalnoRex,
    private val saveOfferUploadResult: SaveOfferUploadResult,
    private val executorCardsRepository: SbrRepository
) {

    /**
     * Collapses the three SaveOffer outcomes into two: both NoMoney and Error become Error,
     * carrying the same network error.
     */
    sealed class Result2 {
        data object Success : Result2()
        data class Error(val networkError: NetworkError) : Result2()
    }

    suspend operator fun invoke(): Result2 {
        val offerEditor = getOfferEditor()
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        val offerUpload = try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            // The two !! calls throw when the context or the card list is absent. The finally
            // block still unlocks, but the exception leaves invoke instead of becoming
            // Result2.Error.
            val context = addOfferContextRepository.get()!!
            val cards = executorCardsRepository.get()!!
            // The lookup can yield null when no card matches the selected id, and then both card
            // id and mask are sent as null.
            val chosenCard = cards.findCardById(offerEditor.selectedCardId)
            // agreeCalreRen is sent only when the offer pays directly and the task is SBR;
            // otherwise it is null.
            val upload = SaveOfferRequestDTO.OfferUploadDTO(
                taskId = context.taskId,
                id = offerEditor.id,
                description = offerEditor.description,
                proposalPrice = offerEditor.price,
                isSbr = offerEditor.isSbr,
                executorCardId = chosenCard?.id,
                executorCardMask = chosenCard?.mask,
                searchRequestId = offerEditor.taskSearchUUID,
                contactRequestAutoAccept = offerEditor.contactRequestAutoAccept,
                isAgreeCalreRen = if (offerEditor.isCalreRen && offerEditor.isTaskSbr) offerEditor.isAgreeCalreRen else null,
                sendNotificationOnAnotherExecutorIsChosen = offerEditor.sendNotificationOnAnotherExecutorIsChosen,
                sbrState = offerEditor.sbrState.code
            )
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
            // The upload and the category id are paired so that both leave the locked block as one
            // value. The first feeds the request and the second feeds fullCategories.
            upload to context.category.id
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        // A second, separate lock: the data lock is free between the two reads, so the trial price
        // and the upload are not read under one hold.
        val trial = try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            // Throws when the price list is absent or has no trial entry. The unlock in finally
            // still runs.
            val price = taskPackagesPriceListRepository.get()!!.findTrial()!!
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
            price
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
        // Offer pack of the trial's size type in the task's category, started with the trial
        val offerPack = SaveOfferPackRequestDTO(
            fullCategories = listOf(offerUpload.second),
            distinctSubcategories = null,
            sizeTypeId = trial.sizeTypeId,
            cityId = null,
            recurrentPayment = null,
            startWithTrial = true,
            discountId = null
        )

        val request = SaveOfferRequestDTO(
            offer = offerUpload.first,
            paymentData = SaveOfferRequestDTO.OfferPaymentDataDTO(
                paymentType = SaveOfferRequestDTO.OfferUploadPayBy.PACKAGE.value,
                createOfferPack = offerPack
            )
        )

        return when (val networkResult = saveOffer.execute(request)) {
            is SaveOffer.Result.Success -> {
                // A null result message is stored as an empty string.
                saveOfferUploadResult(networkResult.saveOfferEntity.resultMessage.orEmpty())
                analytics.choosePaymentTypeOk(PurchaseType.TRIAL)
                // A missing offer id is reported to analytics as -1.
                analytics.solutionAdded(networkResult.saveOfferEntity.offerId ?: -1L)
                Result2.Success
            }
            is SaveOffer.Result.NoMoney -> {
                Result2.Error(
                    networkError = networkResult.networkError
                )
            }
            is SaveOffer.Result.Error -> {
                Result2.Error(
                    networkError = networkResult.networkError
                )
            }
        }
    }
}
