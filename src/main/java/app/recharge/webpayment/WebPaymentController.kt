/*
 * Drives a web payment page. On the first connection it asks the view to submit the request as a
 * POST body or a GET query and shows progress. It then sorts each URL the page reaches. Failure,
 * success, wallet-return and close URLs go through RechargeRouter, and the two success paths first
 * report the order to RechargeRequestHandler. A sberpay: URL is handed to navigation. Every view
 * action is a WebPaymentAction passed to dispatchViewAction.
 */
package app.recharge.webpayment

import app.recharge.RechargeRouter
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.recharge.RechargeAccountRequest
import com.zalmefen.recharge.RechargeRequestHandler
import com.zalmefen.rechargeImpl.navigation.SberpayRequest
import com.zalmefen.rechargeImpl.pages.webPayment.navigation.WebPaymentRequest
import java.util.regex.Pattern
import kotlin.coroutines.CoroutineContext

class WebPaymentController(
    baseControllerDependencies: BaseControllerDependencies,
    defaultCoroutineContext: CoroutineContext,
    updater: UiUpdater,
    private val request: WebPaymentRequest,
    private val rechargeRouter: RechargeRouter,
    private val rechargeRequestHandler: RechargeRequestHandler,
    private val rechargeAccountRequest: RechargeAccountRequest
) : BaseController2(defaultCoroutineContext, updater, baseControllerDependencies) {

    /**
     * Acts only on the first connection, so a reconnect does not send the payment request again.
     */
    override fun notifyConnected(isFirstConnection: Boolean) {
        if (isFirstConnection) {
            // Method matching ignores case, so "post" counts as POST; any method other than POST
            // or GET sends no load action, but progress is still shown.
            if (request.method.equals("POST", true)) {
                val query = buildQuery(request.parameters)
                dispatchViewAction(WebPaymentAction.ExecutePost(request.url, query))
            }
            if (request.method.equals("GET", true)) {
                // Parameters form the query, e.g. url x with {a=1} gives x?a=1; an empty map
                // leaves a trailing question mark.
                val url = request.url + "?" + buildQuery(request.parameters)
                dispatchViewAction(WebPaymentAction.ExecuteGet(url))
            }
            dispatchViewAction(WebPaymentAction.SetProgressVisibility(true))
        }
    }

    fun hideProgress() =
        dispatchViewAction(WebPaymentAction.SetProgressVisibility(false))

    /**
     * Branches are tried in order and the first match wins, so a URL holding both /fail and
     * /success counts as a failure. Only the sberpay: branch returns true.
     */
    fun handleUrl(url: String): Boolean {
            return when {
                url.contains("/fail") -> {
                    rechargeRouter.showError()
                    false
                }
                url.contains("/success") -> {
                    rechargeRequestHandler.handleCreatedOrder(
                        request.paymentMethod,
                        rechargeAccountRequest,
                        request.amount,
                        request.orderId
                    )
                    rechargeRouter.showRechargeOrder(rechargeAccountRequest, request.amount, request.orderId)
                    false
                }
                url.contains("profile/wallet") -> {
                    // The first OutSum= followed by digits gives the paid amount, e.g. OutSum=250
                    // gives 250; with no match nothing is reported or routed.
                    val matcher = Pattern.compile("OutSum=(\\d+)").matcher(url)
                    if (matcher.find()) {
                        val amountString = matcher.group(1)
                        var amount = request.amount
                        // A digit run too large for Int makes parseInt throw, and the amount from
                        // the request is kept.
                        try {
                            amount = Integer.parseInt(amountString)
                        } catch (e: NumberFormatException) {
                        }

                        rechargeRequestHandler.handleCreatedOrder(
                            request.paymentMethod,
                            rechargeAccountRequest,
                            amount,
                            request.orderId
                        )
                        rechargeRouter.showRechargeOrder(rechargeAccountRequest, amount, request.orderId)
                    }
                    false
                }
                // Only an exact match of the whole URL closes the flow; added paths or query text
                // fall through to later branches.
                url == "https://company.example/" -> {
                    rechargeRouter.close()
                    false
                }
                url.startsWith("sberpay:") -> {
                    navigate(SberpayRequest(url))
                    true
                }
                else -> false

            }
    }

    /**
     * Joins entries as key=value with & between them, in the map's iteration order, and writes
     * keys and values as given without encoding, e.g. {a=1, b=2} gives a=1&b=2.
     */
    private fun buildQuery(params: Map<String, String>): String {
        return buildString {
            val it = params.entries.iterator()
            while (it.hasNext()) {
                val (key, value) = it.next()
                append("$key=$value")
                if (it.hasNext()) {
                    append("&")
                }
            }
        }
    }

    companion object

}
