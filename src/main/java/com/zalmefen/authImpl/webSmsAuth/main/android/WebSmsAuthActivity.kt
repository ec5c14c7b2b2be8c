/*
 * Hosts the web SMS sign-in flow in one activity that only places WebSmsAuthFragment into its
 * container. The caller builds the launch intent with createIntent, which stores the request in
 * the intent, and the request property reads that request back lazily when the fragment is
 * created.
 */
package com.zalmefen.authImpl.webSmsAuth.main.android

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.commitNow
import com.zalmefen.android.base.BaseActivity
import com.zalmefen.android.delegates.lazyActivityRequest
import com.zalmefen.android.delegates.putActivityRequest
import com.zalmefen.authImpl.R
import com.zalmefen.authImpl.webSmsAuth.main.navigation.WebSmsAuthRequest

class WebSmsAuthActivity : BaseActivity() {

    private val request by lazyActivityRequest<WebSmsAuthRequest>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_sms_auth)
        setWhiteStatusBar()
        // Only on a fresh start: after recreation the fragment manager restores the fragment
        // itself, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.commitNow {
                replace(R.id.fragment_container, WebSmsAuthFragment.create(request))
            }
        }
    }

    override fun provideEnterAnimation(): Int {
        return R.anim.activity_enter
    }

    override fun provideExitAnimation(): Int {
        return R.anim.activity_exit
    }

    companion object {
        fun createIntent(context: Context, request: WebSmsAuthRequest): Intent {
            val intent = Intent(context, WebSmsAuthActivity::class.java)
            intent.putActivityRequest(request)
            return intent
        }
    }
}
