/*
 * Hosts the your-car screen: the activity inflates its layout, installs the toolbar as its action
 * bar with an up arrow and the screen title, and on first creation puts a YourCarFragment built
 * from the request into R.id.container. The request travels in the intent made by createIntent and
 * is read lazily. The up arrow hides the keyboard and then takes the normal back path, so any back
 * callback the fragment registers receives it.
 */
package com.zalmefen.editTaskImpl.pages.car.yourCar.android

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.resources.ids2.ToolbarIds
import com.zalmefen.android.base.BaseActivity
import com.zalmefen.android.delegates.lazyActivityRequest
import com.zalmefen.android.delegates.putActivityRequest
import com.zalmefen.editTaskImpl.R
import ui.binding.ToolbarBinding
import com.zalmefen.editTaskImpl.pages.car.yourCar.navigation.YourCarRequest
import com.zalmefen.utils.hideKeyboard
import kotlin.LazyThreadSafetyMode

class YourCarActivity : BaseActivity() {

    private val request: YourCarRequest by lazyActivityRequest()
    /**
     * Built on first read with no locking, so it is read only on the main thread and never before
     * setContentView, since the content view has no child until then. If the layout holds a
     * ToolbarIds.CONTAINER view, that view's first child is bound; otherwise the root itself is.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        // When the content is wrapped in a container, bind to the container's first child
        val rootView = findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        ToolbarBinding.bind(rootView.findViewById<ViewGroup?>(ToolbarIds.CONTAINER)?.getChildAt(0)
                ?: rootView)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before setupToolbar, whose first use of binding resolves the lazy
        // lookup against it.
        setContentView(R.layout.activity_your_car)
        setupToolbar()
        showInitialFragment(savedInstanceState)
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        // The !! holds because setSupportActionBar has just installed the toolbar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        setTitle(R.string.your_car_title)
        binding.toolbar.setNavigationOnClickListener(::onNavigationClick)
    }

    private fun showInitialFragment(savedInstanceState: Bundle?) {
        // On recreation the fragment manager restores the fragment it already had, and replacing
        // it again would discard that fragment's restored state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, YourCarFragment.newInstance(request))
                .commit()
        }
    }

    private fun onNavigationClick(view: View) {
        hideKeyboard()
        onBackPressed()
    }

    companion object {
        fun createIntent(context: Context, request: YourCarRequest): Intent {
            return Intent(context, YourCarActivity::class.java).apply { putActivityRequest(request) }
        }
    }
}
