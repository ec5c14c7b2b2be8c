/*
 * Hosts the cargo parameters screen by wrapping a single fragment in a toolbar activity. newIntent
 * packs a CargoParametersRequest into the intent, and the activity reads it back through the
 * matching delegate. onCreate inflates the layout, wires the toolbar, and on first creation places
 * a CargoParametersFragment built from that same request. The toolbar binding is resolved lazily
 * from the inflated content, so nothing may touch it before setContentView has run.
 */
package com.zalmefen.editTaskImpl.pages.cargoParameters.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import app.registration4.EditTaskLayouts
import app.registration4.StringResources
import app.registration4.ViewIds
import app.resources.ids2.ToolbarIds
import com.zalmefen.android.base.BaseActivity
import com.zalmefen.android.delegates.lazyActivityRequest
import com.zalmefen.android.delegates.putActivityRequest
import ui.binding.CentringToolbarScreenBinding
import com.zalmefen.editTaskImpl.pages.cargoParameters.navigation.CargoParametersRequest
import com.zalmefen.utils.hideKeyboard
import kotlin.LazyThreadSafetyMode

class CargoParametersActivity : BaseActivity() {

    /**
     * Read through the delegate paired with putActivityRequest in newIntent; its first use is in
     * addFragment, when the fragment is built.
     */
    private val request: CargoParametersRequest by lazyActivityRequest()

    // Binds to the first child of the content container if present, otherwise to the root view itself
    private val binding: CentringToolbarScreenBinding by lazy(LazyThreadSafetyMode.NONE) {
        // Walks the children of android.R.id.content, so it only works after setContentView;
        // LazyThreadSafetyMode.NONE skips locking because it is only reached from onCreate on the
        // main thread.
        findViewById<ViewGroup>(android.R.id.content)
            .getChildAt(0)
            .findViewById<ViewGroup>(ToolbarIds.CONTAINER)
            ?.getChildAt(0)
            ?.let(CentringToolbarScreenBinding::bind)
            ?: CentringToolbarScreenBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
    }

    private fun addFragment(savedInstanceState: Bundle?) {
        // On recreation the FragmentManager restores the fragment it already held, so replacing it
        // here would throw that instance away for a fresh one.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(
                ViewIds.ID_FRAGMENT_CONTAINER,
                CargoParametersFragment.newInstance(request)
            ).commit()
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.centringToolbar)
        // The non-null assertion holds because setSupportActionBar on the line above has just
        // installed an action bar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        setTitle(StringResources.CARGO_PARAMETERS_TITLE)

        binding.centringToolbar.setNavigationOnClickListener {
            // Hides the soft keyboard before leaving, so it is not left open over the previous
            // screen.
            hideKeyboard()
            onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must precede setupToolbar, because the lazy binding looks up views that only exist once
        // this layout is inflated.
        setContentView(EditTaskLayouts.CARGO_PARAMETERS_ACTIVITY)
        setupToolbar()
        addFragment(savedInstanceState)
    }

    companion object {
        fun newIntent(context: Context, request: CargoParametersRequest): Intent {
            return Intent(context, CargoParametersActivity::class.java).apply {
                putActivityRequest(request)
            }
        }
    }
}
