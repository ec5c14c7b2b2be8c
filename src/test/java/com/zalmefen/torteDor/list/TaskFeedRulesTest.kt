/*
 * Checks two interactors on the shared app graph without the server. CanLoadNextPage reads the
 * stored task list under the data lock, and ChangeFilterSettings rewrites the stored filter
 * through a given transform. Each test first clears its repository under the lock, so nothing
 * written before carries over. It then writes states directly and checks what the interactor
 * reports or stores.
 */
package com.zalmefen.torteDor.list

import app.di2.AppComponent
import app.repositories.impl.CurrencyRepositoryImpl
import app.tellanex.data.TaskListEntity
import com.zalmefen.torteDor.pages.filter.interactors.ChangeFilterSettings
import com.zalmefen.torteDor.pages.list.pages.list.data.TaskListEditorRepository
import com.zalmefen.torteDor.pages.list.pages.list.interactors.CanLoadNextPage
import com.zalmefen.types.TaskCourierCargoCostGrade
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tasks.filter.model.TaskFilterEditorEntity

/**
 * The rules the feed rests on, on the app graph's data locker and repositories cache: paging goes on
 * while fewer tasks are loaded than the list's total, and a filter change is stored only when it
 * changes the filter (with no filter stored, nothing is changed).
 */
@RunWith(RobolectricTestRunner::class)
class TaskFeedRulesTest {

    private val graph = AppComponent.get()

    /**
     * Only the id differs between tasks, since these tests vary only how many are loaded.
     */
    private fun task(id: Long) = TaskListEntity.TaskEntity(
        id, 1, 0, 1, 2, "Task $id", null, null, 1000, null, false, null, null, null, 1, false, false,
        false, false, false, TaskCourierCargoCostGrade.NONE, false, false, null, emptyList()
    )

    /** Direct writes take the data lock, as the interactors do. */
    private suspend fun <T> locked(block: suspend () -> T): T {
        graph.dataLocker.lock()
        // The finally releases the lock even when block throws.
        try { return block() } finally { graph.dataLocker.unlock() }
    }

    /**
     * Holds the tasks numbered 1 to loaded, against the given total; loaded = 0 gives an empty
     * list, since 1..0 is empty.
     */
    private fun list(loaded: Int, total: Int) = TaskListEntity(
        total, (1..loaded).map { task(it.toLong()) }, false, null, UUID.randomUUID(), false, 0, null
    )

    @Test
    fun pagingGoesOnUntilTheTotalIsLoaded() = runBlocking {
        val repository = TaskListEditorRepository(graph.repositoryDelegate).also { locked { it.clear() } }
        val canLoad = CanLoadNextPage(graph.dataLocker, repository)

        // Nothing is stored after clear, so there is no next page.
        assertFalse(canLoad.canLoad())
        locked { repository.save(list(loaded = 20, total = 45)) }
        // With 20 of 45 loaded paging goes on; at 45 of 45 it stops.
        assertTrue(canLoad.canLoad())
        locked { repository.save(list(loaded = 45, total = 45)) }
        assertFalse(canLoad.canLoad())
    }

    @Test
    fun aFilterChangeIsStoredOnlyWhenItChangesTheFilter() = runBlocking {
        val settings = CurrencyRepositoryImpl(graph.repositoryDelegate).also { locked { it.clear() } }
        val change = ChangeFilterSettings(graph.dataLocker, settings)
        var called = false
        // With no filter stored the transform is never called and nothing is saved, so called
        // stays false.
        change.execute { called = true; it }
        assertFalse(called)
        assertNull(locked { settings.get() })

        val filter = TaskFilterEditorEntity(
            "Moscow", 55.75, 37.62, true, 2, TaskFilterEditorEntity.CategoriesFilter(emptyList()),
            null, false, false, false, false, false
        )
        locked { settings.save(filter) }
        // The copy changes two fields, so the result differs from the stored filter and is saved.
        change.execute { it.copy(minPrice = 500, isSbrOnly = true) }
        assertEquals(filter.copy(minPrice = 500, isSbrOnly = true), locked { settings.get() })
    }
}
