/*
 * Hosts the post-payment balance deficit screen. createIntent puts the request into the launch
 * intent, and the activity reads it back lazily. It then passes the request to a fragment placed
 * in the layout's container.
 */
package com.zalmefen.taskCardImpl.features.postPaymentBalanceDeficit.android

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zalmefen.android.base.BaseActivity
import com.zalmefen.android.delegates.lazyActivityRequest
import com.zalmefen.android.delegates.putActivityRequest
import com.zalmefen.taskCardImpl.features.postPaymentBalanceDeficit.navigation.PostPaymentBalanceDeficitRequest
import app.features2.LayoutIds
import app.features2.ViewIds

class PostPaymentBalanceDeficitActivity : BaseActivity() {

    private val requestLazy = lazyActivityRequest<PostPaymentBalanceDeficitRequest>()
    /**
     * Read only on a fresh start, inside the savedInstanceState check below.
     */
    private val request by requestLazy

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(LayoutIds.postPaymentBalanceDeficitActivityLayout)
        // After recreation the fragment manager restores the existing fragment, so replacing again
        // would throw away its state and build a second instance.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(ViewIds.fragmentContainer, PostPaymentBalanceDeficitFragment.newInstance(request))
                .commit()
        }
    }

    companion object {

        fun createIntent(context: Context, request: PostPaymentBalanceDeficitRequest): Intent {
            val intent = Intent(context, PostPaymentBalanceDeficitActivity::class.java)
            // This is the value lazyActivityRequest reads back, so intents for this screen should
            // be built here.
            intent.putActivityRequest(request)
            return intent
        }
    }
}
