/*
 * Hosts the task-finishing flow for a creator. createIntent packs the request into an Intent, and
 * onCreate sets up the toolbar and adds a FinishingByCreatorFragment built from that request. The
 * toolbar's up arrow behaves like the back key.
 */
package com.zalmefen.finishTaskImpl.finishingByCreator.android

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.zalmefen.android.base.BaseActivity
import com.zalmefen.android.delegates.lazyActivityRequest
import com.zalmefen.android.delegates.putActivityRequest
import com.zalmefen.finishTask.TaskFinishingForCreatorRequest
import com.zalmefen.finishTaskImpl.R

class FinishingByCreatorActivity : BaseActivity() {

    /**
     * Read lazily through lazyActivityRequest, the counterpart of putActivityRequest in
     * createIntent.
     */
    private val taskRequest: TaskFinishingForCreatorRequest by lazyActivityRequest()

    private val toolbar get() = findViewById<Toolbar>(R.id.toolbar)

    companion object {
        fun createIntent(context: Context, request: TaskFinishingForCreatorRequest): Intent {
            return Intent(context, FinishingByCreatorActivity::class.java).apply {
                putActivityRequest(request)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_finishing_by_creator)
        setupToolbar()
        addContentFragment()
    }

    private fun setupToolbar() {
        setWhiteStatusBar()
        setSupportActionBar(toolbar)
        // Non-null here because setSupportActionBar was just called with the toolbar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationOnClickListener(::onNavigationClick)
    }

    private fun addContentFragment() {
        val currentFragment = supportFragmentManager.findFragmentByTag("TAG_CONTENT") as FinishingByCreatorFragment?
        if (currentFragment == null) {
            val fragment = FinishingByCreatorFragment.newInstance(request = taskRequest)
            // Making it the primary navigation fragment lets back presses pop its child back stack
            // before leaving the activity.
            supportFragmentManager
                .beginTransaction()
                .setPrimaryNavigationFragment(fragment)
                .add(R.id.fragmentContainer, fragment, "TAG_CONTENT")
                .commit()
        }
    }

    private fun onNavigationClick(view: View) {
        onBackPressed()
    }

}
