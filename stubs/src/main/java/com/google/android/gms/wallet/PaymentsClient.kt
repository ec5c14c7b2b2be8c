// Stand-in for Google Pay's PaymentsClient (com.google.android.gms:play-services-wallet, not served
// here): the members the app calls. Google Pay is never available on this host: the readiness check
// answers false and a payment-data request ends cancelled (unpaid).
package com.google.android.gms.wallet

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

class PaymentsClient internal constructor(val context: Context, val environment: Int) {

    fun isReadyToPay(request: IsReadyToPayRequest): Task<Boolean> = Tasks.done(false)

    /** The payment sheet cannot open here: the task ends cancelled, as when the user closes it. */
    fun loadPaymentData(request: PaymentDataRequest): Task<PaymentData> =
        TaskCompletionSource<PaymentData>().also { it.trySetException(CancelledPayment()) }.task

    /** What a cancelled payment sheet reports. */
    class CancelledPayment : Exception("Google Pay is not available")

    private object Tasks {
        fun <T> done(value: T): Task<T> = TaskCompletionSource<T>().also { it.setResult(value) }.task
    }
}
