/*
 * Builds a save-offer request that pays with an unlimited package, sends it through SaveOffer, and
 * turns the network result into Result2 for the caller. The invoke method reads the offer editor,
 * the add-offer context, executor cards, the chosen period and recurrence flag, and the package
 * price list. Each group of repository reads runs in its own lock/unlock section on the shared
 * DataLocker. From these values it builds the offer upload and the package payment data, then
 * records analytics on success or lack of money. A missing repository value throws through !!
 * instead of becoming an Error result.
 */
package com.zalmefen.addOfferImpl.pages.welvoMex.interactor

import addoffer.cache.AddOfferContextRepository
import addoffer.cache.TaskPackagesPriceListRepository
import com.zalmefen.addOfferImpl.main.interactors.AddJalnoRex
import com.zalmefen.addOfferImpl.main.interactors.SaveOfferUploadResult
import com.zalmefen.addOfferImpl.pages.editOffer.interactors.GetOfferEditor
import com.zalmefen.analytics.PackType
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.network.data.solutions.SaveOfferRequestDTO
import com.zalmefen.network.interactors.solutions.SaveOffer
import com.zalmefen.utils.logDebug
import errors2.NetworkError
import app.data.welvomex.AddOfferWelvoMexRepository
import app.addoffer.pricing.SbrRepository
import api.dto3.SaveOfferPackRequestDTO

/**
 * Keeps no state between calls, so every invoke reads all its inputs again from the injected
 * repositories.
 */
