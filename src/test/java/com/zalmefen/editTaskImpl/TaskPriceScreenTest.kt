package com.zalmefen.editTaskImpl

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import com.zalmefen.R
import com.zalmefen.designSystem.view.NumberTextFieldView
import com.zalmefen.editTaskImpl.pages.price.android.TaskPriceActivity
import com.zalmefen.editTaskImpl.pages.price.navigation.TaskPriceRequest
import com.zalmefen.editTaskImpl.pages.price.navigation.TaskPriceResult
import com.zalmefen.editTaskImpl.pages.price.types.TaskPricePaymentMethod
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.server.ServerStandIn
import stubs.server.Store
import stubs.server.TorteDorEndpoints

/**
 * The task price page, opened from the intent that the root intent factory builds for its request:
 * it loads the subcategory and its price ranges from the server's config and shows the request's
 * range; OK returns the range with the payment method the page's rules give (a range under the
 * safe-deal limit is paid by safe deal); a precise price under the subcategory's minimum is not
 * returned, a corrected one is.
 */
@RunWith(RobolectricTestRunner::class)
class TaskPriceScreenTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    private val server = ServerStandIn.shared().also { it.pointAppAt(application) }
    private val store = server.store
    private var controller: ActivityController<TaskPriceActivity>? = null

    @After
    fun tearDown() {
        controller?.destroy()
    }

    private fun waitFor(what: String, condition: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return
            Thread.sleep(20)
        }
        error("timed out waiting for $what")
    }

    /** A priced category with a subcategory of the same id (the stand-in gives each subcategory its category's ranges). */
    private fun category(): Store.Category {
        val category = Store.Category(store.nextId(), "price-repair", "Repair", 1000, 4000).also { store.categories += it }
        TorteDorEndpoints.addSubcategory(store, category.id, TorteDorEndpoints.Subcategory(category.id, "price-plumbing", "Plumbing", 1000, 2500))
        return category
    }

    private fun open(category: Store.Category, budget: TaskPriceRequest.Budget): TaskPriceActivity {
        val request = TaskPriceRequest(null, budget, category.id, category.id, TaskPricePaymentMethod.CASH, false, 0, false)
        val intent = AppComponent.get().rootIntentFactory.createIntent(application, request)!!
        assertEquals(TaskPriceActivity::class.java.name, intent.component?.className)
        controller = Robolectric.buildActivity(TaskPriceActivity::class.java, intent).setup()
        return controller!!.get()
    }

    @Test
    fun showsTheRequestsRangeAndReturnsIt() {
        val category = category()
        val middleRange = category.id * 10 + 1
        val activity = open(category, TaskPriceRequest.Budget.Range(middleRange))
        val range = activity.findViewById<TextView>(R.id.disclosureField)
        val info = activity.findViewById<TextView>(R.id.amountText)

        waitFor("the range") { range.text.toString().startsWith("From 2000 to 3000") }
        assertTrue(info.text.toString(), info.text.toString().startsWith("Average price"))

        shadowOf(activity).clickMenuItem(R.id.action_ok)
        waitFor("the page to close") { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(
            TaskPriceResult(TaskPriceResult.Budget.Range(middleRange), TaskPricePaymentMethod.SBR, false, 0),
            shadowOf(activity).resultIntent.getSerializableExtra("EXTRA_RESULT")
        )
    }

    @Test
    fun aPrecisePriceUnderTheMinimumIsNotReturnedACorrectedOneIs() {
        val activity = open(category(), TaskPriceRequest.Budget.PrecisePrice(500))
        val price = activity.findViewById<NumberTextFieldView>(R.id.numberInput)
        waitFor("the precise price") { price.visibility == View.VISIBLE && price.number == 500 }
        // Ticking "Price range" shows the range row in the price's place.
        val range = activity.findViewById<View>(R.id.disclosureField)
        activity.findViewById<View>(R.id.optionFirstRadio).performClick()
        waitFor("the range row") { range.visibility == View.VISIBLE && price.visibility != View.VISIBLE }
        activity.findViewById<View>(R.id.optionSecondRadio).performClick()
        waitFor("the price again") { price.visibility == View.VISIBLE && range.visibility != View.VISIBLE }

        shadowOf(activity).clickMenuItem(R.id.action_ok)
        waitFor("the minimum named") { price.hasError }
        repeat(50) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(10) }
        assertFalse(activity.isFinishing)

        // The field reports a typed number after a short pause.
        price.number = 1500
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(10) }
        shadowOf(activity).clickMenuItem(R.id.action_ok)
        waitFor("the page to close") { activity.isFinishing }
        assertEquals(
            TaskPriceResult(TaskPriceResult.Budget.PrecisePrice(1500), TaskPricePaymentMethod.CASH, false, 0),
            shadowOf(activity).resultIntent.getSerializableExtra("EXTRA_RESULT")
        )
    }

    @Test
    fun aTypedPriceUnderTheSafeDealLimitShowsNoError() {
        val activity = open(category(), TaskPriceRequest.Budget.PrecisePrice(1500))
        val price = activity.findViewById<NumberTextFieldView>(R.id.numberInput)
        waitFor("the precise price") { price.visibility == View.VISIBLE && price.number == 1500 }

        // The field reports a typed number after a short pause; ticking "Price range" and back redraws the page.
        price.number = 2000
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(10) }
        val range = activity.findViewById<View>(R.id.disclosureField)
        activity.findViewById<View>(R.id.optionFirstRadio).performClick()
        waitFor("the range row") { range.visibility == View.VISIBLE && price.visibility != View.VISIBLE }
        activity.findViewById<View>(R.id.optionSecondRadio).performClick()
        waitFor("the price again") { price.visibility == View.VISIBLE && range.visibility != View.VISIBLE }
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(10) }

        assertFalse(price.hasError)
    }
}
