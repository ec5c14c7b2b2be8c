/*
 * A plain host activity for the insurance purchase flow. createIntent packs an
 * InsurancePurchaseRequest into the intent, and onCreate reads it back lazily, styles the system
 * bars and places a PurchaseFragment built from that request into the container.
 */
package com.zalmefen.insuranceImpl.purchase.android

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.startup.R
import com.zalmefen.android.base.BaseActivity
import com.zalmefen.android.delegates.lazyActivityRequest
import com.zalmefen.android.delegates.putActivityRequest
import com.zalmefen.insurance.InsurancePurchaseRequest

internal class PurchaseActivity : BaseActivity() {

    /**
     * Read lazily from the launching intent, where createIntent stored it with putActivityRequest.
     */
    private val request: InsurancePurchaseRequest by lazyActivityRequest()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_purchase)

        changeStatusBarColor(getColor(R.color.statusBarColor), false)
        changeNavigationBarColor(getColor(R.color.navigationBarColor), true)

        // The fragment is added only on first creation. After recreation, savedInstanceState is
        // non-null and the fragment manager restores the existing fragment, so adding another
        // would stack a duplicate.
        savedInstanceState ?: supportFragmentManager.beginTransaction()
            .add(R.id.fragment_container, PurchaseFragment.newInstance(request))
            .commit()
    }

    companion object {
        /**
         * Use this to launch the screen, so the request extra that lazyActivityRequest expects is
         * always present.
         */
        fun createIntent(context: Context, request: InsurancePurchaseRequest): Intent =
            Intent(context, PurchaseActivity::class.java).apply {
                putActivityRequest(request)
            }
    }
}
