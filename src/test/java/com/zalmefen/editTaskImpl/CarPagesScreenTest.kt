/*
 * Goes through the car picker pages one at a time under Robolectric, against ServerStandIn's
 * profile state. Each test seeds makers or models, then opens the first page from the root intent
 * factory's intent, or from the intent the previous page started. It opens pages with open, which
 * records each controller for tearDown. rows waits until the adapter reports the expected count,
 * then returns the laid-out rows as CheckedTextViews. A tap either finishes the page and starts
 * the next one, read with nextStartedActivity, or finishes it with RESULT_OK and a YourCarResult
 * in the result intent.
 */
package com.zalmefen.editTaskImpl

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import com.zalmefen.R
import com.zalmefen.editTaskImpl.pages.car.briveTro.android.BriveTroActivity
import com.zalmefen.editTaskImpl.pages.car.briveTro.navigation.BriveTroRequest
import com.zalmefen.editTaskImpl.pages.car.allaLor.android.AllaLorActivity
import com.zalmefen.editTaskImpl.pages.car.autoModel.android.AutoModelActivity
import com.zalmefen.editTaskImpl.pages.car.autoModel.navigation.AutoModelRequest
import com.zalmefen.editTaskImpl.pages.car.ralvoLia.android.RalvoLiaActivity
import com.zalmefen.editTaskImpl.pages.car.ralvoLia.navigation.RalvoLiaRequest
import com.zalmefen.editTaskImpl.pages.car.yourCar.navigation.YourCarResult
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.server.ProfileEndpoints
import stubs.server.ServerStandIn

/**
 * The car pages: the maker page, opened from the intent that the root intent factory of the Application's
 * graph builds for its request: the server's makers are listed by title after the "any maker" row,
 * and that row closes the page with an empty car; a maker opens the year page in its place, which
 * lists the maker's years, and its "not selected" row returns the maker alone; a year opens the
 * model page, which lists the maker's models of that year, and a model without variants returns
 * the car; a model with variants opens the variant page, and a variant returns the car with it.
 */
