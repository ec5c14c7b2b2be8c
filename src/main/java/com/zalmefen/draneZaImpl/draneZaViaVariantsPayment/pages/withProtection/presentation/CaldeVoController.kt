/*
 * Runs a payment screen for one task offer, with state held in an entity that the interactors read
 * and change. On the first connection it loads that entity for the taskId and offerId from the
 * launching request; if there is no offer it shows an unavailable dialog, and if the load fails it
 * shows the network error. The card row opens a card picker, and the main button starts deal
 * registration from the current offer and card. onNavigationResult routes each result back by
 * request code. A completed deal is tracked in analytics and then closes the screen with a success
 * result.
 */
package com.zalmefen.draneZaImpl.draneZaViaVariantsPayment.pages.withProtection.presentation

import app.draneZa.analytics.DraneZaAnalytics
import app.draneZa.StringResources
import app.resources.ResourceProvider
import com.zalmefen.app.navigation.OpenYoudoUrlRequest
import com.zalmefen.draneZa.DraneZaViaVariantsPaymentRequest
import com.zalmefen.draneZa.DraneZaViaVariantsPaymentResult
import com.zalmefen.draneZa.RegisterDealActivityResult
import com.zalmefen.draneZa.RegisterDealWalletOneRequest
import com.zalmefen.draneZaImpl.draneZaViaVariantsPayment.pages.withProtection.interactors.ChangeCaldeVo
import com.zalmefen.draneZaImpl.draneZaViaVariantsPayment.pages.withProtection.interactors.GetCurrentCard
import com.zalmefen.draneZaImpl.draneZaViaVariantsPayment.pages.withProtection.interactors.GetOffer
import com.zalmefen.draneZaImpl.draneZaViaVariantsPayment.pages.withProtection.interactors.InitCaldeVoEntity
import com.zalmefen.designSystem.dialogs.InfoDialogRequest
import com.zalmefen.navigation.results.EmptyRequestResult
import com.zalmefen.navigation.results.NavigationResult
import com.zalmefen.drasaTec.DrasaTecRequest
import com.zalmefen.drasaTec.DrasaTecResult
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import errors2.NetworkError
import caldevo.CaldeVoEntity
import java.io.Serializable
import kotlin.coroutines.CoroutineContext

