/*
 * Runs a screen where the user picks a bank card and confirms an offer, which opens deal
 * registration. On the first view connection it runs the init interactor, then shows an
 * unavailable dialog or an error if init fails. The card click opens a card picker, and the picked
 * card is stored through the change interactor. The main button reads the offer and current card
 * and opens deal registration. Results come back through onNavigationResult, matched by request
 * code: an empty result tracks analytics and finishes with success, and a
 * RegisterDealActivityResult shows a dialog chosen by its cause.
 */
package com.zalmefen.draneZaImpl.chooseSbrExecutor.presentation

import app.draneZa.analytics.DraneZaAnalytics
import com.zalmefen.app.navigation.OpenYoudoUrlRequest
import com.zalmefen.draneZa.ChooseSbrExecutorRequest
import com.zalmefen.draneZa.ChooseSbrExecutorResult
import com.zalmefen.draneZa.RegisterDealActivityResult
import com.zalmefen.draneZa.RegisterDealWalletOneRequest
import com.zalmefen.draneZaImpl.chooseSbrExecutor.domain.ChooseSbrExecutorEntity
import com.zalmefen.draneZaImpl.chooseSbrExecutor.interactors.ChangeChooseSbrExecutor
import com.zalmefen.draneZaImpl.chooseSbrExecutor.interactors.GetCurrentCard
import com.zalmefen.draneZaImpl.chooseSbrExecutor.interactors.GetOffer
import com.zalmefen.draneZaImpl.chooseSbrExecutor.interactors.InitChooseSbrExecutor
import com.zalmefen.designSystem.dialogs.InfoDialogRequest
import com.zalmefen.navigation.results.EmptyRequestResult
import com.zalmefen.navigation.results.NavigationResult
import com.zalmefen.drasaTec.DrasaTecRequest
import com.zalmefen.drasaTec.DrasaTecResult
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import app.resources.ResourceProvider
import app.draneZa.StringResources
import java.io.Serializable
import kotlin.coroutines.CoroutineContext

