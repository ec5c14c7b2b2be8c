/*
 * Builds the search and browser repositories on the graph's repository delegate and changes them
 * only through InitTellaNex, UpdateSearchTellaNex, UpdateTellaNex and TaskVariantState. It then
 * checks the stored entities, either directly under the data lock or through TellaNexReducer's
 * published results. Init runs first in each test so the entities exist, and every direct read
 * uses get()!!, which fails the test if an entity is absent.
 */
package com.zalmefen.torteDor.search

import android.os.Looper
import app.di2.AppComponent
import app.tellanex.cache.TaskVariantPreferences
import app.tellanex.cache.TellaNexRepository
import app.tellanex.cache.TellaNexSearchRepository
import com.google.gson.Gson
import com.zalmefen.torteDor.interactors.InitTellaNex
import com.zalmefen.torteDor.interactors.TaskVariantState
import com.zalmefen.torteDor.interactors.TellaNexReducer
import com.zalmefen.torteDor.interactors.UpdateSearchTellaNex
import com.zalmefen.torteDor.interactors.UpdateTellaNex
import com.zalmefen.torteDor.presentation.TellaNexUpdate
import com.zalmefen.torteDor.types.TaskShowMode
import com.zalmefen.torteDor.types.TaskVariant
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tellanex.TellaNexSearchEntity.SearchHistoryItem

/**
 * The task browser's search box and state, on the app graph's data locker and repositories cache:
 * opening clears the text but keeps the history and goes back to the list, only a non-blank search
 * enters the history (once), and the reducer reads what was stored with the chosen variant.
 */
@RunWith(RobolectricTestRunner::class)
class TellaNexSearchRulesTest {

    /**
     * Both tests and every interactor built here share these repositories, so the interactors
     * write what the direct reads and the reducer then see.
     */
    private val graph = AppComponent.get()
    private val search = TellaNexSearchRepository(graph.repositoryDelegate)
    private val browser = TellaNexRepository(graph.repositoryDelegate)

    /** Direct reads take the data lock, as the interactors do. */
    private suspend fun <T> locked(block: suspend () -> T): T {
        // Unlocking in finally keeps a failed read from leaving the lock held for the next
        // interactor.
        graph.dataLocker.lock()
        try { return block() } finally { graph.dataLocker.unlock() }
    }

    @Test
    fun openingClearsTheTextAndOnlyNonBlankSearchesEnterTheHistoryOnce() = runBlocking {
        val init = InitTellaNex(graph.dataLocker, search, browser)
        val update = UpdateSearchTellaNex(graph.dataLocker, search)
        init.execute()

        // Typing alone adds nothing to the history, as the empty set right after shows.
        update.updateSearchText("plumber")
        assertEquals(emptySet<SearchHistoryItem>(), locked { search.get()!! }.historyItems)
        update.saveSearchToHistory()
        // A second save of the same text leaves one entry in the set.
        update.saveSearchToHistory()
        // Whitespace-only text is not saved, even though saveSearchToHistory is called.
        update.updateSearchText("   ")
        update.saveSearchToHistory()
        assertEquals(setOf(SearchHistoryItem("plumber")), locked { search.get()!! }.historyItems)

        // The mode is moved away from LIST first, so re-running init shows that opening resets it.
        UpdateTellaNex(graph.dataLocker, browser).updateShowMode(TaskShowMode.MAP)
        init.execute()
        assertEquals("", locked { search.get()!! }.searchText)
        assertEquals(setOf(SearchHistoryItem("plumber")), locked { search.get()!! }.historyItems)
        assertEquals(TaskShowMode.LIST, locked { browser.get()!! }.taskShowMode)
    }

    @Test
    fun theReducerReadsTheStoredTextModeVariantAndFilter() = runBlocking {
        val variants = TaskVariantState(TaskVariantPreferences(graph.context, Gson()))
        InitTellaNex(graph.dataLocker, search, browser).execute()
        UpdateSearchTellaNex(graph.dataLocker, search).updateSearchText("movers")
        UpdateTellaNex(graph.dataLocker, browser).updateShowMode(TaskShowMode.SEARCH)
        // The variant is also written to the preferences, as the fresh state read at the end
        // confirms.
        variants.setVariant(TaskVariant.RECOMMENDED)

        val reducer = TellaNexReducer(graph.dataLocker, search, variants, graph.appSettings, browser)
        reducer.updateUi(TellaNexUpdate.InitialUpdate)
        shadowOf(Looper.getMainLooper()).idle()
        // After idling, results holds a value, and its data carries every field read below.
        val result = reducer.results.value!!.data

        assertEquals("movers", result.searchText)
        assertEquals(TaskShowMode.SEARCH, result.showMode)
        assertEquals(TaskVariant.RECOMMENDED, result.taskVariant)
        // The filter is compared with the app settings' own current value, not with a fixed one.
        assertEquals(graph.appSettings.getFilter(), result.taskFilterSetting)
        // A new state on the same preferences starts from the stored variant.
        assertEquals(TaskVariant.RECOMMENDED, TaskVariantState(TaskVariantPreferences(graph.context, Gson())).variant)
    }
}
