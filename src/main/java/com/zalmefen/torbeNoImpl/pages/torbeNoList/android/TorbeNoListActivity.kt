/*
 * Hosts the album list as a Compose activity. Callers build the launching intent through the
 * companion object, which puts a TorbeNoRequest into it. The activity reads that request back and
 * hands it to TorbeNoListScreen.
 */
package com.zalmefen.torbeNoImpl.pages.torbeNoList.android

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import com.zalmefen.android.base.BaseActivity
import com.zalmefen.android.delegates.lazyActivityRequest
import com.zalmefen.android.delegates.putActivityRequest
import com.zalmefen.torbeNo.TorbeNoRequest

class TorbeNoListActivity : BaseActivity() {

    companion object {
        /**
         * This is the only shown way to attach the request that the request delegate below reads
         * back.
         */
        fun createIntent(context: Context, request: TorbeNoRequest): Intent {
            return Intent(context, TorbeNoListActivity::class.java).apply {
                putActivityRequest(request)
            }
        }
    }

    private val request by lazyActivityRequest<TorbeNoRequest>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            TorbeNoListScreen(this@TorbeNoListActivity, request)
        }
        setWhiteStatusBar()
    }
}
