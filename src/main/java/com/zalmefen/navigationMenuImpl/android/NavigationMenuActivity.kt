/*
 * Hosts a single NavigationMenuFragment built from the NavigationMenuRequest read from the
 * launching intent. When the activity is already running and receives a new intent, it parses that
 * intent's request and passes it to the existing fragment instead of building a new one.
 * createIntent is the counterpart that turns a request into launch flags plus extras.
 */
package com.zalmefen.navigationMenuImpl.android

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zalmefen.android.base.BaseActivity
import com.zalmefen.android.delegates.lazyActivityRequest
import com.zalmefen.android.delegates.lazyIntentRequest
import com.zalmefen.android.delegates.putActivityRequest
import com.zalmefen.navigationMenu.NavigationMenuRequest
import com.zalmefen.navigationMenuImpl.R

class NavigationMenuActivity : BaseActivity() {

    private val request by lazyActivityRequest<NavigationMenuRequest>()

    override fun provideEnterAnimation(): Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_navigation_menu)
        // On recreation the fragment manager restores the fragment itself, so it is added only on
        // first creation to avoid stacking a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, NavigationMenuFragment.create(request))
                .commit()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The cast assumes the container holds a NavigationMenuFragment, which onCreate
        // guarantees. Anything else there throws ClassCastException.
        val newRequest by intent.lazyIntentRequest<NavigationMenuRequest>()
        (supportFragmentManager.findFragmentById(R.id.fragment_container) as NavigationMenuFragment)
            .onNewRequest(newRequest)
    }

    companion object {

        fun createIntent(context: Context, request: NavigationMenuRequest): Intent {
            val activityIntent = Intent(context, NavigationMenuActivity::class.java)
                .apply {
                    if (request.clearBackStack) {
                        // Plain assignment replaces any earlier flags, so this step must run
                        // before the clearTop step, which ORs onto it. With both set, the result
                        // is CLEAR_TASK | NEW_TASK | CLEAR_TOP.
                        flags = (Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    if (request.clearTop) {
                        flags = flags or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    }
                }
            // The request travels as an intent extra and is read back by lazyActivityRequest or
            // lazyIntentRequest on the receiving side.
            activityIntent.putActivityRequest(request)
            return activityIntent
        }
    }
}
