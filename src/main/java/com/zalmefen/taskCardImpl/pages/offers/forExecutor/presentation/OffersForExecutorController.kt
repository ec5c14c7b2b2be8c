/*
 * Shows and handles the executor's own offer on a task card. At creation it initializes offer
 * state, then reloads offers and redraws the UI each time the task observer emits. Click handlers
 * are throttled and mostly launch tasks that read the current offer info, then navigate or open
 * dialogs tagged with request codes. Dialog and bottom-sheet outcomes return through
 * onNavigationResult, where the request code picks the follow-up. After a contacts success, an
 * edit or a deletion, a RequestTaskUpdate action is sent so the task is refreshed.
 */
package com.zalmefen.taskCardImpl.pages.offers.forExecutor.presentation

import com.zalmefen.addOffer.AddOfferBottomSheetDialogRequest
import com.zalmefen.addOffer.AddOfferRequest
import com.zalmefen.addOffer.AddOfferResult
import com.zalmefen.app.navigation.OpenExternalBrowserRequest
import com.zalmefen.app.navigation.OpenYoudoUrlRequest
import com.zalmefen.designSystem.dialogs.InfoDialogRequest
import com.zalmefen.designSystem.dialogs.InfoDialogResult
import com.zalmefen.messaging.ConversationRequest
import com.zalmefen.myProfile.MyProfileActivityRequest
import com.zalmefen.navigation.results.NavigationResult
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.recharge.RechargeAccountRequest
import com.zalmefen.taskCardImpl.pages.offers.forExecutor.interactor.AcceptContacts
import com.zalmefen.taskCardImpl.pages.offers.forExecutor.interactor.DeleteExecutorOffer
import com.zalmefen.taskCardImpl.pages.offers.forExecutor.interactor.GetCurrentOfferInfo
import com.zalmefen.taskCardImpl.pages.offers.forExecutor.interactor.InitOffersForExecutor
import com.zalmefen.taskCardImpl.pages.offers.forExecutor.interactor.TaskObserverFlow
import com.zalmefen.taskCardImpl.pages.offers.forExecutor.interactor.UpdateOffersForExecutor
import com.zalmefen.utils.const_.NavigationConst
import errors2.NetworkErrorMapper
import app.taskcard.state.SuspendRunner
import app.resources.ResourceProvider
import app.features2.StringResources
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch
import java.io.Serializable

