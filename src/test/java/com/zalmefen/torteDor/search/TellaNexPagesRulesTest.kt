/*
 * Drives the search history and list pages through their reducers and presenters on the
 * application graph, with views written as anonymous objects that record what the presenters push
 * to them. Each check follows the same order. It stores state through interactors or through the
 * repository under the data lock, then calls updateUi with InitialUpdate. Last, it idles
 * Robolectric's main looper so the posted results reach the view before the assertion reads them.
 * The class field colorSeen is shared by the list view object and the local show helper, which
 * clears it before each step.
 */
package com.zalmefen.torteDor.search

import android.os.Looper
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.di2.AppComponent
import app.dorbeno.DorbeNoRepository
import app.tellanex.cache.TaskVariantPreferences
import app.tellanex.cache.TellaNexRepository
import app.tellanex.cache.TellaNexSearchRepository
import com.google.gson.Gson
import com.zalmefen.R
import com.zalmefen.torteDor.interactors.InitTellaNex
import com.zalmefen.torteDor.interactors.TaskVariantState
import com.zalmefen.torteDor.interactors.UpdateSearchTellaNex
import com.zalmefen.torteDor.pages.list.interactors.DorbeNoReducer
import com.zalmefen.torteDor.pages.list.presentation.DorbeNoPresenter
import com.zalmefen.torteDor.pages.list.presentation.DorbeNoView
import com.zalmefen.torteDor.pages.searchHistory.interactors.TellaNexSearchHistoryReducer
import com.zalmefen.torteDor.pages.searchHistory.presentation.TellaNexSearchHistoryPresenter
import com.zalmefen.torteDor.pages.searchHistory.presentation.TellaNexSearchHistoryView
import com.zalmefen.torteDor.presentation.TellaNexUpdate
import dorbeNo.DorbeNoEntity
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The rules of the feed's search history and list pages, on the app graph's data locker and cache:
 * the history shows each past search once, trimmed, and only those holding the typed text; the
 * list page's trial timer hides under a second left and turns from normal to warning (under 6 h) to
 * critical (under 3 h).
 */
@RunWith(RobolectricTestRunner::class)
class TellaNexPagesRulesTest {

    /**
     * Every locker, repository delegate, context and resource manager below comes from this one
     * graph, so interactors, reducers and direct writes all use the same lock and storage.
     */
    private val graph = AppComponent.get()

    /**
     * The owner is held at RESUMED from construction, so presenters observing the reducers deliver
     * results without any activity or fragment.
     */
    private val owner = object : LifecycleOwner {
        val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        override val lifecycle: Lifecycle get() = registry
    }

    /**
     * The lock is released in finally, so a throwing block still leaves it free for the reducers
     * and interactors that take it next.
     */
    private suspend fun <T> locked(block: suspend () -> T): T {
        graph.dataLocker.lock()
        try { return block() } finally { graph.dataLocker.unlock() }
    }

    @Test
    fun theHistoryShowsEachSearchOnceAndOnlyTheOnesHoldingTheText() = runBlocking {
        val search = TellaNexSearchRepository(graph.repositoryDelegate)
        // Init runs before any update so the search state exists for UpdateSearchTellaNex to
        // change.
        InitTellaNex(graph.dataLocker, search, TellaNexRepository(graph.repositoryDelegate)).execute()
        val update = UpdateSearchTellaNex(graph.dataLocker, search)
        // "plumber " with a trailing space and "plumber" are both saved, yet the first assertion
        // expects a single "plumber", so the history trims and then keeps one copy.
        for (text in listOf("plumber ", "plumber", "movers")) {
            update.updateSearchText(text)
            update.saveSearchToHistory()
        }
        // Each showItems call appends a list, and the assertions read only the latest one.
        val shown = mutableListOf<List<String>>()
        val reducer = TellaNexSearchHistoryReducer(graph.dataLocker, search)
        TellaNexSearchHistoryPresenter(reducer, owner, object : TellaNexSearchHistoryView {
            override fun showItems(items: List<TellaNexSearchHistoryView.Item>) { shown += items.map { it.text } }
        })

        // Empty text filters nothing, so the whole history shows in saved order.
        update.updateSearchText("")
        reducer.updateUi(TellaNexUpdate.InitialUpdate)
        // The reducer's result is posted to the main looper, and idling it runs the presenter's
        // delivery before the assertion.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("plumber", "movers"), shown.last())

        // With "movers" typed, "plumber" drops out because it does not hold the text.
        update.updateSearchText("movers")
        reducer.updateUi(TellaNexUpdate.InitialUpdate)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("movers"), shown.last())
    }

    @Test
    fun theTrialTimerHidesUnderASecondAndTurnsWarningThenCritical() = runBlocking {
        val repository = DorbeNoRepository(graph.repositoryDelegate)
        val variants = TaskVariantState(TaskVariantPreferences(graph.context, Gson()))
        val reducer = DorbeNoReducer(graph.dataLocker, repository, variants)
        // The value stays null until the presenter first calls setTimeVisible.
        var visible: Boolean? = null
        DorbeNoPresenter(reducer, owner, graph.resourceManager, object : DorbeNoView {
            override fun showTimeText(text: String) = Unit
            override fun setTimeVisible(isVisible: Boolean) { visible = isVisible }
            override fun setTimeColor(color: Int) { colorSeen = color }
            override fun selectTab(position: Int) = Unit
        })

        // Clearing colorSeen first means a null after the step proves that this step set no color,
        // rather than showing the previous step's color.
        suspend fun show(remainMs: Long) {
            colorSeen = null
            locked { repository.save(DorbeNoEntity(remainMs)) }
            reducer.updateUi(TellaNexUpdate.InitialUpdate)
            shadowOf(Looper.getMainLooper()).idle()
        }

        // 500 ms is under a second, so the timer is hidden and gets no color.
        show(500)
        assertEquals(false, visible)
        assertEquals(null, colorSeen)
        // 2 h is under 3 h, so the color is critical. 4 h lies between 3 h and 6 h, giving
        // warning, and 30 h is at least 6 h, giving normal.
        show(TimeUnit.HOURS.toMillis(2))
        assertEquals(true, visible)
        assertEquals(colorOf(R.color.torte_dor_timer_critical), colorSeen)
        show(TimeUnit.HOURS.toMillis(4))
        assertEquals(colorOf(R.color.torte_dor_timer_warning), colorSeen)
        show(TimeUnit.HOURS.toMillis(30))
        assertEquals(colorOf(R.color.torte_dor_timer_normal), colorSeen)
    }

    /**
     * The field lives on the class so that the anonymous view and the local show function can both
     * write it.
     */
    private var colorSeen: Int? = null

    /**
     * Resolving the resource to a color int lets the assertions compare against the int handed to
     * setTimeColor.
     */
    private fun colorOf(id: Int) = ContextCompat.getColor(graph.context, id)
}
