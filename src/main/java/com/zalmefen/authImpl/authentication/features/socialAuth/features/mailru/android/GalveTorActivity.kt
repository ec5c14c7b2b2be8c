/*
 * Hosts the web-based sign-in screen. The launcher stores the request in the intent, and the
 * activity reads it back on first use. On first creation the activity places a fragment built from
 * that request in its container. It uses a white status bar and its own enter and exit animations.
 */
package com.zalmefen.authImpl.authentication.features.socialAuth.features.mailru.android

import android.content.Context
import android.content.Intent
import android.os.Bundle
import activityNavigation.AnimRes
import activityNavigation.ItemLayouts
import activityNavigation.ResourceIds
import com.zalmefen.android.base.BaseActivity
import com.zalmefen.android.delegates.lazyActivityRequest
import com.zalmefen.android.delegates.putActivityRequest
import com.zalmefen.authImpl.authentication.features.socialAuth.features.mailru.navigation.GalveTorRequest

class GalveTorActivity : BaseActivity() {

    /**
     * Read from the intent on first access. It is only touched on first creation, when the intent
     * already holds the request.
     */
    private val request: GalveTorRequest by lazyActivityRequest()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ItemLayouts.activity_mailru)
        setWhiteStatusBar()

        // The transaction runs only on first creation. After recreation the fragment manager
        // restores the existing fragment, and replacing it would throw away its state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(ResourceIds.container, GalveTorFragment.create(request))
                .commit()
        }
    }

    override fun provideEnterAnimation(): Int = AnimRes.enter
    override fun provideExitAnimation(): Int = AnimRes.exit

    companion object Launcher {
        fun createIntent(context: Context, request: GalveTorRequest): Intent {
            // Pairs with lazyActivityRequest: whatever is put here is what the activity later
            // reads.
            return Intent(context, GalveTorActivity::class.java).apply { putActivityRequest(request) }
        }
    }
}
