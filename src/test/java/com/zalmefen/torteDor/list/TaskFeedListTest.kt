package com.zalmefen.torteDor.list

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import app.tellanex.data.QueryParamsProvider
import com.zalmefen.data.container.Container
import com.zalmefen.torteDor.pages.list.pages.list.data.LastTaskEditorRepository
import com.zalmefen.torteDor.pages.list.pages.list.data.TaskGatewayImpl
import com.zalmefen.torteDor.pages.list.pages.list.data.TaskListEditorRepository
import com.zalmefen.torteDor.pages.list.pages.list.interactors.InitTaskList
import com.zalmefen.torteDor.pages.list.pages.list.interactors.LoadNextPageTaskList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.ServerStandIn

/**
 * The feed's task list, on the root graph against the server stand-in: the first page holds the
 * server's open tasks that match the search text, with the server's total, and the
 * next page is appended to it.
 */
@RunWith(RobolectricTestRunner::class)
class TaskFeedListTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    private val server = ServerStandIn.shared().apply { pointAppAt(application) }
    private val graph = AppComponent.get()

    private suspend fun <T> locked(block: suspend () -> T): T {
        graph.dataLocker.lock()
        try { return block() } finally { graph.dataLocker.unlock() }
    }

    @Test
    fun theFirstPageHoldsTheServersMatchingTasksAndTheNextPageIsAppended() = runBlocking {
        // signIn makes this account the user the server answers for.
        val me = server.store.addAccount("feed.list@example.org", "secret", "Nina").also { server.store.signIn(it) }
        val owner = server.store.addAccount("feed.owner@example.org", "secret", "Ivan")
        (1..52).forEach { server.store.addTask(owner.id, "Quorzle job $it") }
        server.store.addTask(owner.id, "Something else")
        graph.settingsStore.duration = me.id

        // The query "quorzle" is lower case while the titles start with "Quorzle", so the match is
        // expected to ignore case; "Something else" is left out.
        val params = QueryParamsProvider(graph.appSettings, graph.deliveryRepository).apply { query = "quorzle" }
        val gateway = TaskGatewayImpl(graph.categoryService, params, graph.getTasks(), graph.deliveryRepository, graph.getOfferedTasksInfo())
        val repository = TaskListEditorRepository(graph.repositoryDelegate)
        // A page counter shared by both interactors; it starts at 0 and reads 2 after both loads.
        val page = Container(0)
        val init = InitTaskList(
            gateway, repository, LastTaskEditorRepository(graph.repositoryDelegate), graph.dataLocker,
            graph.appSettings, page, graph.dealRepository, graph.ratingsCache
        )

        assertEquals(InitTaskList.Result2.Success, init())
        val first = locked { repository.get()!! }
        assertEquals(52, first.taskTotalCount)
        // taskTotalCount holds the server's total of 52, while the first page holds only 50 of
        // them.
        assertEquals(50, first.tasks.size)

        assertEquals(LoadNextPageTaskList.Result.Success, LoadNextPageTaskList(gateway, page, repository, graph.dataLocker)())
        val both = locked { repository.get()!! }
        assertEquals(52, both.tasks.size)
        // The titles are compared as sets, so the order within and across pages is not checked.
        assertEquals((1..52).map { "Quorzle job $it" }.toSet(), both.tasks.map { it.name }.toSet())
        // The next page keeps the first page's search UUID, so both pages belong to one search.
        assertEquals(first.searchUUID, both.searchUUID)
        assertEquals(2, page.getValue())
    }
}
