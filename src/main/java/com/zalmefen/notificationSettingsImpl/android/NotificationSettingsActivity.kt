/*
 * Hosts the notification settings screen. onCreate inflates the layout, sets up the toolbar as the
 * action bar with a title and back indicator, then adds the settings fragment. The toolbar binding
 * is resolved lazily on its first read in setupToolbar, so setupToolbar has to run after
 * setContentView. createIntent builds an explicit intent for this activity.
 */
package com.zalmefen.notificationSettingsImpl.android

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import app.registration.data.DrawableResources
import app.registration.data.LayoutResources
import app.registration.data.StringResources
import app.registration.data.ViewIds
import app.resources.ids2.ResourceIds
import com.zalmefen.android.base.BaseActivity
import viewbindings.ToolbarBinding

class NotificationSettingsActivity : BaseActivity() {

    // Binds to the first child of the content container if present, otherwise to the content root
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        val rootView = findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        val containerChild = rootView.findViewById<ViewGroup>(ResourceIds.contentContainer)?.getChildAt(0)
        ToolbarBinding.bind(containerChild ?: rootView)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(LayoutResources.notificationSettings)
        setupToolbar()

        // After recreation the fragment manager restores the fragment it already holds, so adding
        // it again would place a second copy in the container.
        if (savedInstanceState == null) {
            showSettingsFragment()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // The toolbar's up arrow acts as a back press, and returning true marks the event as
        // handled.
        onBackPressed()
        return true
    }

    private fun showSettingsFragment() {
        supportFragmentManager.beginTransaction()
            .add(ViewIds.fragmentContainer, NotificationSettingsFragment.newInstance())
            .commit()
    }

    private fun setupToolbar() {
        setWhiteStatusBar()
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setTitle(StringResources.toolbarTitle)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(DrawableResources.backIcon)
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, NotificationSettingsActivity::class.java)
        }
    }
}
