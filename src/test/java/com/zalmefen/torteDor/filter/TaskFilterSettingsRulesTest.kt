/*
 * Builds the settings page's reducer by hand on the graph's data locker, with repositories for the
 * edited filter, the distance config and the network error, then reads its ViewState after each
 * stored change. Each read sends an InitialUpdate, idles the main looper so the posted result
 * lands, and takes the latest value from results. The filter is first applied through
 * ApplyTaskFilterSettings, then edited in storage, and finally a network error is flagged and
 * cleared.
 */
package com.zalmefen.torteDor.filter

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import app.repositories.impl.CurrencyRepositoryImpl
import app.repositories.impl.ErrorRepository
import app.repositories.impl.SkillRepositoryImpl
import com.zalmefen.torteDor.pages.filter.interactors.ApplyTaskFilterSettings
import com.zalmefen.torteDor.pages.filter.pages.settings.interactors.TaskFilterSettingsReducer
import com.zalmefen.torteDor.pages.filter.pages.settings.interactors.TaskFilterSettingsReducer.ViewState
import com.zalmefen.torteDor.pages.filter.pages.settings.presentation.SettingsUpdateReason
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tasks.filter.model.FilterSettingsConfig
import tasks.filter.model.InternetErrorEntity
import tasks.filter.model.TaskFilterEditorEntity
import tasks.filter.model.TaskFilterEditorEntity.CategoryFilter

/**
 * The filter settings page's state: the filter reads unchanged while it is the applied place with the
 * default distance and no other choice, whole and partly chosen categories are counted apart, an
 * index past the configured distances is "any distance", and a network error leaves the page empty.
 */
@RunWith(RobolectricTestRunner::class)
class TaskFilterSettingsRulesTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    private val graph = AppComponent.get()
    private val editor = CurrencyRepositoryImpl(graph.repositoryDelegate)
    private val config = SkillRepositoryImpl(graph.repositoryDelegate)
    private val errors = ErrorRepository(graph.repositoryDelegate)
    private val reducer = TaskFilterSettingsReducer(graph.dataLocker, editor, config, errors, graph.appSettings)

    /**
     * The finally releases the locker even when block throws, so a failed save cannot hold up
     * later reads.
     */
    private suspend fun <T> locked(block: suspend () -> T): T {
        graph.dataLocker.lock()
        try { return block() } finally { graph.dataLocker.unlock() }
    }

    /**
     * The !! makes a reducer that has posted nothing fail here with NullPointerException.
     */
    private suspend fun state(): ViewState {
        reducer.updateUi(SettingsUpdateReason.InitialUpdate)
        shadowOf(Looper.getMainLooper()).idle()
        return reducer.results.value!!.data
    }

    /**
     * The arguments are positional: place name, latitude, longitude, located flag, distance index,
     * categories, minimum price, and five false flags.
     */
    private fun filter(distanceIndex: Int, categories: List<CategoryFilter>, minPrice: Int? = null) = TaskFilterEditorEntity(
        "Kazan", 55.79, 49.12, true, distanceIndex, TaskFilterEditorEntity.CategoriesFilter(categories),
        minPrice, false, false, false, false, false
    )

    @Test
    fun theSettingsPageState() = runBlocking {
        locked {
            // There are three distances with 10 as the default. Index 1 picks 10, and index 3 is
            // one past the last index, 2.
            config.save(FilterSettingsConfig(listOf(5f, 10f, 25f), 10f))
            editor.save(filter(1, listOf(CategoryFilter(1, 2, emptySet()))))
        }
        // Applying makes the stored edit the applied filter, so the first state reads it as
        // unchanged.
        ApplyTaskFilterSettings(graph.dataLocker, editor, config, graph.appSettings, graph.deliveryRepository)()

        val unchanged = state() as ViewState.Value
        assertFalse(unchanged.isSettingsChanged)
        // One category entry with no subcategory ids reads as all categories selected.
        assertTrue(unchanged.categoriesData.isAllCategoriesSelected)
        assertEquals(10f, unchanged.distanceData.distance)
        assertFalse(unchanged.distanceData.isDistanceUnlimited)

        locked {
            // Category 1 has both of its 2 subcategories chosen and counts as one whole category;
            // category 2 has one of its 3, which counts as one subcategory. Index 3 lies past the
            // configured distances.
            editor.save(filter(3, listOf(CategoryFilter(1, 2, setOf(11, 12)), CategoryFilter(2, 3, setOf(21))), minPrice = 500))
        }
        val changed = state() as ViewState.Value
        assertTrue(changed.isSettingsChanged)
        assertFalse(changed.categoriesData.isAllCategoriesSelected)
        assertEquals(1, changed.categoriesData.selectedCategoriesCount)
        assertEquals(1, changed.categoriesData.selectedSubcategoriesCount)
        assertTrue(changed.distanceData.isDistanceUnlimited)
        // The maximum index, 3, equals the number of configured distances, and that slot means
        // unlimited.
        assertEquals(3, changed.distanceData.distanceMaxIndex)
        assertEquals(500, changed.minPrice)

        locked { errors.save(InternetErrorEntity(true)) }
        // With an internet error stored, the state is Empty even though a filter is stored.
        assertEquals(ViewState.Empty, state())
        // The error is reset so that later reads through the same graph do not find it.
        locked { errors.save(InternetErrorEntity(false)) }
    }
}
