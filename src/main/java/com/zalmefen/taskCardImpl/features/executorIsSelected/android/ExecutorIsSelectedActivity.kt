/*
 * Shows the executor-is-selected screen as a modal activity. createIntent stores an
 * ExecutorIsSelectedRequest in the intent with putActivityRequest. The activity reads it back
 * lazily, and onCreate puts an ExecutorIsSelectedFragment built from that request into
 * R.id.container.
 */
package com.zalmefen.taskCardImpl.features.executorIsSelected.android

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zalmefen.android.base.BaseActivity
import com.zalmefen.android.delegates.lazyActivityRequest
import com.zalmefen.android.delegates.putActivityRequest
import com.zalmefen.taskCardImpl.R
import com.zalmefen.taskCardImpl.features.executorIsSelected.navigation.ExecutorIsSelectedRequest

class ExecutorIsSelectedActivity : BaseActivity() {

    /**
     * This is resolved on first access in onCreate, once the launching intent is available.
     */
    private val request: ExecutorIsSelectedRequest by lazyActivityRequest()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_executor_is_selected)
        setWhiteStatusBar()
        // The fragment is added only on first creation. After recreation the fragment manager
        // restores the existing one, so replacing it again would rebuild the screen.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.container, ExecutorIsSelectedFragment.newInstance(request))
                .commit()
        }
    }

    /**
     * These animation resources are handed to BaseActivity for opening and closing.
     */
    override fun provideEnterAnimation(): Int = R.anim.modal_animation_enter
    override fun provideExitAnimation(): Int = R.anim.modal_animation_exit

    companion object {

        fun createIntent(
            context: Context,
            request: ExecutorIsSelectedRequest
        ): Intent =
            Intent(context, ExecutorIsSelectedActivity::class.java).also {
                it.putActivityRequest(request)
            }
    }
}
