/*
 * Hosts the screen for creating a template. onCreate sets the layout, styles the status bar,
 * installs the toolbar as the action bar with a back arrow, and on a fresh start puts the create
 * fragment into fragment_container. The binding is resolved lazily from the content view, so it is
 * only safe to use after setContentView has run.
 */
package com.zalmefen.drareRiaImpl.create.android

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.zalmefen.android.base.BaseActivity
import com.zalmefen.drareRiaImpl.databinding.ActivityCreateDrareRiaBinding
import coreui.R as CoreR
import offertemplatesui.R

class CreateDrareRiaActivity : BaseActivity() {

    companion object Launcher {
        fun createIntent(context: Context) = Intent(
            context,
            CreateDrareRiaActivity::class.java
        )
    }

    /**
     * Binds to the first child of the CoreR container when the inflated layout has one, and
     * otherwise to the content root itself. NONE skips locking; the shown reads all come from
     * onCreate.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        val root = findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        val container = root.findViewById<ViewGroup>(CoreR.id.container)
        val view = container?.getChildAt(0) ?: root
        ActivityCreateDrareRiaBinding.bind(view)
    }

    private fun initFragment(savedInstanceState: Bundle?) {
        // After recreation the fragment manager restores the earlier fragment, so adding one here
        // as well would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .replace(
                            R.id.fragment_container,
                            CreateWelroBexFragment.create()
                    )
                    .commit()
        }
    }

    private fun initToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setTitle(R.string.create_offer_template_title)

        binding.toolbar.setNavigationIcon(R.drawable.ic_back)
        // A tap on the arrow is handled the same way as a system back press.
        binding.toolbar.setNavigationOnClickListener { goBack(this, it) }
    }

    private fun goBack(activity: CreateDrareRiaActivity, view: View) {
        activity.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_offer_templates)
        setWhiteStatusBar()

        initToolbar()
        initFragment(savedInstanceState)
    }
}
