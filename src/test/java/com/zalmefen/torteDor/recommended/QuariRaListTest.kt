package com.zalmefen.torteDor.recommended

import android.app.Application
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.tellanex.cache.TaskVariantPreferences
import com.zalmefen.taskCard.TaskCardRequest
import com.zalmefen.torteDor.interactors.TaskVariantState
import com.zalmefen.torteDor.pages.list.pages.recommended.presentation.QuariRaController
import com.zalmefen.torteDor.types.TaskVariant
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import navigation.NavigationCommand
import org.junit.After
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import com.zalmefen.torteDor.pages.list.pages.recommended.data.QuariRaGateway
import com.zalmefen.torteDor.pages.list.pages.recommended.data.SoldeFenApi
import com.zalmefen.torteDor.pages.list.pages.recommended.data.SoldeFenCacheRepository
import com.zalmefen.torteDor.pages.list.pages.recommended.interactors.GetQuariRaInfo
import com.zalmefen.torteDor.pages.list.pages.recommended.interactors.InitQuariRa
import com.zalmefen.torteDor.pages.list.pages.recommended.interactors.LoadAndUpdateQuariRa
import com.zalmefen.torteDor.pages.list.pages.recommended.interactors.LoadMoreQuariRa
import com.zalmefen.torteDor.pages.list.pages.recommended.interactors.QuariRaReducer
import com.zalmefen.torteDor.pages.list.pages.recommended.interactors.UpdateQuariRa
import com.zalmefen.torteDor.pages.list.pages.recommended.presentation.QuariRaPresenter
import com.zalmefen.torteDor.pages.list.pages.recommended.presentation.QuariRaView
import com.zalmefen.torteDor.presentation.TellaNexUpdate
import formatting.ClusterDetailsFormatter
import formatting.PriceFormatter
import stubs.server.TaskEndpoints
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ServerStandIn

/**
 * The feed's recommended list on the root graph against the server stand-in: reset, the first page of
 * other users' open tasks, the next pages appended under the same search, a task marked visited.
 */
