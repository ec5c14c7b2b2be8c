/*
 * Shows one screen under a centred toolbar. onCreate inflates the layout, ties the toolbar to back
 * navigation and, on first creation only, places an AllaLorFragment built from the request in the
 * launching intent. createIntent writes that request into the intent, paired with
 * lazyActivityRequest, which reads it back.
 */
package com.zalmefen.editTaskImpl.pages.car.allaLor.android

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import com.zalmefen.android.base.BaseActivity
import com.zalmefen.android.delegates.lazyActivityRequest
import com.zalmefen.android.delegates.putActivityRequest
import ui.binding.CentringToolbarScreenBinding
import com.zalmefen.editTaskImpl.pages.car.allaLor.navigation.AllaLorRequest
import com.zalmefen.utils.KeyboardUtils
import app.resources.ids2.ToolbarIds
import app.registration4.EditTaskLayouts
import app.registration4.StringResources
import app.registration4.ViewIds

/**
 * Hosts AllaLorFragment below a toolbar, using the request from the launching intent.
 */
class AllaLorActivity : BaseActivity() {

    /**
     * Read lazily, on first use in setupFragment, from the extras that putActivityRequest filled
     * in createIntent.
     */
    private val request: AllaLorRequest by lazyActivityRequest()

    /**
     * Must not be read before setContentView, because until then the content frame has no first
     * child to bind. NONE skips locking, so it relies on access from the main thread only.
     */
    private val binding: CentringToolbarScreenBinding by lazy(LazyThreadSafetyMode.NONE) {
        val contentView = findViewById<ViewGroup>(android.R.id.content)
        val parent = contentView.getChildAt(0)
        // Binds the first child of the inner container if present, otherwise the root view
        val container = parent.findViewById<ViewGroup>(ToolbarIds.CONTAINER)
        CentringToolbarScreenBinding.bind(container?.getChildAt(0) ?: parent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(EditTaskLayouts.ACTIVITY_AUTO_VARIANT)
        setupToolbar()
        setupFragment(savedInstanceState)
    }

    private fun setupFragment(savedInstanceState: Bundle?) {
        // After a restore the FragmentManager brings back the earlier fragment itself. Replacing
        // again would build a second instance and discard the restored one.
        savedInstanceState ?: run {
            supportFragmentManager
                .beginTransaction()
                .replace(
                    ViewIds.FRAGMENT_CONTAINER,
                    AllaLorFragment.newInstance(request)
                )
                .commit()
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.centringToolbar)
        // Non-null here because setSupportActionBar was just called with the toolbar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        setTitle(StringResources.AUTO_VARIANT_TITLE)
        binding.centringToolbar.setNavigationOnClickListener {
            KeyboardUtils.hideKeyboard(this)
            onBackPressed()
        }
    }

    companion object {
        fun createIntent(context: Context, request: AllaLorRequest): Intent {
            return Intent(context, AllaLorActivity::class.java).apply {
                putActivityRequest(request)
            }
        }
    }
}
