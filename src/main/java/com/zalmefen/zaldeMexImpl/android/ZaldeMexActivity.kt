/*
 * Hosting activity that reads the request from its intent, sets its layout and, on first creation
 * only, adds a ZaldeMexFragment built from that request to the container. createIntent attaches
 * the request to the intent with putActivityRequest.
 */
package com.zalmefen.zaldeMexImpl.android

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zalmefen.android.base.BaseActivity
import com.zalmefen.android.delegates.lazyActivityRequest
import com.zalmefen.android.delegates.putActivityRequest
import com.zalmefen.zaldeMex.ZaldeMexRequest

class ZaldeMexActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(app.navigation.arbitration.LayoutIds.offersLayoutId)
        // After recreation the fragment manager restores the existing fragment, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(
                    app.navigation.arbitration.LottieWebViewIds.containerId,
                    ZaldeMexFragment.newInstance(request)
                )
                .commit()
        }
    }

    /**
     * Lazy, so it is only resolved when onCreate first needs it for the fragment.
     */
    private val request: ZaldeMexRequest by lazyActivityRequest()

    companion object ActivityIntentFactory {
        fun createIntent(
            context: Context,
            request: ZaldeMexRequest
        ): Intent {
            return Intent(
                context,
                ZaldeMexActivity::class.java
            ).apply { putActivityRequest(request) }
        }
    }
}
