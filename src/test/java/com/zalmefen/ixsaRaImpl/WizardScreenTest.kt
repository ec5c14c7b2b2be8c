package com.zalmefen.ixsaRaImpl

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.di2.AppComponent
import com.zalmefen.ixsaRa.IxsaRaRequest
import com.zalmefen.ixsaRaImpl.legacy.android.IxsaRaActivity
import com.zalmefen.ixsaRaImpl.legacy.android.IxsaRaFragment
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.android.IxsaRaStepFragment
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
import stubs.server.ServerStandIn
import stubs.server.Store
import stubs.server.TorteDorEndpoints

/**
 * The task-creation wizard, opened from the intent that the root intent factory builds for the
 * request the suggestions page sends for a subcategory the server knows: the frame starts the form on
 * the server and shows its first step page, the step's title with its field holding the search text.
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
        server.store.addAccount("wizard.screen@example.org", "secret", "Anna").also {
            server.store.signIn(it)
            AppComponent.get().settingsStore.duration = it.id
        }
        val category = Store.Category(server.store.nextId(), "shelves", "Shelves", 500, 3000).also { server.store.categories += it }
        val subcategory = TorteDorEndpoints.Subcategory(server.store.nextId(), "hang", "Hang a shelf", 500, 900)
        TorteDorEndpoints.addSubcategory(server.store, category.id, subcategory)
        val request = IxsaRaRequest.Suggest(category.id, subcategory.id, null, null, "Hang a shelf", IxsaRaRequest.Suggest.StartType.ON_SEARCH_ENTER_CLICKED)
        val intent = AppComponent.get().rootIntentFactory.createIntent(application, request)!!
        assertEquals(IxsaRaActivity::class.java.name, intent.component?.className)

        controller = Robolectric.buildActivity(IxsaRaActivity::class.java, intent).setup()
        val activity = controller!!.get()
        var step: IxsaRaStepFragment? = null
        waitFor("the wizard's first step page") {
            val frame = activity.supportFragmentManager.fragments.singleOrNull() as? IxsaRaFragment
            step = frame?.childFragmentManager?.findFragmentById(R.id.fragmentContainer) as? IxsaRaStepFragment
            // attached, and drawn from the step (the title comes with the step's state)
            step?.view?.isAttachedToWindow == true && step?.view?.findViewById<TextView>(R.id.titleText)?.text?.isNotEmpty() == true
        }
        val page = step!!.requireView()
        assertEquals("What needs to be done?", page.findViewById<TextView>(R.id.titleText)!!.text.toString())
        val field = ArrayList<View>().also { page.findViewById<View>(R.id.rightLayout)!!.findViewsWithText(it, "Hang a shelf", View.FIND_VIEWS_WITH_TEXT) }
        assertTrue(field.single() is EditText)
    }
}
