/*
 * Shows the success screen for a finished task. createIntent packs the request into the intent,
 * and the request delegate reads it back. onCreate sets the layout and a white status bar, then
 * places a GarleVelSuccessFragment built from that request.
 */
package com.zalmefen.finishTaskImpl.selroLio.page.success.android

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zalmefen.android.base.BaseActivity
import com.zalmefen.android.delegates.lazyActivityRequest
import com.zalmefen.android.delegates.putActivityRequest
import com.zalmefen.finishTask.TaskFinishedForExecutorSuccessRequest
import finishtask.LayoutIds
import finishtask.PaymentMethodsView

class GarleVelSuccessActivity: BaseActivity() {

    companion object {

        fun createIntent(
            context: Context,
            request: TaskFinishedForExecutorSuccessRequest
        ): Intent {
            return Intent(context, GarleVelSuccessActivity::class.java).apply {
                putActivityRequest(request)
            }
        }
    }

    private val request by lazyActivityRequest<TaskFinishedForExecutorSuccessRequest>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activityGarleVelSuccess)
        setWhiteStatusBar()
        // After recreation the fragment manager restores the existing fragment, so adding it only
        // on a fresh start avoids a second copy.
        if (savedInstanceState == null) {
            val fragment = GarleVelSuccessFragment.newInstance(request)
            supportFragmentManager.beginTransaction()
                .add(PaymentMethodsView.fragmentContainer, fragment)
                .commit()
        }
    }
}