class OffersForExecutorController(
    baseControllerDependencies: BaseControllerDependencies,
    defaultCoroutineContext: CoroutineContext,
    updater: UiUpdater,
    private val resourcesManager: ResourceProvider,
    private val initOffersForExecutor: InitOffersForExecutor,
    private val getTaskChangeChannel: TaskObserverFlow,
    private val updateOffersForExecutor: UpdateOffersForExecutor,
    private val getCurrentOfferInfo: GetCurrentOfferInfo,
    private val deleteExecutorOffer: DeleteExecutorOffer,
    private val acceptContacts: AcceptContacts,
    private val parentProgressDelegate: SuspendRunner,
) : BaseController2(
    defaultCoroutineContext,
    updater,
    baseControllerDependencies,
) {

    /**
     * Request codes tell onNavigationResult which dialog a result belongs to, so each value must
     * stay distinct from the others.
     */
    companion object {

        // Delete offer confirmation dialog
        private const val DEFAULT_REQUEST_CODE = 0

        /**
         * Edit-offer bottom sheet; an AddOfferResult under this code triggers a task update and a
         * confirmation dialog.
         */
        private const val REQUEST_CODE_EDIT_OFFER = 1

        // Dialog shown after the customer's contacts were accepted
        private const val REQUEST_CODE_CONTACT_CREATOR = 2

        /**
         * Recharge prompt; the required amount rides in the dialog's extraSerializable and comes
         * back with the result.
         */
        private const val REQUEST_CODE_RECHARGE_DIALOG = 3
    }

    /**
     * Initialization and subscription run in one task in this order, so the first reload from the
     * observer can only happen after initOffersForExecutor has finished.
     */
    init {
        launchTask {
            initOffersForExecutor.execute()
            subscribeForChanges()
        }
    }

    fun onContactWithCreatorClick() {
        runThrottled {
            launchTask {
                val offerInfo = getCurrentOfferInfo.execute()

                // When contact is already allowed the conversation opens directly; otherwise the
                // contacts are accepted first and the outcome decides which dialog appears.
                if (offerInfo.isCanContactWithCustomer) {
                    navigateTo(ConversationRequest(offerInfo.taskCreatorId, ""))
                } else {
                    when (val result = acceptContacts.invoke(offerInfo.offerId)) {
                        is AcceptContacts.Result.NeedRecharge -> {

                            // The amount is attached to the dialog so the recharge branch of
                            // onNavigationResult can cast it back to Int as the initial recharge
                            // amount.
                            requestDialog(
                                InfoDialogRequest(
                                    message = result.message,
                                    extraSerializable = result.amount,
                                    positiveButtonLabel = resourcesManager.getString(StringResources.recharge_dialog_button),
                                    negativeButtonLabel = resourcesManager.getString(StringResources.dialog_dismiss_button),
                                ),
                                REQUEST_CODE_RECHARGE_DIALOG
                            )
                        }

                        is AcceptContacts.Result.Success -> {
                            // The creator id is passed as the payload, which onNavigationResult
                            // receives back and casts to Long to open the conversation.
                            requestDialog(
                                InfoDialogRequest(
                                    message = result.message,
                                    positiveButtonLabel = resourcesManager.getString(StringResources.contacts_accepted_dialog_button),
                                    isCancelable = true,
                                ),
                                REQUEST_CODE_CONTACT_CREATOR,
                                offerInfo.taskCreatorId
                            )
                            // Sent right after the dialog is requested, without waiting for the
                            // user, so the task refresh runs while the dialog is still open.
                            sendAction(OffersForExecutorEvent.RequestTaskUpdate)
                        }

                        is AcceptContacts.Result.Error -> {
                            // A null request code matches no branch in onNavigationResult, so
                            // closing this error dialog has no follow-up.
                            requestDialog(
                                InfoDialogRequest(
                                    message = NetworkErrorMapper.map(result.error, resourcesManager),
                                    positiveButtonLabel = resourcesManager.getString(StringResources.dialog_dismiss_button),
                                ),
                                null
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Only asks for confirmation; the offer is deleted later, when the positive button result
     * arrives under DEFAULT_REQUEST_CODE.
     */
    fun onInfoDialogClick() {
        runThrottled {
            requestDialog(
                InfoDialogRequest(
                    message = resourcesManager.getString(StringResources.delete_offer_dialog_message),
                    positiveButtonLabel = resourcesManager.getString(StringResources.delete_offer_dialog_positive),
                    negativeButtonLabel = resourcesManager.getString(StringResources.delete_offer_dialog_negative),
                ),
                DEFAULT_REQUEST_CODE
            )
        }
    }

    fun onEditOfferClick() {
        runThrottled {
            launchTask {
                val offerInfo = getCurrentOfferInfo.execute()
                // Reopens the add-offer flow in EDIT_OFFER mode for the existing task and offer
                // ids, with the contact-payment and auto-accept flags off.
                val navigationRequest = AddOfferBottomSheetDialogRequest(AddOfferRequest(
                    taskId = offerInfo.taskId,
                    categoryName = "",
                    offerId = offerInfo.offerId,
                    isPayForContacts = false,
                    isOpenedFromRecommendations = false,
                    startType = AddOfferRequest.StartType.EDIT_OFFER,
                    contactRequestAutoAccept = false,
                ))

                // Opened with requestDialog so that its result comes back tagged with
                // REQUEST_CODE_EDIT_OFFER.
                requestDialog(navigationRequest, REQUEST_CODE_EDIT_OFFER)
            }
        }
    }

    /**
     * A branch runs only when the request code and the result type both match. A null code or a
     * mismatched result type falls through and is ignored. For info dialogs only PositivePressed
     * leads to an action.
     */
    override fun onNavigationResult(
        requestCode: Int?,
        requestResult: NavigationResult?,
        payload: Serializable?
    ) {
        when {
            requestCode == REQUEST_CODE_EDIT_OFFER && requestResult is AddOfferResult -> {
                sendAction(OffersForExecutorEvent.RequestTaskUpdate)
                requestDialog(
                    InfoDialogRequest(
                        title = resourcesManager.getString(StringResources.offer_edited_dialog_title),
                        message = resourcesManager.getString(StringResources.offer_edited_dialog_message),
                        positiveButtonLabel = resourcesManager.getString(StringResources.offer_edited_dialog_button),
                    ),
                    null
                )
            }

            requestCode == REQUEST_CODE_RECHARGE_DIALOG &&
                    requestResult is InfoDialogResult -> {
                // Example: a NeedRecharge amount of 150 stored in the dialog becomes initialAmount
                // 150 here, and after a successful recharge the flow returns back.
                if (requestResult.action == InfoDialogResult.Action.PositivePressed) {
                    navigateTo(
                        RechargeAccountRequest.Recharge(
                            actionOrigin = RechargeAccountRequest.ActionOrigin.OFFER,
                            initialAmount = requestResult.extraSerializable as Int,
                            action = RechargeAccountRequest.SuccessRedirectType.BACK
                        )
                    )
                }
            }

            requestCode == DEFAULT_REQUEST_CODE &&
                    requestResult is InfoDialogResult -> {
                if (requestResult.action == InfoDialogResult.Action.PositivePressed) {
                    deleteOffer()
                }
            }

            requestCode == REQUEST_CODE_CONTACT_CREATOR &&
                    requestResult is InfoDialogResult -> {
                if (requestResult.action == InfoDialogResult.Action.PositivePressed) {
                    // The payload is the task creator id attached in onContactWithCreatorClick.
                    navigateTo(ConversationRequest(payload as Long, ""))
                }
            }
        }
    }

    fun onInsuranceHelpClick() {
        runThrottled {
            val pageTitle = resourcesManager.getString(StringResources.insurance_help_title)

            navigateTo(OpenYoudoUrlRequest(NavigationConst.ConstantUrls.INSURANCE_HELP_URL.url, pageTitle))
        }
    }

    /**
     * The menu-visibility flag lives in updateOffersForExecutor, and it is cleared when the menu
     * closes.
     */
    fun onMoreActionsDismissed() {
        launchTask {
            updateOffersForExecutor.setIsMoreMenuShowing(false)
        }
    }

    /**
     * Sets the same flag that onMoreActionsDismissed clears.
     */
    fun onMoreActionsShowed() {
        launchTask {
            updateOffersForExecutor.setIsMoreMenuShowing(true)
        }
    }

    /**
     * Unlike the click handlers, this navigation is not throttled.
     */
    fun openExternalUrl(url: String) {
        navigateTo(OpenExternalBrowserRequest(url))
    }

    fun onUserProfileClick() {
        runThrottled {
            val myProfileNavigationRequest = MyProfileActivityRequest()
            navigateTo(myProfileNavigationRequest)
        }
    }

    // Reloads the offers and refreshes the view state on every task change
    private fun subscribeForChanges() {
        // Uses plain launch on the controller's own coroutine scope rather than launchTask, so
        // collection keeps running for as long as that scope lives.
        launch {
            getTaskChangeChannel
                .observeTask()
                .collect {
                    // Offers are reloaded before updateUi so the redraw reflects the changed task.
                    updateOffersForExecutor.reloadOffersForExecutor()
                    updateUi()
                }
        }
    }

    private fun deleteOffer() {
        launchTask {
            // Deletion runs inside parentProgressDelegate.runBlock. On success the task is asked
            // to update, and on error handleNetworkError is called with the network error.
            parentProgressDelegate.runBlock {
                when (val result = deleteExecutorOffer.execute()) {
                    is DeleteExecutorOffer.Result.Success -> {
                        sendAction(OffersForExecutorEvent.RequestTaskUpdate)
                    }
                    is DeleteExecutorOffer.Result.Error -> {
                        handleNetworkError(result.networkError)
                    }
                }
            }
        }
    }

    /**
     * A connection event, first or repeated, only redraws the UI and does not reload offers.
     */
    override fun notifyConnected(isFirstConnection: Boolean) {
        updateUi()
    }

}
