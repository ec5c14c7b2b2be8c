package com.zalmefen.torteDor.filter

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ApplicationProvider
import app.config.CategoryEntity
import app.data.results.CategoriesLoader
import app.di2.AppComponent
import app.repositories.impl.CategoryRepositoryImpl
import app.repositories.impl.CurrencyRepositoryImpl
import com.zalmefen.designSystem.view.CellCommentView
import com.zalmefen.designSystem.view.CheckFieldView
import com.zalmefen.torteDor.pages.filter.navigation.TaskFilterRequest
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
 * The feed's filter sheet, opened as a screen opens it: TaskFilterRequest through the app graph's
 * dialog navigator, over the dialog factories the app registers. On its categories page the
 * server's category is listed; a tap opens the category's subcategories, and "all" there stores
 * every one of them in the filter.
 */
@RunWith(RobolectricTestRunner::class)
class TaskFilterScreenTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    /**
     * pointAppAt runs while the test object is built, ahead of the graph and the repositories
     * declared below it, because property initialisers run in declaration order.
     */
    private val server = ServerStandIn.shared().also { it.pointAppAt(application) }
    private val store = server.store
    private val graph = AppComponent.get()
    /**
     * The test later reads the sheet's stored filter through settings, so both repositories are
     * built on the graph's own repositoryDelegate.
     */
    private val categories = CategoryRepositoryImpl(graph.repositoryDelegate)
    private val settings = CurrencyRepositoryImpl(graph.repositoryDelegate)
    /**
     * The theme is set before setup() drives the lifecycle, because AppCompat widgets need an
     * AppCompat theme when they are inflated.
     */
    private val host = Robolectric.buildActivity(AppCompatActivity::class.java)
        .also { it.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light) }
        .setup()

    /**
     * Built in setUp from the loaded categories, so its ids are the server's; the final assertion
     * compares the stored ids against its subcategories.
     */
    private lateinit var category: TaskCategory

    @Before
    fun setUp() = runBlocking {
        // The sheet asks the server for the offered tasks' count, which needs a signed-in user.
        store.signIn(store.addAccount("filter.sheet@example.org", "secret", "Anna"))
        // The category and each subcategory take a fresh id from nextId(); each subcategory's code
        // is its text in lower case, so "Piano" becomes "piano".
        val served = Store.Category(store.nextId(), "moving", "Moving", 800, 5000).also { store.categories += it }
        listOf("Furniture", "Piano").forEach {
            TorteDorEndpoints.addSubcategory(store, served.id, TorteDorEndpoints.Subcategory(store.nextId(), it.lowercase(), it, 800, 3000))
        }
        // The cast throws ClassCastException if the load is not a Success, which ends setUp before
        // any test runs.
        val loaded = graph.categoryService.load(true) as CategoriesLoader.CategoriesResult.Success
        // single throws if the server lists this category zero times or more than once.
        val entity: CategoryEntity = loaded.categories.single { it.id == served.id }
        category = TaskCategory(entity.id, entity.text, entity.subcategories.map { TaskSubcategory(it.id, it.text) })
        // The filter as its settings page stores it when the sheet opens.
        graph.dataLocker.lock()
        categories.save(CategoryList(listOf(category)))
        // The starting filter holds the category with its subcategory count, 2, and an empty set
        // of chosen ids; the test waits for that set to fill.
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
    }

    @After
    fun tearDown() {
        // Takes the activity back through pause, stop and destroy, so the sheet's fragments end
        // with each test.
        host.pause().stop().destroy()
    }

    /**
     * Runs the work queued on Robolectric's main looper, where the sheet posts its UI updates.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Each round idles the looper, then returns the first non-null result of find. After 10
     * seconds without one, check throws IllegalStateException naming what. The 5 ms sleep gives
     * other threads time between rounds.
     */
    private fun <T> await(what: String, find: () -> T?): T {
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            idle()
            find()?.let { return it }
            check(System.currentTimeMillis() < deadline) { "the sheet did not show $what" }
            Thread.sleep(5)
        }
    }

    /**
     * Flattens the tree depth first, parent before children: a group with children A and B, where
     * A holds C, gives [group, A, C, B].
     */
    private fun View.all(): List<View> =
        listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())

    /**
     * The sheet is the first fragment in the activity's manager, and its pages live in its child
     * manager; the last resumed one is the page on screen. Null while either is missing, which
     * await treats as not yet shown.
     */
    private fun page(manager: FragmentManager): Fragment? =
        manager.fragments.firstOrNull()?.childFragmentManager?.fragments?.lastOrNull { it.isResumed }

    /**
     * The finally unlocks even when a !! throws NullPointerException because no filter or no entry
     * for the category is stored.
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
    fun theCategoriesPageListsTheServersCategoryAndItsSubcategoriesAreChosenThere() {
        val manager = host.get().supportFragmentManager
        // launchWithRequestTag must return true; the request opens the sheet straight on its
        // categories-only page.
        assertTrue(
            graph.taskLocalStore.launchWithRequestTag(
                manager, 0, "filter", TaskFilterRequest(TaskFilterRequest.Page.SETTINGS_CATEGORY_ONLY), null
            )
        )
        // The row is matched by the category name given to the server in setUp.
        val row = await("the category") {
            page(manager)?.view?.all()?.filterIsInstance<CellCommentView>()?.firstOrNull { it.text == "Moving" }
        }
        row.performClick()
        val subcategories = await("the subcategories") {
            // Three check fields are expected, the "all" field first and then one per subcategory;
            // fewer means the page is still being built.
            page(manager)?.view?.all()?.filterIsInstance<CheckFieldView>()?.takeIf { it.size == 3 }
        }
        // Skips the "all" field and reads each remaining field's first TextView, found depth first
        // by all().
        assertEquals(listOf("Furniture", "Piano"), subcategories.drop(1).map { it.all().filterIsInstance<TextView>().first().text.toString() })
        subcategories.first().performClick()
        // Storing may finish after the click returns, so the ids are polled until both are
        // present.
        await("all subcategories stored") { storedIds().takeIf { it.size == 2 } }
        assertEquals(category.subcategories.map { it.id }.toSet(), storedIds())
    }
}
