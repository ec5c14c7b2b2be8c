package com.zalmefen.torteDor.filter

import android.app.Application
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import app.repositories.impl.CityRepositoryImpl
import app.repositories.impl.CurrencyRepositoryImpl
import app.repositories.impl.FilterGatewayB
import app.repositories.impl.SkillRepositoryImpl
import com.zalmefen.torteDor.pages.filter.interactors.ApplyTaskFilterSettings
import com.zalmefen.torteDor.pages.filter.interactors.CalculateTasksCount
import com.zalmefen.torteDor.pages.filter.interactors.ClearTasksCount
import com.zalmefen.torteDor.pages.filter.interactors.IsPlaceLocated
import com.zalmefen.torteDor.pages.filter.interactors.SettingsInteractor
import com.zalmefen.torteDor.pages.filter.interactors.TaskFilterReducer
import com.zalmefen.torteDor.pages.filter.presentation.TaskFilterController
import com.zalmefen.torteDor.pages.filter.presentation.TaskFilterPresenter
import com.zalmefen.torteDor.pages.filter.presentation.TaskFilterView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import navigation.NavigationCommand
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ServerStandIn
import stubs.server.TaskEndpoints
import tasks.filter.model.FilterSettingsConfig
import tasks.filter.model.TaskFilterEditorEntity

/**
 * The filter sheet's button (its controller and presenter): it shows the server's count of the tasks
 * the edited filter matches, counts again when the filter is edited, and "show tasks" stores the
 * filter and closes the sheet; without a located place the count stays cleared.
 */
@RunWith(RobolectricTestRunner::class)
class TaskFilterSheetCountTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    private val server = ServerStandIn.shared().apply { pointAppAt(application) }
    private val graph = AppComponent.get()
    private val editor = CurrencyRepositoryImpl(graph.repositoryDelegate)
    private val config = SkillRepositoryImpl(graph.repositoryDelegate)
    /**
     * The same instance goes to the reducer and to the count and clear interactors, so they share
     * one stored count.
     */
    private val count = CityRepositoryImpl(graph.repositoryDelegate)
    /**
     * Filled by the fake view and by the connectionState observer; waitFor checks their last
     * entries.
     */
    private val texts = mutableListOf<String>()
    private val commands = mutableListOf<NavigationCommand>()

    private suspend fun <T> locked(block: suspend () -> T): T {
        graph.dataLocker.lock()
        try { return block() } finally { graph.dataLocker.unlock() }
    }

    /**
     * The category entry lists 0 subcategories and none chosen. Distance index 2 is past the two
     * distances both tests configure.
     */
    private fun filter(category: Long, minPrice: Int, located: Boolean) = TaskFilterEditorEntity(
        "Kazan", 55.79, 49.12, located, 2,
        TaskFilterEditorEntity.CategoriesFilter(listOf(TaskFilterEditorEntity.CategoryFilter(category, 0, emptySet()))),
        minPrice, false, false, false, false, false
    )

    private fun openSheet(): TaskFilterController {
        val reducer = TaskFilterReducer(graph.dataLocker, count)
        val controller = TaskFilterController(
            reducer, Dispatchers.Main, graph.baseControllerDependencies,
            SettingsInteractor(editor),
            CalculateTasksCount(graph.dataLocker, graph.retrofit.create(FilterGatewayB::class.java), editor, config, count, graph.deliveryRepository),
            ApplyTaskFilterSettings(graph.dataLocker, editor, config, graph.appSettings, graph.deliveryRepository),
            ClearTasksCount(graph.dataLocker, count),
            IsPlaceLocated(graph.dataLocker, editor),
        )
        // A minimal LifecycleOwner whose registry is moved straight to RESUMED, so LiveData
        // observers on it are active without an activity.
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry(this)
            override val lifecycle: Lifecycle get() = registry
        }
        owner.registry.currentState = Lifecycle.State.RESUMED
        // The presenter is not kept after construction; it is wired through the reducer and owner,
        // and setCountText appends each text it receives.
        TaskFilterPresenter(reducer, owner, object : TaskFilterView {
            override fun setProgressVisible(visible: Boolean) {}
            override fun setContentVisible(visible: Boolean) {}
            override fun setCountText(countText: String) { texts += countText }
        }, graph.resourceManager)
        // The observer is registered before notifyConnected, so commands sent on the first
        // connection are recorded.
        controller.connectionState.observe(owner) { commands += it }
        controller.notifyConnected(isFirstConnection = true)
        return controller
    }

    /**
     * Loops until the condition holds or 10 seconds pass, then asserts once. The failure message
     * lists the texts and commands seen, so a timeout shows what the sheet did.
     */
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue("timed out; shown: $texts, commands: $commands", condition())
    }

    @Test
    fun theButtonCountsEditsRecountAndShowTasksStoresAndCloses() {
        val owner = server.store.addAccount("filter.sheet@example.org", "secret", "Oleg")
        // The same value is set as the task's category and put in the filter, so the task falls
        // inside the filter's category.
        val chosen = 1L shl 42
        server.store.addTask(owner.id, "Sheet task").also {
            // A price of 2000 is above the first filter's minimum of 1000 and below the later
            // minimum of 5000, so the count goes from one task to none.
            TaskEndpoints.extrasOf(server.store).of(it).apply { categoryId = chosen; price = 2000 }
        }
        runBlocking {
            locked {
                config.save(FilterSettingsConfig(listOf(5f, 10f), 10f))
                editor.save(filter(chosen, 1000, located = true))
            }
        }
        val controller = openSheet()
        // Connecting makes the first count; the one seeded task passes the 1000 minimum, which
        // gives "Show 1 task".
        waitFor { texts.lastOrNull() == "Show 1 task" }

        // The edit is only saved, with no call to the controller, yet the sheet is expected to
        // count again and show "No tasks".
        runBlocking { locked { editor.save(filter(chosen, 5000, located = true)) } }
        waitFor { texts.lastOrNull() == "No tasks" }

        controller.onShowTasksClick()
        waitFor { commands.any { it is NavigationCommand.CancelDialog } }
        // After showing tasks, the applied filter in appSettings carries the edited minimum of
        // 5000.
        assertEquals(5000, graph.appSettings.getFilter()!!.minPrice)
    }

    @Test
    fun withoutALocatedPlaceTheCountStaysCleared() {
        runBlocking {
            locked {
                config.save(FilterSettingsConfig(listOf(5f, 10f), 10f))
                // The place is marked as not located, so no count is expected.
                editor.save(filter(1L shl 43, 0, located = false))
            }
        }
        openSheet()
        waitFor { texts.isNotEmpty() }
        // After the first text arrives, twenty more idle rounds of 10 ms give a late count time to
        // appear before every text is checked to be empty.
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        assertTrue(texts.toString(), texts.all { it.isEmpty() })
    }
}
