/*
 * Hosts the business-status success screen in Compose. Callers build the launching Intent through
 * createIntent, which stores the request in the extras. The activity reads the request back lazily
 * and passes it, together with itself, to the composable. It also sets a white status bar and
 * supplies enter and exit animation resources to the base class.
 */
package com.zalmefen.businessStatusImpl.pages.success

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import app.registration.ResIdsOne
import com.zalmefen.android.base.BaseActivity
import com.zalmefen.android.delegates.lazyActivityRequest
import com.zalmefen.android.delegates.putActivityRequest
import com.zalmefen.businessStatusImpl.navigation.BusinessStatusSuccessRequest

internal class BusinessStatusSuccessActivity : BaseActivity() {

    companion object BusinessStatusSuccessActivityFactory {
        fun createIntent(context: Context, request: BusinessStatusSuccessRequest): Intent {
            val intent = Intent(context, BusinessStatusSuccessActivity::class.java)
            intent.putActivityRequest(request)
            return intent
        }
    }

    /**
     * Read from the extras written by putActivityRequest in createIntent; the first access happens
     * inside setContent.
     */
    private val request: BusinessStatusSuccessRequest by lazyActivityRequest()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            BusinessStatusSuccessScreen(this@BusinessStatusSuccessActivity, request)
        }
        setWhiteStatusBar()
    }

    override fun provideEnterAnimation(): Int = ResIdsOne.enterAnimation

    override fun provideExitAnimation(): Int = ResIdsOne.exitAnimation
}
