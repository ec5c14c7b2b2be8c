/*
 * Runs the screen where the user picks how to pay, whether topping up the account, paying for a
 * package or paying for a bid. On the first view connection it refreshes a referral experiment for
 * eligible profiles. It then either goes straight to card payment for recurrent package payments
 * or initializes and loads the method list. Taps on methods and platform pay check the amount from
 * GetAmount against its minimum, except for package payments, and raise an amount error through
 * UpdatePaymentMethods when it falls short. Otherwise they route to card payment, a server-created
 * web payment order or the platform payment call. Card payment and tariffs screens report back
 * through onNavigationResult, matched by the companion's two request codes.
 */
package com.zalmefen.rechargeImpl.pages.methods.presentation

import app.di2.AppComponent
import app.inappreview.di.MessageKeys
import app.payment4.PaymentMethodChecker
import app.prefs.AppSettings
import app.recharge.RechargeRouter
import app.resources.ResourceProvider
import com.zalmefen.cardpayment.CardPaymentRequest
import com.zalmefen.cardpayment.CardPaymentResult
import com.zalmefen.designSystem.dialogs.InfoDialogRequest
import com.zalmefen.experiments.domain.experiments.ReferralProgramAndroidExperiment
import com.zalmefen.navigation.results.EmptyRequestResult
import com.zalmefen.navigation.results.NavigationResult
import com.zalmefen.network.interactors.money.CreatePaymentOrder
import com.zalmefen.network.interactors.userReferrals.CreateReferrer
import com.zalmefen.platform.recharge.PayWithPlatform
import com.zalmefen.platform.recharge.PaymentData
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.recharge.RechargeAccountRequest
import com.zalmefen.recharge.RechargeRequestHandler
import com.zalmefen.rechargeImpl.pages.methods.interactors.GetAmount
import com.zalmefen.rechargeImpl.pages.methods.interactors.InitPaymentMethods
import com.zalmefen.rechargeImpl.pages.methods.interactors.LoadPaymentMethods
import com.zalmefen.rechargeImpl.pages.methods.interactors.UpdatePaymentMethods
import com.zalmefen.rechargeImpl.pages.webPayment.navigation.WebPaymentRequest
import com.zalmefen.tariffs.TariffsRequest
import com.zalmefen.utils.exhaustive
import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import com.zalmefen.recharge.objectId
import com.zalmefen.recharge.objectType
import profile.GetCurrentProfile

/**
 * The injected RechargeAccountRequest decides, in every branch below, which amount source is used
 * and which object id and type go into orders.
 */
