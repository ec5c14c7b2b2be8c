/*
 * Hosts GarvaRiaFragment under a centred toolbar. The request is read lazily from the launching
 * intent, which createIntent fills through putActivityRequest. onCreate sets the layout first,
 * then sets up the toolbar, then adds the fragment, and the toolbar binding is only resolved once
 * the layout exists.
 */
package com.zalmefen.editTaskImpl.pages.garvaRia.android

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
import com.zalmefen.editTaskImpl.pages.garvaRia.navigation.GarvaRiaRequest
import com.zalmefen.utils.KeyboardUtils
import kotlin.LazyThreadSafetyMode

class GarvaRiaActivity : BaseActivity() {
    private val request: GarvaRiaRequest by lazyActivityRequest()

    /**
     * Resolved lazily from the content root, so it must not be read before setContentView. It
     * binds to the first child of ToolbarIds.CONTAINER when that container is present, and to the
     * root view otherwise.
     */
    private val binding: CentringToolbarScreenBinding by lazy(LazyThreadSafetyMode.NONE) {
        val root = findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        CentringToolbarScreenBinding.bind(root.findViewById<ViewGroup>(ToolbarIds.CONTAINER)?.getChildAt(0) ?: root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(EditTaskLayouts.PARCEL_PARAMETERS_ACTIVITY)
        setupToolbar()

        initFragment(savedInstanceState)
    }

    private fun setupToolbar() {
        with(binding) {
            setSupportActionBar(centringToolbar)
            // The non-null assertion relies on setSupportActionBar having been called on the line
            // above.
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            setTitle(StringResources.FACTORY)
            centringToolbar.setNavigationOnClickListener {
                KeyboardUtils.hideKeyboard(this@GarvaRiaActivity)
                onBackPressed()
            }
        }
    }

    private fun initFragment(savedInstanceState: Bundle?) {
        // After recreation the fragment manager restores the existing fragment, so replacing it
        // again would discard the restored state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(ViewIds.CONTAINER, GarvaRiaFragment.newInstance(request))
                .commit()
        }
    }

    companion object GarvaRiaActivityLauncher {

        /**
         * The request written here is what lazyActivityRequest reads back in the activity.
         */
        fun createIntent(context: Context, request: GarvaRiaRequest) =
            Intent(context, GarvaRiaActivity::class.java).apply { putActivityRequest(request) }
    }
}
