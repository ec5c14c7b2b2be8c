package com.zalmefen.ixsaRaImpl

import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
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
import com.zalmefen.designSystem.dialogsImpl.TeltaVioDialog
import com.zalmefen.designSystem.dialogsImpl.InfoDialog
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import android.content.DialogInterface
import com.zalmefen.designSystem.view.MultilineTextFieldView
import com.zalmefen.designSystem.view.TextFieldView
import com.zalmefen.ixsaRaImpl.legacy.pages.addresses.android.AddressesFragment
import com.zalmefen.ixsaRaImpl.legacy.pages.phone.android.PhoneFragment
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.android.IxsaRaStepFragment
import daterange.tabs.view.DateRangeWithPeriodView
import java.time.Duration
import kotlinx.coroutines.Job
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
import res.ViewIdRes
import resourceids.dimens.IdRes
import stubs.server.ProfileEndpoints
import stubs.server.ServerStandIn
import stubs.server.Store
import stubs.server.TorteDorEndpoints
import stubs.server.WizardIxsaRaEndpoints

/**
 * The wizard's step page for a subcategory whose form asks, after the task's name, a step of each
 * kind of control (a subcategory the suggestion names): the main button sends the name, and the server's next step is drawn with each
 * control's view (the drum select, the checkbox list, the date range, the price block, the photo
 * list and the addresses page); the option picked on the drum is drawn and sent; a required address left without points keeps the step, with its rule's message.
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

    private fun frame() = controller!!.get().supportFragmentManager.fragments.single() as IxsaRaFragment
    private fun step() = frame().childFragmentManager.findFragmentById(R.id.fragmentContainer) as? IxsaRaStepFragment
    private fun title() = step()?.view?.findViewById<TextView>(R.id.titleText)?.text?.toString()
    private var lastPress = 0L

    /** The frame takes one press in half a second of wall-clock time: the press waits out that window. */
    private fun pressMainButton() {
        waitFor("the press window") { System.currentTimeMillis() - lastPress >= 600 }
        lastPress = System.currentTimeMillis()
        frame().requireView().findViewById<View>(ViewIdRes.mainButtonGroup).performClick()
    }

    /** Opens the wizard for a new subcategory whose form asks [steps] after the name, and sends the name. */
    private fun openTheSubcategorysForm(vararg steps: ProfileEndpoints.FormStep): Store.Account {
        val user = server.store.addAccount("wizard.steps.${server.store.nextId()}@example.org", "secret", "Anna").also {
            server.store.signIn(it)
            AppComponent.get().settingsStore.duration = it.id
        }
        // The features as the start loads them (the form's last step answers as FLEX_FORM_SEND_LAST_STEP_SKIPPED_INFO says).
        runBlocking { AppComponent.get().featureFlags.updateFeaturing(true) }
        val category = Store.Category(server.store.nextId(), "shelves", "Shelves", 500, 3000).also { server.store.categories += it }
        val subcategory = TorteDorEndpoints.Subcategory(server.store.nextId(), "fix", "Fix a shelf", 500, 900)
        TorteDorEndpoints.addSubcategory(server.store, category.id, subcategory)
        steps.forEach { WizardIxsaRaEndpoints.addFormStep(server.store, subcategory.id, it) }
        // The Play services version that the addresses page's map asks for (library manifests are not merged).
        shadowOf(application.packageManager).getInternalMutablePackageInfo(application.packageName)
            .applicationInfo!!.metaData = Bundle().apply { putInt("com.google.android.gms.version", GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE) }
        val request = IxsaRaRequest.Suggest(category.id, subcategory.id, null, null, "Fix a shelf", IxsaRaRequest.Suggest.StartType.ON_SEARCH_ENTER_CLICKED)
        controller = Robolectric.buildActivity(IxsaRaActivity::class.java, AppComponent.get().rootIntentFactory.createIntent(application, request)!!).setup()
        waitFor("the first step") { step()?.view?.isAttachedToWindow == true && title() == "What needs to be done?" }
        pressMainButton()
        return user
    }

    @Test
    fun eachControlOfTheStepIsDrawnByItsView() {
        openTheSubcategorysForm(ProfileEndpoints.FormStep("Details", "About the shelf", listOf(
            control("Kind", 0, 2, options(11L to "Wood", 12L to "Metal")),
            control("Extras", 3, 3, options(21L to "Drill the wall", 22L to "Bring the screws")),
            control("When", 5, 4),
            control("Price", 7, 7, "Budgets" to listOf(mapOf("Id" to 1, "Type" to 1, "Price" to 1000, "Description" to "up to 1000"))),
            control("Photos", 8, 1),
            control("Notes", 4, 1),
            control("Where", 6, 5)
        )))
        waitFor("the subcategory's step") { step()?.view?.isAttachedToWindow == true && title() == "About the shelf" }
        val step = step()!!
        val page = step.requireView()
        waitFor("the addresses page") { (step.childFragmentManager.findFragmentById(R.id.addresses_container) as? AddressesFragment)?.view != null }
        assertTrue(page.findViewWithTag<View>("Kind") is SelectFieldView)
        assertTrue(page.findViewWithTag<View>("When") is DateRangeWithPeriodView)
        assertTrue(page.findViewWithTag<View>("Price") is PaymentBudgetStepView)
        assertTrue(page.findViewWithTag<View>("Photos") is PhotoListView)
        // the text area's text (the editor's answer) is drawn in a colour that shows
        assertTrue(Color.alpha(page.findViewById<MultilineTextFieldView>(IdRes.multilineField).getTextField().currentTextColor) > 0)
        val extras = page.findViewWithTag<View>("Extras") as CheckboxOptionsView
        listOf("Drill the wall", "Bring the screws").forEach { label ->
            assertEquals(label, 1, ArrayList<View>().also { extras.findViewsWithText(it, label, View.FIND_VIEWS_WITH_TEXT) }.size)
        }
    }

    @Test
    fun aRequiredAddressLeftEmptyKeepsTheStepWithTheRulesMessage() {
        openTheSubcategorysForm(ProfileEndpoints.FormStep("Where", "Where is the shelf?", listOf(
            control("Where", 6, 5, "ValidationRules" to listOf(mapOf("Type" to 2, "Value" to true, "Message" to "Name the address")))
        )))
        waitFor("the address step") { (step()?.childFragmentManager?.findFragmentById(R.id.addresses_container) as? AddressesFragment)?.view != null }
        pressMainButton()
        waitFor("the rule's message") { ArrayList<View>().also { step()!!.requireView().findViewsWithText(it, "Name the address", View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty() }
        assertEquals("Where is the shelf?", title())
    }

    @Test
    fun theOptionPickedOnTheDrumIsShownAndSentWithTheStep() {
        val user = openTheSubcategorysForm(ProfileEndpoints.FormStep("Details", "About the shelf", listOf(
            control("Kind", 0, 2, options(11L to "Wood", 12L to "Metal")),
            control("Extras", 3, 3, options(21L to "Drill the wall"))
        )))
        waitFor("the subcategory's step") { step()?.view?.isAttachedToWindow == true && title() == "About the shelf" }
        (step()!!.requireView().findViewWithTag<View>("Kind") as SelectFieldView).callback!!.onClick()
        var drum: TeltaVioDialog? = null
        waitFor("the drum") { drum = step()!!.childFragmentManager.fragments.filterIsInstance<TeltaVioDialog>().singleOrNull(); drum?.view != null }
        drum!!.requireView().findViewById<View>(R.id.tvOkButton).performClick()
        // the step draws the option once it is stored
        val kind = step()!!.requireView().findViewWithTag<View>("Kind")
        waitFor("the picked option shown") { ArrayList<View>().also { kind.findViewsWithText(it, "Wood", View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty() }
        pressMainButton()
        waitFor("the description step") { title() == "Describe the task" }
        val form = ProfileEndpoints.state(server.store).forms.values.single { it.ownerId == user.id }
        assertEquals(11L, form.answers.getValue("Kind").asJsonObject.get("Value").asLong)
    }

    @Test
    fun aPriceStepWithoutBudgetsIsDrawn() {
        openTheSubcategorysForm(ProfileEndpoints.FormStep("Pay", "Your price", listOf(control("Price", 9, 7))))
        waitFor("the price step") { step()?.view?.isAttachedToWindow == true && title() == "Your price" }
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }
        assertTrue(step()!!.requireView().findViewWithTag<View>("Price") is PaymentBudgetStepView)
    }

    @Test
    fun theRefusedPricesMessageClosesWithItsOk() {
        openTheSubcategorysForm(ProfileEndpoints.FormStep("Pay", "Your price", listOf(control("Price", 9, 7,
            "Budgets" to listOf(mapOf("Id" to 1, "Type" to 1, "Price" to 1000, "Description" to "up to 1000")),
            "ValidationRules" to listOf(mapOf("Type" to 2, "Value" to true, "Message" to "Enter the price"))))))
        waitFor("the price step") { step()?.view?.isAttachedToWindow == true && title() == "Your price" }
        fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        fun messages() = all(controller!!.get().supportFragmentManager).filterIsInstance<InfoDialog>().filter { it.dialog?.isShowing == true }
        // the safe deal chosen, no price: the form refuses the step with the price's message
        var option: View = ArrayList<View>().also { step()!!.requireView().findViewsWithText(it, "Safe deal", View.FIND_VIEWS_WITH_TEXT) }.first()
        while (!option.isClickable) option = option.parent as View
        option.performClick()
        // The click stores the choice on the step's own IO-pool coroutines (SetSbr, SetB2b, CheckSbr, each followed by a
        // redraw). Pressing before they end lets one of them run after the refusal is stored: SetSbr/SetB2b clear the
        // errors (no message ever), or a late redraw shows the message a second time (two at once).
        val stepJob = step()!!.controller.coroutineContext[Job]!!
        waitFor("the safe deal stored") { stepJob.children.none() }
        pressMainButton()
        waitFor("the price's message") { messages().size == 1 }
        (messages().single().dialog as AlertDialog).getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        repeat(50) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(10) }
        assertEquals(emptyList<InfoDialog>(), messages())
    }

    @Test
    fun theLastStepOpensThePhonePageForAUserWithoutAPhone() {
        openTheSubcategorysForm()
        waitFor("the description step") { step()?.view?.isAttachedToWindow == true && title() == "Describe the task" }
        step()!!.requireView().findViewById<ViewGroup>(R.id.rightLayout)!!.touchables.filterIsInstance<EditText>().single().setText("Two shelves, one metre each")
        pressMainButton()
        // The last step, the price: an amount and the way to pay.
        waitFor("the price step") { step()?.view?.isAttachedToWindow == true && title() == "What is your budget?" }
        val price = step()!!.requireView().findViewById<ViewGroup>(R.id.rightLayout)!!
        price.touchables.filterIsInstance<EditText>().single().setText("700")
        val cash = ArrayList<View>().also { price.findViewsWithText(it, "Directly to the executor", View.FIND_VIEWS_WITH_TEXT) }.single()
        generateSequence(cash) { it.parent as? View }.first { it.isClickable }.performClick()
        pressMainButton()
        waitFor("the phone page") { (frame().childFragmentManager.findFragmentById(R.id.fragmentContainer) as? PhoneFragment)?.view?.isAttachedToWindow == true }
        // The page draws the phone its start stored: a user without one starts from the country code.
        val field = frame().childFragmentManager.findFragmentById(R.id.fragmentContainer)!!.requireView().findViewById<TextFieldView>(R.id.textField)
        waitFor("the stored phone") { field.text.toString() == "+7" }
        // drawn in a colour that shows (the layout gives none; the theme's default style does)
        assertTrue(Color.alpha(field.textField.currentTextColor) > 0)
    }

    @Test
    fun aRecreatedStepViewDrawsItsControlsAgain() {
        openTheSubcategorysForm(ProfileEndpoints.FormStep("Details", "About the shelf", listOf(
            control("Kind", 0, 2, options(11L to "Wood", 12L to "Metal")),
            control("Extras", 3, 3, options(21L to "Drill the wall"))
        )))
        waitFor("the subcategory's step") { step()?.view?.isAttachedToWindow == true && title() == "About the shelf" }
        val step = step()!!
        waitFor("the select") { step.requireView().findViewWithTag<View>("Kind") is SelectFieldView }
        // The step's view is destroyed and made again while the step itself stays, as on a return from the back stack.
        frame().childFragmentManager.beginTransaction().detach(step).commitNow()
        frame().childFragmentManager.beginTransaction().attach(step).commitNow()
        waitFor("the select drawn again") { step.view?.findViewWithTag<View>("Kind") is SelectFieldView }
    }
}
