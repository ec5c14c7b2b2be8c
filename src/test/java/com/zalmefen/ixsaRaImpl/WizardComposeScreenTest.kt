package com.zalmefen.ixsaRaImpl

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import brivovia.navigation.BrivoViaIntentFactory
import com.zalmefen.designSystem.dialogs.ComposeInfoDialogRequest
import com.zalmefen.designSystem.dialogs.ComposeInfoDialogResult
import com.zalmefen.ixsaRa.IxsaRaRequest
import com.zalmefen.ixsaRaImpl.main.android.ComposeIxsaRaActivity
import com.zalmefen.ixsaRaImpl.main.android.IxsaRaViewModel2
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import resourceids.dimens.MessageKey
import stubs.server.ProfileEndpoints
import stubs.server.ServerStandIn
import stubs.server.Store
import stubs.server.TorteDorEndpoints
import stubs.server.WizardIxsaRaEndpoints

/**
 * The Compose wizard, opened from the intent the tree's own factory for the wizard's request builds
 * (nothing in the program registers that factory): the frame starts the form on the server, the step
 * screen shows the first step's title and its name field with the typed text, and the frame's exit
 * action asks to cancel and, confirmed, closes the wizard. A price step draws PriceItem: what is typed
 * and tapped there goes with the step to the server.
 */
@RunWith(RobolectricTestRunner::class)
class WizardComposeScreenTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    private val server = ServerStandIn.shared().also { it.pointAppAt(application) }
    private var controller: ActivityController<ComposeIxsaRaActivity>? = null

    @After
    fun tearDown() {
        controller?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun composeRoots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    private fun nodes(root: View) = composeRoots(root).flatMap { it.semanticsOwner.unmergedRootSemanticsNode.all() }

    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)?.text)

    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    private fun SemanticsNode.click() = config[SemanticsActions.OnClick].action!!.invoke()

    /** The node a tap reaches that holds [text] (the node itself or its content). */
    private fun clickable(root: View, text: String) =
        nodes(root).first { SemanticsActions.OnClick in it.config && it.all().any { node -> text in node.texts() } }

    /**
     * Signs a new user in, adds a subcategory named [task] whose form asks [steps] after the name,
     * and opens the Compose wizard for it from the factory's intent, up to its first step.
     */
    private fun openTheWizard(task: String, vararg steps: ProfileEndpoints.FormStep): Store.Account {
        val user = server.store.addAccount("wizard.compose.${server.store.nextId()}@example.org", "secret", "Olga").also {
            server.store.signIn(it)
            AppComponent.get().settingsStore.duration = it.id
        }
        val category = Store.Category(server.store.nextId(), "lamps", "Lamps", 500, 3000).also { server.store.categories += it }
        val subcategory = TorteDorEndpoints.Subcategory(server.store.nextId(), "hang-lamp", task, 500, 900)
        TorteDorEndpoints.addSubcategory(server.store, category.id, subcategory)
        steps.forEach { WizardIxsaRaEndpoints.addFormStep(server.store, subcategory.id, it) }
        val request = IxsaRaRequest.Suggest(category.id, subcategory.id, null, null, task, IxsaRaRequest.Suggest.StartType.ON_SEARCH_ENTER_CLICKED)
        val intent = BrivoViaIntentFactory().createIntent(application, request)!!
        assertEquals(ComposeIxsaRaActivity::class.java.name, intent.component?.className)

        controller = Robolectric.buildActivity(ComposeIxsaRaActivity::class.java, intent).setup()
        val root = controller!!.get().window.decorView
        waitFor("the first step with its name field") {
            nodes(root).flatMap { it.texts() }.let { "What needs to be done?" in it && task in it && "Exit" in it }
        }
        return user
    }

    @Test
    fun theFactorysIntentOpensTheFirstStepAndTheExitActionClosesTheWizard() {
        openTheWizard("Hang a lamp")
        val activity = controller!!.get()
        val root = activity.window.decorView

        clickable(root, "Exit").click()
        val frame = (activity.viewModel as IxsaRaViewModel2).scope.viewModel
        waitFor("the cancel question") { frame.dialogEvents.value?.dialogRequest is ComposeInfoDialogRequest }
        val dialog = frame.dialogEvents.value!!
        frame.dispatchDialogResult(ComposeInfoDialogResult(ComposeInfoDialogResult.Action.PositivePressed), dialog.requestCode, dialog.payload)
        waitFor("the wizard closed") { activity.isFinishing }
    }

    /**
     * A price step (the subcategory's, after the name): the price typed into PriceItem's field and the
     * payment option tapped (its radio turns selected) are sent with the step to the server.
     */
    @Test
    fun thePriceTypedAndThePaymentOptionTappedAreSentWithThePriceStep() {
        val user = openTheWizard("Paint a fence", ProfileEndpoints.FormStep("Price", "Your budget",
            listOf(mapOf("Name" to "Budget", "Label" to "Budget", "Type" to 7, "DataType" to 7))))
        val root = controller!!.get().window.decorView
        val next = application.getString(MessageKey.mainButtonTitle)
        val cash = application.getString(MessageKey.paymentCashTitle)
        clickable(root, next).click()
        waitFor("the price step") { nodes(root).flatMap { it.texts() }.let { "Your budget" in it && cash in it } }

        val field = nodes(root).first { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("priceField") }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("1500"))
        waitFor("the price in the field") { nodes(root).flatMap { it.texts() }.any { "1500" in it } }
        fun cashOption() = nodes(root).first { SemanticsProperties.Selected in it.config && it.all().any { node -> cash in node.texts() } }
        cashOption().click()
        waitFor("the cash option selected") { cashOption().config[SemanticsProperties.Selected] }

        clickable(root, next).click()
        waitFor("the description step") { "Describe the task" in nodes(root).flatMap { it.texts() } }
        val sent = ProfileEndpoints.state(server.store).forms.values.single { it.ownerId == user.id }.answers.getValue("Budget").asJsonObject
        assertEquals(1500, sent.get("OwnBudget").asInt)
        assertEquals(false, sent.get("IsSbr").asBoolean)
    }
}
