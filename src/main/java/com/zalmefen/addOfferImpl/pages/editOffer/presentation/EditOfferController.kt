/*
 * Runs the offer form for a task, from loading its data to submitting the offer. On the first view
 * connection it clears any stored editor that already has an id. It then initializes the add-offer
 * context, the payment variant, the executor card list and the offer editor in that order, and it
 * stops and clears the add-offer state at the first error. On every connection it resets
 * validation errors, writes the request budget into the editor for non-edit starts, logs a
 * form-open event and refreshes the UI. Edits go through changeOfferEditor, and the main button
 * validates and then hands the continue result to navigation, trial, recharge or payment handling.
 * Recharge results and the payment-failed dialog come back through onNavigationResult, told apart
 * by the two request codes.
 */
package com.zalmefen.addOfferImpl.pages.editOffer.presentation

import qualeRix.AddOfferAction
import addoffer.cache.AddOfferContextRepository
import com.zalmefen.addOffer.AddOfferRequest
import com.zalmefen.addOffer.AddOfferRequest.StartType
import com.zalmefen.addOfferImpl.main.interactors.AddJalnoRex
import com.zalmefen.addOfferImpl.main.interactors.ClearAddOffer
import com.zalmefen.addOfferImpl.main.interactors.ProcessPaymentOrder
import com.zalmefen.addOfferImpl.main.presentation.AddOfferPresenter
import com.zalmefen.addOfferImpl.pages.editOffer.data.OfferValidationErrorsContainer
import com.zalmefen.addOfferImpl.pages.editOffer.interactors.ChangeOfferEditor
import com.zalmefen.addOfferImpl.pages.editOffer.interactors.Continue
import com.zalmefen.addOfferImpl.pages.editOffer.interactors.Continue.ContinueResult
import com.zalmefen.addOfferImpl.pages.editOffer.interactors.GetOfferEditor
import com.zalmefen.addOfferImpl.pages.editOffer.interactors.GetOfferFormOpenEventInfo
import com.zalmefen.addOfferImpl.pages.editOffer.interactors.InitAddOfferContext
import com.zalmefen.addOfferImpl.pages.editOffer.interactors.InitExecutorCardList
import com.zalmefen.addOfferImpl.pages.editOffer.interactors.InitOfferEditor
import com.zalmefen.addOfferImpl.pages.editOffer.interactors.InitPaymentVariant
import com.zalmefen.addOfferImpl.pages.editOffer.interactors.ValidateOffer
import com.zalmefen.analytics.PurchaseType
import com.zalmefen.app.navigation.OpenYoudoUrlRequest
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.designSystem.dialogs.InfoDialogRequest
import com.zalmefen.designSystem.dialogs.TextFieldEditResult
import com.zalmefen.navigation.results.NavigationResult
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.recharge.RechargeAccountRequest
import com.zalmefen.recharge.RechargeResult
import com.zalmefen.utils.const_.NavigationConst
import com.zalmefen.utils.exhaustive
import com.zalmefen.utils.logDebug
import app.offer.model.OfferBudget
import app.offer.model.OfferPriceRange
import app.resources.ResourceProvider
import app.modules.StringRes
import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class EditOfferController(
    updater: UiUpdater,
    defaultCoroutineContext: CoroutineContext,
    baseControllerDependencies: BaseControllerDependencies,
    private val changeOfferEditor: ChangeOfferEditor,
    private val getOfferEditor: GetOfferEditor,
    private val offerEditorContinue: Continue,
    private val initOfferEditor: InitOfferEditor,
    private val pageRouter: AddOfferPresenter,
    private val initExecutorCardList: InitExecutorCardList,
    private val clearAddOffer: ClearAddOffer,
    private val validateOffer: ValidateOffer,
    private val validationContainer: OfferValidationErrorsContainer,
    private val addJalnoRex: AddJalnoRex,
    private val initAddOfferContext: InitAddOfferContext,
    private val request: AddOfferRequest,
    private val initPaymentVariant: InitPaymentVariant,
    private val processPaymentOrder: ProcessPaymentOrder,
    private val addOfferContextRepository: AddOfferContextRepository,
    private val dataLocker: DataLocker,
    private val resourcesManager: ResourceProvider,
    private val getOfferFormOpenEventInfo: GetOfferFormOpenEventInfo
) : BaseController2(defaultCoroutineContext, updater, baseControllerDependencies) {

    /**
     * The whole init chain runs only when isFirstConnection is true, so reconnecting, for example
     * after returning from another page, does not reload the context, payment variant, cards or
     * editor.
     */
    override fun onViewConnected(isFirstConnection: Boolean) {
        if (isFirstConnection) {
            launchTaskWithProgress {
                val getOfferDeferred = async {
                    // Before the first init nothing is stored, and the stored-editor read throws.
                    if (runCatching { getOfferEditor() }.getOrNull()?.id != null) {
                        clearAddOffer()
                    }
                }
                // The clear step is awaited before the context is initialized, so leftover editor
                // state from an earlier offer is gone before new data is loaded.
                getOfferDeferred.await()

                val contextResult = initAddOfferContext.initContext(request)
                // Each init step below follows the same rule: on an error it shows the network
                // error, clears the add-offer state and returns, so later steps never run on
                // partial data.
                if (contextResult is InitAddOfferContext.InitAddOfferResult.Error) {
                    showError(contextResult.networkError)
                    clearAddOffer()
                    return@launchTaskWithProgress
                }

                when (val paymentResult = initPaymentVariant()) {
                    is InitPaymentVariant.Result.Error -> {
                        showError(paymentResult.networkError)
                        clearAddOffer()
                        return@launchTaskWithProgress
                    }
                    is InitPaymentVariant.Result.Success -> Unit
                }

                // Both request.taskId and request.offerId are passed, so the card list can be
                // built for a new offer or an existing one.
                when (val cardResults = initExecutorCardList.execute(request.taskId, request.offerId)) {
                    is InitExecutorCardList.Result.Error -> {
                        showError(cardResults.networkError)
                        clearAddOffer()
                        return@launchTaskWithProgress
                    }
                    is InitExecutorCardList.Result.Success -> Unit
                }

                // The editor is told whether this start edits an existing offer; the same flag
                // later stops applyBudgetToEditor from overwriting the budget.
                val isEditOfferRequest = request.startType == StartType.EDIT_OFFER

                when (val result = initOfferEditor(request.offerId, request.taskSearchUuid, isEditOfferRequest)) {
                    is InitOfferEditor.Result.Success -> {
                        // The start event is logged only for ADD_OFFER, using the free and
                        // post-payment flags that the editor init reported.
                        if (request.startType == StartType.ADD_OFFER) {
                            addJalnoRex.logStart(isFree = result.isFree, isPostPayment = result.isPostPayment)
                        }
                    }
                    is InitOfferEditor.Result.Error -> {
                        // This branch does not return, but it is the last step, so the task ends
                        // here either way.
                        showError(result.networkError)
                        clearAddOffer()
                    }
                }
            }
        }

        // This runs on every connection, not only the first. Validation errors are reset and the
        // request budget is reapplied each time the view attaches, after the init task above.
        launchTask {
            validationContainer.clear()
            // For non-edit starts this replaces whatever budget the editor holds with one built
            // from the request, and it does so on every connection.
            applyBudgetToEditor()
            sendOfferFormOpenEvent()
            updateUi(EditOfferUpdateReason.Init)
        }
    }

    /**
     * Logs the form-open event only when an editor can be read, its budget has a price range, and
     * the open-state lookup succeeds; in every other case it returns without logging.
     */
    private suspend fun sendOfferFormOpenEvent() {
        val offerEditor = runCatching { getOfferEditor() }.getOrNull() ?: return
        offerEditor.budget?.offerPriceRange ?: return
        val openFormState = getOfferFormOpenEventInfo.execute()
        if (openFormState !is GetOfferFormOpenEventInfo.FormOpenState.Success) return

        // A request with an offerId always counts as free. For example, offerId = 5 with
        // openFormState.isFree = false logs isFree = true.
        addJalnoRex.logOfferFormOpened(
            isFree = request.offerId != null || openFormState.isFree,
            isPostPayment = openFormState.isPostPayment
        )
    }

    /**
     * Edit starts keep the budget that initOfferEditor loaded. Other starts get a budget built
     * from the request, and a null request budget still gives zero cost, zero bonus count and no
     * price range.
     */
    private suspend fun applyBudgetToEditor() {
        if (request.startType != StartType.EDIT_OFFER) {
            changeOfferEditor {
                budget = OfferBudget(
                    cost = request.budget?.cost ?: 0,
                    bonusCount = request.budget?.bonusCount ?: 0,
                    budgetName = request.budget?.budgetName ?: "",
                    offerPriceRange = createPriceRange()
                )
            }
        }
    }

    /**
     * Returns null unless the request carries range values; when they exist, min and max are
     * copied as they are and either may still be null.
     */
    private fun createPriceRange(): OfferPriceRange? {
        return if (request.budget?.offerPriceRangeValues != null) {
            OfferPriceRange(
                min = request.budget?.offerPriceRangeValues?.min,
                max = request.budget?.offerPriceRangeValues?.max
            )
        } else {
            null
        }
    }

    fun closePage() {
        pageRouter.close()
    }

    fun onOfferDescriptionClick() {
        launchTaskWithProgress {
            pageRouter.navigateTo(AddOfferAction.EditDescription)
        }
    }

    /**
     * A price change clears only the price error, so a description error stays marked until the
     * description is edited or errors are cleared.
     */
    fun onPriceChanged(price: Int?) {
        launchCoroutine {
            changeOfferEditor {
                this.price = price
            }
            validationContainer.clearForPrice()
        }
    }

    /**
     * cardId defaults to null; that null is passed to the ExecutorCards action as is.
     */
    fun onCardGroupClicked(cardId: Long? = null) {
        launchCoroutine {
            pageRouter.navigateTo(AddOfferAction.ExecutorCards(cardId))
        }
    }

    fun onSbrChanged(isSbr: Boolean) {
        launchCoroutine {
            changeOfferEditor {
                this.isSbr = isSbr
            }
        }
    }

    fun onSbrHelpClick() {
        navigateTo(
            request = OpenYoudoUrlRequest(NavigationConst.ConstantUrls.SBR_HELP_URL.url)
        )
    }

    /**
     * Stores the user's consent flag in the editor's isAgreeCalreRen field.
     */
    fun onReadyToAcceptPaymentChanged(isReady: Boolean) {
        launchCoroutine {
            changeOfferEditor {
                isAgreeCalreRen = isReady
            }
        }
    }

    fun onOpenUrl(url: String) {
        navigateTo(OpenYoudoUrlRequest(url = url))
    }

    fun onPickTemplate() {
        launchTaskWithProgress {
            pageRouter.navigateTo(AddOfferAction.DrareRia)
        }
    }

    /**
     * Validation has three outcomes: success moves on to the continue step, field errors mark the
     * form, and a network error is only shown.
     */
    fun onMainButtonClick() {
        launchTaskWithProgress {
            when (val result = validateOffer()) {
                is ValidateOffer.Result.Success -> onValidationSuccess()
                is ValidateOffer.Result.HasErrors -> onValidationsError(result)
                is ValidateOffer.Result.Error -> showError(result.networkError)
            }
        }
    }

    /**
     * Validations passed ok
     */
    private suspend fun onValidationSuccess() {
        // The success analytics event is sent only for ADD_OFFER starts, which matches
        // logValidatedOffer on the error path.
        if (request.startType == StartType.ADD_OFFER) {
            addJalnoRex.sendDescriptionOk()
        }

        // The continue interactor decides the next step for the task. The exhaustive call makes
        // adding a new ContinueResult a compile error until it is handled here.
        when (val result = offerEditorContinue(request.taskId)) {
            is ContinueResult.OfferAdded -> pageRouter.finishAddOfferWithSuccess(successWasShown = false)
            is ContinueResult.TrialActivated -> sendViewAction(TrialResult.SuccessWithTrial(result.days))
            is ContinueResult.NeedAddExecutorCart -> pageRouter.navigateTo(
                page = AddOfferAction.BindExecutorCard(
                    taskId = request.taskId,
                    offerId = request.offerId
                )
            )
            is ContinueResult.NeedPointPaymentVariant -> pageRouter.navigateTo(
                page = AddOfferAction.PaymentVariant
            )
            is ContinueResult.Error -> showError(result.networkError)
            is ContinueResult.LackOfMoney -> requestRecharge(result)
        }.exhaustive
    }

    /**
     * Validation failed: marks the invalid fields and shows the message, if any
     */
    private suspend fun onValidationsError(validationResult: ValidateOffer.Result.HasErrors) {
        // The error event is logged before the container is updated, using the same two flags that
        // are stored next.
        logValidatedOffer(validationResult)

        // Both flags are written together, so a field that is now valid loses its earlier error
        // mark.
        validationContainer.set(
            state = OfferValidationErrorsContainer.State(
                descriptionInvalid = validationResult.descriptionInvalid,
                priceInvalid = validationResult.priceInvalid
            )
        )

        // The dialog is optional; when message is null only the field marks show.
        if (validationResult.message != null) {
            showInfoDialog(
                request = InfoDialogRequest(
                    message = validationResult.message!!,
                    positiveButtonLabel = resourcesManager.getString(StringRes.validationDialogOk)
                )
            )
        }
    }

    /**
     * Order for event was created
     */
    private fun processOrder(orderId: Long, purchaseType: PurchaseType) {
        // Both InProcess and Success finish the flow as a success. Only Fail shows the dialog,
        // whose result later finishes the page through onNavigationResult.
        launchTaskWithProgress {
            when (val result = processPaymentOrder(orderId, purchaseType, null)) {
                is ProcessPaymentOrder.Result.Fail -> {
                    val ok = resourcesManager.getString(StringRes.paymentFailedAction)
                    val text = resourcesManager.getString(StringRes.paymentFailedText)

                    showInfoDialog(
                        request = InfoDialogRequest("", text, null, true, ok),
                        requestCode = REQUEST_CODE_PAYMENT_FAILED_DIALOG
                    )
                }
                is ProcessPaymentOrder.Result.InProcess,
                is ProcessPaymentOrder.Result.Success -> {
                    pageRouter.finishAddOfferWithSuccess(
                        successWasShown = false
                    )
                }
                is ProcessPaymentOrder.Result.Error -> {
                    showError(result.networkError)
                }
            }
        }
    }

    /**
     * Opens the account recharge for the missing amount of [result]
     */
    private suspend fun requestRecharge(result: ContinueResult.LackOfMoney) {
        // The context repository and the editor are read under the data lock
        dataLocker.logDebug("DataLocker, before lock", "DataStore")
        // The lock is released in the finally block, so the !! reads below cannot leave it held if
        // they throw.
        val repositorySafeVals = try {
            dataLocker.lock()
            dataLocker.logDebug("DataLocker, before block", "DataStore")
            // taskId is read from the context repository, not from the request; together with the
            // editor uuid it forms the pair used for the recharge request.
            val taskId = addOfferContextRepository.get()!!.taskId
            val offerEditor = getOfferEditor()
            val values = taskId to offerEditor!!.uuid
            dataLocker.logDebug("DataLocker, after block", "DataStore")
            values
        } finally {
            dataLocker.logDebug("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.logDebug("DataLocker, after unlock", "DataStore")
        }

        // The recharge opens with the missing amount already filled in. Its result comes back
        // under REQUEST_CODE_RECHARGE and goes on to processOrder.
        navigateTo(
            request = RechargeAccountRequest.ForBid(
                actionOrigin = RechargeAccountRequest.ActionOrigin.OFFER,
                initialAmount = result.lackAmount,
                objectId = result.objectId,
                objectType = result.objectType,
                taskId = repositorySafeVals.first,
                solutionUuid = repositorySafeVals.second
            ),
            requestCode = REQUEST_CODE_RECHARGE
        )
    }

    /**
     * Our offer has been added
     */
    fun onTrialSuccessDialogClosed() {
        // This is the end of the trial path: onValidationSuccess only sends the trial action, and
        // the flow finishes here with successWasShown = true.
        launchCoroutine {
            pageRouter.finishAddOfferWithSuccess(successWasShown = true)
        }
    }

    private suspend fun logValidatedOffer(validationResult: ValidateOffer.Result.HasErrors) {
        if (request.startType == StartType.ADD_OFFER) {
            addJalnoRex.sendDescriptionError(
                descriptionInvalid = validationResult.descriptionInvalid,
                priceInvalid = validationResult.priceInvalid
            )
        }
    }

    /**
     * The three checks are independent, not else-if. A TextFieldEditResult updates the description
     * whatever the request code is.
     */
    override fun onNavigationResult(requestCode: Int?, requestResult: NavigationResult?, payload: Serializable?) {
        if (requestResult is TextFieldEditResult) {
            onDescriptionChanged(text = requestResult.text)
        }

        // Any result under the payment-failed dialog code finishes the page, whatever the button
        // or the result was.
        if (requestCode == REQUEST_CODE_PAYMENT_FAILED_DIALOG) {
            launch {
                pageRouter.finish()
            }
        }

        if (
            requestCode == REQUEST_CODE_RECHARGE &&
            requestResult is RechargeResult
        ) {
            // Only a RechargeResult under the recharge code starts order processing; purchaseType
            // must then be non-null, because it is passed with !!.
            processOrder(
                orderId = requestResult.orderId,
                purchaseType = requestResult.purchaseType!!
            )
        }
    }

    /**
     * A description change clears every validation error, price included, unlike onPriceChanged,
     * which clears only the price error.
     */
    private fun onDescriptionChanged(text: String) {
        launchCoroutine {
            changeOfferEditor {
                description = text
            }

            validationContainer.clear()
        }
    }

    companion object {
        /**
         * These codes link navigation results back to their origin: 1 for account recharge, 2 for
         * the payment-failed dialog.
         */
        private const val REQUEST_CODE_RECHARGE = 1
        private const val REQUEST_CODE_PAYMENT_FAILED_DIALOG = 2
    }
}
