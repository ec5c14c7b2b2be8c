/*
 * Hosts the task creation success screen. The launcher puts a request into an intent, and onCreate
 * reads it back and passes it to a new fragment placed in the container view.
 */
package com.zalmefen.taskCreationSuccessImpl.android

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zalmefen.android.base.BaseActivity
import com.zalmefen.android.delegates.lazyActivityRequest
import com.zalmefen.android.delegates.putActivityRequest
import com.zalmefen.taskCreationSuccess.TaskCreationSuccessRequest
import resources.layouts.LayoutIds
import resources.layouts.ViewIds

class TaskCreationSuccessActivity : BaseActivity() {

    private val request by lazyActivityRequest<TaskCreationSuccessRequest>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.layoutMain)
        setWhiteStatusBar()
        // The fragment is added only on first creation. After recreation the fragment manager
        // restores the existing fragment, so adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .add(ViewIds.container, TaskCreationSuccessFragment.newInstance(request))
                .commit()
        }
    }

    companion object Launcher {
        fun createIntent(context: Context, request: TaskCreationSuccessRequest) = Intent(
            context,
            TaskCreationSuccessActivity::class.java
        ).apply { putActivityRequest(request) }
    }
}
