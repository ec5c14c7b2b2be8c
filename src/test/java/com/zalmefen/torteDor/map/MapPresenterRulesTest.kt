/*
 * Feeds MapPresenter through a LansaTorReducer whose storage is an in-memory object the test
 * overwrites between steps. A fake view records camera moves in a list and every other output in a
 * map keyed by kind, where null marks a hidden search area. The local update helper runs progress
 * on, updateUi, then progress off, idling the main looper after each so the presenter's observers
 * run. The second round repeats this with MapUpdate.UpdateAfterPositionChanged to check which
 * outputs follow the new data.
 */
package com.zalmefen.torteDor.map

import android.graphics.Bitmap
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.di2.AppComponent
import app.time.DataLockResult
import com.zalmefen.presentation.updater.UpdateReason
import com.zalmefen.torteDor.pages.map.interactors.LansaTorReducer
import com.zalmefen.torteDor.pages.map.presentation.LansaTorView
import com.zalmefen.torteDor.pages.map.presentation.MapPresenter
import com.zalmefen.torteDor.pages.map.presentation.MapUpdate
import kotlinx.coroutines.runBlocking
import lansator.LansaTorEntity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import taskmap.LansaTorStorage

/**
 * The task map's presenter over the stored map and filter: the camera moves to the stored position
 * unless the camera itself moved, the search circle has the filter's radius in metres and is
 * removed when the radius is unlimited, and the overlay turns transparent once pins or clusters
 * came and stays so.
 */
@RunWith(RobolectricTestRunner::class)
class MapPresenterRulesTest {

    private val graph = AppComponent.get()

    /**
     * A plain holder: the test sets entity directly and the reducer reads it through get.
     */
    private val storage = object : LansaTorStorage {
        var entity = LansaTorEntity()
        override suspend fun saveLansaTor(lansaTorEntity: LansaTorEntity) { entity = lansaTorEntity }
        override suspend fun get(): LansaTorEntity = entity
    }

    @Test
    fun cameraSearchAreaAndOverlay() {
        val settings = graph.appSettings
        // A radius of 5 with the radius enabled; the area check below expects it as 5000.0 metres.
        val filter = settings.getFilter()!!.copy(sLatitude = 55.75, sLongitude = 37.61, sRadius = 5f, isRadiusDisabled = false)
        runBlocking { settings.saveFilter(filter) }
        storage.entity = LansaTorEntity(
            cameraPosition = LansaTorEntity.CameraPosition(DataLockResult(55.7, 37.6), 11f, null, null),
            pins = listOf(LansaTorEntity.MapPin(7, 55.71, 37.62, 3)),
        )
        val reducer = LansaTorReducer(graph.dataLocker, storage, settings, graph.featureFlags, graph.routingService, graph.osServices)
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry(this)
            override val lifecycle: Lifecycle get() = registry
        }
        owner.registry.currentState = Lifecycle.State.RESUMED
        val camera = ArrayList<Triple<Double, Double, Float>>()
        // The keys pins, clusters, area and transparent hold the last value each view method
        // received. hideSearchArea stores null rather than removing the key.
        val shown = HashMap<String, Any?>()
        MapPresenter(object : LansaTorView {
            override fun showPins(pins: List<LansaTorView.MapPin>, categoryBitmaps: Map<Long, Bitmap>) { shown["pins"] = pins }
            override fun showClusters(clusters: List<LansaTorView.MapCluster>) { shown["clusters"] = clusters }
            override fun setProgressVisible(isVisible: Boolean) {}
            override fun showSearchArea(latitude: Double, longitude: Double, radiusMeters: Double) { shown["area"] = Triple(latitude, longitude, radiusMeters) }
            override fun hideSearchArea() { shown["area"] = null }
            override fun moveCamera(latitude: Double, longitude: Double, zoom: Float) { camera.add(Triple(latitude, longitude, zoom)) }
            override fun setMapVisible(isVisible: Boolean) {}
            override fun setOverlayTransparent(isTransparent: Boolean) { shown["transparent"] = isTransparent }
        }, reducer, owner)
        // An anonymous UpdateReason, unlike the MapUpdate value used later. Under this reason the
        // stored camera position is applied.
        val opened = object : UpdateReason {}

        // Progress is switched on before updateUi and off after the first idle, so the presenter
        // sees a loading phase and then its end. Each idle lets the main-thread deliveries reach
        // the fake view.
        fun update(reason: UpdateReason) {
            runBlocking {
                reducer.updateProgress(true, reason)
                reducer.updateUi(reason)
            }
            shadowOf(Looper.getMainLooper()).idle()
            runBlocking { reducer.updateProgress(false, reason) }
            shadowOf(Looper.getMainLooper()).idle()
        }

        update(opened)
        assertEquals(listOf(Triple(55.7, 37.6, 11f)), camera)
        // The circle is centred on the filter's point 55.75, 37.61, not the camera's 55.7, 37.6,
        // with radius 5 given as 5000.0 metres.
        assertEquals(Triple(55.75, 37.61, 5000.0), shown["area"])
        assertEquals(listOf(LansaTorView.MapPin(7, 55.71, 37.62, 3)), shown["pins"])
        assertEquals(true, shown["transparent"])

        runBlocking { settings.saveFilter(filter.copy(isRadiusDisabled = true)) }
        storage.entity = storage.entity.copy(
            cameraPosition = LansaTorEntity.CameraPosition(DataLockResult(56.0, 38.0), 12f, null, null),
            pins = emptyList(),
        )
        // Under UpdateAfterPositionChanged the stored camera at 56.0, 38.0 is not applied, so the
        // move list still holds only the first entry.
        update(MapUpdate.UpdateAfterPositionChanged)
        assertEquals(1, camera.size)
        assertEquals(null, shown["area"])
        assertEquals(emptyList<LansaTorView.MapPin>(), shown["pins"])
        // Transparency stays true even though the pins list is now empty.
        assertEquals(true, shown["transparent"])
    }
}
