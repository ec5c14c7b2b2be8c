/*
 * Hosts the arbitration fragment for a task that its creator finished. Callers build the launch
 * intent with createIntent, which stores the request in the intent. onCreate reads the request
 * back through the lazy delegate and hands it to the fragment. The layout must provide the
 * container that the fragment is placed into.
 */
package com.zalmefen.finishTaskImpl.finishingByCreator.page.arbitration.android

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zalmefen.android.base.BaseActivity
import com.zalmefen.android.delegates.lazyActivityRequest
import com.zalmefen.android.delegates.putActivityRequest
import com.zalmefen.finishTask.TaskFinishedForCreatorArbitrationRequest
import com.zalmefen.finishTaskImpl.R

internal class FinishedByCreatorArbitrationActivity: BaseActivity() {
    private val requestDelegate = lazyActivityRequest<TaskFinishedForCreatorArbitrationRequest>()
    /**
     * The request is resolved on first access, which happens in onCreate once the intent is
     * available.
     */
    private val request by requestDelegate
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_finished_by_creator_arbitration)
        // The fragment is added only on first creation, because after recreation the fragment
        // manager restores the existing one and adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, FinishedByCreatorArbitrationFragment.newInstance(request))
                .commit()
        }
    }

    companion object {

        fun createIntent(context: Context, request: TaskFinishedForCreatorArbitrationRequest): Intent {
            return Intent(context, FinishedByCreatorArbitrationActivity::class.java).apply {
                putActivityRequest(request)
            }
        }
    }
}
