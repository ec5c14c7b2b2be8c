package com.zalmefen.torteDor.map

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import analytics.core.LocationCallback2
import app.di2.AppComponent
import app.tellanex.cache.TaskVariantPreferences
import app.tellanex.cache.TellaNexSearchRepository
import app.time.DataLockResult
import com.zalmefen.torteDor.interactors.TaskVariantState
import com.zalmefen.torteDor.pages.map.data.LansaTorFilterSettingsMapper
import com.zalmefen.torteDor.pages.map.interactors.LoadLansaTor
import com.zalmefen.torteDor.pages.map.interactors.UpdatePosition
import kotlinx.coroutines.runBlocking
import lansator.LansaTorEntity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.ServerStandIn
import stubs.server.TaskEndpoints
import taskmap.LansaTorStorage

/**
 * The task map's pins and clusters from the server stand-in for the camera's area: a task alone is a
 * pin with its category code, tasks at one point a cluster, tasks outside the area are left out; the
 * same camera, filter, search and list again loads nothing.
 */
@RunWith(RobolectricTestRunner::class)
class LansaTorPinsTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    private val server = ServerStandIn.shared().apply { pointAppAt(application) }
    private val graph = AppComponent.get()

    /**
     * Save replaces the entity and get returns it, so the camera that UpdatePosition writes is
     * what LoadLansaTor later reads.
     */
    private val storage = object : LansaTorStorage {
        var entity = LansaTorEntity()
        override suspend fun saveLansaTor(lansaTorEntity: LansaTorEntity) { entity = lansaTorEntity }
        override suspend fun get(): LansaTorEntity = entity
    }

    private val crashes = object : LocationCallback2 {
        override fun onError(throwable: Throwable) {}
        override fun onLocation(latitude: Double, longitude: Double, where: String) {}
    }

    @Test
    fun theCamerasAreaShowsTheServersPinsAndClusters() = runBlocking {
        val owner = server.store.addAccount("map.pins@example.org", "secret", "Pina")
        val extras = TaskEndpoints.extrasOf(server.store)
        fun task(title: String, lat: Double, lng: Double, category: Long) =
            server.store.addTask(owner.id, title).also {
                extras.of(it).latitude = lat; extras.of(it).longitude = lng; extras.of(it).categoryId = category
            }
        // Alone sits at -40.2, 170.3 and the pair shares -40.7, 170.8, all inside the latitude -41
        // to -40 and longitude 170 to 171 box set below. Far away at -30.0, 150.0 falls outside
        // it.
        val alone = task("Alone", -40.2, 170.3, 4)
        task("Together 1", -40.7, 170.8, 1)
        task("Together 2", -40.7, 170.8, 2)
        task("Far away", -30.0, 150.0, 1)

        // The !! fails the test at once if no filter is stored yet.
        graph.appSettings.saveFilter(graph.appSettings.getFilter()!!.copy(sLatitude = -40.5, sLongitude = 170.5))
        UpdatePosition(storage).setCameraPosition(
            DataLockResult(-40.5, 170.5), 9f, DataLockResult(-40.0, 171.0), DataLockResult(-41.0, 170.0)
        )
        val load = LoadLansaTor(
            LansaTorFilterSettingsMapper(graph.appSettings),
            TaskVariantState(TaskVariantPreferences(application, graph.gson)),
            TellaNexSearchRepository(graph.repositoryDelegate),
            storage,
            graph.getMapPinsAndClusters(),
            graph.dataLocker,
            crashes,
        )

        assertEquals(LoadLansaTor.Result.Success, load.execute())
        assertEquals(listOf(LansaTorEntity.MapPin(alone.id, -40.2, 170.3, 4)), storage.entity.pins)
        // The two tasks at one point come back as a single cluster with count 2 at their shared
        // coordinates, not as two pins.
        assertEquals(listOf(LansaTorEntity.MapCluster(2, -40.7, 170.8)), storage.entity.clusters)

        // Camera, filter, search and list are unchanged since the first call, so the second
        // execute loads nothing.
        assertEquals(LoadLansaTor.Result.Unchanged, load.execute())
    }
}
