/*
 * Wires the task map's controller by hand from the application graph with its own storage, search
 * repository, filter mapper and interactors. It runs on the main dispatcher under a SupervisorJob
 * that is cancelled after the test. The fake view stores the pins it is given in `shownPins`, and
 * navigation commands from the controller's connectionState are collected in a list. The test
 * connects, reports an idle camera so pins load, then taps a marker and reads the MapContent
 * request from the collected commands. The tap only makes sense once the task's pin has appeared.
 */
package com.zalmefen.torteDor.map

import android.app.Application
import android.graphics.Bitmap
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.test.core.app.ApplicationProvider
import analytics.core.LocationCallback2
import app.di2.AppComponent
import app.repositories.impl.CategoryRepositoryImpl
import app.repositories.impl.CurrencyRepositoryImpl
import app.repositories.impl.SkillRepositoryImpl
import app.tellanex.cache.TaskVariantPreferences
import app.tellanex.cache.TellaNexSearchRepository
import app.time.DataLockResult
import com.zalmefen.torteDor.interactors.ObserveSearchTellaNex
import com.zalmefen.torteDor.interactors.TaskVariantState
import com.zalmefen.torteDor.pages.filter.pages.settings.interactors.InitTaskFilterSettings
import com.zalmefen.torteDor.pages.map.data.LansaTorFilterSettingsMapper
import com.zalmefen.torteDor.pages.map.data.LansaTorGateway
import com.zalmefen.torteDor.pages.map.data.LansaTorRepositoryImpl
import com.zalmefen.torteDor.pages.map.data.SelectedClusterRepositoryImpl
import com.zalmefen.torteDor.pages.map.interactors.GetInfoForTaskOnMap
import com.zalmefen.torteDor.pages.map.interactors.GetLansaTorSearchRequestUUID
import com.zalmefen.torteDor.pages.map.interactors.LansaTorReducer
import com.zalmefen.torteDor.pages.map.interactors.LoadLansaTor
import com.zalmefen.torteDor.pages.map.interactors.MapPrerequisitesChangedSubscription
import com.zalmefen.torteDor.pages.map.interactors.UpdateLansaTorPosition
import com.zalmefen.torteDor.pages.map.interactors.UpdateLansaTorSelectedCluster
import com.zalmefen.torteDor.pages.map.interactors.UpdatePosition
import com.zalmefen.torteDor.pages.map.interactors.UpdateWhereIsUserNow
import com.zalmefen.torteDor.pages.map.presentation.LansaTorController
import com.zalmefen.torteDor.pages.map.presentation.LansaTorView
import com.zalmefen.torteDor.pages.map.presentation.MapEvent
import com.zalmefen.torteDor.pages.map.presentation.MapPresenter
import filterapi.ApiInterface
import formatting.ClusterDetailsFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import navigation.NavigationCommand
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ServerStandIn
import stubs.server.TaskEndpoints

/**
 * The task map's controller with its reducer and presenter: once the camera settles on an area, the
 * map shows the server stand-in's tasks there as pins; a tapped pin gets its task's card content.
 */
