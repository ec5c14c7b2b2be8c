package com.zalmefen.ixsaRaImpl

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.di2.AppComponent
import com.zalmefen.ixsaRa.IxsaRaRequest
import com.zalmefen.ixsaRaImpl.legacy.android.IxsaRaActivity
import com.zalmefen.ixsaRaImpl.legacy.android.IxsaRaFragment
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.android.IxsaRaStepFragment
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.server.ServerStandIn
import stubs.server.Store
import stubs.server.TaskEndpoints
import stubs.server.TorteDorEndpoints

/**
 * The task-creation wizard, opened from the intent that the root intent factory builds for the
 * request the suggestions page sends for a subcategory the server knows: the frame starts the form on
 * the server and shows its first step page (laid out inside the window), the step's title with its field
 * holding the search text, under the form's title; "Next" goes on to the next steps, and the last (the price)
 * publishes the task with the typed title and price on the server.
 */
@RunWith(RobolectricTestRunner::class)
class WizardScreenTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    private val server = ServerStandIn.shared().also { it.pointAppAt(application) }
    private var controller: ActivityController<IxsaRaActivity>? = null

    @After
    fun tearDown() {
        controller?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun waitFor(what: String, condition: () -> Boolean) {
        repeat(3000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return
            Thread.sleep(20)
        }
        error("timed out waiting for $what")
    }

    @Test
    fun theWizardOpensFromTheRootIntentFactoryOnTheServersFirstStep() {
        val me = server.store.addAccount("wizard.screen@example.org", "secret", "Anna").also {
            server.store.signIn(it)
            AppComponent.get().settingsStore.duration = it.id
            it.verifiedPhone = "+79001234567"
        }
        val category = Store.Category(server.store.nextId(), "shelves", "Shelves", 500, 3000).also { server.store.categories += it }
        val subcategory = TorteDorEndpoints.Subcategory(server.store.nextId(), "hang", "Hang a shelf", 500, 900)
        TorteDorEndpoints.addSubcategory(server.store, category.id, subcategory)
        val request = IxsaRaRequest.Suggest(category.id, subcategory.id, null, null, "Hang a shelf", IxsaRaRequest.Suggest.StartType.ON_SEARCH_ENTER_CLICKED)
        val intent = AppComponent.get().rootIntentFactory.createIntent(application, request)!!
        assertEquals(IxsaRaActivity::class.java.name, intent.component?.className)

        // The features as the start loads them (the form's last step answers as FLEX_FORM_SEND_LAST_STEP_SKIPPED_INFO says).
        runBlocking { AppComponent.get().featureFlags.updateFeaturing(true) }
        controller = Robolectric.buildActivity(IxsaRaActivity::class.java, intent).setup()
        val activity = controller!!.get()
        val page = stepPage(activity, "What needs to be done?")
        val field = ArrayList<View>().also { page.findViewById<View>(R.id.rightLayout)!!.findViewsWithText(it, "Hang a shelf", View.FIND_VIEWS_WITH_TEXT) }
        assertTrue(field.single() is EditText)
        waitFor("the form's title in the toolbar") { activity.supportActionBar?.title == "New task" }

        // The typed title goes with "Next"; the next step's text, then the form's end publishes the task.
        (field.single() as EditText).setText("Hang two shelves")
        next(activity)
        views(stepPage(activity, "Describe the task").findViewById(R.id.rightLayout)!!).filterIsInstance<EditText>().single().setText("Two shelves in the hall")
        next(activity)
        val price = stepPage(activity, "What is your budget?").findViewById<View>(R.id.rightLayout)!!
        views(price).filterIsInstance<EditText>().single { it.isShown }.setText("800")
        val cash = views(price).single { it is TextView && it.text.toString() == "Directly to the executor" }
        generateSequence(cash) { it.parent as? View }.first { it.isClickable }.performClick()
        next(activity)
        waitFor("the task published") { server.store.tasks.any { it.ownerId == me.id } && shadowOf(activity).nextStartedActivity != null }
        val task = server.store.tasks.single { it.ownerId == me.id }
        assertEquals("Hang two shelves" to 800, task.title to TaskEndpoints.extrasOf(server.store).of(task).price)
    }

    /** The wizard's step page titled [title], once it shows with a size inside the window. */
    private fun stepPage(activity: IxsaRaActivity, title: String): View {
        var page: View? = null
        waitFor("the step page '$title'") {
            val frame = activity.supportFragmentManager.fragments.singleOrNull() as? IxsaRaFragment
            page = (frame?.childFragmentManager?.findFragmentById(R.id.fragmentContainer) as? IxsaRaStepFragment)?.view
            page?.findViewById<TextView>(R.id.titleText)?.text?.toString() == title
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val shown = page!!.findViewById<TextView>(R.id.titleText)!!
        assertTrue("the step's title is laid out inside the window", shown.width > 0 && shown.height > 0 && shown.getGlobalVisibleRect(Rect()))
        return page!!
    }

    /** Taps "Next" as a user does: the clickable view that holds the label, laid out with a size. */
    private fun next(activity: IxsaRaActivity) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) // the typed text reaches the step's controller
        Thread.sleep(500) // and is stored; the frame takes one press in 500 ms of wall-clock time
        val label = views(activity.window.decorView).single { it is TextView && it.text.toString() == "Next" && it.isShown }
        val button = generateSequence(label) { it.parent as? View }.first { it.isClickable }
        assertTrue("'Next' is laid out", button.width > 0 && button.height > 0 && button.getGlobalVisibleRect(Rect()))
        button.performClick()
    }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } }.orEmpty())
}
