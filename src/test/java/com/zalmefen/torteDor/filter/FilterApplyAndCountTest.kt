package com.zalmefen.torteDor.filter

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import app.repositories.impl.CityRepositoryImpl
import app.repositories.impl.CurrencyRepositoryImpl
import app.repositories.impl.FilterGatewayB
import app.repositories.impl.SkillRepositoryImpl
import app.tellanex.data.QueryParamsProvider
import app.tellanex.data.TaskListRepository
import com.zalmefen.torteDor.pages.filter.interactors.ApplyTaskFilterSettings
import com.zalmefen.torteDor.pages.filter.interactors.CalculateTasksCount
import com.zalmefen.torteDor.pages.list.pages.list.data.TaskGatewayImpl
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.ServerStandIn
import stubs.server.TaskEndpoints
import tasks.filter.model.FilterSettingsConfig
import tasks.filter.model.TaskFilterEditorEntity
import tasks.filter.model.TasksCountEntity

/**
 * The filter sheet's "show tasks" rules against the server stand-in: the edited filter's count is
 * the server's count of the tasks it matches, and applying it stores the filter that the feed's
 * list then asks the server with (one whole category, a minimum price, any distance).
 */
@RunWith(RobolectricTestRunner::class)
class FilterApplyAndCountTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    private val server = ServerStandIn.shared().apply { pointAppAt(application) }
    private val graph = AppComponent.get()

    /**
     * Holds the graph's data locker around block, since the repositories here are read and saved
     * under it; finally unlocks even when block throws.
     */
    private suspend fun <T> locked(block: suspend () -> T): T {
        graph.dataLocker.lock()
        try { return block() } finally { graph.dataLocker.unlock() }
    }

    @Test
    fun theCountIsTheServersAndTheAppliedFilterNarrowsTheFeed() = runBlocking {
        val owner = server.store.addAccount("filter.count@example.org", "secret", "Petr")
        // Two distinct category ids, chosen and 1L shl 41, so only the first two tasks share the
        // filtered category.
        val chosen = 1L shl 40
        fun task(title: String, category: Long, price: Int) = server.store.addTask(owner.id, title).also {
            TaskEndpoints.extrasOf(server.store).of(it).apply { categoryId = category; this.price = price }
        }
        // Only "Dear one" passes both rules: "Cheap one" is in the category but 500 is below the
        // minimum price of 1000, and "Other category" is dropped by its category despite its 3000.
        task("Cheap one", chosen, 500)
        val matching = task("Dear one", chosen, 2000)
        task("Other category", 1L shl 41, 3000)

        val editor = CurrencyRepositoryImpl(graph.repositoryDelegate)
        val config = SkillRepositoryImpl(graph.repositoryDelegate)
        val count = CityRepositoryImpl(graph.repositoryDelegate)
        locked {
            // Two configured distances, so the editor's distance index 2 below lies past them,
            // which is stored as a disabled radius.
            config.save(FilterSettingsConfig(listOf(5f, 10f), 10f))
            // Positional arguments in the order SubcategoriesFilterTest names them: place,
            // latitude, longitude, located, distance index, categories filter, minimum price, then
            // five false flags. The category entry has no subcategory ids.
            editor.save(
                TaskFilterEditorEntity(
                    "Kazan", 55.79, 49.12, true, 2,
                    TaskFilterEditorEntity.CategoriesFilter(listOf(TaskFilterEditorEntity.CategoryFilter(chosen, 0, emptySet()))),
                    1000, false, false, false, false, false
                )
            )
        }
        val api = graph.retrofit.create(FilterGatewayB::class.java)

        val result = CalculateTasksCount(graph.dataLocker, api, editor, config, count, graph.deliveryRepository)()
        assertEquals(CalculateTasksCount.Result2.Success, result)
        // The count of 1 is the single matching task.
        assertEquals(TasksCountEntity(TasksCountEntity.TasksCountState.CountReceived(1)), locked { count.get() })

        ApplyTaskFilterSettings(graph.dataLocker, editor, config, graph.appSettings, graph.deliveryRepository)()
        val stored = graph.appSettings.getFilter()!!
        assertEquals(setOf(chosen), stored.preferredCategoryIds)
        assertEquals(1000, stored.minPrice)
        assertTrue(stored.isRadiusDisabled)
        assertEquals("Kazan", stored.sLocality)

        // The gateway reads its query parameters from appSettings through QueryParamsProvider, so
        // it asks with the filter just applied.
        val gateway = TaskGatewayImpl(
            graph.categoryService, QueryParamsProvider(graph.appSettings, graph.deliveryRepository),
            graph.getTasks(), graph.deliveryRepository, graph.getOfferedTasksInfo()
        )
        // The cast throws, failing the test, when page 1 does not load.
        val page = gateway.loadTasks(1, UUID.randomUUID()) as TaskListRepository.TaskListResult.Success
        assertEquals(listOf(matching.id), page.items.map { it.id })
    }
}
