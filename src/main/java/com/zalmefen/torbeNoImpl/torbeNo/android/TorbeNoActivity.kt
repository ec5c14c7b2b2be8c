/*
 * Hosts one fragment under a toolbar with a back arrow, taking its request from the launching
 * intent. The companion's createIntent puts the request into the intent. onCreate sets the layout,
 * applies insets and sets up the toolbar. Only on first creation does it add the fragment built
 * from that request.
 */
package com.zalmefen.torbeNoImpl.torbeNo.android

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import com.zalmefen.android.base.BaseActivity
import com.zalmefen.android.delegates.lazyActivityRequest
import com.zalmefen.android.delegates.putActivityRequest
import com.zalmefen.utils.applyInsets
import com.zalmefen.torbeNo.TorbeNoRequest
import com.zalmefen.torbeNoImpl.R
import com.zalmefen.torbeNoImpl.databinding.ActivityTorbeNoBinding
import kotlin.LazyThreadSafetyMode

internal class TorbeNoActivity : BaseActivity() {

    private val request: TorbeNoRequest by lazyActivityRequest()
    /**
     * Binds to the first child of the content view, so it may be read only after setContentView;
     * setupToolbar runs after it for that reason.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityTorbeNoBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_work_examples)
        applyInsets()
        setupToolbar()
        attachFragment(savedInstanceState)
    }

    private fun attachFragment(savedInstanceState: Bundle?) {
        // After recreation the fragment manager restores the existing fragment, so adding only
        // when there is no saved state avoids a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, TorbeNoFragment.newInstance(request))
                .commit()
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setTitle(R.string.work_examples_title)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back)
        // The toolbar's back arrow acts like the system back button.
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    internal companion object Navigator {
        fun createIntent(context: Context, request: TorbeNoRequest): Intent {
            return Intent(context, TorbeNoActivity::class.java)
                .apply { putActivityRequest(request) }
        }
    }
}
