package com.zalmefen.taskCardImpl

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import com.google.android.gms.maps.SupportMapFragment
import com.zalmefen.taskCard.TaskMapRequest
import com.zalmefen.taskCardImpl.features.map.android.TaskMapActivity
import com.zalmefen.taskCardImpl.features.map.android.TaskMapFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ServerStandIn

/**
 * The task's map, opened from the intent that the root intent factory builds for TaskMapRequest.
 * The screen starts: its fragment takes its graph from the root graph and adds Google's map fragment
 * into its pinned frame.
 */
@RunWith(RobolectricTestRunner::class)
class TaskMapScreenTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun theMapRequestOpensTheMapWithItsGraph() {
        ServerStandIn.shared().pointAppAt(application)
        val intent = AppComponent.get().rootIntentFactory.createIntent(application, TaskMapRequest(42))!!
        assertEquals(TaskMapActivity::class.java.name, intent.component?.className)

        val activity = Robolectric.buildActivity(TaskMapActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val fragment = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as TaskMapFragment
        assertNotNull(fragment.controller)
        assertNotNull(fragment.presenter)
        val maps = fragment.childFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
        assertNotNull(maps.filterIsInstance<SupportMapFragment>().singleOrNull())
    }
}
