/*
 * Opens a screen whose one fragment gets the request. createIntent writes the request into the
 * intent extras, and onCreate reads it back through the request property and passes it to
 * EvlaViaFragment.create.
 */
package com.zalmefen.pelvaLioImpl.completed.main.android

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zalmefen.android.base.BaseActivity
import com.zalmefen.android.delegates.lazyActivityRequest
import com.zalmefen.android.delegates.putActivityRequest
import com.zalmefen.pelvaLio.EvlaViaRequest
import com.zalmefen.pelvaLioImpl.R

/**
 * Hosts EvlaViaFragment, which does all the work; the request reaches it only through
 * the intent extras written by createIntent.
 */
class EvlaViaActivity : BaseActivity() {
    companion object Launcher {
        fun createIntent(
            context: Context,
            request: EvlaViaRequest,
        ): Intent = Intent(context, EvlaViaActivity::class.java).apply {
            putActivityRequest(request)
        }
    }

    /**
     * Read from this activity's intent extras, so the intent must have been built by createIntent.
     */
    private val request: EvlaViaRequest by lazyActivityRequest<EvlaViaRequest>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_finish_task_completed)
        setWhiteStatusBar()
        // A fragment is added only on first creation; after recreation the fragment manager
        // restores the saved one, and replacing it would throw away its restored state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, EvlaViaFragment.create(request = request))
                .commitNow()
        }
    }

    /**
     * BaseActivity uses these two resources as this screen's enter and exit animations.
     */
    override fun provideEnterAnimation(): Int = R.anim.finish_task_completed_enter
    override fun provideExitAnimation(): Int = R.anim.finish_task_completed_exit
}
