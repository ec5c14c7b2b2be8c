/*
 * Hosts authentication: the intent carries the AuthRequest, which the activity reads back lazily
 * and hands to an AuthFragment placed in its container. When the request asks to clear the back
 * stack, the intent clears the existing task and starts the activity in a new one.
 */
package com.zalmefen.authImpl.authentication.android

import android.content.Context
import android.content.Intent
import android.os.Bundle
import activityNavigation.ItemLayouts
import activityNavigation.ResourceIds
import com.zalmefen.android.base.BaseActivity
import com.zalmefen.android.delegates.lazyActivityRequest
import com.zalmefen.android.delegates.putActivityRequest
import com.zalmefen.auth.AuthRequest

class AuthActivity : BaseActivity() {

    private val request: AuthRequest by lazyActivityRequest<AuthRequest>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ItemLayouts.authActivity)
        // Only on first creation; after recreation the fragment manager restores the existing
        // AuthFragment, and replacing it would reset the flow.
        if (savedInstanceState == null) {
            supportFragmentManager
                    .beginTransaction()
                    .replace(ResourceIds.container, AuthFragment.newInstance(request))
                    .commit()
        }
    }

    companion object {
        fun createIntent(context: Context, request: AuthRequest): Intent {
            val intent = Intent(context, AuthActivity::class.java).apply {
                if (request.clearBackStack) {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                }
            }
            intent.putActivityRequest(request)
            return intent
        }
    }

}
