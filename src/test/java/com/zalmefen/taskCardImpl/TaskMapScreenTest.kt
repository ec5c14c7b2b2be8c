package com.zalmefen.taskCardImpl

import android.app.Application
import android.os.Bundle
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import com.google.android.gms.common.GoogleApiAvailability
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

        // The Play services version that play-services-basement's manifest adds to the app's
        // (this build does not merge library manifests); the map fragment asks for it.
        shadowOf(application.packageManager).getInternalMutablePackageInfo(application.packageName)
            .applicationInfo!!.metaData = Bundle().apply {
                putInt("com.google.android.gms.version", GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE)
            }
        val activity = Robolectric.buildActivity(TaskMapActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val fragment = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as TaskMapFragment
        assertNotNull(fragment.controller)
        assertNotNull(fragment.presenter)
        val maps = fragment.childFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
        assertNotNull(maps.filterIsInstance<SupportMapFragment>().singleOrNull())
    }
}
