/*
 * Hosts the task complaint screen. createIntent packs the request into the intent, and the
 * activity reads it back lazily when the fragment is built. onCreate sets the layout first, then
 * configures the toolbar, then adds the complaint fragment, since the binding reads views that
 * exist only after setContentView.
 */
package com.zalmefen.taskCardImpl.features.complaint.android

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.zalmefen.android.base.BaseActivity
import com.zalmefen.android.delegates.lazyActivityRequest
import com.zalmefen.android.delegates.putActivityRequest
import com.zalmefen.taskCard.TaskComplaintRequest
import com.zalmefen.taskCardImpl.R
import com.zalmefen.taskCardImpl.databinding.ActivityTaskComplaintBinding
import com.zalmefen.R as CoreR
import kotlin.LazyThreadSafetyMode

class TaskComplaintActivity : BaseActivity() {

    companion object {
        fun createIntent(context: Context, request: TaskComplaintRequest): Intent {
            return Intent(context, TaskComplaintActivity::class.java).also {
                it.putActivityRequest(request)
            }
        }
    }

    private val request: TaskComplaintRequest by lazyActivityRequest()
    /**
     * Resolved once, on first use, from the content view's first child, so it must not be touched
     * before setContentView.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        val root = findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        // The layout may be wrapped into the base container; bind its first child in that case
        val container = root.findViewById<ViewGroup?>(CoreR.id.content_wrapper)
        val content = container?.getChildAt(0)
        ActivityTaskComplaintBinding.bind(content ?: root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_task_complaint)
        setupToolbar()
        addFragment(savedInstanceState)
    }

    private fun addFragment(savedInstanceState: Bundle?) {
        // Only on a first start; after recreation the fragment manager brings back the existing
        // fragment, and adding another would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.fragment_container, TaskComplaintFragment.newInstance(request))
                .commit()
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.title = getString(R.string.task_complaint_title)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The toolbar's up arrow is handled as a plain back press.
        binding.toolbar.setNavigationOnClickListener(::onNavigationClick)
    }

    private fun onNavigationClick(v: View) {
        onBackPressed()
    }

}
