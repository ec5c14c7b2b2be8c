package com.zalmefen.graph

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import com.zalmefen.createTask.taskSuggests.interactors.LoadSearchSoltaZo
import com.zalmefen.createTask.taskSuggests.interactors.UploadCreatingTask
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.ServerStandIn
import stubs.server.Store
import suggests.SearchSuggestions
import java.util.UUID

/**
 * The task-creation search of the root graph (taskSuggests): the typed query is looked up on the
 * server, its categories and tasks are kept with their matched parts, and the task is created in the
 * category the server chose, named by the config's category code.
 */
@RunWith(RobolectricTestRunner::class)
class TaskSuggestsTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    private val server = ServerStandIn.shared().also { it.pointAppAt(application) }
    private val store = server.store

    @Test
    fun aQueryFindsTheServersCategoryAndTaskAndTheTaskIsCreatedInThatCategory() = runBlocking {
        val owner = store.addAccount("suggests.graph@example.org", "secret", "Olga")
        val category = Store.Category(store.nextId(), "zanthoplumbing", "Zanthoplumbing", 1000, 5000)
            .also { store.categories += it }
        val task = store.addTask(owner.id, "Old zanthoplumbing to mend")
        val suggests = AppComponent.get().taskSuggests

        suggests.runInitSoltaZo()
        suggests.updateSearchQuery("thoplumb")
        assertEquals(LoadSearchSoltaZo.ExecuteResult.Success, suggests.loadSearchSuggests(null))

        val found = suggests.loadCurrentSuggests()!!
        assertEquals("thoplumb", found.searchSuggestsForQuery)
        assertEquals(
            listOf(
                category.id to listOf(SearchSuggestions.Highlight(3, 11)),
                task.id to listOf(SearchSuggestions.Highlight(7, 15))
            ),
            found.searchSuggests.map { it.suggestionId to it.highlights }
        )

        val text = "Zanthoplumbing in the kitchen"
        // The config has no subcategories, so the subcategory's code stays unnamed; 10 % of the
        // category's highest price may be paid with bonuses, and its prices are open.
        assertEquals(
            UploadCreatingTask.UploadResult.UploadSuccess(
                text, category.id, category.id, 1, category.id, "null", "zanthoplumbing",
                UUID.nameUUIDFromBytes("$text:${category.id}".toByteArray()).toString(), true, 500, false
            ),
            suggests.uploadCreatingTask(text, category.id, 1, null)
        )
    }

    @Test
    fun aTaskNoCategoryTakesIsNotCreated() = runBlocking {
        val result = AppComponent.get().taskSuggests.uploadCreatingTask("Qwxzvy nothing known", null, null, null)

        assertTrue(result is UploadCreatingTask.UploadResult.UploadError)
    }
}
