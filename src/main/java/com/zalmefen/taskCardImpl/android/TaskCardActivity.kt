/*
 * Hosts the task card screen. createIntent stores a TaskCardRequest in the launching Intent, and
 * onCreate reads it back through the request property. It then places a MainFragment built from
 * that request into fragment_container.
 */
package com.zalmefen.taskCardImpl.android

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.zalmefen.android.base.BaseActivity
import com.zalmefen.android.delegates.lazyActivityRequest
import com.zalmefen.android.delegates.putActivityRequest
import com.zalmefen.taskCard.TaskCardRequest
import com.zalmefen.taskCardImpl.pages.main.android.MainFragment

class TaskCardActivity : BaseActivity() {

    private val requestDelegate = lazyActivityRequest<TaskCardRequest>()
    private val request: TaskCardRequest get() = requestDelegate.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.zalmefen.R.layout.task_card_activity)

        // This runs only on a fresh start. After recreation the fragment manager restores the
        // existing MainFragment, and replacing it again would discard its state.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .replace(
                    com.zalmefen.R.id.fragment_container,
                    createMainFragment()
                )
                .commit()
        }
    }

    private fun createMainFragment(): Fragment =
        MainFragment.newInstance(request)

    companion object TaskCardIntentFactory {
        fun createIntent(context: Context, request: TaskCardRequest): Intent {
            return Intent(context, TaskCardActivity::class.java).apply {
                putActivityRequest(request)
            }
        }
    }
}
