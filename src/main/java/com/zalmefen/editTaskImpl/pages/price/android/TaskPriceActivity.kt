/*
 * Hosts the task price editing screen. It inflates a toolbar layout, makes that toolbar the action
 * bar with an up arrow and a title, and on first creation places a TaskPriceFragment built from
 * the request read out of its intent. createIntent writes that request into the intent, so callers
 * should start the screen through it.
 */
package com.zalmefen.editTaskImpl.pages.price.android

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import com.zalmefen.android.base.BaseActivity
import com.zalmefen.android.delegates.lazyActivityRequest
import com.zalmefen.android.delegates.putActivityRequest
import com.zalmefen.editTaskImpl.R
import ui.binding.ToolbarHostBinding
import com.zalmefen.editTaskImpl.pages.price.navigation.TaskPriceRequest
import com.zalmefen.utils.hideKeyboard
import kotlin.LazyThreadSafetyMode
import ui.R as UiR

class TaskPriceActivity : BaseActivity() {
    private val request: TaskPriceRequest by lazyActivityRequest()

    // Binds to the nested container's first child when present, otherwise to the content root
    private val bindingHolder = lazy(LazyThreadSafetyMode.NONE) {
        val contentView = this.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        val container = contentView.findViewById<ViewGroup>(UiR.id.content_wrapper)
        val target = container?.getChildAt(0) ?: contentView
        ToolbarHostBinding.bind(target)
    }
    private val binding: ToolbarHostBinding by bindingHolder

    private fun initFragment(savedInstanceState: Bundle?) {
        // When the activity is recreated, the fragment manager restores the existing fragment
        // itself, so adding it again would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, TaskPriceFragment.createFragment(request))
                .commit()
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        // Not null here because setSupportActionBar was just called with the toolbar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        setTitle(R.string.edit_task_price_title)
        binding.toolbar.setNavigationOnClickListener {
            hideKeyboard()
            onBackPressed()
        }
    }

    // =================== System Methods ===================
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setContentView must come before setupToolbar, because the first access to binding looks
        // up views inside this layout.
        setContentView(R.layout.toolbar_host)
        setupToolbar()
        initFragment(savedInstanceState)
    }

    companion object {
        fun createIntent(context: Context, request: TaskPriceRequest): Intent {
            val intent = Intent(context, TaskPriceActivity::class.java)
            intent.putActivityRequest(request)
            return intent
        }
    }
}