class ChooseSbrExecutorController(
    updater: UiUpdater,
    baseControllerDependencies: BaseControllerDependencies,
    defaultCoroutineContext: CoroutineContext,
    private val resourcesManager: ResourceProvider,
    private val initChooseSbrExecutor: InitChooseSbrExecutor,
    private val request: ChooseSbrExecutorRequest,
    private val getOffer: GetOffer,
    private val getCurrentCard: GetCurrentCard,
    private val draneZaAnalytics: DraneZaAnalytics,
    private val changeChooseSbrExecutor: ChangeChooseSbrExecutor
) : BaseController2(defaultCoroutineContext, updater, baseControllerDependencies) {

    override fun onViewConnected(isFirstConnection: Boolean) {
        launchTaskWithProgress {
            // The check sits inside the progress task, so on a later connection a task is still
            // launched but init is skipped.
            if (!isFirstConnection) return@launchTaskWithProgress
            // Success needs no action here. NoOffer shows the unavailable dialog, and Error hands
            // its networkError to showError.
            when (val result = initChooseSbrExecutor.execute(request.taskId, request.offerId)) {
                is InitChooseSbrExecutor.ExecuteResult.NoOffer -> showUnavailableDialog()
                is InitChooseSbrExecutor.ExecuteResult.Error -> showError(result.networkError)
                is InitChooseSbrExecutor.ExecuteResult.Success -> Unit
            }
        }
    }

    fun onBankCardClick() {
        launchTask {
            val card = getCurrentCard.execute()
            // A stored card preselects its id in the picker. Any other card state asks the picker
            // for a new card.
            val cardChoice = if (card is GetCurrentCard.CardState.Card) {
                DrasaTecRequest.BankCardChoice.CardChoice(bankCardId = card.id)
            } else {
                DrasaTecRequest.BankCardChoice.NewCard
            }
            val r = DrasaTecRequest(
                cardChoice,
                DrasaTecRequest.BankCardsGroup.FOR_CREATOR,
                request.taskId
            )
            // PICK_UP_BANK_CARD links the picker's result to its branch in onNavigationResult.
            navigateTo(r, requestCode = PICK_UP_BANK_CARD)
        }
    }

    fun onMainButtonClick() {
        launchTaskWithProgress {
            val offer = getOffer.execute()
            val card = getCurrentCard.execute()

            // Without a current card, cardId is null and the registration request is built without
            // one.
            val cardId = if (card is GetCurrentCard.CardState.Card) {
                card.id
            } else {
                null
            }

            // The offer's totalPrice is passed as priceWithoutCommission, and taskId and offerId
            // come from the screen request.
            val registerDealWalletOneRequest = RegisterDealWalletOneRequest(
                taskId = request.taskId,
                offerId = request.offerId,
                description = offer.description,
                priceWithoutCommission = offer.totalPrice,
                actualityDate = offer.actualityDate,
                version = offer.version,
                cardId = cardId
            )
            // REGISTER_DEAL sends the registration outcome back to onNavigationResult.
            navigateTo(registerDealWalletOneRequest, requestCode = REGISTER_DEAL)
        }
    }

    fun openUrl(url: String) {
        navigateTo(OpenYoudoUrlRequest(url))
    }

    /**
     * Does the same thing as openUrl.
     */
    fun openAltUrl(url: String) {
        navigateTo(OpenYoudoUrlRequest(url))
    }

    override fun onNavigationResult(requestCode: Int?, result: NavigationResult?, payload: Serializable?) {
        // Branches are checked in order, and a result whose code or type matches none of them is
        // ignored. For example, REGISTER_DEAL with an EmptyRequestResult counts as success, while
        // REGISTER_DEAL with a RegisterDealActivityResult is treated as a failure cause.
        when {
            requestCode == REGISTER_DEAL && result is EmptyRequestResult -> {
                draneZaAnalytics.trackOfferChosen(
                    source = request.launchSource,
                    offerId = request.offerId,
                    performerId = request.userId
                )
                // Runs after tracking and returns the offer id to the caller of this screen.
                finishActivityWithSuccess(ChooseSbrExecutorResult.Success(request.offerId))
            }
            requestCode == REGISTER_DEAL && result is RegisterDealActivityResult -> {
                showRegisterDealError(result)
            }
            requestCode == PICK_UP_BANK_CARD && result is DrasaTecResult -> {
                launchTaskWithProgress {
                    changeChooseSbrExecutor.execute {
                        // Any DrasaTecResult other than CardChoice clears the stored card to
                        // NoBankCard.
                        it.bankCard = if (result is DrasaTecResult.CardChoice) {
                            ChooseSbrExecutorEntity.BankCard.Card(result.systemCode, result.numberMask, result.bankCardId)
                        } else {
                            ChooseSbrExecutorEntity.BankCard.NoBankCard()
                        }
                    }
                }
            }
        }
    }

    private fun showRegisterDealError(cancelCause: RegisterDealActivityResult) {
        // The when is used as an expression, so it must cover every cause. Each branch builds the
        // dialog from string resources, and all branches share the same button label.
        val dialogRequest = when (cancelCause) {
            RegisterDealActivityResult.BACK_PRESSED -> {
                InfoDialogRequest(
                    title = resourcesManager.getString(StringResources.registerDealErrorTitle),
                    message = resourcesManager.getString(StringResources.registerDealBackPressedMessage),
                    positiveButtonLabel = resourcesManager.getString(StringResources.dialogButton)
                )
            }
            RegisterDealActivityResult.WEB_VIEW_TIMEOUT -> {
                InfoDialogRequest(
                    title = resourcesManager.getString(StringResources.registerDealTimeoutTitle),
                    message = resourcesManager.getString(StringResources.registerDealTimeoutMessage),
                    positiveButtonLabel = resourcesManager.getString(StringResources.dialogButton)
                )
            }
            RegisterDealActivityResult.FAILURE -> {
                InfoDialogRequest(
                    title = resourcesManager.getString(StringResources.registerDealErrorTitle),
                    message = resourcesManager.getString(StringResources.registerDealFailureMessage),
                    positiveButtonLabel = resourcesManager.getString(StringResources.dialogButton)
                )
            }
            RegisterDealActivityResult.UNDEFINED -> {
                InfoDialogRequest(
                    title = "",
                    message = "",
                    positiveButtonLabel = resourcesManager.getString(StringResources.dialogButton)
                )
            }
        }
        showInfoDialog(dialogRequest)
    }

    /**
     * Called when init reports NoOffer. The dialog has a message and a button but no title.
     */
    private fun showUnavailableDialog() {
        showInfoDialog(
            InfoDialogRequest(
                message = resourcesManager.getString(StringResources.unavailableMessage),
                positiveButtonLabel = resourcesManager.getString(StringResources.dialogButton)
            )
        )
    }

    companion object {
        // Request codes used to match navigation results
        private const val PICK_UP_BANK_CARD = 1
        /**
         * The two codes must differ so that onNavigationResult can tell the picker's results from
         * the registration results.
         */
        private const val REGISTER_DEAL = 22
    }
}
