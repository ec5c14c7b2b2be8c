/*
 * Hosts the multi-select screen. It reads a MultiSelectRequest from its launching intent, sets its
 * layout, and installs the toolbar as the action bar with an up arrow. On first creation it adds a
 * MultiSelectFragment for that request. createIntent packs the request into the intent so the
 * activity can read it back lazily.
 */
package com.zalmefen.editTaskImpl.pages.multiSelect.android

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import app.resources.ids2.ToolbarIds
import app.registration4.EditTaskLayouts
import app.registration4.ViewIds
import com.zalmefen.android.base.BaseActivity
import com.zalmefen.android.delegates.lazyActivityRequest
import com.zalmefen.android.delegates.putActivityRequest
import ui.binding.ToolbarHostBinding
import com.zalmefen.editTaskImpl.pages.multiSelect.navigation.MultiSelectRequest
import com.zalmefen.utils.KeyboardUtils

class MultiSelectActivity : BaseActivity() {

    private val requestDelegate = lazyActivityRequest<MultiSelectRequest>()
    private val request: MultiSelectRequest by requestDelegate

    /**
     * Binds to the first child of the toolbar container when the layout has one, otherwise to the
     * content root. It is lazy so that it runs only after setContentView has filled the content
     * view.
     */
    private val bindingLazy = lazy(LazyThreadSafetyMode.NONE) {
        val root = findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        val toolbarContainer = root.findViewById<ViewGroup>(ToolbarIds.CONTAINER)?.getChildAt(0)
        ToolbarHostBinding.bind(toolbarContainer ?: root)
    }
    private val binding: ToolbarHostBinding by bindingLazy

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(EditTaskLayouts.multiSelectActivity)
        setupToolbar()
        setupFragment(savedInstanceState)
    }

    private fun setupFragment(savedInstanceState: Bundle?) {
        // Only on first creation; after recreation the fragment manager restores the existing
        // fragment, and replacing it would rebuild it.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(ViewIds.fragmentContainer, MultiSelectFragment.newInstance(request))
                .commit()
        }
    }

    private fun setupToolbar() = with(binding) {
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        // Hides the keyboard before the normal back handling runs.
        toolbar.setNavigationOnClickListener {
            KeyboardUtils.hideKeyboard(this@MultiSelectActivity)
            onBackPressed()
        }
    }

    companion object {

        fun createIntent(context: Context, request: MultiSelectRequest): Intent {
            val intent = Intent(context, MultiSelectActivity::class.java)
            intent.putActivityRequest(request)
            return intent
        }

    }
}