@RunWith(RobolectricTestRunner::class)
class CarPagesScreenTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    private val server = ServerStandIn.shared().also { it.pointAppAt(application) }
    private val store = server.store
    /**
     * Holds every page a test opens, in order, since one test may open two pages; tearDown
     * destroys all of them.
     */
    private val controllers = mutableListOf<ActivityController<*>>()

    @After
    fun tearDown() {
        controllers.forEach { it.destroy() }
    }

    private fun waitFor(what: String, condition: () -> Boolean) {
        // Polls up to 400 times, advancing the main looper 20 ms and sleeping 20 ms each round, so
        // it fails after about 8 s.
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return
            Thread.sleep(20)
        }
        error("timed out waiting for $what")
    }

    @Test
    fun theServersMakersAreListedAndAnyMakerReturnsAnEmptyCar() {
        val makers = ProfileEndpoints.state(store).makers
        // Zeta is added before Alpha, so the order check below shows a sort by title rather than
        // insertion order.
        makers += ProfileEndpoints.Maker(store.nextId(), "Zeta motors", 1990, null)
        makers += ProfileEndpoints.Maker(store.nextId(), "Alpha motors", 1980, 2000)

        val intent = AppComponent.get().rootIntentFactory.createIntent(application, BriveTroRequest(null))!!
        assertEquals(BriveTroActivity::class.java.name, intent.component?.className)
        val activity = open(BriveTroActivity::class.java, intent)

        // The count is taken from the store's maker list as it stands, plus one for the Any maker
        // row, so makers already in the store are counted too, not just the two added here.
        val rows = rows(activity.findViewById(R.id.listView), makers.size + 1)
        val texts = rows.map { it.text.toString() }
        assertEquals("Any maker", texts.first())
        // Alpha must sit after row 0 and before Zeta, even though it was added second.
        assertTrue(texts.indexOf("Alpha motors") in 1 until texts.indexOf("Zeta motors"))
        // Only the first two rows' checked states are compared: the Any maker row unchecked and
        // the next row checked.
        assertEquals(listOf(false, true), rows.take(2).map { it.isChecked })
        assertEquals("Car maker", activity.title.toString())

        rows.first().performClick()
        waitFor("the page to close") { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // Any maker returns a car with every id, title and year null and the flag false.
        assertEquals(
            YourCarResult(null, null, null, null, null, null, false, null),
            shadowOf(activity).resultIntent.getSerializableExtra("EXTRA_RESULT")
        )
    }

    @Test
    fun aMakerOpensItsYearsAndNotSelectedReturnsTheMakerAlone() {
        val maker = ProfileEndpoints.Maker(store.nextId(), "Kappa motors", 2019, 2021)
        ProfileEndpoints.state(store).makers += maker
        val intent = AppComponent.get().rootIntentFactory.createIntent(application, BriveTroRequest(null))!!
        val makersPage = open(BriveTroActivity::class.java, intent)
        val makers = ProfileEndpoints.state(store).makers
        // first throws NoSuchElementException if the Kappa row is not among the laid-out children.
        rows(makersPage.findViewById(R.id.listView), makers.size + 1).first { it.text.toString() == "Kappa motors" }.performClick()

        // Picking a maker finishes the makers page; the year page it started is read from the
        // shadow and opened as a new activity.
        waitFor("the year page") { makersPage.isFinishing }
        val next = shadowOf(makersPage).nextStartedActivity
        assertEquals(RalvoLiaActivity::class.java.name, next.component?.className)
        val yearsPage = open(RalvoLiaActivity::class.java, next)
        // Years run from the maker's first year to its last, inclusive: 2019 to 2021 gives three
        // rows, plus Not selected, four in all.
        val rows = rows(yearsPage.findViewById(R.id.itemList), 4)
        assertEquals(listOf("Not selected", "2019", "2020", "2021"), rows.map { it.text.toString() })

        rows.first().performClick()
        waitFor("the year page to close") { yearsPage.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(yearsPage).resultCode)
        // Not selected returns only the maker's id and title, with everything else null and the
        // flag false.
        assertEquals(
            YourCarResult(maker.id, "Kappa motors", null, null, null, null, false, null),
            shadowOf(yearsPage).resultIntent.getSerializableExtra("EXTRA_RESULT")
        )
    }

    @Test
    fun aYearOpensTheModelsOfThatYearAndAModelReturnsTheCar() {
        val maker = ProfileEndpoints.Maker(store.nextId(), "Lambda motors", 2000, 2010)
        val state = ProfileEndpoints.state(store)
        state.makers += maker
        val model = ProfileEndpoints.Model(store.nextId(), maker.id, "Lambda One", 2000, 2005)
        state.models += model
        state.models += ProfileEndpoints.Model(store.nextId(), maker.id, "Lambda Two", 2006, 2010)
        val yearsIntent = AppComponent.get().rootIntentFactory.createIntent(
            application, RalvoLiaRequest(maker.id, maker.title, null)
        )!!
        val yearsPage = open(RalvoLiaActivity::class.java, yearsIntent)
        // 2000 to 2010 inclusive is eleven years, plus Not selected, twelve rows; the 2003 row
        // must be laid out for first to find it.
        rows(yearsPage.findViewById(R.id.itemList), 12).first { it.text.toString() == "2003" }.performClick()

        waitFor("the model page") { yearsPage.isFinishing }
        val next = shadowOf(yearsPage).nextStartedActivity
        assertEquals(AutoModelActivity::class.java.name, next.component?.className)
        val modelsPage = open(AutoModelActivity::class.java, next)
        val rows = rows(modelsPage.findViewById(R.id.listView), 2)
        // Only models whose years contain 2003 are listed: Lambda One spans 2000 to 2005 and
        // Lambda Two 2006 to 2010, so only Lambda One follows Any model.
        assertEquals(listOf("Any model", "Lambda One"), rows.map { it.text.toString() })

        rows[1].performClick()
        waitFor("the model page to close") { modelsPage.isFinishing }
        // The year comes from the picked row, 2003, and the variant slots stay null with the flag
        // false.
        assertEquals(
            YourCarResult(maker.id, maker.title, model.id, "Lambda One", null, null, false, 2003),
            shadowOf(modelsPage).resultIntent.getSerializableExtra("EXTRA_RESULT")
        )
    }

    @Test
    fun aModelWithVariantsOpensTheVariantsAndAVariantReturnsTheCarWithIt() {
        val maker = ProfileEndpoints.Maker(store.nextId(), "Mu motors", 2010, 2020)
        val state = ProfileEndpoints.state(store)
        state.makers += maker
        val variant = store.nextId()
        // The model carries two variants as id-title pairs; the first id is kept to check the
        // result.
        val model = ProfileEndpoints.Model(
            store.nextId(), maker.id, "Mu Wagon", 2010, 2020, listOf(variant to "Mu Wagon 2.0", store.nextId() to "Mu Wagon 1.6")
        )
        state.models += model
        // The model page opens directly for 2015, which falls within Mu Wagon's 2010 to 2020, so
        // it lists Any model and Mu Wagon.
        val modelsIntent = AppComponent.get().rootIntentFactory.createIntent(
            application, AutoModelRequest(maker.id, maker.title, 2015, null)
        )!!
        val modelsPage = open(AutoModelActivity::class.java, modelsIntent)
        rows(modelsPage.findViewById(R.id.listView), 2)[1].performClick()

        waitFor("the variant page") { modelsPage.isFinishing }
        val next = shadowOf(modelsPage).nextStartedActivity
        assertEquals(AllaLorActivity::class.java.name, next.component?.className)
        val variantsPage = open(AllaLorActivity::class.java, next)
        val rows = rows(variantsPage.findViewById(R.id.listView), 3)
        // Variants are listed in the order the model gives them, after the Any variant row.
        assertEquals(listOf("Any variant", "Mu Wagon 2.0", "Mu Wagon 1.6"), rows.map { it.text.toString() })

        rows[1].performClick()
        waitFor("the variant page to close") { variantsPage.isFinishing }
        // The variant's id and title fill the fifth and sixth slots, the flag that is false in
        // this file's other results comes back true, and the year is the 2015 from the request.
        assertEquals(
            YourCarResult(maker.id, maker.title, model.id, "Mu Wagon", variant, "Mu Wagon 2.0", true, 2015),
            shadowOf(variantsPage).resultIntent.getSerializableExtra("EXTRA_RESULT")
        )
    }

    /**
     * setup takes the activity through create, start and resume before it is returned; its
     * controller is recorded for tearDown.
     */
    private fun <T : Activity> open(type: Class<T>, intent: android.content.Intent): T =
        Robolectric.buildActivity(type, intent).setup().also { controllers += it }.get()

    /**
     * Waits on the adapter's count but returns only attached children, so rows beyond the screen
     * are left out, and a row that is not a CheckedTextView throws ClassCastException.
     */
    private fun rows(list: RecyclerView, count: Int): List<CheckedTextView> {
        waitFor("$count rows") { (list.adapter?.itemCount ?: 0) == count }
        return (0 until list.childCount).map { list.getChildAt(it) as CheckedTextView }
    }
}
