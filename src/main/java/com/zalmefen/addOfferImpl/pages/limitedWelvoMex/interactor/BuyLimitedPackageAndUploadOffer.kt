/*
 * Builds and submits an offer upload paid for with a limited package, then turns the server's
 * answer into a result the caller can branch on. Offer editor fields, add-offer context, the
 * chosen executor card, the selected offers count and recurrent flag, and the matching price-list
 * package are each read inside their own DataLocker section. These pieces are combined into one
 * SaveOfferRequestDTO with payment type PACKAGE. The network call runs outside any lock. Its
 * result is mapped to Success, LackOfMoney or Error, with analytics events on the first two.
 */
package com.zalmefen.addOfferImpl.pages.limitedWelvoMex.interactor

import addoffer.cache.AddOfferContextRepository
import addoffer.cache.TaskPackagesPriceListRepository
import com.zalmefen.addOfferImpl.main.interactors.AddJalnoRex
import com.zalmefen.addOfferImpl.main.interactors.SaveOfferUploadResult
import com.zalmefen.addOfferImpl.pages.editOffer.interactors.GetOfferEditor
import com.zalmefen.analytics.PackType
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.network.data.solutions.SaveOfferRequestDTO
import com.zalmefen.network.interactors.solutions.SaveOffer
import com.zalmefen.utils.AppLogger
import errors2.NetworkError
import app.addoffer.pricing.SbrRepository
import addOffer.data.LimitedWelvoMexRepository
import api.dto3.SaveOfferPackRequestDTO

/**
 * Use case with no state of its own; all inputs come from the injected repositories and the offer
 * editor at call time.
 */
