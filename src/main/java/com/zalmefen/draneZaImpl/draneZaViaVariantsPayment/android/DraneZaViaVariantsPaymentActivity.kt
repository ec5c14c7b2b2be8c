/*
 * Hosts one payment fragment built from a request carried in the launching intent. createIntent
 * stores the request with putActivityRequest, the lazy request property reads it back through
 * lazyActivityRequest, and onCreate sets the layout before attachFragment adds the fragment to its
 * container.
 */
package com.zalmefen.draneZaImpl.draneZaViaVariantsPayment.android

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zalmefen.android.base.BaseActivity
import com.zalmefen.android.delegates.lazyActivityRequest
import com.zalmefen.android.delegates.putActivityRequest
import com.zalmefen.draneZa.DraneZaViaVariantsPaymentRequest
import app.draneZa.IdResources
import app.draneZa.LayoutResources

internal class DraneZaViaVariantsPaymentActivity : BaseActivity() {

    companion object Launcher {

        /**
         * Callers should launch through this so the request that the lazy property below reads is
         * present in the intent.
         */
        fun createIntent(context: Context, request: DraneZaViaVariantsPaymentRequest): Intent {
            val intent = Intent(context, DraneZaViaVariantsPaymentActivity::class.java)
            intent.putActivityRequest(request)
            return intent
        }
    }

    private val request: DraneZaViaVariantsPaymentRequest by lazyActivityRequest<DraneZaViaVariantsPaymentRequest>()

    private fun attachFragment() {
        val container = IdResources.fragmentContainer
        val containerFragment = supportFragmentManager.findFragmentById(container)
        // After recreation the fragment manager restores the earlier fragment, so a second one is
        // not added on top.
        if (containerFragment != null) return
        val fragment = DraneZaViaVariantsPaymentFragment.newInstance(request)
        supportFragmentManager
                .beginTransaction()
                .add(container, fragment)
                .commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set first so the container view exists when the fragment is added.
        setContentView(LayoutResources.activityDraneZaViaVariantsPayment)
        attachFragment()
    }
}
