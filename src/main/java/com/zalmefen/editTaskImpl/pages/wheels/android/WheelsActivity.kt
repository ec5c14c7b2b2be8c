package com.zalmefen.editTaskImpl.pages.wheels.android

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.zalmefen.android.base.BaseActivity
import com.zalmefen.android.delegates.lazyActivityRequest
import com.zalmefen.android.delegates.putActivityRequest
import com.zalmefen.editTaskImpl.R
import ui.binding.ToolbarContainerBinding
import com.zalmefen.editTaskImpl.pages.wheels.navigation.WheelsRequest
import com.zalmefen.utils.KeyboardUtils

class WheelsActivity : BaseActivity() {

    private val request by lazyActivityRequest<WheelsRequest>()
    /**
     * No locking because this is read from lifecycle callbacks on the UI thread. It must not be
     * read before setContentView, since content has no child until then.
     */
    private val bindingHolder = lazy(LazyThreadSafetyMode.NONE) {
        val contentView = findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        val container = contentView.findViewById<ViewGroup>(resources.R.id.homeActivityContainer)
        // If the layout has a homeActivityContainer, its first child holds the toolbar; otherwise
        // the root content view is bound.
        val scrollView = container?.getChildAt(0) ?: contentView
        ToolbarContainerBinding.bind(scrollView)
    }
    private val binding get() = bindingHolder.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.container_wheels)
        // Runs after setContentView because the binding reads the inflated layout.
        initToolbar()
        initFragment(savedInstanceState)
    }

    private fun initFragment(savedInstanceState: Bundle?) {
        // After recreation the fragment manager restores the fragment itself; replacing again
        // would discard the restored instance.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .replace(
                    R.id.wheelsFrameContainer,
                    WheelsFragment.newInstance(request)
                )
                .commit()
        }
    }

    private fun initToolbar() {
        setSupportActionBar(binding.toolbar)
        // Non-null here because setSupportActionBar was just called.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        setTitle(R.string.edit_task_wheels_title)
        binding.toolbar.setNavigationOnClickListener { v: View ->
            KeyboardUtils.hideKeyboard(this@WheelsActivity)
            onBackPressed()
        }
    }

    companion object {
        /**
         * The request goes into the intent and is read back by lazyActivityRequest.
         */
        fun createIntent(context: Context, request: WheelsRequest): Intent = Intent(context, WheelsActivity::class.java).apply {
            putActivityRequest(this, request)
        }
    }
}
