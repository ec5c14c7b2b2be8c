package com.zalmefen.torteDor.map

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import app.time.Limit
import com.zalmefen.torteDor.pages.map.data.LansaTorFilterSettingsMapper
import com.zalmefen.torteDor.pages.map.data.LansaTorGateway
import com.zalmefen.torteDor.pages.map.interactors.GetInfoForTaskOnMap
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.ServerStandIn
import stubs.server.TaskEndpoints

/**
 * A tapped map pin's task, from the server stand-in: its title and price (the budget's lower bound
 * before the fixed price), with the locality default while the filter is on the user's own place;
 * a task the server no longer lists is an error.
 */
@RunWith(RobolectricTestRunner::class)
class TaskOnMapInfoTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    private val server = ServerStandIn.shared().apply { pointAppAt(application) }
    private val graph = AppComponent.get()

    @Test
    fun aPinsTaskIsShownAndAClosedOneIsAnError() = runBlocking {
        val owner = server.store.addAccount("pin.owner@example.org", "secret", "Yan")
        val task = server.store.addTask(owner.id, "Hang a shelf").also { TaskEndpoints.extrasOf(server.store).of(it).price = 700 }
        val closed = server.store.addTask(owner.id, "Done already").also { it.state = "Finished" }
        val info = GetInfoForTaskOnMap(LansaTorFilterSettingsMapper(graph.appSettings), LansaTorGateway(graph.getMapTasks()))

        val shown = info(task.id) as GetInfoForTaskOnMap.Result2.Success
        assertEquals("Hang a shelf", shown.title)
        assertEquals(Limit.Precise(700), shown.price)
        assertTrue(shown.isLocalityDefault)

        assertTrue(info(closed.id) is GetInfoForTaskOnMap.Result2.Error)
    }
}
