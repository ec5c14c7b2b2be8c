/*
 * Drives the post-payment balance deficit screen: it can open a help page or start an account
 * recharge for the missing amount, and it closes the screen with success once the recharge screen
 * reports back. The recharge is launched with request code 0, and onNavigationResult finishes only
 * when that code returns a RechargeResult; any other code, result type or null leaves the screen
 * open.
 */
package app.postpayment.ui

import com.zalmefen.app.navigation.OpenYoudoUrlRequest
import com.zalmefen.navigation.results.NavigationResult
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.recharge.RechargeAccountRequest
import com.zalmefen.recharge.RechargeResult
import com.zalmefen.taskCardImpl.features.postPaymentBalanceDeficit.navigation.PostPaymentBalanceDeficitRequest
import com.zalmefen.taskCardImpl.features.postPaymentBalanceDeficit.navigation.PostPaymentBalanceDeficitResult
import com.zalmefen.utils.const_.NavigationConst

import java.io.Serializable

import kotlin.coroutines.CoroutineContext

class PostPaymentBalanceDeficitController(
    baseControllerDependencies: BaseControllerDependencies,
    defaultCoroutineContext: CoroutineContext,
    updater: UiUpdater,
    private val request: PostPaymentBalanceDeficitRequest
) : BaseController2(
    defaultCoroutineContext,
    updater,
    baseControllerDependencies
) {

    fun openPaymentHelp() {
        navigate(
            OpenYoudoUrlRequest(
                NavigationConst.ConstantUrls.POST_PAYMENT_HELP_URL.url
            )
        )
    }

    /**
     * The request code 0 here must match the check in onNavigationResult, or a finished recharge
     * will not close this screen.
     */
    fun openRecharge() {
        navigate(
            request = RechargeAccountRequest.Recharge(
                RechargeAccountRequest.ActionOrigin.OFFER,
                request.balanceDeficit.toInt(),
                null,
                isPostPayment = true,
                taskId = request.taskId
            ),
            requestCode = 0
        )
    }

    override fun onNavigationResult(
        requestCode: Int?,
        requestResult: NavigationResult?,
        payload: Serializable?
    ) {
        if (requestCode == 0 && requestResult is RechargeResult) {
            finishActivityWithSuccess(PostPaymentBalanceDeficitResult)
        }
    }

    /**
     * Redraws the UI on every connection, the first one included.
     */
    override fun notifyConnected(isFirstConnection: Boolean) {
        updateUi()
    }

    companion object

}