class BuyLimitedPackageAndUploadOffer(
    private val saveOffer: SaveOffer,
    private val welvoMexRepository: LimitedWelvoMexRepository,
    private val taskPackagesPriceListRepository: TaskPackagesPriceListRepository,
    private val dataLocker: DataLocker,
    private val addOfferContextRepository: AddOfferContextRepository,
    private val getOfferEditor: GetOfferEditor,
    private val analytics: AddJalnoRex,
    private val saveOfferUploadResult: SaveOfferUploadResult,
    private val executorCardsRepository: SbrRepository,
) {

    /**
     * Throws instead of returning a Result when the context, executor cards, welvo-mex state,
     * selected count, base package or a matching package is missing, because of the !! and first()
     * calls below.
     */
    suspend operator fun invoke(): Result {
        val offerRequestDto = dataLocker.withLock {
            val offerEditor = getOfferEditor()
            val addOfferContext = addOfferContextRepository.get()!!
            // An unknown selectedCardId leaves executorCard null, so the card id and mask are sent
            // as null.
            val executorCard = executorCardsRepository.get()!!.findCardById(offerEditor.selectedCardId)
            with(offerEditor) {
                // isAgreeCalreRen is sent only when isCalreRen and isTaskSbr are both true;
                // otherwise it is null.
                SaveOfferRequestDTO.OfferUploadDTO(
                    taskId = addOfferContext.taskId,
                    id = id,
                    description = description,
                    proposalPrice = price,
                    isSbr = isSbr,
                    executorCardId = executorCard?.id,
                    executorCardMask = executorCard?.mask,
                    searchRequestId = taskSearchUUID,
                    contactRequestAutoAccept = contactRequestAutoAccept,
                    isAgreeCalreRen = isAgreeCalreRen.takeIf { isCalreRen && isTaskSbr },
                    sendNotificationOnAnotherExecutorIsChosen = sendNotificationOnAnotherExecutorIsChosen,
                    sbrState = sbrState.code
                )
            }
        }
        // The pair is destructured so the count can pick the package and the flag can go into the
        // pack request and LackOfMoney.
        val (offersCount, isRecurrentPayment) = dataLocker.withLock { welvoMexRepository.get()!! }
            .let { it.selectedOffersCount!! to it.isRecurrentSelected }
        // Picks the base-package variant whose offersCount equals the selected count, e.g. a
        // selection of 10 takes the package with offersCount 10; if none matches, first() throws
        // NoSuchElementException.
        val selectedVariant = dataLocker.withLock {
            taskPackagesPriceListRepository.get()!!
                .findBasePackage()!!.packages.first { it.offersCount == offersCount }
        }

        // A single category or subcategory is wrapped in a one-element list, or sent as null when
        // the variant has none; trial and discount are always off here.
        val currentSolutionParams = dataLocker.withLock {
            SaveOfferPackRequestDTO(
                fullCategories = selectedVariant.categoryId?.let(::listOf),
                sizeTypeId = selectedVariant.sizeTypeId,
                cityId = selectedVariant.cityId,
                distinctSubcategories = selectedVariant.subcategoryId?.let(::listOf),
                recurrentPayment = isRecurrentPayment,
                startWithTrial = false,
                discountId = null
            )
        }

        val saveOfferRequestDTO =
            SaveOfferRequestDTO(
                offer = offerRequestDto,
                paymentData = SaveOfferRequestDTO.OfferPaymentDataDTO(
                    paymentType = SaveOfferRequestDTO.OfferUploadPayBy.PACKAGE.value,
                    createOfferPack = currentSolutionParams,
                )
            )
        // The uuid and taskId are read before the network call and are used only to fill
        // LackOfMoney.
        val solutionUuid = dataLocker.withLock { getOfferEditor().uuid }
        val taskId = dataLocker.withLock { addOfferContextRepository.get()!!.taskId }

        // No lock is held during the request, so other lock users are not blocked while it runs.
        return when (
            val response = saveOffer.execute(
                saveOfferRequestDTO
            )
        ) {
            is SaveOffer.Result.Success -> {
                // On success: the purchase event, then the stored upload message, then the
                // solution-added event.
                analytics.buyingOk(
                    offerPackId = null,
                    offersCount = selectedVariant.offersCount,
                    packType = PackType.LIMIT_PACK
                )
                saveOfferUploadResult(response.saveOfferEntity.resultMessage.orEmpty())
                // An offer id of -1 is reported when the response carries none.
                analytics.solutionAdded(offerId = response.saveOfferEntity.offerId ?: -1L)
                // The returned message is the response's own message, not the resultMessage stored
                // just above.
                Result.Success(response.message.orEmpty())
            }
            is SaveOffer.Result.NoMoney -> {
                // A NoMoney response is expected to carry recharge data; without it this line
                // throws.
                val rechargeData = response.saveOfferEntity.rechargeData!!
                // With no server message, the fallback text is "recharge " followed by
                // rechargeData's string form.
                val message =
                    response.message ?: "recharge $rechargeData"
                analytics.buyingError(
                    offerPackId = rechargeData.objectId,
                    offersCount = selectedVariant.offersCount,
                    error = message,
                    packType = PackType.LIMIT_PACK
                )
                // Carries the wallet shortfall and package cost and period, plus the task,
                // solution uuid, count and recurrent flag.
                Result.LackOfMoney(
                    message = message,
                    objectId = rechargeData.objectId,
                    objectType = rechargeData.objectType,
                    needWalletRechargeAmount = rechargeData.amount,
                    packageCost = selectedVariant.priceAfterDiscount,
                    unlimPackageDaysCount = selectedVariant.packPeriodDays,
                    taskId = taskId,
                    solutionUuid = solutionUuid,
                    offersCount = offersCount,
                    isRecurrentPayment = isRecurrentPayment,
                    offerId = response.saveOfferEntity.offerId
                )
            }
            is SaveOffer.Result.Error -> Result.Error(response.networkError)
        }
    }

    // Runs the block while holding the data lock, logging every step; the lock is always released.
    private suspend inline fun <T> DataLocker.withLock(block: () -> T): T {
        AppLogger.log(this, "DataLocker, before lock", "DataStore")
        try {
            lock()
            AppLogger.log(this, "DataLocker, before block", "DataStore")
            return block().also { AppLogger.log(this, "DataLocker, after block", "DataStore") }
        } finally {
            AppLogger.log(this, "DataLocker, before unlock", "DataStore")
            unlock()
            AppLogger.log(this, "DataLocker, after unlock", "DataStore")
        }
    }

    /**
     * Outcomes of one upload attempt; Error keeps the NetworkError from the request unchanged.
     */
    sealed class Result {
        data class Success(val message: String) : Result()
        data class Error(val networkError: NetworkError) : Result()
        data class LackOfMoney(
            val message: String,
            val objectId: Long,
            val objectType: Int,
            val needWalletRechargeAmount: Int,
            val packageCost: Int,
            val unlimPackageDaysCount: Int,
            val taskId: Long,
            val solutionUuid: String,
            val offersCount: Int,
            val isRecurrentPayment: Boolean,
            val offerId: Long?
        ) : Result()
    }
}
