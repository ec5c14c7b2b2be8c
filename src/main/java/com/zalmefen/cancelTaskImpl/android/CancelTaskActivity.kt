/*
 * Hosts the task cancellation screen. It reads a CancelTaskRequest from its intent and sets up a
 * toolbar whose back arrow finishes the activity. On first creation it adds a CancelTaskFragment
 * for that request. newIntent builds the matching intent, so the request can be read back by
 * lazyActivityRequest.
 */
package com.zalmefen.cancelTaskImpl.android

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.zalmefen.android.R as AndroidR
import com.zalmefen.android.base.BaseActivity
import com.zalmefen.android.delegates.lazyActivityRequest
import com.zalmefen.android.delegates.putActivityRequest
import com.zalmefen.cancelTask.CancelTaskRequest
import com.zalmefen.cancelTaskImpl.R
import com.zalmefen.cancelTaskImpl.databinding.CancelTaskActivityBinding

internal class CancelTaskActivity : BaseActivity() {

    private val request by lazyActivityRequest<CancelTaskRequest>()

    /**
     * The binding looks up the first child of the content view, so it may be read only after
     * setContentView. If that child contains contentContainer, the container's first child is
     * bound instead of the root.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        val root = findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        // The layout may sit inside the base activity's content container
        val content = root.findViewById<ViewGroup>(AndroidR.id.contentContainer)?.getChildAt(0)
        CancelTaskActivityBinding.bind(content ?: root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.cancel_task_activity)
        setupToolbar()
        initFragment(savedInstanceState)
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setTitle(R.string.cancel_title)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back)
        binding.toolbar.setNavigationOnClickListener(::onNavigationClick)
    }

    private fun initFragment(savedInstanceState: Bundle?) {
        // After recreation the fragment manager restores the existing fragment, so adding another
        // one here would stack a duplicate.
        if (savedInstanceState != null) return
        supportFragmentManager.beginTransaction()
            .add(R.id.fragmentContainer, CancelTaskFragment.newInstance(request))
            .commit()
    }

    private fun onNavigationClick(view: View) {
        finish()
    }

    companion object {
        fun newIntent(context: Context, request: CancelTaskRequest): Intent =
            Intent(context, CancelTaskActivity::class.java).apply {
                putActivityRequest(request)
            }
    }
}
