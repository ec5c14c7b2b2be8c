/*
 * Hosts the fragment that carries out the request in its container and gives it a toolbar. The
 * request is read lazily from the intent that createIntent built. Pressing the toolbar's up arrow
 * finishes with RESULT_CANCELED and BACK_PRESSED.
 */
package com.zalmefen.draneZaImpl.chooseSbrExecutor.features.renreRioDeal.android

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.zalmefen.android.base.BaseActivity
import com.zalmefen.android.delegates.lazyActivityRequest
import com.zalmefen.android.delegates.putActivityRequest
import com.zalmefen.draneZa.RegisterDealActivityResult
import com.zalmefen.draneZa.RegisterDealWalletOneRequest
import com.zalmefen.draneZaImpl.R
import app.viewbinding.secondary.SimpleToolbarBinding
import com.zalmefen.resource.ids.AppIds
import kotlin.LazyThreadSafetyMode

class RegisterDealWalletOneActivity : BaseActivity() {
    private val request: RegisterDealWalletOneRequest by lazyActivityRequest()

    // Binds the first child of the wrapping view group, or the content root when there is none
    private val binding: SimpleToolbarBinding by lazy(LazyThreadSafetyMode.NONE) {
        // NONE skips locking, so read this only on the main thread and only after setContentView,
        // or there is no child to bind.
        findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
            .let { root -> root.findViewById<ViewGroup>(AppIds.contentContainer)?.getChildAt(0) ?: root }
            .let { SimpleToolbarBinding.bind(it) }
    }

    private fun initFragment(savedInstanceState: Bundle?) {
        // On recreation the fragment manager restores the fragment by itself; adding it again
        // would stack a second copy in the container.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.f2makepayment, RegisterDealWalletOneFragment.newInstance(request))
                .commit()
        }
    }

    private fun initToolbar() {
        setSupportActionBar(binding.toolbar)
        // This is non-null here because setSupportActionBar has just installed the toolbar.
        supportActionBar!!.run {
            setTitle(R.string.register_deal_wallet_one_title)
            setDisplayHomeAsUpEnabled(true)
        }

        binding.toolbar.setNavigationOnClickListener(this::onNavigationClick)
    }

    private fun onNavigationClick(view: View) {
        finish(
            resultCode = Activity.RESULT_CANCELED,
            result = RegisterDealActivityResult.BACK_PRESSED
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before initToolbar, whose first use of binding looks up the inflated
        // layout.
        setContentView(R.layout.activity_register_deal_wallet_one)
        setWhiteStatusBar()
        initToolbar()
        initFragment(savedInstanceState)
    }

    companion object {
        /**
         * Stores the request in the intent so the request delegate can read it back inside the
         * activity.
         */
        fun createIntent(context: Context, request: RegisterDealWalletOneRequest): Intent {
            return Intent(context, RegisterDealWalletOneActivity::class.java).apply { putActivityRequest(request) }
        }
    }
}
