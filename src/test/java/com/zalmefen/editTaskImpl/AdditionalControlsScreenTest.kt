/*
 * Checks each category's additional-controls page inside the task editor under Robolectric,
 * against ServerStandIn. openEditor seeds a new signed-in account, a new subcategory id with the
 * given controls and a priced task, then opens the editor through the root intent factory and
 * returns the fragment held in frameThird. Most tests first wait until a field that has no
 * matching control is GONE, which shows the page has drawn. They then click a field and check what
 * it starts: an activity for result, taken with startedActivity, or a dialog found with hasDialog.
 * open sets both controller and activity, so the helpers that read them work only after a page is
 * open.
 */
package com.zalmefen.editTaskImpl

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import com.zalmefen.R
import com.zalmefen.editTask.EditTaskRequest
import com.zalmefen.editTaskImpl.android.EditTaskActivity
import com.zalmefen.editTaskImpl.android.EditTaskFragment
import com.zalmefen.editTaskImpl.pages.additionalControls.auto.android.TelnoRioFragment
import com.zalmefen.editTaskImpl.pages.additionalControls.courier.android.CourierAdditionalControlsFragment
import com.zalmefen.editTaskImpl.pages.additionalControls.design.android.DesignAdditionalControlsFragment
import com.zalmefen.editTaskImpl.pages.additionalControls.house.android.HouseAdditionalControlsFragment
import com.zalmefen.editTaskImpl.pages.additionalControls.renew.android.RenewAdditionalControlsFragment
import com.zalmefen.editTaskImpl.pages.additionalControls.teaching.android.TeachingAdditionalControlsFragment
import com.zalmefen.editTaskImpl.pages.additionalControls.trucking.android.TruckingAdditionalControlsFragment
import com.zalmefen.editTaskImpl.pages.car.yourCar.android.YourCarActivity
import com.zalmefen.editTaskImpl.pages.car.yourCar.navigation.YourCarResult
import com.zalmefen.editTaskImpl.pages.cargoParameters.activity.CargoParametersActivity
import com.zalmefen.editTaskImpl.pages.garvaRia.android.GarvaRiaActivity
import com.zalmefen.editTaskImpl.pages.multiSelect.android.MultiSelectActivity
import com.zalmefen.editTaskImpl.pages.singleSelect.android.SingleSelectActivity
import com.zalmefen.types.CategoryType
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
import stubs.server.EditTaskEndpoints
import stubs.server.ServerStandIn
import stubs.server.TaskEndpoints

/**
 * The additional controls of each category: the task editor, opened from the intent that the root
 * intent factory builds for an edit request, puts its category's page under the form; the page
 * shows the controls the server's config gives the subcategory and a field opens its own page or
 * picker.
 */