@RunWith(RobolectricTestRunner::class)
class LansaTorControllerTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    private val server = ServerStandIn.shared().apply { pointAppAt(application) }
    private val graph = AppComponent.get()
    /**
     * Parent job for the controller's main-dispatcher coroutines. Cancelling it in close stops
     * work that would otherwise outlive the test.
     */
    private val job = SupervisorJob()

    @After
    fun close() {
        // Cancels first, then idles the main looper once so anything the cancellation queued runs
        // before the next test.
        job.cancel()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Polls for up to a minute, idling the main looper every 20 ms. `what` is evaluated only for
     * the failure message, so a timeout shows the last value seen.
     */
    private fun waitFor(what: () -> Any?, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue("timed out: ${what()}", condition())
    }

    /**
     * Holds the last list passed to the fake view's showPins; each call replaces it.
     */
    private var shownPins: List<LansaTorView.MapPin> = emptyList()

    @Test
    fun theSettledCameraShowsTheServersPinsAndATapShowsTheTask() {
        val owner = server.store.addAccount("map.controller@example.org", "secret", "Mira")
        // The task is placed at 61.2, -149.9 with category 8 and price 1500, which is inside the
        // bounds the idle camera reports below.
        val task = server.store.addTask(owner.id, "Fix the fence").also {
            TaskEndpoints.extrasOf(server.store).of(it).apply { latitude = 61.2; longitude = -149.9; categoryId = 8; price = 1500 }
        }
        val settings = graph.appSettings
        val delegate = graph.repositoryDelegate
        val storage = LansaTorRepositoryImpl()
        val variant = TaskVariantState(TaskVariantPreferences(application, graph.gson))
        val search = TellaNexSearchRepository(delegate)
        val mapper = LansaTorFilterSettingsMapper(settings)
        // A location callback that ignores errors and locations, passed only because LoadLansaTor
        // takes one.
        val crashes = object : LocationCallback2 {
            override fun onError(throwable: Throwable) {}
            override fun onLocation(latitude: Double, longitude: Double, where: String) {}
        }
        val reducer = LansaTorReducer(graph.dataLocker, storage, settings, graph.featureFlags, graph.routingService, graph.osServices)
        // The controller runs on Dispatchers.Main plus the test's job, so its coroutines only
        // progress while waitFor idles the main looper.
        val controller = LansaTorController(
            graph.baseControllerDependencies, Dispatchers.Main + job, reducer,
            ClusterDetailsFormatter(application), graph.resourceManager,
            MapPrerequisitesChangedSubscription(settings, ObserveSearchTellaNex(search), variant),
            UpdatePosition(storage),
            UpdateLansaTorSelectedCluster(graph.dataLocker, SelectedClusterRepositoryImpl(delegate)),
            GetInfoForTaskOnMap(mapper, LansaTorGateway(graph.getMapTasks())),
            graph.featureFlags,
            InitTaskFilterSettings(
                settings, graph.retrofit.create(ApiInterface::class.java), graph.dataLocker,
                SkillRepositoryImpl(delegate), CurrencyRepositoryImpl(delegate), CategoryRepositoryImpl(delegate),
                graph.categoryService,
            ),
            LoadLansaTor(mapper, variant, search, storage, graph.getMapPinsAndClusters(), graph.dataLocker, crashes),
            UpdateLansaTorPosition(mapper, UpdatePosition(storage)),
            UpdateWhereIsUserNow(graph.dataLocker, settings),
            GetLansaTorSearchRequestUUID(storage),
        )
        val lifecycleOwner = object : LifecycleOwner {
            val registry = LifecycleRegistry(this)
            override val lifecycle: Lifecycle get() = registry
        }
        // The owner is RESUMED before the presenter and the connectionState observer attach, so
        // LiveData delivers to them straight away.
        lifecycleOwner.registry.currentState = Lifecycle.State.RESUMED
        MapPresenter(object : LansaTorView {
            override fun showPins(pins: List<LansaTorView.MapPin>, categoryBitmaps: Map<Long, Bitmap>) { shownPins = pins }
            override fun showClusters(clusters: List<LansaTorView.MapCluster>) {}
            override fun setProgressVisible(isVisible: Boolean) {}
            override fun showSearchArea(latitude: Double, longitude: Double, radiusMeters: Double) {}
            override fun hideSearchArea() {}
            override fun moveCamera(latitude: Double, longitude: Double, zoom: Float) {}
            override fun setMapVisible(isVisible: Boolean) {}
            override fun setOverlayTransparent(isTransparent: Boolean) {}
        }, reducer, lifecycleOwner)
        val commands = mutableListOf<NavigationCommand>()
        // Every navigation command the controller posts is kept, in arrival order.
        controller.connectionState.observe(lifecycleOwner) { commands += it }
        controller.notifyConnected(isFirstConnection = true)

        // The camera centre is 61.0, -150.0 at zoom 9, with corners 61.5, -149.5 and 60.5, -150.5.
        // The task at 61.2, -149.9 lies between those corners.
        controller.onCameraIdle(DataLockResult(61.0, -150.0), 9f, DataLockResult(61.5, -149.5), DataLockResult(60.5, -150.5))
        waitFor({ shownPins }) { shownPins.any { it.taskId == task.id } }
        // The pin must carry the task's coordinates and category unchanged. single also fails if
        // the task shows up as two pins.
        assertEquals(LansaTorView.MapPin(task.id, 61.2, -149.9, 8), shownPins.single { it.taskId == task.id })

        // The marker id is an arbitrary string that must come back on the MapContent request.
        controller.onMarkerClicked("marker-1", task.id)
        // Keeps only RequestAdditional commands whose request is MapContent, ignoring every other
        // navigation command.
        fun content() = commands.mapNotNull { ((it as? NavigationCommand.RequestAdditional)?.request as? MapEvent.MapContent) }
        waitFor({ commands }) { content().isNotEmpty() }
        // last() reads the newest content in case more than one arrived.
        assertEquals("marker-1", content().last().markerId)
        assertEquals("Fix the fence", content().last().title)
        assertEquals(8L, content().last().categoryCode)
    }
}
