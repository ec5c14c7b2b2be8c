/*
 * Hosts a Compose screen for the activity request. createIntent stores the request in the intent,
 * and the property delegate reads it back.
 */
package com.zalmefen.braleBexImpl.main.android

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import com.zalmefen.android.base.BaseActivity
import com.zalmefen.android.delegates.lazyActivityRequest
import com.zalmefen.android.delegates.putActivityRequest
import com.zalmefen.braleBex.BraleBexRequest

class BraleBexActivity : BaseActivity() {
    /**
     * Resolved lazily, so it is first read when the composable content runs inside onCreate.
     */
    private val request: BraleBexRequest by lazyActivityRequest()

    companion object {
        // Pairs putActivityRequest with the lazyActivityRequest delegate above, so launches should
        // build their intent here.
        fun createIntent(context: Context, request: BraleBexRequest): Intent =
            Intent(context, BraleBexActivity::class.java).apply { putActivityRequest(request) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The screen gets the activity itself as its context along with the request.
        setContent {
            BraleBexScreen(this, request)
        }
        setWhiteStatusBar()
    }
}
