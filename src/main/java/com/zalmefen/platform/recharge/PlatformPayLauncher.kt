/*
 * Starts the platform payment sheet and turns the activity result into success with payment data,
 * an error with the platform's status message, or Empty.
 */
package com.zalmefen.platform.recharge

import android.app.Activity
import android.content.Intent

interface PlatformPayLauncher {
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?): ActivityPayResult

    fun startPayment(amount: Int, activity: Activity)

    sealed class ActivityPayResult {
        data class Success(val paymentData: PaymentData) : ActivityPayResult()

        data class Error(val message: String?) : ActivityPayResult()

        data object Empty : ActivityPayResult()
    }
}
