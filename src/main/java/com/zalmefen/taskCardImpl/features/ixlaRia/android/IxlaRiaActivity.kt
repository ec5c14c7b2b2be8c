/*
 * Hosts the IxlaRia flow using the same launch pattern. createIntent puts an IxlaRiaRequest into
 * the Intent. onCreate sets the layout and the white status bar, then hosts an IxlaRiaFragment
 * built from that request.
 */
package com.zalmefen.taskCardImpl.features.ixlaRia.android

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zalmefen.android.base.BaseActivity
import com.zalmefen.android.delegates.lazyActivityRequest
import com.zalmefen.android.delegates.putActivityRequest
import com.zalmefen.taskCardImpl.features.ixlaRia.navigation.IxlaRiaRequest

class IxlaRiaActivity : BaseActivity() {

    private val requestDelegate = lazyActivityRequest<IxlaRiaRequest>()
    private val request: IxlaRiaRequest get() = requestDelegate.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.zalmefen.R.layout.activity_buy_offers_pack)
        setWhiteStatusBar()

        // This is skipped when restoring, because the fragment manager brings back the existing
        // IxlaRiaFragment.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .replace(
                    com.zalmefen.R.id.fragment_container,
                    IxlaRiaFragment.createFragment(request)
                )
                .commit()
        }
    }

    companion object IxlaRiaIntentFactory {
        fun createIntent(context: Context, request: IxlaRiaRequest): Intent {
            return Intent(context, IxlaRiaActivity::class.java).apply {
                putActivityRequest(request)
            }
        }
    }
}
