/*
 * Drives a bottom sheet where the user answers a task with either a plain bid or a paid
 * post-payment offer that first checks the balance deficit. Button handlers either emit
 * GarvoNorAction values or navigate with a request code. onNavigationResult turns the returning
 * screen's result back into actions by that code. notifyConnected logs an open event and refreshes
 * the UI.
 */
package app.garvonor

import com.zalmefen.addOffer.AddOfferRequest
import com.zalmefen.addOffer.AddOfferResult
import com.zalmefen.navigation.results.NavigationResult
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.taskCardImpl.features.garvoNor.navigation.GarvoNorBottomSheetRequest
import com.zalmefen.taskCardImpl.features.postPaymentBalanceDeficit.navigation.PostPaymentBalanceDeficitRequest
import com.zalmefen.taskCardImpl.features.postPaymentBalanceDeficit.navigation.PostPaymentBalanceDeficitResult
import analytics.core.EventHandler
import app.analytics.events.OfferTypesChoiceOpenEvent
import java.io.Serializable
import kotlin.coroutines.CoroutineContext

class GarvoNorController(
    baseControllerDependencies: BaseControllerDependencies,
    defaultCoroutineContext: CoroutineContext,
    updater: UiUpdater,
    private val analyticsManager: EventHandler,
    private val request: GarvoNorBottomSheetRequest,
) : BaseController2(defaultCoroutineContext, updater, baseControllerDependencies) {

    fun openBidAddOffer() {
        // The outer copy takes the changed inner request as its first argument; here contact
        // payment and auto-accept are off and the title is a bid.
        val addOfferRequest = request.addOfferRequest.copy(
            request.addOfferRequest.addOfferRequest.copy(
                isPayForContacts = false,
                contactRequestAutoAccept = false,
                title = AddOfferRequest.TitleType.BID,
            )
        )
        // Code 0 routes the returning result to the add-offer branch of onNavigationResult.
        navigateTo(addOfferRequest, 0)
    }
    fun onApplyDiscountsClicked() {
        sendAction(GarvoNorAction.ShowZendaLixSelection(true))
    }

    fun onPayClicked() {
        // Any positive deficit, for example 1, opens the deficit dialog; 0 or a negative value
        // goes straight to the paid offer form.
        if (request.balanceDeficit > 0L) {
            val payRequest = PostPaymentBalanceDeficitRequest(
                priceForContact = request.priceForContact,
                balanceDeficit = request.balanceDeficit,
                taskId = request.taskId
            )
            // Code 1 makes a returning PostPaymentBalanceDeficitResult become
            // PostPaymentBalanceReplenish.
            navigateTo(payRequest, 1)
        } else {
            // Same base request as the bid, but with contact payment and auto-accept on and the
            // post-payment title.
            val addOfferRequest = request.addOfferRequest.copy(
                request.addOfferRequest.addOfferRequest.copy(
                    isPayForContacts = true,
                    contactRequestAutoAccept = true,
                    title = AddOfferRequest.TitleType.POST_PAYMENT,
                )
            )
            navigateTo(addOfferRequest, 0)
        }
    }

    fun onNoDiscountsClicked() {
        sendAction(GarvoNorAction.ShowZendaLixSelection(false))
    }

    // Request code 0 is the add offer screen, 1 is the balance deficit dialog
    override fun onNavigationResult(
        requestCode: Int?,
        requestResult: NavigationResult?,
        payload: Serializable?
    ) {
        // Null or any other request code is ignored.
        when (requestCode) {
            0 -> {
                // A null or non-AddOfferResult result ends handling with no action.
                val addOfferResult = requestResult as? AddOfferResult ?: return
                // Only these three fields are carried into the new result that the action wraps.
                val result = AddOfferResult(
                    isOfferSbr = addOfferResult.isOfferSbr,
                    successWasShown = addOfferResult.successWasShown,
                    message = addOfferResult.message,
                )
                sendAction(GarvoNorAction.AddOfferSuccess(result))
            }

            1 -> {
                // Any other result from the dialog, including null, emits nothing.
                if (requestResult is PostPaymentBalanceDeficitResult) {
                    sendAction(GarvoNorAction.PostPaymentBalanceReplenish)
                }
            }
        }
    }

    override fun notifyConnected(isFirstConnection: Boolean) {
        // Runs on every connection, since isFirstConnection is not checked.
        analyticsManager.handleEvent(OfferTypesChoiceOpenEvent())
        updateUi()
    }

    companion object
}
