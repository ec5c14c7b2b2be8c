/*
 * Decides whether the platform pay button can be shown and which layout it uses. execute loads the
 * payment configuration and returns null on an error. On success it saves the gateway name and
 * merchant id into the shared settings, which PlatformPayLauncherImpl later reads for
 * tokenization. It then asks the payments client whether paying is possible and suspends until one
 * of three listeners settles the continuation. A ready answer yields the button layout id.
 */
package com.zalmefen.platform.recharge

import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentsClient
import resources.ids.IconResIds
import resources.ids.LayoutResIds
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import app.zenredex.ZenreDexSettings
import app.data.results.PaymentConfigLoader
import app.data.results.PaymentConfigLoader.PaymentConfigResult
import kotlin.coroutines.resume

class GetPayWithPlatformButtonImpl(
    private val paymentsClient: PaymentsClient,
    private val getPaymentConfig: PaymentConfigLoader,
    private val zenreDexPrefs: ZenreDexSettings
) : GetPayWithPlatformButton {

    override suspend fun execute(): Int? {
        val paymentConfigResult = getPaymentConfig.load()
        val googlePaymentConfig = when (paymentConfigResult) {
            is PaymentConfigResult.Success -> {
                paymentConfigResult.paymentConfig.googlePay
            }
            is PaymentConfigResult.Error -> {
                return null
            }
        }

        // Any gateway stored earlier stays in the settings when loading fails, because the error
        // branch returns before these writes.
        zenreDexPrefs.gatewayName = googlePaymentConfig.gateway
        zenreDexPrefs.merchantId = googlePaymentConfig.gatewayMerchantId
        // readiness request allowing the payment methods 2 and 1
        val request = IsReadyToPayRequest.newBuilder()
            .addAllowedPaymentMethod(2)
            .addAllowedPaymentMethod(1)
            .build()

        // completion, failure and cancel listeners of the readiness task
        val isReadyToPay = suspendCancellableCoroutine<Boolean> { continuation ->
            paymentsClient.isReadyToPay(request).run {
                // The complete listener resumes with the task's boolean, and a null result counts
                // as false.
                addOnCompleteListener(TaskSuccessListener(continuation))
                addOnFailureListener(TaskFailureListener(continuation))
                // Cancelling the task cancels the continuation, so execute throws
                // CancellationException instead of returning null.
                addOnCanceledListener(TaskCancelListener(continuation))
            }
        }

        return when (isReadyToPay) {
            true -> LayoutResIds.googlePayButton
            else -> null
        }
    }

    override fun getButtonLabelRes(): Int? = IconResIds.ic_recharge_google_pay

    private class TaskSuccessListener(private val cont: CancellableContinuation<Boolean>) : OnCompleteListener<Boolean> {
        override fun onComplete(task: Task<Boolean>) {
            // Reading task.result throws when the task failed or was cancelled. The exception is
            // swallowed here, and the failure or cancel listener settles the continuation instead.
            try {
                val isReady = task.result == true
                cont.resume(isReady)
            } catch (ignore: Exception) {
            }
        }
    }

    private class TaskFailureListener(private val cont: CancellableContinuation<Boolean>) : OnFailureListener {
        override fun onFailure(e: Exception) {
            cont.resume(false)
        }
    }

    private class TaskCancelListener(private val cont: CancellableContinuation<Boolean>) : OnCanceledListener {
        override fun onCanceled() {
            cont.cancel()
        }
    }
}
