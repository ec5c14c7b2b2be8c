// Stand-in for Google Pay's AutoResolveHelper (play-services-wallet, not served here): resolves a
// payment task into the activity's result for the request code, as the payment sheet does. A
// failed or cancelled task comes back as RESULT_CANCELED (the stand-in's sheet never pays).
package com.google.android.gms.wallet

import android.app.Activity
import android.content.Intent
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task

object AutoResolveHelper {

    const val RESULT_ERROR = 1
    private const val EXTRA_STATUS = "com.google.android.gms.common.api.AutoResolveHelper.status"

    @JvmStatic
    fun <T> resolveTask(task: Task<T>, activity: Activity, requestCode: Int) {
        task.addOnCompleteListener { done ->
            val result = done.takeIf { it.isSuccessful }?.result
            val data = Intent()
            val resultCode = if (result is PaymentData) {
                result.putIntoIntent(data)
                Activity.RESULT_OK
            } else {
                Activity.RESULT_CANCELED
            }
            // The sheet's result reaches the activity as the framework hands back any activity
            // result.
            Activity::class.java
                .getDeclaredMethod("onActivityResult", Int::class.java, Int::class.java, Intent::class.java)
                .apply { isAccessible = true }
                .invoke(activity, requestCode, resultCode, data)
        }
    }

    @JvmStatic
    fun getStatusFromIntent(data: Intent?): Status? =
        data?.getStringExtra(EXTRA_STATUS)?.let { Status(RESULT_ERROR, it) }
}
