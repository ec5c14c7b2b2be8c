package com.zalmefen.torteDor.filter

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import app.config.CategoryEntity
import app.data.results.CategoriesLoader
import app.di2.AppComponent
import app.repositories.impl.CategoryRepositoryImpl
import app.repositories.impl.CurrencyRepositoryImpl
import com.zalmefen.presentation.updater.UpdateReason
import com.zalmefen.torteDor.pages.filter.pages.categories.categories.interactors.CategoriesReducer
import com.zalmefen.torteDor.pages.filter.pages.categories.subcategories.interactors.ClearAllSubcategories
import com.zalmefen.torteDor.pages.filter.pages.categories.subcategories.interactors.SelectAllSubcategories
import com.zalmefen.torteDor.pages.filter.pages.categories.subcategories.interactors.SubcategoriesReducer
import com.zalmefen.torteDor.pages.filter.pages.categories.subcategories.interactors.ToggleSubcategory
import com.zalmefen.torteDor.pages.filter.pages.categories.subcategories.presentation.SubcategoriesController
import com.zalmefen.torteDor.pages.filter.pages.categories.subcategories.presentation.SubcategoriesPresenter
import com.zalmefen.torteDor.pages.filter.pages.categories.subcategories.presentation.SubcategoriesView
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ServerStandIn
import stubs.server.Store
import stubs.server.TorteDorEndpoints
import tasks.filter.model.CategoryList
import tasks.filter.model.TaskCategory
import tasks.filter.model.TaskFilterEditorEntity
import tasks.filter.model.TaskSubcategory

/**
 * The task filter's subcategory page of one category: its controller, reducer and presenter joined
 * as SubcategoriesModule joins them, on the app graph's data locker, repositories cache and
 * dispatcher, over the categories the server's config serves (saved as the filter's settings page
 * saves them). Select-all, toggling and clearing change the stored filter and the page shows it.
 */
