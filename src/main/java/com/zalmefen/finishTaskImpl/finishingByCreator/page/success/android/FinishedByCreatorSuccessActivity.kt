/*
 * Hosts the success fragment for a finished task. The request travels inside the launching intent,
 * placed there by newIntent and read lazily in onCreate. The fragment is added only when the
 * activity is first created.
 */
package com.zalmefen.finishTaskImpl.finishingByCreator.page.success.android

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zalmefen.android.base.BaseActivity
import com.zalmefen.android.delegates.lazyActivityRequest
import com.zalmefen.android.delegates.putActivityRequest
import com.zalmefen.finishTask.TaskFinishedForCreatorSuccessRequest
import com.zalmefen.finishTaskImpl.R

class FinishedByCreatorSuccessActivity : BaseActivity() {

    /**
     * Read from the intent on first use, so the activity must be started with an intent built by
     * newIntent.
     */
    private val request: TaskFinishedForCreatorSuccessRequest by lazyActivityRequest<TaskFinishedForCreatorSuccessRequest>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_finished_by_creator_success)
        setWhiteStatusBar()
        // After recreation, the fragment manager restores the existing fragment, so adding it
        // again would stack a second copy.
        if (savedInstanceState == null) {
            val fragment = FinishedByCreatorSuccessFragment.newInstance(request)
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .commit()
        }
    }

    companion object {

        fun newIntent(context: Context, request: TaskFinishedForCreatorSuccessRequest): Intent {
            val intent = Intent(context, FinishedByCreatorSuccessActivity::class.java)
            intent.putActivityRequest(request)
            return intent
        }
    }
}
