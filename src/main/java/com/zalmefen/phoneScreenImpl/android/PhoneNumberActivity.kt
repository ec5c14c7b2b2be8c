/*
 * Hosts the phone-number Compose screen. createIntent stores a PhoneNumberRequest in the Intent.
 * onCreate hands that request and the activity to PhoneNumberScreen, then sets a white status bar.
 */
package com.zalmefen.phoneScreenImpl.android

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import com.zalmefen.android.base.BaseActivity
import com.zalmefen.android.delegates.lazyActivityRequest
import com.zalmefen.android.delegates.putActivityRequest
import com.zalmefen.phoneScreen.PhoneNumberRequest

internal class PhoneNumberActivity : BaseActivity() {

    /**
     * Read lazily through the delegate, so the request is taken from the Intent only when
     * setContent first uses it.
     */
    private val request by lazyActivityRequest<PhoneNumberRequest>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            PhoneNumberScreen(
                activity = this,
                request = request,
            )
        }

        setWhiteStatusBar()
    }

    companion object {
        /**
         * Launch through this so the request the delegate reads is present in the Intent.
         */
        fun createIntent(context: Context, request: PhoneNumberRequest): Intent {
            return Intent(context, PhoneNumberActivity::class.java).also {
                it.putActivityRequest(request)
            }
        }
    }
}
