package com.zalmefen.platform.recharge

import com.google.android.gms.tasks.Task
import resources.ids.IconResIds
import resources.ids.LayoutResIds
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import zenredex.ZenreDexPrefs
import app.data.results.PaymentConfigLoader
import app.data.results.PaymentConfigLoader.PaymentConfigResult
import kotlin.coroutines.resume

class GetPayWithPlatformButtonImpl(
    private val paymentsClient: ve.m_2,
    private val getPaymentConfig: PaymentConfigLoader,
    private val zenreDexPrefs: ZenreDexPrefs
) : GetPayWithPlatformButton {

    /**
     * Loads the payment config, saves the gateway values, then asks the payments client whether
     * paying is possible. Returns null on a config failure or when paying is not possible.
     */
    override suspend fun execute(): Int? {
        val paymentConfigResult = getPaymentConfig.load()
        val googlePaymentConfig = when (paymentConfigResult) {
            is PaymentConfigResult.Success -> {
                paymentConfigResult.paymentConfig.googlePay
            }
            is PaymentConfigResult.Failure -> {
                // A config failure hides the button and leaves the prefs unchanged.
                return null
            }
        }

        // Saved before the readiness check because PlatformPayLauncherImpl later reads the gateway
        // and merchant id from these prefs.
        zenreDexPrefs.setGatewayName(googlePaymentConfig.gateway)
        zenreDexPrefs.setMerchantId(googlePaymentConfig.gatewayMerchantId)
        // readiness request allowing the payment methods 2 and 1
        val request = ve.f_2.f()
            .a(2)
            .a(1)
            .b()

        // completion, failure and cancel listeners of the readiness task
        val isReadyToPay = suspendCancellableCoroutine<Boolean> { continuation ->
            paymentsClient.x(request).run {
                d(TaskSuccessListener(continuation))
                f(TaskFailureListener(continuation))
                b(TaskCancelListener(continuation))
            }
        }

        return when (isReadyToPay) {
            true -> LayoutResIds.googlePayButton
            else -> null
        }
    }

    override fun getButtonLabelRes(): Int? = IconResIds.ic_recharge_google_pay

    private class TaskSuccessListener(private val cont: CancellableContinuation<Boolean>) : ue.c_2<Boolean> {
        override fun onComplete(task: Task<Boolean>) {
            try {
                // A null task result counts as not ready.
                val isReady = task.n() == true
                cont.resume(isReady)
            } catch (ignore: Exception) {
            }
        }
    }

    private class TaskFailureListener(private val cont: CancellableContinuation<Boolean>) : ue.d_2 {
        override fun onFailure(e: Exception) {
            // A failed check resumes with false, so the button is hidden and execute does not
            // throw.
            cont.resume(false)
        }
    }

    private class TaskCancelListener(private val cont: CancellableContinuation<Boolean>) : ue.b_2 {
        override fun onCanceled() {
            // Cancelling the task cancels the suspended execute call, which then throws
            // CancellationException.
            cont.cancel()
        }
    }
}
