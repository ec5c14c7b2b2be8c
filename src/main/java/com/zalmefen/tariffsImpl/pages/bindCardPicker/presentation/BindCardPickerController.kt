/*
 * Handles the actions on a bank-card picking screen: binding an existing card, deleting one,
 * starting the binding of a new card, and running the picker's setup on each connection. Each
 * action that does work runs in a base-controller coroutine, calls one interactor and branches on
 * its sealed result. Those branches route through TariffsActionHandler, show a dialog or an error
 * message, or pass network errors to handleNetworkError. A successful rebind opens an info dialog
 * tagged with INFO_DIALOG_REQUEST_CODE, and onNavigationResult answers that same code by routing
 * back to tariff details.
 */
package com.zalmefen.tariffsImpl.pages.bindCardPicker.presentation

import com.zalmefen.designSystem.dialogs.InfoDialogRequest
import com.zalmefen.navigation.results.NavigationResult
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.tariffsImpl.interactor.BindExistingCard
import com.zalmefen.tariffsImpl.interactor.UpdateMyTariffList
import com.zalmefen.tariffsImpl.pages.bindCardPicker.interactor.DeleteCard
import com.zalmefen.tariffsImpl.pages.bindCardPicker.interactor.InitBindCardPicker
import com.zalmefen.tariffsImpl.pages.bindNewCard.interactor.UpdateTariff
import com.zalmefen.tariffsImpl.presentation.TariffsAction
import com.zalmefen.tariffsImpl.presentation.TariffsActionHandler
import com.zalmefen.utils.exhaustive
import app.resources.ResourceProvider
import app.registrar.alt.StringKeys
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import java.io.Serializable
import kotlin.coroutines.CoroutineContext

internal class BindCardPickerController(
    baseControllerDependencies: BaseControllerDependencies,
    updater: UiUpdater,
    defaultCoroutineContext: CoroutineContext,
    private val initBindCardPicker: InitBindCardPicker,
    private val router: TariffsActionHandler,
    private val bindExistingCard: BindExistingCard,
    private val deleteCard: DeleteCard,
    private val resourcesManager: ResourceProvider,
    private val updateTariff: UpdateTariff,
    private val updateMyTariffList: UpdateMyTariffList
) : BaseController2(defaultCoroutineContext, updater, baseControllerDependencies) {

    /**
     * Binds the chosen card and branches on the outcome. In the REBIND case the info dialog is
     * shown only after both refresh calls have finished.
     */
    fun onExistingCardSelected(cardId: String) {
        launchCoroutine {
            when (val outcome = bindExistingCard(cardId)) {
                is BindExistingCard.Outcome.Success -> when (outcome.reason) {
                    BindExistingCard.Reason.BUYING -> {
                        // A BUYING success shows no dialog here; the message is handed to the
                        // router instead.
                        router.handleAction(TariffsAction.BuyPackageSuccessAction(outcome.message))
                    }
                    BindExistingCard.Reason.REBIND -> {
                        // Refresh the tariff and the tariff list in parallel before confirming
                        awaitAll(
                            async { updateTariff.invoke() },
                            async { updateMyTariffList.invoke() }
                        )
                        // Because this dialog carries INFO_DIALOG_REQUEST_CODE, closing it leads
                        // to onNavigationResult and back to tariff details.
                        showInfoDialog(message = outcome.message)
                    }
                }.exhaustive
                is BindExistingCard.Outcome.Fail -> {
                    // Fail shows only the message and does not touch the picker state.
                    showErrorMessage(outcome.message)
                }
                is BindExistingCard.Outcome.FinalReject -> {
                    // Reruns the picker setup before showing the error. Its result is discarded,
                    // so a network error from this call is not reported.
                    initBindCardPicker.invoke()
                    showErrorMessage(outcome.message)
                }
                is BindExistingCard.Outcome.Error -> {
                    handleNetworkError(outcome.networkError)
                }
            }.exhaustive
        }
    }

    /**
     * Routes straight away, with no coroutine and no interactor call.
     */
    fun onBindNewCardClick() {
        router.handleAction(TariffsAction.BindNewCardAction)
    }

    fun onRemoveCardClick(cardId: String) {
        launchCoroutine {
            // On Success this method does nothing more; only network errors reach the user.
            val outcome: DeleteCard.Result = deleteCard.invoke(cardUuid = cardId)
            when (outcome) {
                is DeleteCard.Result.Success -> Unit
                is DeleteCard.Result.Error -> handleNetworkError(outcome.networkError)
            }.exhaustive
        }
    }

    override fun notifyConnected(isFirstConnection: Boolean) {
        // Cards load on the first connection and load again on every later reconnection.
        when {
            isFirstConnection -> {
                // A reconnection calls this method again with true, so the first connection and
                // every reconnection run this same block, and the recursion is only one level
                // deep.
                launchTaskAndUpdate {
                    val outcome: InitBindCardPicker.Result = initBindCardPicker.invoke()
                    when (outcome) {
                        is InitBindCardPicker.Result.Success -> Unit
                        is InitBindCardPicker.Result.Error -> handleNetworkError(outcome.networkError)
                    }.exhaustive
                }
            }
            else -> notifyConnected(isFirstConnection = true)
        }
    }

    /**
     * Only the info dialog's code is handled; any other code, including null, is ignored along
     * with its result and payload.
     */
    override fun onNavigationResult(
        requestCode: Int?,
        requestResult: NavigationResult?,
        payload: Serializable?
    ) = when (requestCode) {
        INFO_DIALOG_REQUEST_CODE -> {
            router.handleAction(TariffsAction.BackToTariffDetailsAction)
        }
        else -> Unit
    }

    private fun showInfoDialog(message: String) {
        // Builds the dialog with a localized label for the positive button and tags it with the
        // request code that onNavigationResult checks.
        showInfoDialog(
            InfoDialogRequest(
                message = message,
                positiveButtonLabel = resourcesManager.getString(StringKeys.infoDialogButton),
            ),
            INFO_DIALOG_REQUEST_CODE
        )
    }

    companion object {
        /**
         * This value only has to match between showInfoDialog and onNavigationResult.
         */
        private const val INFO_DIALOG_REQUEST_CODE = 46
    }
}
