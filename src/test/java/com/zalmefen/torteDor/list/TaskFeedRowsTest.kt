package com.zalmefen.torteDor.list

import android.os.Looper
import app.di2.AppComponent
import app.tellanex.data.LastTaskEntity
import app.tellanex.data.TaskListEntity
import com.zalmefen.data.container.Container
import com.zalmefen.presentation.updater.UpdateReason
import com.zalmefen.torteDor.pages.list.pages.list.data.LastTaskEditorRepository
import com.zalmefen.torteDor.pages.list.pages.list.data.TaskListEditorRepository
import com.zalmefen.torteDor.pages.list.pages.list.interactors.TaskListReducer
import com.zalmefen.torteDor.pages.list.pages.list.interactors.TaskListReducer.State.Value.Task.AddressType
import com.zalmefen.types.TaskCourierCargoCostGrade
import formatting.ClusterDetailsFormatter
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The feed's rows as the list's reducer builds them from the stored list: the distance is shown in
 * metres up to a kilometre and in kilometres beyond (the locality's name while the filter is still
 * on the user's own place, "remote" without a distance), and the tasks newer than the last one seen
 * before the update are highlighted once.
 */
@RunWith(RobolectricTestRunner::class)
class TaskFeedRowsTest {

    private val graph = AppComponent.get()

    private fun task(id: Long, created: Long, distance: Double?) = TaskListEntity.TaskEntity(
        id, 1, created, 1, 2, "Task $id", distance, "Lenina 1", 1500, null, false, null, null, null, 4, false, false,
        false, false, false, TaskCourierCargoCostGrade.NONE, false, false, null, emptyList()
    )

    private suspend fun <T> locked(block: suspend () -> T): T {
        graph.dataLocker.lock()
        try { return block() } finally { graph.dataLocker.unlock() }
    }

    @Test
    fun distancesAndHighlightsFollowTheFilterAndTheLastTaskSeen() = runBlocking {
        val list = TaskListEditorRepository(graph.repositoryDelegate)
        val lastTask = LastTaskEditorRepository(graph.repositoryDelegate)
        locked {
            list.save(TaskListEntity(3, listOf(task(1, 100, 0.234), task(2, 300, 12.6), task(3, 400, null)), false, null, UUID.randomUUID(), true, 0, null))
            lastTask.save(LastTaskEntity(created = 200))
        }
        val reducer = TaskListReducer(
            graph.context, Container(false), Container(false), list, lastTask, graph.dataLocker, graph.appSettings,
            ClusterDetailsFormatter(graph.context), graph.resourceManager, graph.platformServices, graph.featureFlags
        )
        suspend fun rows(): List<TaskListReducer.State.Value.Task> {
            reducer.updateUi(object : UpdateReason {})
            shadowOf(Looper.getMainLooper()).idle()
            return (reducer.results.value!!.data as TaskListReducer.State.Value).taskList
        }

        // The filter still on the user's own place: the locality stands for every known distance.
        val atHome = rows()
        assertEquals(listOf(AddressType.LocalityDefault, AddressType.LocalityDefault, AddressType.Remote), atHome.map { it.addressType })
        assertEquals(listOf(false, true, true), atHome.map { it.isHighlighted })
        assertTrue(atHome.first().price.contains("1"))

        graph.appSettings.saveFilter(graph.appSettings.getFilter()!!.copy(sLatitude = 10.0, sLongitude = 20.0))
        val elsewhere = rows()
        assertEquals(listOf(AddressType.Meters(230), AddressType.Kilometers("13"), AddressType.Remote), elsewhere.map { it.addressType })
        assertEquals(listOf(false, false, false), elsewhere.map { it.isHighlighted })
    }
}
