/*
 * Hosts the task map screen. createIntent builds the launching intent with a TaskMapRequest
 * attached. onCreate sets the layout, asks for a light status-bar appearance and puts a
 * TaskMapFragment, built from that request, into the fragment container.
 */
package com.zalmefen.taskCardImpl.features.map.android

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.view.WindowInsetsControllerCompat
import app.features2.AttrIds
import app.features2.LayoutIds
import app.features2.ViewIds
import com.zalmefen.android.base.BaseActivity
import com.zalmefen.android.delegates.lazyActivityRequest
import com.zalmefen.android.delegates.putActivityRequest
import com.zalmefen.taskCard.TaskMapRequest

class TaskMapActivity : BaseActivity() {

    companion object {
        fun createIntent(context: Context, request: TaskMapRequest): Intent =
            Intent(context, TaskMapActivity::class.java).also { it.putActivityRequest(request) }
    }

    /**
     * Lazy, so the request is read only on first use, which happens in addFragmentIfNeeded.
     */
    private val request: TaskMapRequest by lazyActivityRequest()

    /**
     * Returns false because the fragment applies window insets itself through its own listener.
     */
    override fun shouldWrapEdgeToEdgeContent(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.taskMapActivity)
        WindowInsetsControllerCompat(window, window.decorView)
            .isAppearanceLightStatusBars = true
        addFragmentIfNeeded(savedInstanceState)
    }

    private fun addFragmentIfNeeded(savedInstanceState: Bundle?) {
        // On recreation the fragment manager restores the existing fragment, so adding here again
        // would stack a second copy over it.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(ViewIds.fragmentContainer, TaskMapFragment.newInstance(request))
                .commit()
        }
    }

    override fun provideEnterAnimation(): Int = AttrIds.attrIdEnd

    override fun provideExitAnimation(): Int = AttrIds.attrIdStart
}
