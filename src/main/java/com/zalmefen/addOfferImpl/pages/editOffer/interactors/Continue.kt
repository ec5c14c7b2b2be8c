/*
 * Decides the next step when a user continues with an offer for a task, and carries it out. invoke
 * first gets the offer editor. It then reads the price list and the add-offer context, holding the
 * shared DataLocker around each read in turn. Next it checks a fixed chain of conditions, and the
 * first one that holds chooses which interactor runs. That interactor's own result type is mapped
 * onto ContinueResult. If no condition holds, the caller is asked to pick a payment variant.
 */
package com.zalmefen.addOfferImpl.pages.editOffer.interactors

import addoffer.cache.AddOfferContextRepository
import addoffer.cache.TaskPackagesPriceListRepository
import qualeRix.AddOfferContextEntity
import qualeRix.PaymentOptions
import com.zalmefen.addOfferImpl.main.interactors.ActivateTrialAndUploadOffer
import com.zalmefen.addOfferImpl.main.interactors.BuyBidAndUploadOffer
import com.zalmefen.addOfferImpl.main.interactors.PayForContactUploadOffer
import com.zalmefen.analytics.PurchaseType
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger
import app.offer.model.OfferEditorEntity

/**
 * Подолжить создание/редактирование отклика в зависимости от того, какие данные получено с бк.
 */
class Continue(
    private val dataLocker: DataLocker,
    private val getOfferEditor: GetOfferEditor,
    private val uploadOfferForFree: UploadOfferForFree,
    private val buyBidAndUploadOffer: BuyBidAndUploadOffer,
    private val payForContactUploadOffer: PayForContactUploadOffer,
    private val addOfferContextRepository: AddOfferContextRepository,
    private val activateTrialAndUploadOffer: ActivateTrialAndUploadOffer,
    private val taskPackagesPriceListRepository: TaskPackagesPriceListRepository
) {

    /**
     * Outcomes of invoke; each branch converts the called interactor's result into one of these,
     * so a new interactor result case needs a matching mapping here.
     */
    sealed class ContinueResult {

        /**
         * Returned after a successful pay-for-contact, bid purchase or free upload; trial
         * activation reports TrialActivated instead.
         */
        data object OfferAdded : ContinueResult()

        /**
         * В токен недостаточно баллов для размещения отклика.
         */
        data class LackOfMoney(
            val backEndMessage: String,
            val lackAmount: Int,
            val objectId: Long,
            val objectType: Int
        ) : ContinueResult()


        /**
         * Возникли проблемы с сетью
         */
        data class Error(val networkError: errors2.NetworkError) : ContinueResult()

        /**
         * Для отклика по СБР необходимо выбрать карту исполнителя
         */
        data class NeedAddExecutorCart(val taskId: Long) : ContinueResult()

        /**
         * Необходимо выбрать способ оплаты
         */
        data object NeedPointPaymentVariant : ContinueResult()

        /**
         * Активирован пробный период
         */
        data class TrialActivated(val days: Int) : ContinueResult()
    }

    /**
     * Delegates to isBidOnly, but is only consulted after the card and pay-for-contact checks have
     * failed, so those take priority.
     */
    private fun PaymentOptions.shouldBuyBid() = isBidOnly()

    /**
     * True when isSbr is set and no card has been selected; being the first check, it stops any
     * payment or upload until a card is chosen.
     */
    private fun OfferEditorEntity.shouldAddExecutorCart() = isSbr && selectedCardId == null

    /**
     * Any one condition is enough: editing an existing offer (id not null), a found bid priced at
     * 0, or no payment variants at all. Example: a new offer whose bid has offerPrice 50 and one
     * variant gives false, so invoke falls through to NeedPointPaymentVariant. If findBid returns
     * null, null == 0 is false.
     */
    private fun PaymentOptions.shouldUploadForFree(offerEditor: OfferEditorEntity) =
        (offerEditor.id != null) || (findBid()?.offerPrice == 0) || paymentVariants.isEmpty()

    /**
     * All three must hold; a null context (nothing stored in the repository) always gives false.
     */
    private fun shouldPayForContact(
        paymentOptions: PaymentOptions,
        addOfferContextEntity: AddOfferContextEntity?
    ) =
        addOfferContextEntity != null &&
                paymentOptions.payForContact != null &&
                addOfferContextEntity.isPayForContact

    /**
     * Delegates to isTrialOnly and is reached only when the card, pay-for-contact and bid-only
     * checks all failed.
     */
    private fun PaymentOptions.shouldActivateTrial() = isTrialOnly()

    suspend operator fun invoke(taskId: Long): ContinueResult {
        // Fetched outside the lock; only the two repository reads below are guarded by DataLocker.
        val offerEditor = getOfferEditor()
        // Репозитории читаются под блокировкой DataLocker
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        // The finally block unlocks even when get() throws, including the NullPointerException
        // from !! when the repository returns null, so the lock is not left held.
        val paymentOptions = try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            taskPackagesPriceListRepository.get()!!.also {
                AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
            }
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        // A separate lock/unlock pair; unlike the price list, a null context is allowed here and
        // handled by shouldPayForContact.
        val addOfferContextEntity = try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            addOfferContextRepository.get().also {
                AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
            }
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
        // Branch order is the decision rule: the first true condition wins, so reordering changes
        // which payment flow runs.
        return when {
            offerEditor.shouldAddExecutorCart() -> ContinueResult.NeedAddExecutorCart(taskId)

            shouldPayForContact(paymentOptions, addOfferContextEntity) -> payForContactUploadOffer()
                .let { result ->
                    when (result) {
                        is PayForContactUploadOffer.Result.Success -> ContinueResult.OfferAdded

                        is PayForContactUploadOffer.Result.LackOfMoney -> ContinueResult.LackOfMoney(
                            result.backEndMessage,
                            result.lackAmount,
                            result.objectId,
                            result.objectType
                        )

                        is PayForContactUploadOffer.Result.Exception -> ContinueResult.Error(result.networkError)
                    }
                }

            paymentOptions.shouldBuyBid() -> buyBidAndUploadOffer()
                .let { result ->
                    when (result) {
                        is BuyBidAndUploadOffer.Result.Success -> ContinueResult.OfferAdded

                        is BuyBidAndUploadOffer.Result.LackOfMoney -> ContinueResult.LackOfMoney(
                            result.backEndMessage,
                            result.lackAmount,
                            result.objectId,
                            result.objectType
                        )

                        is BuyBidAndUploadOffer.Result.Exception -> ContinueResult.Error(result.networkError)
                    }
                }

            paymentOptions.shouldActivateTrial() -> activateTrialAndUploadOffer()
                .let { result ->
                    when (result) {
                        is ActivateTrialAndUploadOffer.Result2.Success -> ContinueResult.TrialActivated(
                            paymentOptions.findTrial()!!.days
                        )

                        is ActivateTrialAndUploadOffer.Result2.Error -> ContinueResult.Error(
                            result.networkError
                        )
                    }
                }

            // PurchaseType.BID is passed only for a new offer (id null); when editing, null is
            // passed instead.
            paymentOptions.shouldUploadForFree(offerEditor) -> uploadOfferForFree(
                PurchaseType.BID.takeIf {
                    // offerEditor is the instance read at the start, so this matches the id test
                    // in shouldUploadForFree.
                    offerEditor.id == null
                }
            ).let { result ->
                when (result) {
                    is UploadOfferForFree.Result.Success -> ContinueResult.OfferAdded

                    is UploadOfferForFree.Result.Error -> ContinueResult.Error(result.networkError)
                }
            }

            else -> ContinueResult.NeedPointPaymentVariant
        }
    }
}