class PaymentMethodsController(
    defaultCoroutineContext: CoroutineContext,
    updater: UiUpdater,
    baseControllerDependencies: BaseControllerDependencies,
    private val resourcesManager: ResourceProvider,
    private val request: RechargeAccountRequest,
    private val rechargeRouter: RechargeRouter,
    private val userPreference: AppSettings,
    private val paymentMethodsAnalytics: PaymentMethodsAnalytics,
    private val initPaymentMethods: InitPaymentMethods,
    private val loadPaymentMethods: LoadPaymentMethods,
    private val getAmount: GetAmount,
    private val updatePaymentMethods: UpdatePaymentMethods,
    private val createPaymentOrder: CreatePaymentOrder,
    private val payWithPlatform: PayWithPlatform,
    private val rechargeRequestHandler: RechargeRequestHandler,
    private val createReferrer: CreateReferrer,
    private val getCurrentProfile: GetCurrentProfile
) : BaseController2(defaultCoroutineContext, updater, baseControllerDependencies) {

    /**
     * This function has the same name as the injected InitPaymentMethods property. Inside it,
     * initPaymentMethods.execute() resolves to the property, because a bare function name is not a
     * value in Kotlin.
     */
    private fun initPaymentMethods() {
        launchTaskAndUpdate {
            // Progress is shown while init runs only, so loading the list does not keep it shown.
            // Only an error result from the load is surfaced.
            withProgress { initPaymentMethods.execute() }
            // The load starts only after init returns, since both run in sequence in the same
            // task. Results other than Error are not inspected here.
            val result = loadPaymentMethods.execute()
            if (result is LoadPaymentMethods.Result.Error) {
                handleNetworkError(result.networkError)
            }
        }
    }

    private fun trackPaymentMethodClick(name: String, sum: Int) {
        paymentMethodsAnalytics.paymentMethodChosen(name, sum)
    }

    /**
     * The result comes back to onNavigationResult under CARD_PAYMENT_REQUEST_CODE. On success, the
     * amount and RechargeAccountRequest used for the order are read back from the
     * CardPaymentRequest carried in the result, not from this controller.
     */
    private fun startCardPayment(sum: Int) {
        navigateTo(
            request = CardPaymentRequest.Default(
                paymentAmount = sum,
                rechargeAccountRequest = request
            ),
            requestCode = CARD_PAYMENT_REQUEST_CODE
        )
    }

    /**
     * type, provider and subtype are passed on as paymentSystemCode, paymentTypeCode and
     * paymentMethod. name only labels the web payment screen.
     */
    private suspend fun startPayment(
        sum: Int,
        name: String,
        type: Int,
        provider: String,
        subtype: Int
    ) {
        withProgress {
            // Both vals are left unassigned here and set in each branch. The when must therefore
            // cover every request kind for them to count as definitely assigned.
            val resourceId: Long?
            val resourceType: Int?
            when (request) {
                is RechargeAccountRequest.ForPackage -> {
                    resourceId = request.objectId
                    resourceType = request.objectType
                }

                is RechargeAccountRequest.ForBid -> {
                    resourceId = request.objectId
                    resourceType = request.objectType
                }

                is RechargeAccountRequest.Recharge -> {
                    resourceId = null
                    resourceType = null
                }
            }
            // Only package payments are flagged as recurrent. For example, a ForBid request sends
            // its own objectId and objectType with isForPackage = false, and a Recharge request
            // sends null for both with false.
            val recurrent = request is RechargeAccountRequest.ForPackage

            // On success the server's url, method, parameters and orderId open the web payment. On
            // error nothing is opened and the network error is handled instead.
            when (val result = createPaymentOrder.execute(
                amount = sum,
                paymentSystemCode = type,
                paymentTypeCode = provider,
                paymentMethod = subtype,
                payForObjectId = resourceId,
                payForObjectType = resourceType,
                isForPackage = recurrent
            )) {
                is CreatePaymentOrder.CreatePaymentOrderResult.Success -> rechargeRouter.openWebPayment(
                    WebPaymentRequest(
                        amount = sum,
                        url = result.url,
                        method = result.method,
                        parameters = result.parameters,
                        paymentMethod = name,
                        orderId = result.orderId
                    )
                )

                is CreatePaymentOrder.CreatePaymentOrderResult.Error -> handleNetworkError(result.networkError)
            }
        }
    }

    /**
     * Reconnections return at once, so the profile check and the list init or card redirect run
     * only once per controller.
     */
    override fun onViewConnected(isFirstConnection: Boolean) {
        launchCoroutine {
            if (!isFirstConnection) {
                return@launchCoroutine
            }
            // A profile failure is silently ignored and does not block the payment flow below.
            when (val result = getCurrentProfile.execute()) {
                is GetCurrentProfile.ProfileResult.CurrentProfileFailure -> {}

                is GetCurrentProfile.ProfileResult.CurrentProfileSuccess -> {
                    // Refresh the cached referral experiment for users with the referral program
                    if (result.profile.inviteReferralUrl != null) {
                        // The Boolean from isEnabled is discarded. The call is made only for its
                        // effects, with analytics sending turned on.
                        AppComponent.factory().experimentsInteractor
                            .getExperiment(ReferralProgramAndroidExperiment::class).isEnabled(sendAnalytics = true)
                    }
                }
            }

            // A recurrent package payment never shows the method list: card payment opens with the
            // package amount. Every other request initializes and loads the list.
            if (request is RechargeAccountRequest.ForPackage && request.isRecurrentPayment) {
                startCardPayment(request.amount)
            } else {
                initPaymentMethods()
            }
        }
    }

    /**
     * A null amount is stored as is, and any earlier amount error is cleared on each edit. No
     * updateUi call is made here.
     */
    fun onAmountChanged(sum: Int?) {
        launchTask {
            updatePaymentMethods.setAmount(amount = sum)
            updatePaymentMethods.setHasAmountError(hasAmountError = false)
        }
    }

    fun onInviteButtonClick() {
        launchTaskWithProgress {
            // The analytics event fires before the profile is fetched, so it is logged even when
            // no link is shared.
            paymentMethodsAnalytics.referralLinkCopied()
            // A cached profile is accepted. A failure is reported and ends the task without
            // sharing.
            when (val result = getCurrentProfile.execute(isCachePreferred = true)) {
                is GetCurrentProfile.ProfileResult.CurrentProfileFailure -> {
                    handleNetworkError(result.error)
                    return@launchTaskWithProgress
                }

                is GetCurrentProfile.ProfileResult.CurrentProfileSuccess -> {
                    // A profile with no invite URL gets one from CreateReferrer. If that call
                    // fails, its error is reported and the link becomes null.
                    val inviteLink = result.profile.inviteReferralUrl ?: run {
                        when (val createReferrerResult = createReferrer.execute()) {
                            is CreateReferrer.Result.Error -> {
                                handleNetworkError(createReferrerResult.networkError)
                                null
                            }

                            is CreateReferrer.Result.Success -> createReferrerResult.inviteReferralUrl
                        }
                    }

                    // inviteLink is null only after a failed CreateReferrer whose error was
                    // already handled, so nothing more is shown.
                    if (inviteLink != null) {
                        emitEffect(
                            PaymentMethodsViewAction.ShareRequest(
                                resourcesManager.getString(
                                    MessageKeys.REFERRAL_INVITE,
                                    inviteLink
                                )
                            )
                        )
                    }
                }
            }
        }
    }

    fun onPayByPlatformClick() {
        launchTask {
            // A BURGER_MENU origin sets isMapVisible before the amount is checked, whatever the
            // outcome.
            if (request.actionOrigin == RechargeAccountRequest.ActionOrigin.BURGER_MENU) {
                userPreference.isMapVisible = true
            }
            val getAmountResult = getAmount.execute()

            val isPackagePayment = request is RechargeAccountRequest.ForPackage
            // The amount must reach the minimum, boundary included. For example, 50 against a
            // minimum of 100 fails, while 100 against 100 passes.
            val isValidRecharge = getAmountResult.amount >= getAmountResult.minAmount

            // Package payments skip the minimum check. They still pass GetAmount's amount to
            // platform pay, not request.amount as onPaymentMethodClick does.
            val hasSuccessResult = isPackagePayment || isValidRecharge

            if (hasSuccessResult) {
                emitEffect(
                    PaymentMethodsViewAction.OpenPlatformPay(amount = getAmountResult.amount)
                )
            } else {
                // Only the failing branch flags the amount error and redraws.
                updatePaymentMethods.setHasAmountError(hasAmountError = true)
                updateUi()
            }
        }
    }

    fun onPaymentMethodClick(
        name: String,
        type: Int,
        provider: String,
        subtype: Int
    ) {
        launchTask {
            if (request.actionOrigin == RechargeAccountRequest.ActionOrigin.BURGER_MENU) {
                userPreference.isMapVisible = true
            }
            // Package payments take request.amount without any minimum check. Other requests get
            // null when GetAmount's amount is below its minimum.
            val sumAmount = when (request) {
                is RechargeAccountRequest.ForPackage -> request.amount

                else -> {
                    val getAmountResult = getAmount.execute()
                    if (getAmountResult.amount >= getAmountResult.minAmount) {
                        getAmountResult.amount
                    } else {
                        null
                    }
                }
            }
            // On a missing amount the error flag is raised and redrawn, and the task stops before
            // analytics or navigation.
            if (sumAmount == null) {
                updatePaymentMethods.setHasAmountError(hasAmountError = true)
                updateUi()
                return@launchTask
            }
            // Analytics records only clicks that passed the amount check, with the amount actually
            // used.
            trackPaymentMethodClick(name, sumAmount)

            // A valid click clears any earlier amount error and redraws before leaving for a
            // payment screen.
            updatePaymentMethods.setHasAmountError(hasAmountError = false)
            updateUi()

            // Codes that PaymentMethodChecker reports as unset go to the in-app card flow. All
            // others create a server order and open web payment.
            if (PaymentMethodChecker.isUnsetPaymentType(
                    paymentSystemCode = type,
                    paymentTypeCode = provider,
                    paymentMethod = subtype
                )
            ) {
                startCardPayment(sumAmount)
            } else {
                startPayment(
                    sum = sumAmount,
                    name = name,
                    type = type,
                    provider = provider,
                    subtype = subtype
                )
            }
        }
    }

    /**
     * A null message falls back to the DEFAULT_ERROR string, and the dialog gets a single OK
     * button.
     */
    fun showErrorDialog(message: String?) {
        showInfoDialog(
            request = InfoDialogRequest(
                message = message
                    ?: resourcesManager.getString(MessageKeys.DEFAULT_ERROR),
                positiveButtonLabel = resourcesManager.getString(MessageKeys.BUTTON_OK)
            ),
            null
        )
    }

    fun onPlatformPaySuccess(paymentData: PaymentData) {
        launchTaskWithProgress {
            // The object id and type are chosen as in startPayment: package and bid requests pass
            // their own, and Recharge passes null for both.
            val payResult = when (request) {
                is RechargeAccountRequest.ForPackage ->
                    payWithPlatform.execute(
                        paymentData = paymentData,
                        objectId = request.objectId,
                        objectType = request.objectType
                    )

                is RechargeAccountRequest.ForBid ->
                    payWithPlatform.execute(
                        paymentData = paymentData,
                        objectId = request.objectId,
                        objectType = request.objectType
                    )

                is RechargeAccountRequest.Recharge ->
                    payWithPlatform.execute(
                        paymentData = paymentData,
                        objectId = null,
                        objectType = null
                    )
            }

            when (payResult) {
                is PayWithPlatform.PayResult.Success -> {
                    val result = payResult
                    // The created order is handed to RechargeRequestHandler before the order
                    // screen opens. Both use the amount and order id returned by the payment call.
                    rechargeRequestHandler.handleCreatedOrder(
                        paymentMethod = result.paymentMethodName,
                        rechargeRequest = request,
                        amount = payResult.amount,
                        createdOrderId = payResult.createdOrderId
                    )
                    rechargeRouter.showRechargeOrder(
                        rechargeRequest = request,
                        amount = result.amount,
                        createdOrderId = result.createdOrderId
                    )
                }

                is PayWithPlatform.PayResult.Error -> {
                    handleNetworkError(payResult.networkError)
                }

                // The checkout gave no payment data or token: nothing was paid.
                is PayWithPlatform.PayResult.WrongPaymentData -> Unit
            }
        }
    }

    @Suppress("UNUSED_PARAMETER")
    override fun onNavigationResult(
        requestCode: Int?,
        requestResult: NavigationResult?,
        payload: Serializable?
    ) {
        // Results are matched by both request code and result type. Any other pairing, including a
        // null result, is ignored.
        when {
            requestCode == CARD_PAYMENT_REQUEST_CODE && requestResult is CardPaymentResult -> {
                when (requestResult) {
                    is CardPaymentResult.Success -> rechargeRouter.showRechargeOrder(
                        rechargeRequest = requestResult.request.rechargeAccountRequest,
                        amount = requestResult.request.paymentAmount,
                        createdOrderId = requestResult.orderId
                    )

                    is CardPaymentResult.Failure -> rechargeRouter.showError()
                }.exhaustive
            }

            // A tariffs screen that returns an EmptyRequestResult closes this whole activity.
            requestCode == TARIFFS_REQUEST_CODE && requestResult is EmptyRequestResult -> {
                cancelActivity()
            }
        }
    }

    /**
     * TARIFFS_REQUEST_CODE sends the tariffs result back to onNavigationResult, which may cancel
     * the activity.
     */
    fun openTariffs() {
        navigateTo(
            request = TariffsRequest(
                fromType = TariffsRequest.FromType.RECHARGE
            ),
            requestCode = TARIFFS_REQUEST_CODE
        )
    }

    /**
     * The two codes must stay distinct, because onNavigationResult tells card payment and tariffs
     * results apart only by them.
     */
    companion object {
        private const val CARD_PAYMENT_REQUEST_CODE = 0
        private const val TARIFFS_REQUEST_CODE = 1
    }
}
