/*
 * Hosts the offer-template edit screen and is started through createIntent, which attaches the
 * request. onCreate sets the layout, styles the toolbar and, on a fresh start only, adds
 * EvlaVanFragment built from the request. The view binding is resolved lazily from the inflated
 * content, so it can only be used after setContentView has run.
 */
package com.zalmefen.drareRiaImpl.edit.android

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.zalmefen.android.base.BaseActivity
import com.zalmefen.android.delegates.lazyActivityRequest
import com.zalmefen.android.delegates.putActivityRequest
import com.zalmefen.drareRia.EvlaVanRequest
import com.zalmefen.drareRiaImpl.R
import com.zalmefen.drareRiaImpl.databinding.ActivityEvlaVanBinding

class EvlaVanActivity : BaseActivity() {

    private val request: EvlaVanRequest by lazyActivityRequest()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Has to run before setupToolbar, because the lazy binding looks up the child of
        // android.R.id.content that this call inflates.
        setContentView(R.layout.activity_edit_offer_template)
        setWhiteStatusBar()
        setupToolbar()

        showInitialFragment(savedInstanceState)
    }

    private fun showInitialFragment(savedInstanceState: Bundle?) {
        // After recreation the fragment manager restores the existing fragment, and replacing it
        // again would drop that fragment's state.
        if (null == savedInstanceState) {
            supportFragmentManager
                    .beginTransaction()
                    .replace(R.id.content, EvlaVanFragment.newInstance(request))
                    .commit()
        }
    }

    private fun setupToolbar() = with(binding.toolbar) {
        setSupportActionBar(this)
        supportActionBar?.setTitle(R.string.activity_edit_offer_template_title)
        setNavigationIcon(R.drawable.ic_arrow_back_24)
        // The back arrow behaves like the system back action.
        setNavigationOnClickListener(::onNavigationClick)
    }

    private fun onNavigationClick(@Suppress("UNUSED_PARAMETER") view: View) {
        onBackPressed()
    }

    companion object IntentFactory {
        fun createIntent(context: Context, request: EvlaVanRequest): Intent {
            val intent = Intent(context, EvlaVanActivity::class.java)
            // The request rides on the intent so the activity's request delegate can read it back.
            intent.putActivityRequest(request)
            return intent
        }
    }

    // The content may be wrapped in a toolbar container; bind to its first child when present.
    private val binding: ActivityEvlaVanBinding by lazy(LazyThreadSafetyMode.NONE) {
        // Child 0 is the root that setContentView placed under android.R.id.content.
        val contentView = findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        val baseToolbarContainer = contentView.findViewById<ViewGroup>(com.zalmefen.R.id.toolbarContainer)
        // With no toolbarContainer, the plain content root is bound. Mode NONE adds no locking, so
        // this must be read on the main thread only.
        ActivityEvlaVanBinding.bind(baseToolbarContainer?.getChildAt(0) ?: contentView)
    }
}
