/*
 * Hosts the single-select screen. It reads its request back from the launch intent, inflates its
 * layout and sets up a toolbar whose up arrow hides the keyboard and then goes back. On first
 * creation it puts a fragment built from the request into the fragment container. createIntent is
 * the matching writer, packing the request into the intent that the lazy request delegate later
 * reads.
 */
package com.zalmefen.editTaskImpl.pages.singleSelect.android

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.registration4.EditTaskLayouts
import app.registration4.ViewIds
import app.resources.ids2.ResourceIds
import com.zalmefen.android.base.BaseActivity
import com.zalmefen.android.delegates.lazyActivityRequest
import com.zalmefen.android.delegates.putActivityRequest
import ui.binding.ToolbarFrameBinding
import com.zalmefen.editTaskImpl.pages.singleSelect.navigation.SingleSelectRequest
import com.zalmefen.utils.KeyboardUtils

class SingleSelectActivity : BaseActivity() {

    private val request: SingleSelectRequest by lazyActivityRequest()

    /**
     * Lazy without locking, so it must first be read on the main thread after setContentView;
     * before that android.R.id.content has no child to bind to.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {

        // Bind to the first child of the content container when the base layout has one
        val contentView = (findViewById<ViewGroup>(android.R.id.content)).getChildAt(0)
        val contentContainer = contentView.findViewById<ViewGroup>(ResourceIds.contentContainer)
        // Falls back to the inflated root when the base layout has no content container or the
        // container is empty, since either way the left side is null.
        val view = contentContainer?.getChildAt(0) ?: contentView

        ToolbarFrameBinding.bind(view)
    }

    private fun addFragment(savedInstanceState: Bundle?) {
        // After recreation the fragment manager restores the existing fragment, so replacing again
        // would add a fresh instance and drop the restored one.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(
                    ViewIds.FRAGMENT_CONTAINER,
                    SingleSelectFragment.newInstance(request)
                )
                .commit()
        }
    }

    private fun setupToolbar() {
        binding.toolbar.let {
            setSupportActionBar(it)
            // The non-null assertion holds because the action bar was set on the line above.
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            it.setNavigationOnClickListener { view ->
                onNavigationClick(this, view)
            }
        }
    }

    private fun onNavigationClick(activity: SingleSelectActivity, view: View) {
        // The keyboard is hidden first so it is closed before the screen is left.
        KeyboardUtils.hideKeyboard(activity)
        activity.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must come before setupToolbar, because the binding it reads looks up views in this
        // layout.
        setContentView(EditTaskLayouts.SINGLE_SELECT_ACTIVITY)
        setupToolbar()
        addFragment(savedInstanceState)
    }

    companion object Launcher {

        fun createIntent(context: Context, request: SingleSelectRequest): Intent {
            return Intent(context, SingleSelectActivity::class.java).apply {
                putActivityRequest(request)
            }
        }

    }

}
