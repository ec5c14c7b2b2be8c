package com.zalmefen.torteDor.map

import android.app.Application
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import com.zalmefen.torteDor.pages.map.clusterDetails.data.ClusterDetailsCacheRepositoryImpl
import com.zalmefen.torteDor.pages.map.clusterDetails.data.ClusterDetailsGatewayImpl
import com.zalmefen.torteDor.pages.map.clusterDetails.interactors.ClusterDetailsReducer
import com.zalmefen.torteDor.pages.map.clusterDetails.interactors.InitClusterDetails
import com.zalmefen.torteDor.pages.map.clusterDetails.interactors.LoadClusterDetailsAd
import com.zalmefen.torteDor.pages.map.clusterDetails.interactors.LoadMoreClusterDetails
import com.zalmefen.torteDor.pages.map.clusterDetails.presentation.ClusterDetailsController
import com.zalmefen.torteDor.pages.map.clusterDetails.presentation.ClusterDetailsPresenter
import com.zalmefen.torteDor.pages.map.clusterDetails.presentation.ClusterDetailsView
import com.zalmefen.torteDor.pages.map.data.LansaTorFilterSettingsMapper
import com.zalmefen.torteDor.pages.map.data.SelectedClusterRepositoryImpl
import formatting.ClusterDetailsFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import lansator.LansaTorItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ServerStandIn
import stubs.server.TaskEndpoints

/**
 * The cluster details sheet's list as its view gets it (controller, reducer and presenter): opening
 * it shows the tapped cluster's first 20 tasks as rows with their titles and prices, and scrolling
 * to the end appends the rest.
 */
@RunWith(RobolectricTestRunner::class)
class ClusterDetailsSheetRowsTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    private val server = ServerStandIn.shared().apply { pointAppAt(application) }
    private val graph = AppComponent.get()

    /**
     * Polls for up to ten seconds, idling the main looper each round so the presenter's observers
     * can run. It then asserts the condition once more, so a timeout fails the test instead of
     * falling through.
     */
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(condition())
    }

    @Test
    fun theSheetShowsTheClustersTasksAndAppendsTheRest() {
        val owner = server.store.addAccount("cluster.sheet@example.org", "secret", "Ivan")
        // Each price is 100 times the task number, so the third task (index 2) costs 300; the
        // digit-only price check below relies on this.
        val tasks = (1..25).map { n ->
            server.store.addTask(owner.id, "Sheet cluster task $n").also { TaskEndpoints.extrasOf(server.store).of(it).price = 100 * n }
        }
        val selected = SelectedClusterRepositoryImpl(graph.repositoryDelegate)
        runBlocking {
            // The selection is saved between lock and unlock of the shared data locker. Unlock
            // sits in finally so a failing save cannot leave the locker held for the interactors
            // that follow.
            graph.dataLocker.lock()
            try { selected.save(LansaTorItem(tasks.map { it.id })) } finally { graph.dataLocker.unlock() }
        }
        val cache = ClusterDetailsCacheRepositoryImpl(graph.repositoryDelegate)
        val gateway = ClusterDetailsGatewayImpl(graph.getMapTasks())
        val mapper = LansaTorFilterSettingsMapper(graph.appSettings)
        val reducer = ClusterDetailsReducer(graph.dataLocker, cache, graph.featureFlags)
        val controller = ClusterDetailsController(
            graph.baseControllerDependencies, Dispatchers.IO, reducer,
            InitClusterDetails(mapper, graph.dataLocker, selected, cache, gateway),
            LoadMoreClusterDetails(graph.dataLocker, cache, gateway, mapper),
            LoadClusterDetailsAd(application, graph.adfoxConfig),
        )
        // A hand-made lifecycle owner, moved straight to RESUMED, lets the presenter's observers
        // deliver updates without an activity.
        val lifecycleOwner = object : LifecycleOwner {
            val registry = LifecycleRegistry(this)
            override val lifecycle: Lifecycle get() = registry
        }
        lifecycleOwner.registry.currentState = Lifecycle.State.RESUMED
        var rows = emptyList<ClusterDetailsView.ListItem.TaskItem>()
        ClusterDetailsPresenter(object : ClusterDetailsView {
            override fun setProgressVisible(isVisible: Boolean) {}
            override fun setAdVisible(isVisible: Boolean) {}
            override fun setItems(items: List<ClusterDetailsView.ListItem>) {
                // Each setItems call replaces the list with only its task rows, dropping any other
                // item kinds, so the size checks count tasks only.
                rows = items.filterIsInstance<ClusterDetailsView.ListItem.TaskItem>()
            }
        }, ClusterDetailsFormatter(application), graph.resourceManager, reducer, lifecycleOwner)

        controller.notifyConnected(isFirstConnection = true)
        // The first page holds 20 of the 25 tasks, and the wait is for exactly 20 rows.
        waitFor { rows.size == 20 }
        assertEquals(tasks.take(20).map { it.title }, rows.map { it.title })
        // Every non-digit is stripped from the formatted price, so currency signs and separators
        // don't matter: the third row gives "300". The raw price string doubles as the failure
        // message.
        assertTrue(rows[2].price, rows[2].price.replace(Regex("\\D"), "") == "300")

        controller.onLoadMoreRequest()
        waitFor { rows.size == 25 }
        // Comparing the full id list in order confirms the last five tasks were appended after the
        // first 20, with none reordered or repeated.
        assertEquals(tasks.map { it.id }, rows.map { it.id })
    }
}
