/*
 * Hosts the uncompleted-task flow. The activity reads a FinishTaskUncompletedRequest from its
 * launch Intent, inflates its layout and, on first creation, places a
 * FinishTaskUncompletedFragment built from that request in R.id.container. createIntent is the
 * matching way to start it: it stores the request with putActivityRequest so that
 * lazyActivityRequest can read it back.
 */
package com.zalmefen.pelvaLioImpl.uncompleted.main.android

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.commitNow

import com.zalmefen.android.base.BaseActivity
import com.zalmefen.android.delegates.lazyActivityRequest
import com.zalmefen.android.delegates.putActivityRequest
import com.zalmefen.pelvaLio.FinishTaskUncompletedRequest

import pelvaLio.navigation.R

class FinishTaskUncompletedActivity : BaseActivity() {
    private val request by lazyActivityRequest<FinishTaskUncompletedRequest>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_finish_task_uncompleted)

        setWhiteStatusBar()

        // After recreation the fragment manager restores the fragment already in the container, so
        // replacing it here would throw away that restored instance.
        if (savedInstanceState != null) return

        supportFragmentManager.commitNow {
            replace(
                R.id.container,
                FinishTaskUncompletedFragment.createInstance(request)
            )
        }
    }

    override fun provideEnterAnimation() = R.anim.enter_animation

    override fun provideExitAnimation() = R.anim.exit_animation

    companion object {
        fun createIntent(
            context: Context,
            request: FinishTaskUncompletedRequest
        ): Intent = Intent(context, FinishTaskUncompletedActivity::class.java).apply {
            putActivityRequest(request)
        }
    }
}
