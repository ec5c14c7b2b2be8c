package com.zalmefen.ixsaRaImpl

import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import app.wizard.options.CheckboxOptionsView
import app.wizard.options.SelectFieldView
import app.wizard.paymentbudget.PaymentBudgetStepView
import app.wizard.photos.PhotoListView
import com.google.android.gms.common.GoogleApiAvailability
import com.zalmefen.ixsaRa.IxsaRaRequest
import com.zalmefen.ixsaRaImpl.legacy.android.IxsaRaActivity
import com.zalmefen.ixsaRaImpl.legacy.android.IxsaRaFragment
import com.zalmefen.ixsaRaImpl.legacy.pages.addresses.android.AddressesFragment
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.android.IxsaRaStepFragment
import daterange.tabs.view.DateRangeWithPeriodView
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
import res.ViewIdRes
import stubs.server.ProfileEndpoints
import stubs.server.ServerStandIn
import stubs.server.Store
import stubs.server.TorteDorEndpoints
import stubs.server.WizardIxsaRaEndpoints

/**
 * The wizard's step page for a subcategory whose form asks, after the task's name, a step of each
 * kind of control (a subcategory the suggestion names): the main button sends the name, and the server's next step is drawn with each
 * control's view (the drum select, the checkbox list, the date range, the price block, the photo
 * list and the addresses page).
 */
@RunWith(RobolectricTestRunner::class)
class WizardStepPagesTest {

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

    private fun control(name: String, type: Int, dataType: Int, vararg more: Pair<String, Any?>) =
        mapOf("Name" to name, "Label" to name, "Type" to type, "DataType" to dataType) + more

    private fun options(vararg labels: Pair<Long, String>) = "Options" to labels.map { mapOf("Value" to it.first, "Label" to it.second) }

    /** Opens the wizard for a subcategory with one step of every kind of control and sends the first step. */
    private fun openTheSubcategorysStep(): IxsaRaStepFragment {
        server.store.addAccount("wizard.steps.${server.store.nextId()}@example.org", "secret", "Anna").also {
            server.store.signIn(it)
            AppComponent.get().settingsStore.duration = it.id
        }
        val category = Store.Category(server.store.nextId(), "shelves", "Shelves", 500, 3000).also { server.store.categories += it }
        val subcategory = TorteDorEndpoints.Subcategory(server.store.nextId(), "fix", "Fix a shelf", 500, 900)
        TorteDorEndpoints.addSubcategory(server.store, category.id, subcategory)
        WizardIxsaRaEndpoints.addFormStep(server.store, subcategory.id, ProfileEndpoints.FormStep("Details", "About the shelf", listOf(
            control("Kind", 0, 2, options(11L to "Wood", 12L to "Metal")),
            control("Extras", 3, 3, options(21L to "Drill the wall", 22L to "Bring the screws")),
            control("When", 5, 4),
            control("Price", 7, 7, "Budgets" to listOf(mapOf("Id" to 1, "Type" to 1, "Price" to 1000, "Description" to "up to 1000"))),
            control("Photos", 8, 1),
            control("Where", 6, 5)
        )))
        // The Play services version that the addresses page's map asks for (library manifests are not merged).
        shadowOf(application.packageManager).getInternalMutablePackageInfo(application.packageName)
            .applicationInfo!!.metaData = Bundle().apply { putInt("com.google.android.gms.version", GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE) }
        val request = IxsaRaRequest.Suggest(category.id, subcategory.id, null, null, "Fix a shelf", IxsaRaRequest.Suggest.StartType.ON_SEARCH_ENTER_CLICKED)
        controller = Robolectric.buildActivity(IxsaRaActivity::class.java, AppComponent.get().rootIntentFactory.createIntent(application, request)!!).setup()
        val activity = controller!!.get()
        fun frame() = activity.supportFragmentManager.fragments.single() as IxsaRaFragment
        fun step() = frame().childFragmentManager.findFragmentById(R.id.fragmentContainer) as? IxsaRaStepFragment
        fun title() = step()?.view?.findViewById<TextView>(R.id.titleText)?.text?.toString()
        waitFor("the first step") { step()?.view?.isAttachedToWindow == true && title() == "What needs to be done?" }
        frame().requireView().findViewById<View>(ViewIdRes.mainButtonGroup).performClick()
        waitFor("the subcategory's step") { step()?.view?.isAttachedToWindow == true && title() == "About the shelf" }
        return step()!!
    }

    @Test
    fun eachControlOfTheStepIsDrawnByItsView() {
        val step = openTheSubcategorysStep()
        val page = step.requireView()
        waitFor("the addresses page") { (step.childFragmentManager.findFragmentById(R.id.addresses_container) as? AddressesFragment)?.view != null }
        assertTrue(page.findViewWithTag<View>("Kind") is SelectFieldView)
        assertTrue(page.findViewWithTag<View>("When") is DateRangeWithPeriodView)
        assertTrue(page.findViewWithTag<View>("Price") is PaymentBudgetStepView)
        assertTrue(page.findViewWithTag<View>("Photos") is PhotoListView)
        val extras = page.findViewWithTag<View>("Extras") as CheckboxOptionsView
        listOf("Drill the wall", "Bring the screws").forEach { label ->
            assertEquals(label, 1, ArrayList<View>().also { extras.findViewsWithText(it, label, View.FIND_VIEWS_WITH_TEXT) }.size)
        }
    }
}