class GarneNoPackageAndUploadOffer(
    private val saveOffer: SaveOffer,
    private val welvoMexRepository: AddOfferWelvoMexRepository,
    private val taskPackagesPriceListRepository: TaskPackagesPriceListRepository,
    private val addOfferContextRepository: AddOfferContextRepository,
    private val dataLocker: DataLocker,
    private val getOfferEditor: GetOfferEditor,
    private val analytics: AddJalnoRex,
    private val saveOfferUploadResult: SaveOfferUploadResult,
    private val executorCardsRepository: SbrRepository,
) {
    /**
     * Success carries the server message, LackOfMoney carries the server's recharge data plus
     * package and task details, and Error wraps the network error unchanged.
     */
    sealed class Result2 {
        data class Success(val message: String) : Result2()
        data class LackOfMoney(
            val message: String,
            val objectId: Long,
            val objectType: Int,
            val needWalletRechargeAmount: Int,
            val packageCost: Int,
            val unlimPackageDaysCount: Int,
            val taskId: Long,
            val solutionId: String,
            val duration: Int,
            val isRecurrentPayment: Boolean,
            val offerId: Long?
        ) : Result2()
        data class Error(val networkError: NetworkError) : Result2()
    }

    /**
     * The lock is released between sections, so values from different sections may reflect
     * different repository states; taskId is read once for the upload and again for LackOfMoney.
     */
    @Suppress("LongMethod")
    suspend operator fun invoke(): Result2 {
        // сохраняем в локальную переменную
        val offerEditor = getOfferEditor()
        dataLocker.logDebug("DataLocker, before lock", "DataStore")
        // The finally block releases the lock even when a !! inside the block throws
        // NullPointerException.
        val offerUpload = try {
            dataLocker.lock()
            dataLocker.logDebug("DataLocker, before block", "DataStore")
            val context = addOfferContextRepository.get()!!
            val cards = executorCardsRepository.get()!!
            // When no card matches selectedCardId, card is null and both executorCardId and
            // executorCardMask are sent as null.
            val card = cards.findCardById(offerEditor.selectedCardId)
            SaveOfferRequestDTO.OfferUploadDTO(
                taskId = context.taskId,
                id = offerEditor.id,
                description = offerEditor.description,
                proposalPrice = offerEditor.price,
                isSbr = offerEditor.isSbr,
                executorCardId = card?.id,
                executorCardMask = card?.mask,
                searchRequestId = offerEditor.taskSearchUUID,
                contactRequestAutoAccept = offerEditor.contactRequestAutoAccept,
                isAgreeCalreRen = if (offerEditor.isCalreRen && offerEditor.isTaskSbr) {
                    offerEditor.isAgreeCalreRen
                } else {
                    null
                },
                sendNotificationOnAnotherExecutorIsChosen = offerEditor.sendNotificationOnAnotherExecutorIsChosen,
                sbrState = offerEditor.sbrState.code,
            ).also { dataLocker.logDebug("DataLocker, after block", "DataStore") }
        } finally {
            dataLocker.logDebug("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.logDebug("DataLocker, after unlock", "DataStore")
        }
        dataLocker.logDebug("DataLocker, before lock", "DataStore")
        val state = try {
            dataLocker.lock()
            dataLocker.logDebug("DataLocker, before block", "DataStore")
            welvoMexRepository.get()!!.also { dataLocker.logDebug("DataLocker, after block", "DataStore") }
        } finally {
            dataLocker.logDebug("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.logDebug("DataLocker, after unlock", "DataStore")
        }
        // Copied out of state after the lock is released, so later steps use this snapshot.
        val selectedPeriodDays = state.selectedPeriodDays
        val isRecurrentPayment = state.isRecurrentSelected

        dataLocker.logDebug("DataLocker, before lock", "DataStore")
        val priceList = try {
            dataLocker.lock()
            dataLocker.logDebug("DataLocker, before block", "DataStore")
            taskPackagesPriceListRepository.get()!!.also { dataLocker.logDebug("DataLocker, after block", "DataStore") }
        } finally {
            dataLocker.logDebug("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.logDebug("DataLocker, after unlock", "DataStore")
        }

        // Takes the package from the unlimited price list whose periodDays equals the selected
        // period; with packages of 7, 30 and 90 days and a selection of 30, the 30-day package is
        // chosen. If no package matches, first throws NoSuchElementException, and if there is no
        // unlimited list, !! throws.
        val packageEntity = priceList.findUnlimited()!!.packages.first { it.periodDays == selectedPeriodDays }
        val offerPaymentData = SaveOfferRequestDTO.OfferPaymentDataDTO(
            paymentType = SaveOfferRequestDTO.OfferUploadPayBy.PACKAGE.value,
            createOfferPack = SaveOfferPackRequestDTO(
                fullCategories = packageEntity.categoryId?.let(::listOf),
                distinctSubcategories = packageEntity.subcategoryId?.let(::listOf),
                sizeTypeId = packageEntity.sizeTypeId,
                cityId = packageEntity.cityId,
                recurrentPayment = isRecurrentPayment,
                startWithTrial = false,
                discountId = null
            )
        )
        dataLocker.logDebug("DataLocker, before lock", "DataStore")
        // solutionId comes from a fresh getOfferEditor() call made inside this lock, not from the
        // offerEditor captured at the start.
        val (taskId, solutionId) = try {
            dataLocker.lock()
            dataLocker.logDebug("DataLocker, before block", "DataStore")
            val context = addOfferContextRepository.get()!!
            (context.taskId to getOfferEditor().uuid).also {
                dataLocker.logDebug("DataLocker, after block", "DataStore")
            }
        } finally {
            dataLocker.logDebug("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.logDebug("DataLocker, after unlock", "DataStore")
        }
        val result = saveOffer.execute(
            SaveOfferRequestDTO(
                offer = offerUpload,
                paymentData = offerPaymentData
            )
        )
        return when (result) {
            is SaveOffer.Result.Success -> {
                // Reports the package's period in days as offersCount.
                analytics.buyingOk(
                    offerPackId = null,
                    offersCount = packageEntity.periodDays,
                    packType = PackType.UNLIM_PACK
                )
                // A null resultMessage is saved as an empty string.
                saveOfferUploadResult(message = result.saveOfferEntity.resultMessage.orEmpty())
                // A missing offerId is reported to analytics as -1.
                analytics.solutionAdded(offerId = result.saveOfferEntity.offerId ?: -1)
                Result2.Success(result.message ?: "")
            }
            is SaveOffer.Result.NoMoney -> {
                // A NoMoney result must carry rechargeData, or !! throws here.
                val rechargeData = result.saveOfferEntity.rechargeData!!
                // Without a server message, the fallback text includes the string form of
                // rechargeData.
                val message = result.message ?: "recharge $rechargeData"
                analytics.buyingError(
                    offerPackId = rechargeData.objectId,
                    offersCount = packageEntity.periodDays,
                    error = message,
                    packType = PackType.UNLIM_PACK
                )
                // packageCost uses the discounted price, and unlimPackageDaysCount and duration
                // both hold the same periodDays.
                Result2.LackOfMoney(
                    message = message,
                    objectId = rechargeData.objectId,
                    objectType = rechargeData.objectType,
                    needWalletRechargeAmount = rechargeData.amount,
                    packageCost = packageEntity.priceAfterDiscount,
                    unlimPackageDaysCount = packageEntity.periodDays,
                    taskId = taskId,
                    solutionId = solutionId,
                    duration = packageEntity.periodDays,
                    isRecurrentPayment = isRecurrentPayment,
                    offerId = result.saveOfferEntity.offerId,
                )
            }
            is SaveOffer.Result.Error -> {
                // Errors are passed on as they are, with no analytics event and no saved upload
                // result.
                Result2.Error(result.networkError)
            }
        }
    }
}
