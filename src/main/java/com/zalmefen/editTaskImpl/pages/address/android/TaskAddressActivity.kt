/*
 * Hosts TaskAddressFragment under a centered toolbar for the TaskAddressRequest that createIntent
 * places in the intent and that the activity reads back lazily. onCreate must set the content view
 * before setupToolbar, because the lazy binding looks up views inside the content. The fragment is
 * added only on a fresh start, so after recreation the fragment manager's restored instance is
 * kept. The toolbar's up arrow hides the keyboard and then goes back.
 */
package com.zalmefen.editTaskImpl.pages.address.android

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import ui.binding.CentringToolbarScreenBinding
import com.zalmefen.android.base.BaseActivity
import com.zalmefen.android.delegates.lazyActivityRequest
import com.zalmefen.android.delegates.putActivityRequest
import com.zalmefen.editTaskImpl.pages.address.navigation.TaskAddressRequest
import com.zalmefen.utils.KeyboardUtils
import app.registration4.EditTaskLayouts
import app.registration4.ViewIds
import kotlin.LazyThreadSafetyMode
import ui.ListIds

class TaskAddressActivity : BaseActivity() {

    private val request: TaskAddressRequest by lazyActivityRequest()

    // The screen layout may be wrapped in a container; bind to its first child when present
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        val decorView = findViewById<ViewGroup>(android.R.id.content)
        val container = decorView.getChildAt(0).findViewById<ViewGroup>(ListIds.LIST_CONTAINER)
        // Falls back to the root content view when there is no list container or it has no
        // children.
        val needView = container?.getChildAt(0) ?: decorView.getChildAt(0)
        CentringToolbarScreenBinding.bind(needView)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(EditTaskLayouts.centringToolbarLayout)
        setupToolbar()
        showFragment(savedInstanceState)
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.centringToolbar)
        // The action bar was set on the line above, so it is not null here.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        binding.centringToolbar.setNavigationOnClickListener {
            onNavigateUp(this)
        }
    }

    private fun showFragment(savedInstanceState: Bundle?) {
        // A non-null state means the fragment manager has already restored the fragment, and
        // replacing it would create a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(ViewIds.FRAGMENT_CONTAINER, TaskAddressFragment.newInstance(request))
                .commit()
        }
    }

    companion object {
        fun createIntent(context: Context, request: TaskAddressRequest): Intent {
            return Intent(context, TaskAddressActivity::class.java)
                .apply { putActivityRequest(request) }
        }

        private fun onNavigateUp(activity: TaskAddressActivity) {
            KeyboardUtils.hideKeyboard(activity)
            activity.onBackPressed()
        }
    }
}