class CaldeVoController(
    baseControllerDependencies: BaseControllerDependencies,
    defaultCoroutineContext: CoroutineContext,
    updater: UiUpdater,

    private val resourcesManager: ResourceProvider,

    private val initCaldeVoEntity: InitCaldeVoEntity,
    private val draneZaViaVariantsPaymentRequest: DraneZaViaVariantsPaymentRequest,
    private val getOffer: GetOffer,
    private val getCurrentCard: GetCurrentCard,
    private val changeCaldeVo: ChangeCaldeVo,

    private val draneZaAnalytics: DraneZaAnalytics,
) : BaseController2(defaultCoroutineContext, updater, baseControllerDependencies) {

    /**
     * Opens the card picker so that it starts on the card currently held in the screen state.
     */
    fun onBankCardClick() {

        launchTask {

            val currentCardResult = getCurrentCard.execute()

            // Any card state other than Card, such as no card yet, opens the picker in new-card
            // mode. A Card state preselects that card by its id.
            val bankCardChoice =
                if (currentCardResult is GetCurrentCard.CardState.Card) {
                    DrasaTecRequest.BankCardChoice.CardChoice(currentCardResult.id)
                } else {
                    DrasaTecRequest.BankCardChoice.NewCard
                }

            val request = DrasaTecRequest(
                bankCardChoice = bankCardChoice,
                bankCardsGroup = DrasaTecRequest.BankCardsGroup.FOR_CREATOR,
                taskId = draneZaViaVariantsPaymentRequest.taskId,
                titleType = DrasaTecRequest.TitleType.CARD_FOR_PAYMENT
            )
            // The TAG_PICK_UP_BANK_CARD code is what lets onNavigationResult send the picker's
            // answer on to onCardChosen.
            navigate(request, TAG_PICK_UP_BANK_CARD)
        }
    }

    /**
     * Builds a deal registration request from the offer and the selected card. It then waits for
     * the deal screen's result under TAG_REGISTER_DEAL.
     */
    fun onMainButtonClick() {

        launchTask {

            // The offer supplies the description, price, actuality date and version. The taskId
            // and offerId come from the launching request instead.
            val offer = getOffer.invoke()
            val currentCardResult = getCurrentCard.execute()
            // When the state is not a saved card, for example after a new-card choice, cardId is
            // sent as null.
            val bankCardId =
                if (currentCardResult is GetCurrentCard.CardState.Card) currentCardResult.id else null

            val request = RegisterDealWalletOneRequest(
                taskId = draneZaViaVariantsPaymentRequest.taskId,
                offerId = draneZaViaVariantsPaymentRequest.offerId,
                description = offer.description,
                priceWithoutCommission = offer.totalPrice,
                actualityDate = offer.actualityDate,
                version = offer.version,
                cardId = bankCardId
            )
            navigate(request, TAG_REGISTER_DEAL)
        }
    }

    fun openUrl(url: String) {
        // No request code is passed, so this navigation produces no result that is handled below.
        navigate(OpenYoudoUrlRequest(url))
    }

    override fun onNavigationResult(requestCode: Int?, result: NavigationResult?, payload: Serializable?) {

        when (requestCode) {
            // The safe cast drops a null result or one of another type, so nothing happens in that
            // case.
            TAG_PICK_UP_BANK_CARD -> (result as? DrasaTecResult)?.let(::onCardChosen)
            // Only EmptyRequestResult counts as success. A RegisterDealActivityResult shows an
            // error dialog, and any other value, including null, does nothing.
            TAG_REGISTER_DEAL -> when (result) {
                is EmptyRequestResult -> {

                    draneZaAnalytics.trackOfferChosen(
                        source = draneZaViaVariantsPaymentRequest.launchSource,
                        offerId = draneZaViaVariantsPaymentRequest.offerId,
                        performerId = draneZaViaVariantsPaymentRequest.userId
                    )

                    // The analytics event is sent first, and only then does the screen finish with
                    // WithProtectionScreenClose.
                    finishActivityWithSuccess(DraneZaViaVariantsPaymentResult.WithProtectionScreenClose)
                }
                is RegisterDealActivityResult -> showDealActivityError(result)
            }
        }
    }

    override fun notifyConnected(isFirstConnection: Boolean) {

        launchTaskWithProgress {

            // Only the first connection loads the entity. Later reconnections return at once,
            // inside the progress task.
            if (!isFirstConnection) return@launchTaskWithProgress

            val result = initCaldeVoEntity.invoke(
                taskId = draneZaViaVariantsPaymentRequest.taskId,
                offerId = draneZaViaVariantsPaymentRequest.offerId
            )
            // Any result other than NoOffer and Error needs no action here.
            when (result) {
                is InitCaldeVoEntity.Result.NoOffer -> onInitUnavailable()
                is InitCaldeVoEntity.Result.Error -> onInitFailed(result.networkError)
                else -> Unit
            }
        }
    }

    /**
     * Stores the picker's answer in the screen entity through changeCaldeVo.
     */
    private fun onCardChosen(result: DrasaTecResult) {

        launchTask {
            // The lambda changes the entity in place. A CardChoice stores that card's system code,
            // mask and id, and any other picker result sets NewCard.
            changeCaldeVo.execute { entity ->

                if (result is DrasaTecResult.CardChoice) {
                    entity.bankCard =
                        CaldeVoEntity.BankCard.Card(
                            cardSystem = result.systemCode,
                            mask = result.numberMask,
                            id = result.bankCardId
                        )
                } else {
                    entity.bankCard = CaldeVoEntity.BankCard.NewCard
                }
            }
        }
    }

    private fun onInitFailed(networkError: NetworkError) = showError(networkError)

    private fun onInitUnavailable() = showUnavailableDialog()

    private fun showUnavailableDialog() {
        showInfoDialog(
            InfoDialogRequest(
                message = resourcesManager.getString(StringResources.paymentUnavailableMessage),
                positiveButtonLabel = resourcesManager.getString(StringResources.buttonOk),
            )
        )
    }

    /**
     * Maps each deal cancel cause to its own dialog. The when is used as an expression with no
     * else branch, so each new cause needs a branch of its own here.
     */
    private fun showDealActivityError(cancelCause: RegisterDealActivityResult) {

        val request = when (cancelCause) {

            // A back press and a failure share the same error title but use different messages. A
            // timeout has its own title and message.
            RegisterDealActivityResult.BACK_PRESSED -> InfoDialogRequest(
                title = resourcesManager.getString(StringResources.dealErrorTitle),
                message = resourcesManager.getString(StringResources.dealBackPressedMessage),
                positiveButtonLabel = resourcesManager.getString(StringResources.buttonOk),
            )

            RegisterDealActivityResult.WEB_VIEW_TIMEOUT -> InfoDialogRequest(
                title = resourcesManager.getString(StringResources.dealTimeoutTitle),
                message = resourcesManager.getString(StringResources.dealTimeoutMessage),
                positiveButtonLabel = resourcesManager.getString(StringResources.buttonOk)
            )

            RegisterDealActivityResult.FAILURE -> InfoDialogRequest(
                title = resourcesManager.getString(StringResources.dealErrorTitle),
                message = resourcesManager.getString(StringResources.dealFailureMessage),
                positiveButtonLabel = resourcesManager.getString(StringResources.buttonOk)
            )

            RegisterDealActivityResult.UNDEFINED -> InfoDialogRequest(
                title = "",
                message = "",
                positiveButtonLabel = resourcesManager.getString(StringResources.buttonOk)
            )
        }
        showInfoDialog(request)
    }

    companion object {
        /**
         * These two codes must stay different, because onNavigationResult tells the picker's
         * result from the deal result only by this value.
         */
        private const val TAG_PICK_UP_BANK_CARD = 1
        private const val TAG_REGISTER_DEAL = 22
    }
}
