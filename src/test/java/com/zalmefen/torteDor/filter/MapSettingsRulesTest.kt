/*
 * Drives the filter's map page through MapSettingsReducer and MapSettingsPresenter, recording what
 * the presenter tells an in-memory view. A second test runs the place lookup against a server
 * route that saves a map move mid-request. The editor and settings repositories are saved under
 * the graph's data lock before the reducer reads them. ApplyTaskFilterSettings runs first where an
 * applied place is needed to compare against. Each update is followed by idling the main looper so
 * the presenter's posted view calls land before the asserts.
 */
package com.zalmefen.torteDor.filter

import android.app.Application
import android.os.Looper
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import app.repositories.impl.CurrencyRepositoryImpl
import app.repositories.impl.SkillRepositoryImpl
import app.resourceids.ColorResources
import com.zalmefen.torteDor.pages.filter.interactors.ApplyTaskFilterSettings
import com.zalmefen.torteDor.pages.filter.pages.map.domain.ChangeLocation
import com.zalmefen.torteDor.pages.filter.pages.map.infrastructure.LocateNewLocality
import com.zalmefen.torteDor.pages.filter.pages.map.interactor.MapSettingsReducer
import com.zalmefen.torteDor.pages.filter.pages.map.presentation.MapSettingsPresenter
import com.zalmefen.torteDor.pages.filter.pages.map.presentation.MapSettingsView
import com.zalmefen.torteDor.pages.filter.pages.map.presentation.MapUpdate
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.Endpoints
import stubs.server.ServerStandIn
import tasks.filter.model.FilterSettingsConfig
import tasks.filter.model.TaskFilterEditorEntity

/**
 * The filter's map page: the radius and place read in the plain colour while they are the default
 * distance and the applied place, and in the accent colour once changed; an index past the
 * configured distances reads "Any distance" and hides the slider; a move saved while the place
 * lookup runs is kept.
 */
@RunWith(RobolectricTestRunner::class)
class MapSettingsRulesTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    private val graph = AppComponent.get()
    private val editor = CurrencyRepositoryImpl(graph.repositoryDelegate)
    private val config = SkillRepositoryImpl(graph.repositoryDelegate)

    /**
     * Same lock helper as in the count test: the locker is released in finally even if block
     * throws.
     */
    private suspend fun <T> locked(block: suspend () -> T): T {
        graph.dataLocker.lock()
        try { return block() } finally { graph.dataLocker.unlock() }
    }

    /**
     * Only latitude and distance index vary. Longitude, place name and the empty category list
     * stay fixed, so a different latitude is what makes the place differ from the applied one.
     */
    private fun filter(latitude: Double, distanceIndex: Int) = TaskFilterEditorEntity(
        "Kazan", latitude, 49.12, true, distanceIndex, TaskFilterEditorEntity.CategoriesFilter(emptyList()),
        null, false, false, false, false, false
    )

    @Test
    fun radiusAndPlaceColoursAndTheUnlimitedDistance() {
        runBlocking {
            locked {
                // Distances 5, 10 and 25 with 10 as the default; index 1 picks 10 km, so the
                // radius starts at the default.
                config.save(FilterSettingsConfig(listOf(5f, 10f, 25f), 10f))
                editor.save(filter(55.79, 1))
            }
            // Applying makes the stored place the same point as the editor's, so the place starts
            // in the plain colour.
            ApplyTaskFilterSettings(graph.dataLocker, editor, config, graph.appSettings, graph.deliveryRepository)()
        }
        val reducer = MapSettingsReducer(graph.dataLocker, editor, config, graph.appSettings, graph.mapProvider)
        // The lifecycle is moved to RESUMED so the presenter, observing with this owner, delivers
        // updates.
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry(this)
            override val lifecycle: Lifecycle get() = registry
        }
        owner.registry.currentState = Lifecycle.State.RESUMED
        // Keeps the last value each recorded view call gave; calls the test does not check are
        // ignored.
        val shown = HashMap<String, Any>()
        MapSettingsPresenter(graph.resourceManager, object : MapSettingsView {
            override fun setProgressMax(max: Int) { shown["max"] = max }
            override fun setProgress(progress: Int) { shown["progress"] = progress }
            override fun setResetVisible(show: Boolean) {}
            override fun setSaveVisible(isVisible: Boolean) {}
            override fun setSliderVisible(isVisible: Boolean) { shown["slider"] = isVisible }
            override fun setDistanceText(distance: String) { shown["distance"] = distance }
            override fun setLocationName(name: String) {}
            override fun setLocated(isLocated: Boolean) {}
            override fun setMapEnabled(isVisible: Boolean) {}
            override fun setRadiusColor(color: Int) { shown["radius"] = color }
            override fun setLocationColor(color: Int) { shown["place"] = color }
        }, reducer, owner)
        val plain = ContextCompat.getColor(application, ColorResources.defaultValue)
        val changed = ContextCompat.getColor(application, ColorResources.changedValue)

        runBlocking { reducer.updateUi(MapUpdate.Init(isMapFeatureEnabled = true)) }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("10 km", shown["distance"])
        // Max 3 with three distances leaves one slider step past the list, the unlimited index.
        assertEquals(3, shown["max"])
        assertEquals(1, shown["progress"])
        assertEquals(plain, shown["radius"])
        assertEquals(plain, shown["place"])

        runBlocking {
            // Index 3 equals the list size, past every configured distance; latitude 56.0 differs
            // from the applied 55.79, so both colours switch.
            locked { editor.save(filter(56.0, 3)) }
            reducer.updateUi(MapUpdate.Init(isMapFeatureEnabled = true))
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Any distance", shown["distance"])
        assertEquals(false, shown["slider"])
        assertEquals(changed, shown["radius"])
        assertEquals(changed, shown["place"])
    }

    @Test
    fun aMoveSavedWhileThePlaceIsLookedUpIsKept() {
        val server = ServerStandIn.shared().also { it.pointAppAt(application) }
        runBlocking {
            locked {
                config.save(FilterSettingsConfig(listOf(5f, 10f, 25f), 10f))
                editor.save(filter(55.79, 1))
            }
        }
        // The user moves the map while the server looks up the place of the old point.
        server.route("GET", "geo/point") {
            // Runs inside the request handler, so the editor already holds latitude 58.0 when the
            // answer for the old point 55.79 arrives.
            runBlocking { ChangeLocation(graph.dataLocker, editor, config).updateLocation(58.0, 49.12) }
            ServerStandIn.Answer.ok(listOf(mapOf("Name" to "Bauman street", "Locality" to "Kazan", "Longitude" to 49.12, "Latitude" to 55.79)))
        }
        // The finally block reinstalls Endpoints on the shared server whether the lookup returns
        // or throws, replacing this test's geo/point route.
        val result = try {
            runBlocking { LocateNewLocality(graph.dataLocker, graph.getAddressesByPoint(), editor).execute() }
        } finally {
            Endpoints.install(server)
        }
        assertEquals(LocateNewLocality.LocateResult.Success, result)
        val saved = runBlocking { locked { editor.get() as TaskFilterEditorEntity } }
        // Latitude stays at the moved 58.0 rather than the answer's 55.79, while the place name
        // comes from the answer.
        assertEquals(58.0, saved.latitude, 0.0)
        assertEquals("Bauman street", saved.placeName)
    }
}
