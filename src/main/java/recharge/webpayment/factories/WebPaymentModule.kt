/*
 * Builds the web payment controller from the page's job and WebPaymentRequest, which the module
 * keeps, plus the dependencies the caller passes in.
 */
package recharge.webpayment.factories

import app.recharge.RechargeRouter
import app.recharge.webpayment.NoOpUpdater
import app.recharge.webpayment.WebPaymentController
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.recharge.RechargeAccountRequest
import com.zalmefen.recharge.RechargeRequestHandler
import com.zalmefen.rechargeImpl.pages.webPayment.navigation.WebPaymentRequest
import kotlinx.coroutines.Job

/**
 * The web payment page's module: its controller runs under the page's job and loads the page's
 * request (written from WebPaymentViewModel and the graph's WebPaymentControllerFactory).
 */
class WebPaymentModule(private val job: Job, private val request: WebPaymentRequest) {
    fun createController(
        baseControllerDependencies: BaseControllerDependencies,
        ioCoroutineDispatcher: CachedThreadPoolDispatcher,
        rechargeRequestHandler: RechargeRequestHandler,
        rechargeAccountRequest: RechargeAccountRequest,
        rechargeRouter: RechargeRouter
    ): WebPaymentController {
        // Each call makes a new controller and a new NoOpUpdater. Job plus dispatcher forms one
        // context whose coroutines are cancelled with the job. The router is passed before the
        // request handler, unlike the parameter order.
        return WebPaymentController(
            baseControllerDependencies,
            job + ioCoroutineDispatcher,
            NoOpUpdater(),
            request,
            rechargeRouter,
            rechargeRequestHandler,
            rechargeAccountRequest
        )
    }
}
