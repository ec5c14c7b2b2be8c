/*
 * Hosts the wheels editing screen: it inflates the layout, makes the toolbar the action bar, and
 * on a fresh start adds a WheelsFragment built from the request in the intent. createIntent packs
 * that request, and the toolbar's up arrow hides the keyboard before going back.
 */
package com.zalmefen.editTaskImpl.pages.wheels.android

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.zalmefen.android.base.BaseActivity
import com.zalmefen.android.delegates.lazyActivityRequest
import com.zalmefen.android.delegates.putActivityRequest
import app.registration4.EditTaskLayouts
import app.registration4.StringResources
import app.registration4.ViewIds
import app.resources.ids2.ToolbarIds
import ui.binding.CentringToolbarScreenBinding
import com.zalmefen.editTaskImpl.pages.wheels.navigation.WheelsRequest
import com.zalmefen.utils.KeyboardUtils

class WheelsActivity : BaseActivity() {

    private val request by lazyActivityRequest<WheelsRequest>()
    /**
     * Finds the binding root: the content view's first child, or the first child of its
     * ToolbarIds.CONTAINER group if that group exists. It must be read after setContentView,
     * because before that the content frame has no child.
     */
    private val bindingHolder = lazy(LazyThreadSafetyMode.NONE) {
        val contentView = findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        val container = contentView.findViewById<ViewGroup>(ToolbarIds.CONTAINER)
        val scrollView = container?.getChildAt(0) ?: contentView
        CentringToolbarScreenBinding.bind(scrollView)
    }
    private val binding get() = bindingHolder.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(EditTaskLayouts.wheelsActivity)
        initToolbar()
        initFragment(savedInstanceState)
    }

    private fun initFragment(savedInstanceState: Bundle?) {
        // After recreation the fragment manager restores the fragment itself, so adding it again
        // is skipped.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .replace(
                    ViewIds.fragmentContainer,
                    WheelsFragment.newInstance(request)
                )
                .commit()
        }
    }

    private fun initToolbar() {
        setSupportActionBar(binding.centringToolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        setTitle(StringResources.wheelsTitle)
        binding.centringToolbar.setNavigationOnClickListener { v: View ->
            KeyboardUtils.hideKeyboard(this@WheelsActivity)
            onBackPressed()
        }
    }

    companion object {
        fun createIntent(context: Context, request: WheelsRequest): Intent = Intent(context, WheelsActivity::class.java).apply {
            putActivityRequest(request)
        }
    }
}
