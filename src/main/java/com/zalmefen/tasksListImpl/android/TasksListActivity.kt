/*
 * Hosts the task list screen. It inflates the activity layout and binds the toolbar, whose back
 * arrow goes through the back dispatcher, and titles it from the request read from its intent. It
 * places a TasksListFragment, built from the same request, in the fragment container. createIntent
 * is the entry point that puts the request on the intent.
 */
package com.zalmefen.tasksListImpl.android

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import baseresources.ContainerIds
import com.zalmefen.android.base.BaseActivity
import com.zalmefen.android.delegates.lazyActivityRequest
import com.zalmefen.android.delegates.putActivityRequest
import com.zalmefen.tasksList.UserTasksRequest
import com.zalmefen.tasksListImpl.databinding.TasksListActivityBinding
import taskslistresources.ScreenLayouts
import taskslistresources.ViewIds

class TasksListActivity : BaseActivity() {
    private val request by lazyActivityRequest<UserTasksRequest>()

    /**
     * The binding is built on first use, in setupToolbar after setContentView, because it looks up
     * the content view's first child. It is touched only from the main thread, so no lazy locking
     * is needed.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        val contentView = findViewById<ViewGroup>(android.R.id.content)
        val activityRoot = contentView.getChildAt(0)

        // The layout may sit inside a content container; bind to its first child when present.
        val container = activityRoot.findViewById<ViewGroup>(ContainerIds.contentContainer)
        // Without the content container the activity root itself is bound.
        val fragmentView = container?.getChildAt(0) ?: activityRoot

        TasksListActivityBinding.bind(fragmentView)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ScreenLayouts.activityLayout)
        setWhiteStatusBar()
        setupToolbar()

        // The fragment is added only on first creation. After recreation the fragment manager
        // restores the existing fragment, and replacing it again would discard its state.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .replace(ViewIds.fragmentContainer, TasksListFragment.createInstance(request))
                .commit()
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        title = request.toolbarTitle
        binding.toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
    }

    companion object {
        /**
         * The request rides on the intent via putActivityRequest, where the activity's lazily read
         * request property picks it up.
         */
        fun createIntent(context: Context, request: UserTasksRequest): Intent =
            Intent(context, TasksListActivity::class.java)
                .apply { putActivityRequest(request) }
    }
}
