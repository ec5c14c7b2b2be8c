/*
 * Hosts the auto model screen: it reads an AutoModelRequest that createIntent placed in its
 * Intent, sets up a centred toolbar with an up arrow, and puts an AutoModelFragment built from the
 * same request into the fragment container. onCreate must call setContentView before setupToolbar,
 * because the binding is resolved from the inflated view tree. Tapping the navigation icon hides
 * the keyboard and then goes back.
 */
package com.zalmefen.editTaskImpl.pages.car.autoModel.android

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.zalmefen.android.base.BaseActivity
import com.zalmefen.android.delegates.lazyActivityRequest
import com.zalmefen.android.delegates.putActivityRequest
import ui.binding.CentringToolbarScreenBinding
import com.zalmefen.editTaskImpl.pages.car.autoModel.navigation.AutoModelRequest
import com.zalmefen.utils.hideKeyboard
import app.registration4.EditTaskLayouts
import app.registration4.StringResources
import app.registration4.ViewIds
import kotlin.LazyThreadSafetyMode
import app.resources.ids2.ToolbarIds

class AutoModelActivity : BaseActivity() {

    companion object {
        /**
         * Pairs with the request delegate below, which reads the same request back out of the
         * Intent when the activity runs.
         */
        fun createIntent(context: Context, request: AutoModelRequest): Intent {
            return Intent(context, AutoModelActivity::class.java)
                .apply { putActivityRequest(request) }
        }
    }

    private val request by lazyActivityRequest<AutoModelRequest>()

    // Binds to the inner content view if the layout wraps it in a container group
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        // Being lazy without synchronisation, this must first be read on the main thread after
        // setContentView; before that the content root has no child, so the lookup below fails.
        val root = findViewById<ViewGroup>(android.R.id.content)
        val layout = root.getChildAt(0)
        val container = layout.findViewById<ViewGroup?>(ToolbarIds.CONTAINER)?.getChildAt(0) ?: layout
        CentringToolbarScreenBinding.bind(container)
    }

    private fun addFragment(savedInstanceState: Bundle?) {
        // Only on a fresh start: after recreation the fragment manager restores the existing
        // fragment, and replacing it again would discard that restored instance.
        if (savedInstanceState == null) {
            val fragment = AutoModelFragment.create(request)
            supportFragmentManager.beginTransaction()
                .replace(ViewIds.ID_FRAGMENT_CONTAINER, fragment)
                .commit()
        }
    }

    private fun setupToolbar() {
        with(binding) {
            setSupportActionBar(centringToolbar)
            // setSupportActionBar was just called with the toolbar, so the action bar is non-null
            // here.
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }
        setTitle(StringResources.AUTO_MODEL_TITLE)
        binding.centringToolbar.setNavigationOnClickListener(this::onNavigationClick)
    }

    private fun onNavigationClick(view: View) {
        hideKeyboard()
        onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(EditTaskLayouts.ACTIVITY_AUTO_MODEL)
        setupToolbar()
        addFragment(savedInstanceState)
    }
}