@RunWith(RobolectricTestRunner::class)
class QuariRaListTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    private val server = ServerStandIn.shared().apply { pointAppAt(application) }
    private val graph = AppComponent.get()
    /**
     * Parent job of the controllers' main-dispatcher coroutines, cancelled in close.
     */
    private val job = SupervisorJob()

    @After
    fun close() {
        // Cancels, then idles once so anything the cancellation queued on the main looper runs
        // before the next test.
        job.cancel()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Polls for up to a minute, idling the main looper every 20 ms. The failure message evaluates
     * `what` only when the wait times out.
     */
    private fun waitFor(what: () -> Any?, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue("timed out: ${what()}", condition())
    }

    @Test
    fun theServersOpenTasksArePagedIntoTheCacheAndTheReducerShowsThem() = runBlocking {
        val me = server.store.addAccount("feed.recommended@example.org", "secret", "Nina").also { server.store.signIn(it) }
        val owner = server.store.addAccount("feed.recommender@example.org", "secret", "Ivan")
        val mine = (1..2).map { server.store.addTask(me.id, "Own job $it") }
        // The 52 tasks from another account are more than one 50-row page, so at least a second
        // page is needed.
        val theirs = (1..52).map { server.store.addTask(owner.id, "Recommended job $it") }
        graph.settingsStore.duration = me.id

        val repository = SoldeFenCacheRepository(graph.repositoryDelegate)
        val gateway = QuariRaGateway(graph.retrofit.create(SoldeFenApi::class.java))
        val info = GetQuariRaInfo(graph.dataLocker, repository)
        val reducer = QuariRaReducer(graph.dataLocker, repository, graph.appSettings, graph.featureFlags)

        // InitQuariRa resets the cache, so the size read next is 0 whatever earlier tests left
        // behind.
        InitQuariRa(graph.dataLocker, repository, graph.ratingsCache)()
        assertEquals(0, info.getTasksSize())
        assertEquals(LoadAndUpdateQuariRa.Result.Success, LoadAndUpdateQuariRa(graph.dataLocker, repository, gateway, graph.dealRepository)())
        // The first load fills exactly one page of 50 and leaves more to load.
        assertEquals(50, info.getTasksSize())
        assertTrue(info.hasMoreTasksToLoad())
        // The search id is kept to show that load-more pages stay under the same search.
        val search = info.getSearchUuid()

        assertEquals(LoadMoreQuariRa.Result2.Success, LoadMoreQuariRa(graph.dataLocker, repository, gateway).execute())
        assertEquals(search, info.getSearchUuid())
        // The task is marked visited between pages, and the final state must still show it as the
        // only visited one.
        UpdateQuariRa(graph.dataLocker, repository, graph.appSettings).markTaskVisited(theirs[0].id)
        // the stand-in's store is shared by the run's tests: load on until a page past the end stops the paging
        while (info.hasMoreTasksToLoad()) {
            assertEquals(LoadMoreQuariRa.Result2.Success, LoadMoreQuariRa(graph.dataLocker, repository, gateway).execute())
        }

        reducer.updateUi(TellaNexUpdate.InitialUpdate)
        shadowOf(Looper.getMainLooper()).idle()
        // The reducer's latest result must be a Success state with a task list; a failed cast or a
        // null ends the test.
        val state = reducer.results.value!!.data as QuariRaReducer.State.Success
        val tasks = state.tasks!!
        assertTrue(tasks.map { it.name }.containsAll(theirs.map { it.title }))
        // Every id appears once, so the appended pages added no duplicates.
        assertEquals(tasks.size, tasks.map { it.id }.toSet().size)
        assertTrue(tasks.none { task -> mine.any { it.id == task.id } })
        assertEquals(listOf(theirs[0].id), tasks.filter { it.isVisited }.map { it.id })
        assertFalse(state.screenStatus.hasNetworkError)
        assertEquals("Recommended job 1", info.getTaskTitle(theirs[0].id))
        // The info interactor's count matches the reducer's list once all pages are in.
        assertEquals(tasks.size, info.getTasksSize())
    }

    @Test
    fun theFirstConnectionOnTheRecommendedVariantLoadsTheListShowsItsRowsAndATapOpensTheTaskVisited() = runBlocking {
        val me = server.store.addAccount("feed.recommended2@example.org", "secret", "Olga").also { server.store.signIn(it) }
        val owner = server.store.addAccount("feed.recommender2@example.org", "secret", "Petr")
        val task = server.store.addTask(owner.id, "Paint the gate")
        TaskEndpoints.extrasOf(server.store).of(task).price = 1500
        graph.settingsStore.duration = me.id

        val repository = SoldeFenCacheRepository(graph.repositoryDelegate)
        val gateway = QuariRaGateway(graph.retrofit.create(SoldeFenApi::class.java))
        val info = GetQuariRaInfo(graph.dataLocker, repository)
        val reducer = QuariRaReducer(graph.dataLocker, repository, graph.appSettings, graph.featureFlags)
        // The variant is set to RECOMMENDED before the controller is built, so the first
        // connection runs on that variant.
        val variant = TaskVariantState(TaskVariantPreferences(application, graph.gson)).apply { setVariant(TaskVariant.RECOMMENDED) }
        val controller = QuariRaController(
            graph.baseControllerDependencies, Dispatchers.Main + job, reducer,
            InitQuariRa(graph.dataLocker, repository, graph.ratingsCache),
            UpdateQuariRa(graph.dataLocker, repository, graph.appSettings), info,
            LoadAndUpdateQuariRa(graph.dataLocker, repository, gateway, graph.dealRepository),
            LoadMoreQuariRa(graph.dataLocker, repository, gateway), variant, graph.appSettings
        )
        val lifecycleOwner = object : LifecycleOwner {
            val registry = LifecycleRegistry(this)
            override val lifecycle: Lifecycle get() = registry
        }
        lifecycleOwner.registry.currentState = Lifecycle.State.RESUMED
        val commands = mutableListOf<NavigationCommand>()
        // Collects the controller's navigation commands in order.
        controller.connectionState.observe(lifecycleOwner) { commands += it }
        val rows = mutableListOf<QuariRaView.ListItem>()
        QuariRaPresenter(reducer, lifecycleOwner, object : QuariRaView {
            override fun setNetworkErrorVisible(isVisible: Boolean) = Unit
            override fun setLoadMoreProgressVisible(isVisible: Boolean) = Unit
            // Each showItems call replaces the rows as a whole.
            override fun showItems(items: List<QuariRaView.ListItem>) { rows.clear(); rows += items }
            override fun setSplashProgressVisible(isVisible: Boolean) = Unit
            override fun showEmptyPlaceholder(isVisible: Boolean) = Unit
            override fun showEmptyState(isVisible: Boolean) = Unit
        }, graph.resourceManager, ClusterDetailsFormatter(application))
        controller.notifyConnected(isFirstConnection = true)

        fun shown() = (reducer.results.value?.data as? QuariRaReducer.State.Success)
        // Waits until the task is in the Success state and the splash progress is off.
        waitFor({ shown() }) { shown()?.tasks?.any { it.id == task.id } == true && shown()?.screenStatus?.hasSplashProgress == false }
        fun row() = rows.mapNotNull { (it as? QuariRaView.ListItem.TaskItem)?.task }.singleOrNull { it.id == task.id }
        waitFor({ rows }) { row() != null }
        assertEquals("Paint the gate", row()!!.title)
        // The row's price is the price formatter's text for 1500 with one leading space.
        assertEquals(" " + PriceFormatter.formatPrice(price = 1500, resourcesManager = graph.resourceManager), row()!!.price)
        // The task has no address set, and its row shows the text "Address missing".
        assertEquals("Address missing", row()!!.address)

        controller.onRecommendedTaskClick(task.id)
        // Keeps only activity requests that are task cards.
        fun opened() = commands.mapNotNull { (it as? NavigationCommand.RequestActivity)?.request as? TaskCardRequest }
        waitFor({ commands }) { opened().isNotEmpty() }
        assertEquals(task.id, opened().last().taskId)
        assertEquals("Paint the gate", opened().last().title)
        // The card carries the list's current search id.
        assertEquals(info.getSearchUuid(), opened().last().searchUUID)
        // The list is rebuilt after the tap, and the tapped task must now be flagged visited.
        reducer.updateUi(TellaNexUpdate.InitialUpdate)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shown()!!.tasks!!.single { it.id == task.id }.isVisited)
    }

    /** A load-more asked for past the list's end does nothing, and the refreshed list still loads its next page. */
    @Test
    fun aLoadMorePastTheEndLeavesTheRefreshedListLoadingMore() = runBlocking {
        val me = server.store.addAccount("feed.recommended3@example.org", "secret", "Vera").also { server.store.signIn(it) }
        server.store.addTask(server.store.addAccount("feed.recommender3@example.org", "secret", "Oleg").id, "Fix the tap")
        graph.settingsStore.duration = me.id

        // The graph's real API, wrapped below so every fetched page number is recorded.
        val api = graph.retrofit.create(SoldeFenApi::class.java)
        // A copy-on-write list, since the fetch may run off the test thread while the test reads
        // the list.
        val pages = CopyOnWriteArrayList<Int>()
        val gateway = QuariRaGateway(object : SoldeFenApi {
            override fun fetchSoldeFen(page: Int, pageSize: Int, searchUUID: UUID?) = api.fetchSoldeFen(page, pageSize, searchUUID).also { pages += page }
        })
        val repository = SoldeFenCacheRepository(graph.repositoryDelegate)
        val info = GetQuariRaInfo(graph.dataLocker, repository)
        val reducer = QuariRaReducer(graph.dataLocker, repository, graph.appSettings, graph.featureFlags)
        val loadList = LoadAndUpdateQuariRa(graph.dataLocker, repository, gateway, graph.dealRepository)
        val loadMore = LoadMoreQuariRa(graph.dataLocker, repository, gateway)
        val controller = QuariRaController(
            graph.baseControllerDependencies, Dispatchers.Main + job, reducer,
            InitQuariRa(graph.dataLocker, repository, graph.ratingsCache),
            UpdateQuariRa(graph.dataLocker, repository, graph.appSettings), info, loadList, loadMore,
            TaskVariantState(TaskVariantPreferences(application, graph.gson)), graph.appSettings
        )
        InitQuariRa(graph.dataLocker, repository, graph.ratingsCache)()
        assertEquals(LoadAndUpdateQuariRa.Result.Success, loadList())
        // Loads pages until the cache reports nothing more, leaving the list at its end.
        while (info.hasMoreTasksToLoad()) loadMore.execute()

        // A load-more at the end of the list. The looper is then idled about twenty times, 20 ms
        // apart, so whatever it started can finish.
        controller.onLoadMoreRequested()
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        // A fresh load restarts the list, which then has more pages to load again.
        assertEquals(LoadAndUpdateQuariRa.Result.Success, loadList())
        assertTrue(info.hasMoreTasksToLoad())
        // Drops the page numbers recorded so far, so only the next load-more's fetch is counted.
        pages.clear()
        controller.onLoadMoreRequested()
        waitFor({ pages }) { pages.isNotEmpty() }
        // The load-more after the refresh fetches page 2 exactly once.
        assertEquals(listOf(2), pages)
    }
}