@RunWith(RobolectricTestRunner::class)
class AdditionalControlsScreenTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    private val server = ServerStandIn.shared().also { it.pointAppAt(application) }
    private val store = server.store
    /**
     * Reassigned by each open; tearDown destroys only the last one, so a test that reopens the
     * editor must destroy the earlier controller itself.
     */
    private var controller: ActivityController<EditTaskActivity>? = null
    private lateinit var activity: EditTaskActivity

    @After
    fun tearDown() {
        controller?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun waitFor(what: String, condition: () -> Boolean) {
        // Same polling as the other screen tests but with 3000 rounds, which comes to about 60 s
        // of virtual time and 60 s of real sleep before it fails.
        repeat(3000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return
            Thread.sleep(20)
        }
        error("timed out waiting for $what")
    }

    /** Opens the editor on a task of [category] whose subcategory has [controls] (name, type, values); returns its page. */
    private fun openEditor(category: CategoryType, vararg controls: Triple<String, Int, List<Pair<Int, String>>>): Fragment {
        // The email takes a new id from the store, so each call adds a distinct account. The
        // verified phone is set before signIn and before the account id is written to the settings
        // store.
        val me = store.addAccount("controls.${store.nextId()}@example.org", "secret", "Olga").also {
            it.verifiedPhone = "+79990001144"
            store.signIn(it)
            AppComponent.get().settingsStore.duration = it.id
        }
        // A new subcategory id keeps these controls apart from those added by other calls, since
        // each Control names the category and the subcategory list it applies to.
        val subcategory = store.nextId()
        // Each Triple becomes one control titled with its name plus " title"; for example,
        // PersonType becomes "PersonType title", which the design test reads back.
        controls.forEach { (name, type, values) ->
            EditTaskEndpoints.addControl(
                store, EditTaskEndpoints.Control(category.categoryId, listOf(subcategory), name, "$name title", values, type)
            )
        }
        val task = store.addTask(me.id, "Task with controls").also { TaskEndpoints.extrasOf(store).of(it).price = 1500 }
        val request = EditTaskRequest.EditTask(category.categoryId, subcategory, task.id, showSuccessScreen = false)
        return open(AppComponent.get().rootIntentFactory.createIntent(application, request)!!)
    }

    private fun open(intent: Intent): Fragment {
        controller = Robolectric.buildActivity(EditTaskActivity::class.java, intent).setup()
        activity = controller!!.get()
        // first throws NoSuchElementException if no EditTaskFragment is attached after setup, and
        // the !! below fails if nothing sits in frameThird.
        val editor = activity.supportFragmentManager.fragments.first { it is EditTaskFragment }
        return editor.childFragmentManager.findFragmentById(R.id.frameThird)!!
    }

    /**
     * requireView throws IllegalStateException if the page has no view yet.
     */
    private fun Fragment.field(id: Int): View = requireView().findViewById(id)

    /**
     * Depth-first search by exact text: returns the view itself if it is a matching
     * CompoundButton, otherwise the first match among its children in order, or null.
     */
    private fun View.choice(text: String): CompoundButton? = when {
        this is CompoundButton && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).choice(text) }
        else -> null
    }

    private fun startedActivity(): Intent {
        // peek leaves the queued intent in place while waiting; the read on the next line then
        // removes it, so each started page is returned only once.
        waitFor("a page to open") { shadowOf(activity).peekNextStartedActivityForResult() != null }
        return shadowOf(activity).nextStartedActivityForResult.intent
    }

    /**
     * Recurses into every fragment's child manager, so a dialog shown from a nested fragment
     * counts as well as one shown from the activity's own manager.
     */
    private fun hasDialog(manager: FragmentManager): Boolean =
        manager.fragments.any { it is DialogFragment || hasDialog(it.childFragmentManager) }

    @Test
    fun autoControlsOpenYourCarAndShowTheCarHandedBack() {
        val page = openEditor(
            CategoryType.AUTO,
            Triple("BriveTroId", 3, emptyList()), Triple("AutoModelId", 3, emptyList()),
            Triple("AutoModelYear", 3, emptyList()), Triple("AutoModelVariantId", 3, emptyList()),
            Triple("MaintenanceNumber", 1, listOf(1 to "Yearly service")),
        )
        // The AUTO category puts a TelnoRioFragment under the form.
        assertTrue(page is TelnoRioFragment)
        val car = page.field(R.id.thirdField) as TextView
        // Wheels (no controls in the config) hidden: the page has drawn the task.
        waitFor("the controls") { page.field(R.id.secondField).visibility == View.GONE }
        assertEquals(View.VISIBLE, car.visibility)
        assertEquals(View.VISIBLE, page.field(R.id.firstField).visibility)

        // The car field starts an activity for result instead of showing a picker on the page.
        car.performClick()
        val started = startedActivity()
        assertEquals(YourCarActivity::class.java.name, started.component?.className)
        val picked = YourCarResult(8L, "Xi motors", 80L, "Xi Wagon", null, null, false, 2015)
        // receiveResult delivers the picked car for the same intent the editor started, as if
        // YourCarActivity had finished with RESULT_OK.
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, Intent().putExtra("EXTRA_RESULT", picked))
        // The car is drawn as maker, model, comma, year: "Xi motors", "Xi Wagon" and 2015 become
        // "Xi motors Xi Wagon, 2015".
        waitFor("the car handed back") { car.text.toString() == "Xi motors Xi Wagon, 2015" }
    }

    @Test
    fun courierControlsShowTheTransportAndOpenTheParcelParameters() {
        val page = openEditor(
            CategoryType.COURIER,
            Triple("CourierTransport", 1, listOf(1 to "On foot", 2 to "By car")),
            Triple("Weight", 1, listOf(1 to "Up to 1 kg")),
        )
        assertTrue(page is CourierAdditionalControlsFragment)
        val parcel = page.field(R.id.descriptionView)
        // No Payment control is configured here, so paymentView turning GONE shows the page has
        // drawn its controls.
        waitFor("the controls") { page.field(R.id.paymentView).visibility == View.GONE }
        assertEquals(View.VISIBLE, parcel.visibility)
        assertEquals(View.VISIBLE, page.field(R.id.transportView).visibility)

        parcel.performClick()
        assertEquals(GarvaRiaActivity::class.java.name, startedActivity().component?.className)
    }

    @Test
    fun courierSaveAsksForThePaymentAndTheChoicesComeBackOnTheNextEdit() {
        val page = openEditor(
            CategoryType.COURIER,
            Triple("CourierTransport", 1, listOf(1 to "On foot", 2 to "By car")), Triple("Payment", 1, listOf(1 to "Cash", 2 to "Card")),
        )
        val save = activity.findViewById<View>(R.id.mainButtonGroup)
        // Waits until the Card option exists, so the payment control is drawn before the first
        // save.
        waitFor("the payment") { page.requireView().choice("Card") != null }
        save.performClick()
        // Saving with no payment picked must show a dialog somewhere in the fragment tree and
        // leave the editor open.
        waitFor("the payment asked for") { hasDialog(activity.supportFragmentManager) }
        assertFalse(activity.isFinishing)

        page.requireView().choice("By car")!!.performClick()
        page.requireView().choice("Card")!!.performClick()
        // A fixed pause, not a condition: about 1 s of looper time and 0.5 s of real time, so both
        // picks can settle before the second save.
        repeat(50) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(10) }
        save.performClick()
        waitFor("the editor to close") { activity.isFinishing }
        // Destroyed here because open reassigns controller, and tearDown would then destroy only
        // the new one.
        controller!!.destroy()
        // The same intent names the same task, and the page belongs to a new activity, so checked
        // picks there come from the saved task rather than from the closed page.
        val again = open(activity.intent).requireView()
        waitFor("the kept choices") { again.choice("By car")?.isChecked == true && again.choice("Card")?.isChecked == true }
    }

    @Test
    fun designControlsShowThePersonTypeAndOpenItsChoices() {
        val page = openEditor(CategoryType.DESIGN, Triple("PersonType", 1, listOf(1 to "Private person", 2 to "Company")))
        assertTrue(page is DesignAdditionalControlsFragment)
        val choice = page.field(R.id.singleSelect)
        // The subtitle shows the control's title set in openEditor; seeing it shows the config has
        // arrived.
        waitFor("the person type") { choice.findViewById<TextView>(R.id.subtitle_text_view).text.toString() == "PersonType title" }

        choice.findViewById<View>(R.id.options_title).performClick()
        assertEquals(SingleSelectActivity::class.java.name, startedActivity().component?.className)
    }

    @Test
    fun houseControlsShowTheLodgingAndOpenItsPicker() {
        val page = openEditor(CategoryType.HOUSE, Triple("LodgingType", 1, listOf(1 to "Flat", 2 to "House")))
        assertTrue(page is HouseAdditionalControlsFragment)
        val lodging = page.field(R.id.firstField)
        // No third house control is configured, so thirdField turning GONE shows the page has
        // drawn.
        waitFor("the controls") { page.field(R.id.thirdField).visibility == View.GONE }
        assertEquals(View.VISIBLE, lodging.visibility)

        lodging.performClick()
        // The lodging field opens a dialog rather than starting an activity.
        waitFor("the lodging picker") { hasDialog(activity.supportFragmentManager) }
    }

    @Test
    fun renewControlsShowTheAdditionalWorkAndOpenItsChoices() {
        val page = openEditor(CategoryType.RENEW, Triple("RemontAdditional", 2, listOf(1 to "plastering", 2 to "painting")))
        assertTrue(page is RenewAdditionalControlsFragment)
        val work = page.field(R.id.remontControl)
        // Only RemontAdditional is configured, so lockControl turning GONE shows the page has
        // drawn.
        waitFor("the controls") { page.field(R.id.lockControl).visibility == View.GONE }
        assertEquals(View.VISIBLE, work.visibility)

        // The click goes to the control's title text, not to the control's root view.
        work.findViewById<View>(R.id.buttons_title_text).performClick()
        assertEquals(MultiSelectActivity::class.java.name, startedActivity().component?.className)
    }

    @Test
    fun teachingControlsShowTheDurationAndOpenItsPicker() {
        val page = openEditor(CategoryType.TEACHING, Triple("TeachingDuration", 1, listOf(45 to "45 minutes", 60 to "An hour")))
        assertTrue(page is TeachingAdditionalControlsFragment)
        val duration = page.field(R.id.durationField)
        // Without a location control, locationField turning GONE shows the page has drawn; the
        // duration values 45 and 60 are only passed to the picker.
        waitFor("the controls") { page.field(R.id.locationField).visibility == View.GONE }
        assertEquals(View.VISIBLE, duration.visibility)

        duration.performClick()
        waitFor("the duration picker") { hasDialog(activity.supportFragmentManager) }
    }

    @Test
    fun truckingControlsShowTheCargoAndOpenItsParameters() {
        val page = openEditor(
            CategoryType.TRUCKING,
            Triple("WeightValue", 4, emptyList()), Triple("PassengerCount", 1, listOf(1 to "One", 2 to "Two")),
        )
        assertTrue(page is TruckingAdditionalControlsFragment)
        val cargo = page.field(R.id.disclosure)
        // The receipt switch (no Conditional control in the config) hidden: the page has drawn the task.
        waitFor("the controls") { page.field(R.id.subtitle).visibility == View.GONE }
        assertEquals(View.VISIBLE, cargo.visibility)
        // PassengerCount is configured, and the second disclosure must show next to the cargo
        // field.
        assertEquals(View.VISIBLE, page.field(R.id.secondDisclosure).visibility)

        cargo.performClick()
        assertEquals(CargoParametersActivity::class.java.name, startedActivity().component?.className)
    }
}