@RunWith(RobolectricTestRunner::class)
class SubcategoriesFilterTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    private val server = ServerStandIn.shared().also { it.pointAppAt(application) }
    private val store = server.store
    private val graph = AppComponent.get()
    private val categories = CategoryRepositoryImpl(graph.repositoryDelegate)
    private val settings = CurrencyRepositoryImpl(graph.repositoryDelegate)

    /**
     * Set in setUp before each test.
     */
    private lateinit var category: TaskCategory
    private lateinit var view: RecordingView
    private lateinit var controller: SubcategoriesController

    /** What the page was last told to show. */
    private class RecordingView : SubcategoriesView {
        /**
         * Null until the presenter makes its first call of that kind; setUp waits on name being
         * set to know the first load was shown.
         */
        var name: String? = null
        var items: List<SubcategoriesView.SubcategoryItem> = emptyList()
        var allChecked: Boolean? = null
        var placeholder: Boolean? = null
        override fun showSubcategories(subcategoryList: List<SubcategoriesView.SubcategoryItem>) { items = subcategoryList }
        override fun setSelectAllChecked(isSelected: Boolean) { allChecked = isSelected }
        override fun setCategoryName(name: String) { this.name = name }
        override fun setPlaceholderVisible(show: Boolean) { placeholder = show }
    }

    @Before
    fun setUp() = runBlocking {
        // A fresh id from the store, so the category can be found again by id after loading.
        val served = Store.Category(store.nextId(), "gardening", "Gardening", 500, 4000).also { store.categories += it }
        listOf("Lawn mowing", "Hedge trimming", "Weeding").forEach {
            // Each subcategory's code is its name in lower case, and this order is the order the
            // page is expected to list.
            TorteDorEndpoints.addSubcategory(store, served.id, TorteDorEndpoints.Subcategory(store.nextId(), it.lowercase(), it, 500, 1500))
        }
        // The cast fails the test if loading did not succeed, and single throws unless exactly one
        // loaded category has the served id.
        val loaded = graph.categoryService.load(true) as CategoriesLoader.CategoriesResult.Success
        val entity: CategoryEntity = loaded.categories.single { it.id == served.id }
        category = TaskCategory(entity.id, entity.text, entity.subcategories.map { TaskSubcategory(it.id, it.text) })
        // Saved under the data lock, as the filter's settings page saves them.
        graph.dataLocker.lock()
        categories.save(CategoryList(listOf(category)))
        // The category entry carries the subcategory count and an empty id set, so the page starts
        // with nothing chosen.
        settings.save(
            TaskFilterEditorEntity(
                placeName = "Moscow", latitude = 55.75, longitude = 37.62, isLocated = true, searchDistanceIndex = 0,
                categoriesFilter = TaskFilterEditorEntity.CategoriesFilter(
                    listOf(TaskFilterEditorEntity.CategoryFilter(category.id, category.subcategories.size, emptySet()))
                ),
                minPrice = null, isSbrOnly = false, isB2BOnly = false, onlyVirtual = false, onlyVacancies = false,
                withoutOffersOnly = false
            )
        )
        graph.dataLocker.unlock()

        val locker = graph.dataLocker
        // One reducer instance goes to both the controller and the presenter, so the presenter
        // shows what the controller's updates produce.
        val reducer = SubcategoriesReducer(category.id, locker, settings, categories)
        controller = SubcategoriesController(
            graph.baseControllerDependencies,
            graph.osInfo + SupervisorJob(),
            reducer,
            ToggleSubcategory(locker, settings, category.id),
            SelectAllSubcategories(locker, settings, categories, category.id),
            ClearAllSubcategories(locker, settings, category.id)
        )
        // A set-up activity serves as the presenter's lifecycle owner.
        val owner = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        view = RecordingView()
        SubcategoriesPresenter(owner, reducer, view)
        // Connecting starts the first load; setUp waits until the category name arrives.
        controller.notifyConnected(true)
        awaitView { it.name != null }
    }

    /**
     * Polls the view for up to 10 seconds, idling the main looper and sleeping 5 ms between
     * checks. check throws IllegalStateException with its message once the deadline passes, and a
     * condition already true returns at once without idling.
     */
    private fun awaitView(condition: (RecordingView) -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition(view)) {
            check(System.currentTimeMillis() < deadline) { "the page did not show the expected state" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    /**
     * Names of checked items, in the order shown.
     */
    private fun checkedNames() = view.items.filter { it.isChecked }.map { it.name }

    /**
     * Reads the stored filter under the data lock, released in finally; the !! operators throw if
     * no filter or no entry for the category is stored.
     */
    private fun storedIds() = runBlocking {
        graph.dataLocker.lock()
        try {
            settings.get()!!.categoriesFilter.findCategoryById(category.id)!!.subcategoryIds
        } finally {
            graph.dataLocker.unlock()
        }
    }

    @Test
    fun thePageShowsTheServersSubcategoriesAndSelectAllSelectsEveryOne() {
        assertEquals("Gardening", view.name)
        assertEquals(listOf("Lawn mowing", "Hedge trimming", "Weeding"), view.items.map { it.name })
        assertEquals(false, view.allChecked)
        assertEquals(false, view.placeholder)

        // Select-all stores every id, yet the page shows no single item checked and shows the
        // placeholder instead.
        controller.onSelectAllCategories()
        awaitView { it.allChecked == true }

        assertEquals(category.subcategories.map { it.id }.toSet(), storedIds())
        assertEquals(emptyList<String>(), checkedNames())
        assertEquals(true, view.placeholder)

        // Clearing empties the stored set and hides the placeholder again.
        controller.onClearButtonClick()
        awaitView { it.placeholder == false }
        assertEquals(emptySet<Long>(), storedIds())
        assertEquals(false, view.allChecked)
    }

    @Test
    fun togglingASubcategoryAddsOrRemovesItAndFromAllSelectedNarrowsToIt() {
        // The first two of the three subcategories, in served order.
        val (mowing, trimming) = category.subcategories

        // Each click toggles one id: add mowing, add trimming, remove mowing, leaving only
        // trimming stored.
        controller.onSubcategoryClick(mowing.id)
        awaitView { checkedNames() == listOf("Lawn mowing") }
        controller.onSubcategoryClick(trimming.id)
        awaitView { checkedNames() == listOf("Lawn mowing", "Hedge trimming") }
        controller.onSubcategoryClick(mowing.id)
        awaitView { checkedNames() == listOf("Hedge trimming") }
        assertEquals(setOf(trimming.id), storedIds())

        controller.onSelectAllCategories()
        awaitView { it.allChecked == true }
        // From select-all, a click narrows to just the clicked one, so the stored ids become only
        // mowing, not every id except mowing.
        controller.onSubcategoryClick(mowing.id)
        awaitView { it.allChecked == false }
        assertEquals(listOf("Lawn mowing"), checkedNames())
        assertEquals(setOf(mowing.id), storedIds())
    }

    @Test
    fun theCategoriesPageCountsEachCategorysSelectedSubcategoriesAndIsAllOnlyWithNoneChosen() {
        val reducer = CategoriesReducer(graph.dataLocker, categories, settings)
        // Runs one update with an anonymous reason, idles the main looper so results is posted,
        // and returns its data; the !! throws if nothing was posted.
        fun state(): CategoriesReducer.State {
            runBlocking { reducer.updateUi(object : UpdateReason {}) }
            shadowOf(Looper.getMainLooper()).idle()
            return reducer.results.value!!.data
        }
        // The first flag is true while no subcategory is chosen, and the category's count is 0.
        assertEquals(
            CategoriesReducer.State.Value(true, listOf(CategoriesReducer.Category(category.id, "Gardening", false, 0))),
            state()
        )

        controller.onSubcategoryClick(category.subcategories.first().id)
        awaitView { checkedNames() == listOf("Lawn mowing") }

        // After one click the flag turns false and Gardening counts 1.
        assertEquals(
            CategoriesReducer.State.Value(false, listOf(CategoriesReducer.Category(category.id, "Gardening", false, 1))),
            state()
        )
    }
}
