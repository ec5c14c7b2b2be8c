/*
 * Hosts the tour screen: the intent factory packs the request and, if the request asks for it,
 * makes this activity the root of a fresh task. onCreate then shows the onboarding fragment built
 * from that same request.
 */
package com.zalmefen.authImpl.tour.android

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.view.WindowInsetsControllerCompat
import com.zalmefen.android.base.BaseActivity
import com.zalmefen.android.delegates.lazyActivityRequest
import com.zalmefen.android.delegates.putActivityRequest
import com.zalmefen.auth.TourRequest
import com.zalmefen.authImpl.R
import com.zalmefen.authImpl.tour.pages.onboarding.android.TourOnboardingFragment

class TourActivity : BaseActivity() {
    private val request: TourRequest by lazyActivityRequest<TourRequest>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_tour)
        // Light status bars mean dark status bar icons, suited to a light background.
        WindowInsetsControllerCompat(window, window.decorView).run {
            isAppearanceLightStatusBars = true
        }

        // Only on first creation; after recreation the fragment manager restores the existing
        // fragment, and replacing it again would discard that restored state.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction()
            .replace(R.id.container, TourOnboardingFragment.create(request))
            .commit()
    }

    override fun shouldWrapEdgeToEdgeContent(): Boolean = false

    companion object {
        fun createIntent(context: Context, request: TourRequest): Intent {
            return Intent(context, TourActivity::class.java).apply {
                putActivityRequest(request)
                // NEW_TASK together with CLEAR_TASK removes every activity already in the task, so
                // back cannot return to them.
                if (request.makeScreenRoot) setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
        }
    }
}
