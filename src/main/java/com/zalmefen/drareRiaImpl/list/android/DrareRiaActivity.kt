/*
 * Hosts the template list screen: it shows a toolbar with a back arrow and places the list
 * fragment built from the request passed in the launch intent.
 */
package com.zalmefen.drareRiaImpl.list.android

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import app.common.R as CommonR
import com.zalmefen.android.base.BaseActivity
import com.zalmefen.android.delegates.lazyActivityRequest
import com.zalmefen.android.delegates.putActivityRequest
import com.zalmefen.drareRia.DrareRiaRequest
import com.zalmefen.drareRiaImpl.R
import com.zalmefen.drareRiaImpl.databinding.ActivityDrareRiaBinding

class DrareRiaActivity : BaseActivity() {

    private val request by lazyActivityRequest<DrareRiaRequest>()

    // The layout may be wrapped into the base content frame, so its first child is bound when present
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityDrareRiaBinding.bind(
            findViewById<ViewGroup>(android.R.id.content)
                .getChildAt(0)
                .findViewById<ViewGroup>(CommonR.id.frameContent)
                ?.getChildAt(0)
                ?: findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set here, before initToolbar, because the lazy binding finds its
        // views by walking the content view.
        setContentView(R.layout.activity_offer_templates)
        setWhiteStatusBar()
        initToolbar()
        initFragment(savedInstanceState)
    }

    private fun initToolbar() {
        binding.toolbar.setTitle(R.string.offer_templates)
        binding.toolbar.setNavigationIcon(R.drawable.ic_toolbar_back_24dp)
        // The back arrow behaves like the system Back button.
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    private fun initFragment(savedInstanceState: Bundle?) {
        // When the activity is restored, the fragment manager brings back the existing fragment,
        // so adding a new one here would create a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.content, DrareRiaFragment.newInstance(request))
                .commit()
        }
    }

    companion object {
        /**
         * Launch the activity only through createIntent, because it stores the request that
         * lazyActivityRequest reads.
         */
        fun createIntent(context: Context, request: DrareRiaRequest): Intent =
            Intent(context, DrareRiaActivity::class.java)
                .also { it.putActivityRequest(request) }
    }
}
