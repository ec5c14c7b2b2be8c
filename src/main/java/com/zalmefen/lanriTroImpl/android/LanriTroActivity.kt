/*
 * Hosts the list fragment in an activity opened through createIntent, which stores the request
 * that the request delegate later reads back. onCreate sets the layout, wires the close button to
 * finish, and only on first creation adds a fragment built from the request. The base activity
 * takes the enter and exit animations from this class.
 */
package com.zalmefen.lanriTroImpl.android

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import commonres.ResourceIds
import com.zalmefen.android.base.BaseActivity
import com.zalmefen.android.delegates.lazyActivityRequest
import com.zalmefen.android.delegates.putActivityRequest
import com.zalmefen.lanriTro.LanriTroRequest
import com.zalmefen.lanriTroImpl.databinding.ActivityLanriTroBinding
import executorslistres.LanriTroAnims
import executorslistres.LanriTroIds
import executorslistres.LanriTroLayouts

class LanriTroActivity : BaseActivity() {

    // Binds the first child of the base content container when present, else the content root
    private val binding: ActivityLanriTroBinding by lazy(LazyThreadSafetyMode.NONE) {
        // This is read lazily, so it must not be touched before setContentView has run.
        val rootView = findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        val contentContainer = rootView.findViewById<ViewGroup>(ResourceIds.contentContainer)
        ActivityLanriTroBinding.bind(contentContainer?.getChildAt(0) ?: rootView)
    }

    private val request: LanriTroRequest by lazyActivityRequest()

    private fun setupClickListeners() {
        binding.closeButton.setOnClickListener { finish() }
    }

    private fun showFragment() {
        supportFragmentManager
            .beginTransaction()
            .replace(
                LanriTroIds.fragmentContainer,
                LanriTroFragment.newInstance(request)
            )
            .commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LanriTroLayouts.activityLanriTro)
        setupClickListeners()
        // After recreation the fragment manager restores the earlier fragment, so replacing it
        // again would discard that fragment's state.
        if (savedInstanceState == null) {
            showFragment()
        }
    }

    override fun provideEnterAnimation(): Int = LanriTroAnims.enterAnimation

    override fun provideExitAnimation(): Int = LanriTroAnims.exitAnimation

    companion object {

        /**
         * The request put here is what the lazy request delegate reads back in this activity.
         */
        fun createIntent(context: Context, request: LanriTroRequest): Intent {
            return Intent(context, LanriTroActivity::class.java)
                .apply { putActivityRequest(request) }
        }
    }
}
