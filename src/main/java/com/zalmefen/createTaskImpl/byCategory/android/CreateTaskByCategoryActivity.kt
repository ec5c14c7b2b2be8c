/*
 * Hosts the create-task-by-category flow. An intent built by Launcher carries the request, and the
 * activity reads it back lazily. It inflates its layout, sets up a centred toolbar whose up arrow
 * acts as back, and on a fresh start places CreateTaskByCategoryFragment in the container.
 * onCreate fixes the order: the content view must exist before the toolbar binding looks up views
 * in it, and the fragment is added last.
 */
package com.zalmefen.createTaskImpl.byCategory.android

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.zalmefen.android.base.BaseActivity
import com.zalmefen.android.delegates.lazyActivityRequest
import com.zalmefen.android.delegates.putActivityRequest
import com.zalmefen.createTaskImpl.R
import com.zalmefen.createTaskImpl.byCategory.navigation.CreateTaskByCategoryRequest
import ui.viewbinding2.CentringToolbarBinding
import kotlin.LazyThreadSafetyMode
import ui.R as UiR

class CreateTaskByCategoryActivity : BaseActivity() {

    companion object Launcher {
        fun createIntent(context: Context, request: CreateTaskByCategoryRequest) =
            Intent(context, CreateTaskByCategoryActivity::class.java).apply {
                putActivityRequest(request)
            }
    }

    /**
     * Read on first use from the intent extras that createIntent filled.
     */
    private val request: CreateTaskByCategoryRequest by lazyActivityRequest()

    private fun addFragment(savedInstanceState: Bundle?) {
        // On recreation the fragment manager restores the existing fragment, so adding it again
        // here would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, CreateTaskByCategoryFragment.create(request))
                .commit()
        }
    }

    private val toolbarBinding: CentringToolbarBinding by lazy(LazyThreadSafetyMode.NONE) {
        // The layout may be wrapped into a container; bind to its first child when it is present
        val root = findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        val wrapped = root.findViewById<ViewGroup?>(UiR.id.contentContainer)?.getChildAt(0)
        CentringToolbarBinding.bind(wrapped ?: root)
    }

    private fun setupToolbar(){
        setSupportActionBar(toolbarBinding.toolbar)
        // Cannot be null here because setSupportActionBar has just installed the toolbar as the
        // action bar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        toolbarBinding.toolbar.setNavigationOnClickListener { onNavigationClick(it) }
    }

    private fun onNavigationClick(view: View) {
        // The up arrow goes through the same back handling as the system back key.
        onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_task_by_category)
        setWhiteStatusBar()
        setupToolbar()
        addFragment(savedInstanceState)
    }
}
