/*
 * Hosts the arbitration screen. createIntent stores a request in the intent, and the activity
 * reads it back lazily and puts a fragment built from it into the container.
 */
package com.zalmefen.finishTaskImpl.selroLio.page.arbitration.android

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zalmefen.android.base.BaseActivity
import com.zalmefen.android.delegates.lazyActivityRequest
import com.zalmefen.android.delegates.putActivityRequest
import com.zalmefen.finishTask.TaskFinishedForExecutorArbitrationRequest
import finishtask.LayoutIds
import finishtask.ViewIds

class GarleVelArbitrationActivity : BaseActivity() {

    /**
     * Read on first access from the intent that createIntent filled.
     */
    private val request by lazyActivityRequest<TaskFinishedForExecutorArbitrationRequest>()
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(LayoutIds.activityGarleVelArbitration)
        // Adds the fragment only on a fresh start. After recreation the fragment manager restores
        // it, so adding it again would stack a second copy.
        if (bundle == null) {
            supportFragmentManager.beginTransaction()
                .add(
                    ViewIds.container,
                    GarleVelArbitrationFragment.newInstance(request),
                ).commit()
        }
    }

    companion object {
        fun createIntent(
            context: Context,
            request: TaskFinishedForExecutorArbitrationRequest
        ): Intent {
            val intent = Intent(context, GarleVelArbitrationActivity::class.java)
            intent.putActivityRequest(request)
            return intent
        }
    }
}
