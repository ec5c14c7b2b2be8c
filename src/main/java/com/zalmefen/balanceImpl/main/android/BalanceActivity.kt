/*
 * Hosts the balance screen: a toolbar activity that takes a BalanceRequest from its launch Intent
 * and places a BalanceFragment built from it in the fragment container. createIntent writes the
 * request that the lazy request delegate later reads. The toolbar's navigation icon closes the
 * activity.
 */
package com.zalmefen.balanceImpl.main.android

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.res.refs.IconIds
import app.res.refs.ImageIds
import app.res.refs.ItemLayouts
import app.res.refs.ScreenIds
import app.resources.ids2.ViewIds
import com.zalmefen.android.base.BaseActivity
import com.zalmefen.android.delegates.lazyActivityRequest
import com.zalmefen.android.delegates.putActivityRequest
import com.zalmefen.balance.BalanceRequest
import app.viewbinding.main.FrameToolbarBinding

public class BalanceActivity : BaseActivity() {
    /**
     * Read lazily from the launching Intent, so the activity has to be started with an Intent
     * built by createIntent.
     */
    private val request: BalanceRequest by lazyActivityRequest()

    // The layout may be wrapped in a content holder; bind to its first child when it is there.
    private val binding: FrameToolbarBinding by lazy(LazyThreadSafetyMode.NONE) {
        // First read in setupToolbar, which onCreate calls only after setContentView; if it were
        // read earlier, content would have no inflated child to bind.
        val content = findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        val contentHolder = content.findViewById<ViewGroup?>(ViewIds.content_container)

        FrameToolbarBinding.bind(contentHolder?.getChildAt(0) ?: content)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(ItemLayouts.activityBalance)
        setWhiteStatusBar()
        setupToolbar()
        addBalanceFragment(savedInstanceState)
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setHomeActionContentDescription(ImageIds.imageBadgeId)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(IconIds.backIcon)

        binding.toolbar.setNavigationOnClickListener(::navigateBack)
    }

    private fun addBalanceFragment(savedInstanceState: Bundle?) {
        // Only on first creation: after recreation the fragment manager restores the existing
        // fragment, and adding it again would stack a second one.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .add(ScreenIds.fragmentContainer, BalanceFragment.newInstance(request))
                .commit()
        }
    }

    /**
     * Finishes the activity instead of navigating up to a parent; the clicked view is ignored.
     */
    private fun navigateBack(view: View) {
        finish()
    }

    public companion object {
        public fun createIntent(context: Context, request: BalanceRequest): Intent {
            val intent = Intent(context, BalanceActivity::class.java)
            intent.putActivityRequest(request)
            return intent
        }
    }
}
