/*
 * Hosts the BriveTro screen. It sets a centring-toolbar layout and wires that toolbar as the
 * action bar with an up arrow. On first creation it places BriveTroFragment into the fragment
 * slot. The toolbar binding is resolved lazily from the content view, so it can only be read after
 * setContentView in onCreate. That is why setupToolbar follows it.
 */
package com.zalmefen.editTaskImpl.pages.car.briveTro.android

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.zalmefen.android.base.BaseActivity
import ui.binding.CentringToolbarScreenBinding
import com.zalmefen.utils.KeyboardUtils
import app.registration4.EditTaskLayouts
import app.registration4.StringResources
import app.registration4.ViewIds
import kotlin.LazyThreadSafetyMode
import app.resources.ids2.ResourceIds

class BriveTroActivity : BaseActivity() {

    companion object {
        fun createIntent(context: Context) = Intent(context, BriveTroActivity::class.java)
    }

    // Binds the first child of the content container when present, otherwise the root view
    private val binding: CentringToolbarScreenBinding by lazy(LazyThreadSafetyMode.NONE) {
        // The layout may wrap the screen in a content container. If it does, the binding targets
        // that container's first child; otherwise it targets the layout root itself.
        val rootView = findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        val container = rootView.findViewById<ViewGroup>(ResourceIds.contentContainer)
        val view = container?.getChildAt(0) ?: rootView
        CentringToolbarScreenBinding.bind(view)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(EditTaskLayouts.centringToolbarLayout)
        setupToolbar()
        showInitialFragment(savedInstanceState)
    }

    private fun showInitialFragment(savedInstanceState: Bundle?) {
        // After recreation the fragment manager restores the existing fragment, so replacing again
        // here would create a second instance.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(ViewIds.layoutForFragment, BriveTroFragment.createInstance())
                .commit()
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.centringToolbar)
        // Non-null because setSupportActionBar ran on the line above.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        setTitle(StringResources.briveTroTitle)
        binding.centringToolbar.setNavigationOnClickListener(::onNavigationClick)
    }

    private fun onNavigationClick(view: View) {
        // The keyboard is hidden first so it does not stay open over the previous screen.
        KeyboardUtils.hideKeyboard(this)
        onBackPressed()
    }
}
