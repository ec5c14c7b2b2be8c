/*
 * Hosts the business status flow as a Compose screen. The request that arrives in the launch
 * intent is read back through a delegate and passed, together with the activity itself, to
 * BusinessStatusScreen.
 */
package com.zalmefen.businessStatusImpl.main.android

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import screens.BusinessStatusScreen
import com.zalmefen.android.base.BaseActivity
import com.zalmefen.android.delegates.lazyActivityRequest
import com.zalmefen.android.delegates.putActivityRequest
import com.zalmefen.businessStatus.BusinessStatusRequest

class BusinessStatusActivity : BaseActivity() {

    private val requestDelegate = lazyActivityRequest<BusinessStatusRequest>()
    private val businessStatusRequest by requestDelegate

    @Composable
    private fun BusinessStatusActivity.renderContent() {
        BusinessStatusScreen(
            activity = this,
            request = businessStatusRequest
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { renderContent() }
        setWhiteStatusBar()
    }

    companion object {

        /**
         * Callers should launch the activity with this intent so the request is attached with
         * putActivityRequest, which is how the activity later reads it back.
         */
        fun createIntent(context: Context, request: BusinessStatusRequest): Intent {
            return Intent(context, BusinessStatusActivity::class.java).apply {
                putActivityRequest(request)
            }
        }
    }
}
